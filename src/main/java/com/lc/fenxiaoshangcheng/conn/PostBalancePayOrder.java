/*
 * Holds the payment request for a shop order on member_order/balance_pay_order. user_id is taken
 * from the saved preferences, and the caller sets the other fields. The reply is kept as its code
 * and message, and the message is also put into TOAST.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.base.BasePost;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member_order/balance_pay_order")
public class PostBalancePayOrder extends BasePost<PostBalancePayOrder.Info> {

    /**
     * This is read once, when the object is built, so a uid saved later does not change it.
     */
    public String user_id = BaseApplication.basePreferences.readUid();
    public String pay_way;//  支付方式(1余额支付2微信支付3支付宝支付)
    public String pay_price;//  单独余额支付的金额
    public String shop_order_number;
    public String use_balance;//   是否使用了余额 1使用 0未使用
    public String use_integral;//  是否使用了积分 1使用 0未使用

    public PostBalancePayOrder(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        Info info = new Info();
        info.code = object.optInt("code");
        // The message is set on info and on TOAST whatever the code is.
        TOAST = info.message = object.optString("message");
        return info;
    }


    public static class Info {
        public String message;
        public int code;

    }

}
