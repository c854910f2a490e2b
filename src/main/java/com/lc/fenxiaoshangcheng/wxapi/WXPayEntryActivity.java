/*
 * Receives WeChat Pay results and routes the user to the order list. On creation and on each new
 * intent, the intent goes to the shared pay API in BaseApplication, which calls back onResp on
 * this handler. onResp closes the purchase and payment screens, reopens OrderActivity with an
 * "order" extra of 2 for success or 1 for failure or cancel, and then finishes itself.
 */
package com.lc.fenxiaoshangcheng.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lc.fenxiaoshangcheng.activity.ConfirmPaymentActivity;
import com.lc.fenxiaoshangcheng.activity.ConfirmPurchaseActivity;
import com.lc.fenxiaoshangcheng.activity.OrderActivity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.fenrilio.helper.http.Http;
import com.fenrilio.helper.util.UtilToast;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Runs at construction, before onCreate, so it records the activity BaseApplication reports as
     * current at that moment.
     */
    String classString = BaseApplication.INSTANCE.currentActivity().getClass().toString();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseApplication.WXPayAction.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this newest payment result, not
        // the one that launched the activity.
        setIntent(intent);
        BaseApplication.WXPayAction.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Hides the loading indicator shown by Http while payment was pending.
        Http.getInstance().dismiss();
        Log.e("resp.errCode", resp.errCode + "");
        switch (resp.errCode) {
            case 0:
                UtilToast.show("支付成功");
                // Old OrderActivity instances are closed first, so the fresh one opened below
                // becomes the only order list on the back stack.
                BaseApplication.INSTANCE.finishActivity(OrderActivity.class, ConfirmPurchaseActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("order", 2);
                startActivity(new Intent(WXPayEntryActivity.this, OrderActivity.class).putExtras(bundle2)); //跳转订单

                BaseApplication.INSTANCE.finishActivity(ConfirmPaymentActivity.class);
                break;
            case -1:
                UtilToast.show("支付失败");
                BaseApplication.INSTANCE.finishActivity(OrderActivity.class, ConfirmPurchaseActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("order", 1);
                startActivity(new Intent(WXPayEntryActivity.this, OrderActivity.class).putExtras(bundle1)); //跳转订单

                BaseApplication.INSTANCE.finishActivity(ConfirmPaymentActivity.class);
                break;
            case -2:
                UtilToast.show("支付取消");
                BaseApplication.INSTANCE.finishActivity(OrderActivity.class, ConfirmPurchaseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("order", 1);
                startActivity(new Intent(WXPayEntryActivity.this, OrderActivity.class).putExtras(bundle)); //跳转订单

                BaseApplication.INSTANCE.finishActivity(ConfirmPaymentActivity.class);
                break;
            // Any other code only finishes this activity, with no toast and no navigation.
            default:
                break;
        }

        finish();
    }
}
