/*
 * Collects a bank name, a holder name and a card number, checks them, and submits a withdrawal of
 * type "3" for the amount passed in under "money". On code 200 it closes WithDrawActivity through
 * BaseApplication and then closes itself, so both screens of the flow go away. The server message
 * is toasted in either case.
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

public class WithdrawBankActivity extends BaseActivity {
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_host_name)
    EditText etHostName;
    @BindView(R.id.et_bank_number)
    EditText etBankNumber;

    @Override
    protected int layoutId() {
        return R.layout.activity_withdraw_bank;
    }

    @Override
    protected void init() {
        setTitle("提现到银行卡");
        // RegularUtil.setEditText is applied to each input; whatever it restricts is defined
        // there.
        RegularUtil.setEditText(etBankName);
        RegularUtil.setEditText(etHostName);
        RegularUtil.setEditText(etBankNumber);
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
        String bankName = etBankName.getText().toString();
        // Each empty field stops submission and shows that field's hint as the message, so the
        // hint text also serves as the error.
        if (TextUtils.isEmpty(bankName)) {
            UtilToast.show(etBankName.getHint().toString());
            return;
        }
        String hostName = etHostName.getText().toString();
        if (TextUtils.isEmpty(hostName)) {
            UtilToast.show(etHostName.getHint().toString());
            return;
        }
        String bankNumber = etBankNumber.getText().toString();
        if (TextUtils.isEmpty(bankNumber)) {
            UtilToast.show(etBankNumber.getHint().toString());
            return;
        }

        // Only the length is checked: 16 to 19 characters pass, so a 15-digit entry shows the
        // error while a 19-digit one is sent.
        if (bankNumber.length() < 16 || bankNumber.length() > 19) {
            UtilToast.show("银行卡号格式不正确");
            return;
        }

        withdrawSubmitAsy.member_id = BaseApplication.basePreferences.readUid();
        // The amount is read as an int from the extras; Bundle.getInt returns 0 when "money" is
        // absent.
        withdrawSubmitAsy.price = String.valueOf(b().getInt("money"));
        // The shared request carries the payout account in opendid. Here it is the card number;
        // the other screens put their own account there.
        withdrawSubmitAsy.opendid = bankNumber;
        withdrawSubmitAsy.real_name = hostName;
        withdrawSubmitAsy.name = bankName;
        // type selects the payout channel on the shared submit request: the three screens send
        // "1", "2" and "3".
        withdrawSubmitAsy.type = "3";
        withdrawSubmitAsy.execute();
    }

    private WithdrawSubmitAsy withdrawSubmitAsy = new WithdrawSubmitAsy(new AsyCallBack<WithdrawSubmitAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, WithdrawSubmitAsy.Info info) throws Exception {
            UtilToast.show(info.message);
            if (info.code == 200) {
                // WithDrawActivity is closed first, then f() closes this screen, so both leave the
                // stack.
                BaseApplication.INSTANCE.finishActivity(WithDrawActivity.class);
                f();
            }
        }
    });
}
