/*
 * Submits a withdrawal of type "2" after checking only a real name. The amount and the account id
 * come from the extras under "money" and "open_id" rather than from user input. On code 200 it
 * closes WithDrawActivity and then this screen, and the server message is toasted in every case.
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

public class WithdrawWxActivity extends BaseActivity {
    @BindView(R.id.et_real_name)
    EditText etRealName;

    @Override
    protected int layoutId() {
        return R.layout.activity_withdraw_wx;
    }

    @Override
    protected void init() {
        setTitle("提现到微信");
        RegularUtil.setEditText(etRealName);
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
        // An empty name shows the field's hint as the message and sends nothing.
        if (TextUtils.isEmpty(realName)) {
            UtilToast.show(etRealName.getHint().toString());
            return;
        }

        withdrawSubmitAsy.member_id = BaseApplication.basePreferences.readUid();
        withdrawSubmitAsy.price = String.valueOf(b().getInt("money"));
        // The account comes from the screen that started this one and is not entered here;
        // getString yields null if "open_id" is absent.
        withdrawSubmitAsy.opendid = b().getString("open_id");
        withdrawSubmitAsy.real_name = realName;
        // name is sent empty because this channel has no bank name.
        withdrawSubmitAsy.name = "";
        withdrawSubmitAsy.type = "2";
        withdrawSubmitAsy.execute();
    }

    private WithdrawSubmitAsy withdrawSubmitAsy = new WithdrawSubmitAsy(new AsyCallBack<WithdrawSubmitAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, WithdrawSubmitAsy.Info info) throws Exception {
            UtilToast.show(info.message);
            if (info.code == 200) {
                BaseApplication.INSTANCE.finishActivity(WithDrawActivity.class);
                f();
            }
        }
    });
}
