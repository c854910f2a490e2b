/*
 * Lets the user pay for one shop order. init shows the goods price and freight from the "info"
 * Address extra, along with their sum. Each tap on balance, points, Alipay or WeChat toggles that
 * row's check box. Total then sends all four flags to the server, and the server's reply sets the
 * payable amount, the deduction text and the amounts of the balance-pay request. Submit settles a
 * zero amount through the balance-pay request; otherwise it starts Alipay or WeChat with the last
 * stored reply. After a successful payment the order list opens with "order" 2. Leaving through
 * back needs confirmation and opens the order list with "order" 1.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.action.ALiPayAction;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.bean.Address;
import com.lc.fenxiaoshangcheng.conn.PostBalancePayOrder;
import com.lc.fenxiaoshangcheng.conn.PostChoosePayType;
import com.lc.fenxiaoshangcheng.dialog.AffirmDialog;
import com.lc.fenxiaoshangcheng.view.CarCheckView;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.Http;
import com.fenrilio.helper.util.UtilToast;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class ConfirmPaymentActivity extends BaseActivity implements View.OnClickListener {
    @BoundView(R.id.tv_price)
    private TextView tv_price;
    @BoundView(R.id.tv_freight)
    private TextView tv_freight;
    @BoundView(R.id.tv_total)
    private TextView tv_total;
    @BoundView(R.id.tv_amount)
    private TextView tv_amount;
    @BoundView(R.id.tv_deduction)
    private TextView tv_deduction;
    @BoundView(isClick = true, value = R.id.rl_balance)
    private RelativeLayout rl_balance;//余额
    @BoundView(isClick = true, value = R.id.rl_integral)
    private RelativeLayout rl_integral;//积分
    @BoundView(isClick = true, value = R.id.rl_zfb)
    private RelativeLayout rl_zfb;//支付宝
    @BoundView(isClick = true, value = R.id.rl_WeChat)
    private RelativeLayout rl_WeChat;//微信
    @BoundView(isClick = true, value = R.id.tv_submit)
    private TextView tv_submit;

    private Address address;

    private String pay_way;

    /**
     * Holds the last pay-type reply whose code was 200 or 400. It stays null until such a reply
     * arrives, and submit checks it before any third-party payment.
     */
    private PostChoosePayType.Info mInfo;

    private PostChoosePayType postChoosePayType = new PostChoosePayType(new AsyCallBack<PostChoosePayType.Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, PostChoosePayType.Info info) throws Exception {
            // Codes 200 and 400 are handled alike: the reply is stored, and its amounts are copied
            // into postBalancePayOrder so that submit pays the latest quote. Any other code only
            // shows the message, and the earlier values stay in place.
            if (info.code == 200) {
                UtilToast.show(info.mes);
                mInfo = info;

                tv_amount.setText("￥" + info.pay_price);

                pay_way = info.pay_way;
                // This callback is the only place where the balance-pay request gets its price,
                // pay way and deduction amounts.
                postBalancePayOrder.pay_price = info.pay_price;
                postBalancePayOrder.pay_way = info.pay_way;
                postBalancePayOrder.use_balance = info.balance;
                postBalancePayOrder.use_integral = info.integral;
                tv_deduction.setText("余额抵扣" + info.balance + "元 积分抵扣" + info.integral + "元");
            } else if (info.code == 400) {
                UtilToast.show(info.mes);
                mInfo = info;

                tv_amount.setText("￥" + info.pay_price);

                pay_way = info.pay_way;
                postBalancePayOrder.pay_price = info.pay_price;
                postBalancePayOrder.pay_way = info.pay_way;
                postBalancePayOrder.use_balance = info.balance;
                postBalancePayOrder.use_integral = info.integral;

                tv_deduction.setText("余额抵扣" + info.balance + "元 积分抵扣" + info.integral + "元");
            } else {
                UtilToast.show(info.mes);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
        }
    });

    private PostBalancePayOrder postBalancePayOrder = new PostBalancePayOrder(new AsyCallBack<PostBalancePayOrder.Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, PostBalancePayOrder.Info info) throws Exception {
            // On success the order list and purchase screens are closed, a fresh order list opens
            // with "order" 2, and this screen finishes. Other codes are ignored.
            if (info.code == 200) {
                BaseApplication.INSTANCE.finishActivity(OrderActivity.class, ConfirmPurchaseActivity.class);
                Bundle b = new Bundle();
                b.putInt("order", 2);
                t(OrderActivity.class, b);
                f();
            }
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.activity_confirm_payment;
    }

    @Override
    protected void init() {
        setTitle("确认支付");
        // The Address extra must be present and supply total_price and freight in a form
        // BigDecimal accepts.
        address = (Address) getIntent().getSerializableExtra("info");
        tv_price.setText("￥" + address.total_price);
        tv_freight.setText("￥" + address.freight);

        BigDecimal decimal1 = new BigDecimal(address.total_price);
        BigDecimal decimal2 = new BigDecimal(address.freight);

        // The sum is exact, rounded half-up to two places and formatted "0.00". For example, 19.9
        // + 6 shows "￥25.90". tv_amount starts at this same total until a pay-type reply replaces
        // it.
        tv_total.setText("￥" + new DecimalFormat("0.00").format(decimal1.add(decimal2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
        tv_amount.setText("￥" + new DecimalFormat("0.00").format(decimal1.add(decimal2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));

        // The toolbar back button shows the same confirmation as onBackPressed.
        setBack(new OnBackCall() {
            @Override
            public void onBack() {
                new AffirmDialog(context, "确定要放弃该订单吗？") {
                    @Override
                    public void onAffirm() {
                        BaseApplication.INSTANCE.finishActivity(OrderActivity.class, ConfirmPurchaseActivity.class);
                        Bundle b = new Bundle();
                        b.putInt("order", 1);
                        t(OrderActivity.class, b);
                        f();
                    }
                }.show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each row's check view is its child at index 1. Balance and points toggle
            // independently of each other and then ask for a new quote.
            case R.id.rl_balance://余额
                ((CarCheckView) rl_balance.getChildAt(1)).setCheck((((CarCheckView) rl_balance.getChildAt(1)).isCheck() ? false : true));
                Total();
                break;
            case R.id.rl_integral://积分
                ((CarCheckView) rl_integral.getChildAt(1)).setCheck((((CarCheckView) rl_integral.getChildAt(1)).isCheck() ? false : true));
                Total();
                break;
            // Alipay and WeChat exclude each other: tapping one first unchecks the other and then
            // toggles itself. As a result both can be off, but both can never be on.
            case R.id.rl_zfb://支付宝
                ((CarCheckView) rl_WeChat.getChildAt(1)).setCheck(false);

                ((CarCheckView) rl_zfb.getChildAt(1)).setCheck((((CarCheckView) rl_zfb.getChildAt(1)).isCheck() ? false : true));
                Total();
                break;
            case R.id.rl_WeChat://微信
                ((CarCheckView) rl_zfb.getChildAt(1)).setCheck(false);

                ((CarCheckView) rl_WeChat.getChildAt(1)).setCheck((((CarCheckView) rl_WeChat.getChildAt(1)).isCheck() ? false : true));
                Total();
                break;
            case R.id.tv_submit://提交
                // The amount is read back from the displayed text with the yen sign stripped. Only
                // "0", "0.0" and "0.00" count as zero, so "0.00" goes to the balance-pay request
                // and "0.01" needs Alipay or WeChat.
                String str = tv_amount.getText().toString().replace("￥", "");
                if (str.equals("0") || str.equals("0.0") || str.equals("0.00")) {
                    postBalancePayOrder.shop_order_number = getIntent().getStringExtra("order_number");
                    postBalancePayOrder.execute(context);
                } else {
                    // Third-party payment needs one of the two methods checked and a stored reply,
                    // checked in that order.
                    if (!((CarCheckView) rl_zfb.getChildAt(1)).isCheck() && !((CarCheckView) rl_WeChat.getChildAt(1)).isCheck()) {
                        UtilToast.show("请选择支付宝或微信其中一种支付");
                    } else if (mInfo == null) {
                        // No pay-type reply yet, or none that could be read: nothing to pay with.
                        UtilToast.show("未获取到支付信息");
                    } else if (((CarCheckView) rl_zfb.getChildAt(1)).isCheck()) {
                        try {
                            // Alipay receives the app name plus "支付" as subject, a body of
                            // integral|balance|pay_price|pay_way from the stored reply, the order
                            // number, and the amount last copied into postBalancePayOrder. An
                            // exception while starting it is logged and reported as a failed
                            // payment.
                            new ALiPayAction(this, "https://shop.example/index.php/interfaces/alipay/notifyurl") {
                                @Override
                                protected void onSuccess() {
                                    UtilToast.show("支付成功");
                                    BaseApplication.INSTANCE.finishActivity(OrderActivity.class, ConfirmPurchaseActivity.class);
                                    Bundle b = new Bundle();
                                    b.putInt("order", 2);
                                    t(OrderActivity.class, b);
                                    f();
                                }

                                @Override
                                protected void onEnd() {
                                    Http.getInstance().dismiss();
                                }
                            }.pay(getResources().getString(R.string.app_name) + "支付", mInfo.integral + "|"
                                    + mInfo.balance + "|"
                                    + mInfo.pay_price + "|"
                                    + mInfo.pay_way, getIntent().getStringExtra("order_number"), postBalancePayOrder.pay_price);
                        } catch (Exception e) {
                            e.printStackTrace();
                            UtilToast.show("支付失败");
                        }
                    } else {
                        // WeChat takes the amount in cents as text, so "12.50" becomes 1250. The
                        // decimal shift is exact, as a float product is not ("4.99" would give 498).
                        BaseApplication.WXPayAction.pay(getResources().getString(R.string.app_name) + "支付", mInfo.integral + "|"
                                + mInfo.balance + "|"
                                + mInfo.pay_price + "|"
                                + mInfo.pay_way, getIntent().getStringExtra("order_number"), new BigDecimal(postBalancePayOrder.pay_price).movePointRight(2).intValue() + "");
                    }
                }
                break;
        }
    }

    private void Total() {
        // Each flag is "1" when its box is checked and "0" otherwise. The reply is handled by the
        // postChoosePayType callback above.
        postChoosePayType.alipay = ((CarCheckView) rl_zfb.getChildAt(1)).isCheck() ? "1" : "0";
        postChoosePayType.wechat = ((CarCheckView) rl_WeChat.getChildAt(1)).isCheck() ? "1" : "0";
        postChoosePayType.balance = ((CarCheckView) rl_balance.getChildAt(1)).isCheck() ? "1" : "0";
        postChoosePayType.integral = ((CarCheckView) rl_integral.getChildAt(1)).isCheck() ? "1" : "0";
        postChoosePayType.shop_order_number = getIntent().getStringExtra("order_number");
        postChoosePayType.execute(context);
    }

    @Override
    public void onBackPressed() {
        new AffirmDialog(context, "确定要放弃该订单吗？") {
            @Override
            public void onAffirm() {
                BaseApplication.INSTANCE.finishActivity(OrderActivity.class, ConfirmPurchaseActivity.class);
                Bundle b = new Bundle();
                b.putInt("order", 1);
                t(OrderActivity.class, b);
                f();
            }
        }.show();
    }
}
