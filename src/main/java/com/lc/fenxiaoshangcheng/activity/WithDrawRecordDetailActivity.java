/*
 * Shows one withdrawal record, fetched by the id that the record list passes in the extras under
 * KEY. init reads the id and starts WithdrawRecordDetailAsy only when the id is non-empty.
 * onSuccess writes labelled values into five TextViews, or toasts the server message when code is
 * not 200.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.conn.WithdrawRecordDetailAsy;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

public class WithDrawRecordDetailActivity extends BaseActivity {
    /**
     * Extras key shared with WithDrawRecordActivity, which writes the record id under it.
     */
    public static final String KEY = "detail";
    private String id;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    @Override
    protected int layoutId() {
        return R.layout.activity_withdraw_record_detail;
    }

    @Override
    protected void init() {
        setTitle("提现记录详情");

        // A null bundle or an empty id makes no request and leaves the labels as the layout set
        // them.
        Bundle b = b();
        if (b != null) {
            id = b.getString(KEY);
            if (!TextUtils.isEmpty(id)) {
                withdrawRecordDetailAsy.id = id;
                withdrawRecordDetailAsy.execute();
            }
        }
    }

    private WithdrawRecordDetailAsy withdrawRecordDetailAsy = new WithdrawRecordDetailAsy(new AsyCallBack<WithdrawRecordDetailAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, WithdrawRecordDetailAsy.Info info) throws Exception {
            if (info.code == 200) {
                // Each value is shown after a fixed label, and the price also gets a currency
                // sign.
                tvTime.setText("提现时间:" + info.data.create_time);
                tvMoney.setText("提现金额:￥" + info.data.price);
                tvWay.setText("提现方式:" + info.data.way);
                tvState.setText("提现状态:" + info.data.status);
                tvNumber.setText("交易单号:" + info.data.order_number);
            } else {
                UtilToast.show(info.message);
            }
        }
    });
}
