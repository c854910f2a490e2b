/*
 * Changes the signed-in user's password from three text fields. Tapping tv_submit runs sure(),
 * which checks each field in turn and stops at the first failure with a toast. Only when all
 * checks pass does it fill ModifyPasswordAsy with the stored user id, the old password and the new
 * one, and execute it. A 200 response calls f(); any other code shows the server's message.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.conn.ModifyPasswordAsy;
import com.lc.fenxiaoshangcheng.util.RegularUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.et_origin_password)
    EditText etOriginPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_sure_password)
    EditText etSurePassword;
    /**
     * Shared tail of the format-error message; the checks below add a prefix naming which field
     * failed.
     */
    private String PWD_TIP = "密码为6-12位数字或字母组合";

    @Override
    protected int layoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void init() {
        setTitle("修改密码");
    }

    @OnClick(R.id.tv_submit)
    public void click() {
        sure();
    }

    private ModifyPasswordAsy modifyPasswordAsy = new ModifyPasswordAsy(new AsyCallBack<ModifyPasswordAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, ModifyPasswordAsy.Info info) throws Exception {
            if (info.code == 200) {
                f();
            } else {
                UtilToast.show(info.message);
            }
        }
    });

    private void sure() {
        String originPassword = etOriginPassword.getText().toString();
        if (TextUtils.isEmpty(originPassword)) {
            // An empty field shows that field's own hint as the prompt.
            UtilToast.show(etOriginPassword.getHint());
            return;
        } else {
            // Both bounds are inclusive: 6 and 12 characters pass, while 5 or 13 stop here.
            if (originPassword.length() < 6 || originPassword.length() > 12) {
                UtilToast.show("原密码为6-12位数字或字母组合");
                return;
            }
        }
        String newPassword = etNewPassword.getText().toString();
        if (TextUtils.isEmpty(newPassword)) {
            UtilToast.show(etNewPassword.getHint());
            return;
        } else {
            if (newPassword.length() < 6 || newPassword.length() > 12) {
                UtilToast.show("新密码为6-12位数字或字母组合");
                return;
            }
        }
        String surePassword = etSurePassword.getText().toString();
        if (TextUtils.isEmpty(surePassword)) {
            UtilToast.show(etSurePassword.getHint());
            return;
        } else {
            if (surePassword.length() < 6 || surePassword.length() > 12) {
                UtilToast.show("确认新密码为6-12位数字或字母组合");
                return;
            }
        }
        // The new password passes if any one of the three RegularUtil checks accepts it; the old
        // password gets only the length check above.
        if (!RegularUtil.isNumber(newPassword) && !RegularUtil.isCharacter(newPassword) && !RegularUtil.isNumberCharacter(newPassword)) {
            UtilToast.show("新" + PWD_TIP);
            return;
        }
        if (!RegularUtil.isNumber(surePassword) && !RegularUtil.isCharacter(surePassword) && !RegularUtil.isNumberCharacter(surePassword)) {
            UtilToast.show("确认新" + PWD_TIP);
            return;
        }
        // Compared last, after both values have passed the format checks, so the mismatch message
        // only appears for two well-formed entries.
        if (!surePassword.equals(newPassword)) {
            UtilToast.show("两次密码不一致");
            return;
        }
        modifyPasswordAsy.user_id = BaseApplication.basePreferences.readUid();
        modifyPasswordAsy.password = originPassword;
        // surePassword equals newPassword here, because the comparison above returns otherwise.
        modifyPasswordAsy.new_pass = surePassword;
        modifyPasswordAsy.execute();
    }

}
