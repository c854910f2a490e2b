/*
 * Submits a withdrawal of type "1" using a real name and an account typed by the user, plus the
 * amount from the "money" extra. commit validates both fields in order, fills the shared
 * WithdrawSubmitAsy fields and executes. onSuccess toasts the server message and, on code 200,
 * closes WithDrawActivity and then this screen. Its views and the click handler are connected by
 * WithdrawZfbActivity_ViewBinding.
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
import com.lc.fenxiaoshangcheng.conn.WithdrawSubmitAsy;
import com.lc.fenxiaoshangcheng.util.RegularUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

public class WithdrawZfbActivity extends BaseActivity {

    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_zfb_account)
    EditText etZfbAccount;

    @Override
    protected int layoutId() {
        return R.layout.activity_withdraw_zfb;
    }

    @Override
    protected void init() {
        setTitle("提现到支付宝");
        RegularUtil.setEditText(etRealName);
        RegularUtil.setEditText(etZfbAccount);
    }

    @OnClick(R.id.tv_commit)
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void commit() {
        String realName = etRealName.getText().toString();
        // Fields are checked in screen order, so only the first empty one is reported, using its
        // hint text.
        if (TextUtils.isEmpty(realName)) {
            UtilToast.show(etRealName.getHint().toString());
            return;
        }
        String account = etZfbAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            UtilToast.show(etZfbAccount.getHint().toString());
            return;
        }

        withdrawSubmitAsy.member_id = BaseApplication.basePreferences.readUid();
        withdrawSubmitAsy.price = String.valueOf(b().getInt("money"));
        // The typed account goes into opendid, the same request field the other channels use for
        // their account.
        withdrawSubmitAsy.opendid = account;
        withdrawSubmitAsy.real_name = realName;
        // This channel has no bank name, so name is sent empty.
        withdrawSubmitAsy.name = "";
        withdrawSubmitAsy.type = "1";
        withdrawSubmitAsy.execute();
    }

    private WithdrawSubmitAsy withdrawSubmitAsy = new WithdrawSubmitAsy(new AsyCallBack<WithdrawSubmitAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, WithdrawSubmitAsy.Info info) throws Exception {
            // The message is shown before the code check, so both errors and success reach the
            // user.
            UtilToast.show(info.message);
            if (info.code == 200) {
                BaseApplication.INSTANCE.finishActivity(WithDrawActivity.class);
                f();
            }
        }
    });
}
