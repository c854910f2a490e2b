/*
 * Supplies fixed configuration strings to the WXPay base class through five overridden hooks: app
 * id, merchant id, API key, notification URL and the address returned by spbillCreateIp.
 */
package com.lc.fenxiaoshangcheng.action;

import android.content.Context;

import com.lc.fenxiaoshangcheng.wxapi.WXPay;

public class WXPayAction extends WXPay {
    public WXPayAction(Context context) {
        super(context);
    }

    @Override
    protected String appId() {
        return "YOUR_WX_APP_ID";
    }

    @Override
    protected String mchId() {
        return "YOUR_WX_MCH_ID";
    }

    @Override
    protected String apiKey() {
        return "YOUR_WX_API_KEY";
    }

    @Override
    protected String notifyUrl() {
        return "https://shop.example/index.php/interfaces/wx_pay/notifyurl";
    }

    @Override
    protected String spbillCreateIp() {
        // Always the loopback address, whatever network the device is on.
        return "127.0.0.1";
    }
}
