/*
 * Login screen that checks the phone and password fields, then posts them through one reused
 * request. On code 200 the callback stores the user id and phone in the shared preferences, tells
 * the cart screen to reload for that user, and calls f(); other codes only toast the server
 * message. The toolbar option opens registration and the forgot link opens password recovery.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.conn.LoginAsy;
import com.lc.fenxiaoshangcheng.fragment.CarFragment;
import com.lc.fenxiaoshangcheng.util.RegularUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

public class LoginActivity extends BaseActivity{

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;

    private LoginAsy loginAsy = new LoginAsy(new AsyCallBack<LoginAsy.Info>(){
        @Override
        public void onSuccess(String toast, int type, LoginAsy.Info info) throws Exception {
            if (info.code == 200) {
                BaseApplication.basePreferences.saveUid(info.data.user_id+"");
                // Reads the username from the request object, which login set just before execute,
                // so the stored phone is the value that was actually sent.
                BaseApplication.basePreferences.savePhone(loginAsy.username);
                // The cart callback lookup, cast and call can throw; any exception is caught and
                // ignored, so the login result still goes on to f().
                try {
                    ((CarFragment.CarCallBack) BaseApplication.INSTANCE.getAppCallBack(CarFragment.class)).onRefresh(BaseApplication.basePreferences.readUid());
                }catch (Exception e){}
                f();
            }else {
                UtilToast.show(info.message);
            }
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        setTitle("登录");
        setOption("注册", new OnOptionCall() {
            @Override
            public void onOption() {
                t(RegisterActivity.class);
            }
        });
    }

    @OnClick({R.id.tv_login,R.id.tv_forget})
    public void click(View v){
        switch (v.getId()){
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_forget:
                t(ForgetActivity.class);
                break;
        }
    }

    private void login() {
        // Checks run in order: empty username, phone format, then empty password; the first
        // failure toasts and returns, so no request goes out. An empty field shows that field's
        // own hint as the toast.
        final String username = etUsername.getText().toString();
        if (TextUtils.isEmpty(username)) {
            UtilToast.show(etUsername.getHint());
            return;
        }

        if (!RegularUtil.isPhone(username)) {
            UtilToast.show("账号格式不正确");
            return;
        }

        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            UtilToast.show(etPassword.getHint());
            return;
        }

        loginAsy.username = username;
        loginAsy.password = password;
        loginAsy.execute();
    }
}
