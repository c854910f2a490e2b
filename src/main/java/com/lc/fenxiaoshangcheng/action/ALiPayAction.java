package com.lc.fenxiaoshangcheng.action;

import android.app.Activity;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.fenrilio.helper.http.Http;
import com.fenrilio.helper.util.UtilToast;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Pays an order with Alipay: builds the app-pay order string on the client, signs it with the
 * merchant key and hands it to Alipay's PayTask off the main thread. Back on the main thread,
 * resultStatus "9000" calls onSuccess, any other answer is toasted; onEnd runs after either.
 */
public abstract class ALiPayAction {
    private static final String APP_ID = "YOUR_ALIPAY_APP_ID";
    private static final String RSA2_PRIVATE_KEY = "YOUR_ALIPAY_RSA2_PRIVATE_KEY";

    private Activity activity;
    private String notifyUrl;

    public ALiPayAction(Activity activity, String notifyUrl) {
        this.activity = activity;
        this.notifyUrl = notifyUrl;
    }

    protected abstract void onSuccess();

    protected abstract void onEnd();

    /**
     * totalAmount is in yuan; body is handed back to the notify url with the payment.
     */
    public void pay(String subject, String body, String outTradeNo, String totalAmount) throws Exception {
        JSONObject biz = new JSONObject();
        biz.put("timeout_express", "30m");
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        biz.put("total_amount", totalAmount);
        biz.put("subject", subject);
        biz.put("body", body);
        biz.put("out_trade_no", outTradeNo);
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", APP_ID);
        params.put("biz_content", biz.toString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("notify_url", notifyUrl);
        params.put("sign_type", "RSA2");
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        // The signature covers the sorted raw pairs; the order string carries them url-encoded.
        StringBuilder content = new StringBuilder();
        StringBuilder order = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            String separator = content.length() == 0 ? "" : "&";
            content.append(separator).append(e.getKey()).append('=').append(e.getValue());
            order.append(separator).append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        final String orderInfo = order + "&sign=" + URLEncoder.encode(sign(content.toString()), "UTF-8");

        Http.getInstance().show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String status = new PayTask(activity).payV2(orderInfo, true).get("resultStatus");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ("9000".equals(status)) {
                            onSuccess();
                        } else {
                            UtilToast.show("6001".equals(status) ? "支付取消" : "支付失败");
                        }
                        onEnd();
                    }
                });
            }
        }).start();
    }

    /**
     * SHA256withRSA with the merchant's PKCS8 private key. The placeholder key cannot sign: the
     * order then goes without a signature, which Alipay refuses.
     */
    private String sign(String content) {
        try {
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode(RSA2_PRIVATE_KEY, Base64.DEFAULT))));
            signature.update(content.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
