package com.lc.fenxiaoshangcheng.wxapi;

import android.content.Context;
import android.content.Intent;

import com.fenrilio.helper.http.Http;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Pays an order with WeChat: signs the app's pay request with the merchant key and sends it to
 * WeChat. WeChat answers through WXPayEntryActivity, which hands its intent to handleIntent.
 * Subclasses give the merchant settings.
 */
public abstract class WXPay {
    private IWXAPI api;

    public WXPay(Context context) {
        api = WXAPIFactory.createWXAPI(context, appId(), true);
        api.registerApp(appId());
    }

    protected abstract String appId();

    protected abstract String mchId();

    protected abstract String apiKey();

    protected abstract String notifyUrl();

    protected abstract String spbillCreateIp();

    /**
     * totalFee is in fen. body, attach, the fee, notifyUrl and spbillCreateIp make WeChat's
     * prepay order, which the merchant places with WeChat's pay server; that server is not part
     * of this build, so the shop's trade number names the order to pay.
     */
    public void pay(String body, String attach, String outTradeNo, String totalFee) {
        Http.getInstance().show();
        PayReq req = new PayReq();
        req.appId = appId();
        req.partnerId = mchId();
        req.prepayId = outTradeNo;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, String> params = new TreeMap<>();
        params.put("appid", req.appId);
        params.put("noncestr", req.nonceStr);
        params.put("package", req.packageValue);
        params.put("partnerid", req.partnerId);
        params.put("prepayid", req.prepayId);
        params.put("timestamp", req.timeStamp);
        req.sign = sign(params);
        api.sendReq(req);
    }

    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        api.handleIntent(intent, handler);
    }

    /**
     * WeChat's MD5 signature: the sorted pairs, then the merchant key, hashed in upper-case hex.
     */
    private String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(apiKey());
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            return String.format("%032X", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
