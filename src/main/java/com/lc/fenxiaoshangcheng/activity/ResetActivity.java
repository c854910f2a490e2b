/*
 * Final step of password recovery. init reads the username passed under KEY, and done validates
 * the new password and its confirmation before sending them through ForgetSetAsy. On a 200 reply
 * the callback closes ForgetActivity, asks the cart screen to reload for the stored user id, and
 * finishes this screen. Any other code only shows the server message. If no username arrived,
 * tapping done does nothing.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.conn.ForgetSetAsy;
import com.lc.fenxiaoshangcheng.fragment.CarFragment;
import com.lc.fenxiaoshangcheng.util.RegularUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

public class ResetActivity extends BaseActivity {
    public static final String KEY = "reset";

    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_sure_password)
    EditText etSurePassword;
    private String username;

    /**
     * Shared error text for both the length check and the character check.
     */
    private String PWD_TIP = "密码为6-12位数字或字母组合";
    private ForgetSetAsy forgetSetAsy = new ForgetSetAsy(new AsyCallBack<ForgetSetAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, ForgetSetAsy.Info info) throws Exception {
            if (info.code == 200) {
                BaseApplication.INSTANCE.finishActivity(ForgetActivity.class);
                // The cart callback lookup and cast can throw when no matching callback is
                // registered; the exception is dropped so the screen still finishes.
                try {
                    //刷新购物车数据
                    CarFragment.CarCallBack carCallBack = (CarFragment.CarCallBack) BaseApplication.INSTANCE.getAppCallBack(CarFragment.class);
                    carCallBack.onRefresh(BaseApplication.basePreferences.readUid());
                } catch (Exception e) {
                }
                f();
            } else {
                UtilToast.show(info.message);
            }
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.activity_reset;
    }

    @Override
    protected void init() {
        setTitle("设置新密码");
        Bundle bundle = b();
        if(bundle != null){
            username = bundle.getString(KEY);
        }
    }

    @OnClick({R.id.tv_done})
    public void click() {
        done();
    }

    private void done() {
        if(!TextUtils.isEmpty(username)){
            String newPassword = etNewPassword.getText().toString();
            if(TextUtils.isEmpty(newPassword)){
                UtilToast.show(etNewPassword.getHint());
                return;
            }
            // Length must be 6 to 12 inclusive: "12345" fails and "123456" passes this check.
            if(newPassword.length() < 6 || newPassword.length() > 12){
                UtilToast.show(PWD_TIP);
                return;
            }
            // Beyond length, the password must pass at least one of the three RegularUtil checks.
            if(!(RegularUtil.isNumber(newPassword) || RegularUtil.isCharacter(newPassword) || RegularUtil.isNumberCharacter(newPassword))){
                UtilToast.show(PWD_TIP);
                return;
            }
            String surePassword = etSurePassword.getText().toString();
            if(TextUtils.isEmpty(surePassword)){
                UtilToast.show(etSurePassword.getHint());
                return;
            }
            if(!surePassword.equals(newPassword)){
                UtilToast.show("两次密码不一致");
                return;
            }
            forgetSetAsy.username = username;
            // The confirmation is what gets sent; by the preceding equality check it matches the
            // new password.
            forgetSetAsy.password = surePassword;
            forgetSetAsy.execute();
        }
    }


}
