/*
 * Second step of sign-up. init restores the RegisterBean sent by RegisterActivity under KEY, and
 * the done button validates the password pair and submits all fields through RegisterAsy. On a 200
 * reply the callback stores the new user id and phone, closes the login and register screens,
 * toasts the server message and finishes itself. Any other code only shows the message. Without a
 * bean, the done button does nothing.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.bean.RegisterBean;
import com.lc.fenxiaoshangcheng.conn.RegisterAsy;
import com.lc.fenxiaoshangcheng.util.RegularUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

public class SetPasswordActivity extends BaseActivity {
    public static final String KEY = "password";

    /**
     * Carries the phone, code and invite from the previous step; it stays null when the activity
     * starts without the bundle.
     */
    private RegisterBean bean;
    @BindView(R.id.et_set_password)
    EditText etSetPassword;
    @BindView(R.id.et_sure_password)
    EditText etSurePassword;
    private String PWD_TIP = "密码为6-12位数字或字母组合";
    private RegisterAsy registerAsy = new RegisterAsy(new AsyCallBack<RegisterAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, RegisterAsy.Info info) throws Exception {
            if (info.code == 200) {
                BaseApplication.basePreferences.saveUid(info.data.user_id);
                // The saved phone is the username sent in the request, which is the phone number
                // entered on the register screen.
                BaseApplication.basePreferences.savePhone(registerAsy.username);
                // Closing both earlier screens means that finishing this one does not leave the
                // user back inside the sign-up flow.
                getAppApplication().finishActivity(LoginActivity.class);
                getAppApplication().finishActivity(RegisterActivity.class);
                UtilToast.show(info.message);
                f();
            } else {
                UtilToast.show(info.message);
            }
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void init() {
        setTitle("设置密码");
        Bundle bundle = b();
        if (bundle != null) {
            bean = (RegisterBean) bundle.getSerializable(KEY);
        }
    }

    @OnClick({R.id.tv_done})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_done:
                if (bean != null) {
                    String setPassword = etSetPassword.getText().toString();
                    String surePassword = etSurePassword.getText().toString();
                    if (TextUtils.isEmpty(setPassword)) {
                        //请输入新密码
                        UtilToast.show(etSetPassword.getHint());
                        return;
                    }
                    // Allowed length is 6 to 12 characters inclusive; for example, a 13-character
                    // password is rejected with PWD_TIP.
                    if (setPassword.length() < 6 || setPassword.length() > 12) {
                        //密码长度不对
                        UtilToast.show(PWD_TIP);
                        return;
                    }
                    // The password must pass at least one of the three RegularUtil checks; a
                    // failure reuses the tip shown for the length check.
                    if (!(RegularUtil.isNumber(setPassword) || RegularUtil.isCharacter(setPassword) || RegularUtil.isNumberCharacter(setPassword))) {
                        //密码只能为数字或字母
                        UtilToast.show(PWD_TIP);
                        return;
                    }

                    if (TextUtils.isEmpty(surePassword)) {
                        //请输入确认密码
                        UtilToast.show(etSurePassword.getHint());
                        return;
                    }
                    if (!surePassword.equals(setPassword)) {
                        //两次密码不一致
                        UtilToast.show("两次密码不一致");
                        return;
                    }
                    // The confirmed password is stored in the bean, then every field is copied
                    // into the request object before execute.
                    bean.password = surePassword;
                    registerAsy.username = bean.username;
                    registerAsy.password = bean.password;
                    registerAsy.code = bean.code;
                    registerAsy.invite_member_id = bean.invite_member_id;
                    registerAsy.execute();
                }
                break;
        }
    }

}
