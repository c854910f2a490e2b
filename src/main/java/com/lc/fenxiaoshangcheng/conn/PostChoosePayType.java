/*
 * Holds the payment choice for a shop order on member_order/choose_pay_type and parses how the
 * reply splits the amount. parser returns null for any code other than 200 or 400. Both of those
 * codes run the same mapping, so callers must check for null before reading code. The message
 * arrives as a JSON array, which is joined into mes.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.base.BasePost;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("member_order/choose_pay_type")
public class PostChoosePayType extends BasePost<PostChoosePayType.Info> {

    public String price;
    public String shop_order_number;
    public String wechat;
    public String alipay;
    /**
     * Like the other order requests, this is read from the saved preferences once, at
     * construction.
     */
    public String user_id = BaseApplication.basePreferences.readUid();
    public String balance;//    是否使用了余额  0不使用 非0多少
    public String integral;//  是否使用了积分  0不使用 非0多少

    public PostChoosePayType(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        // info stays null unless the code is 200 or 400, so a 500 reply, for example, yields null.
        Info info = null;


        if (object.optInt("code") == 200) {
            info = new Info();
            info.code = object.optInt("code");
            JSONArray array = object.optJSONArray("message");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    // Each entry is followed by a comma, so ["a","b"] becomes "a,b,", with a
                    // trailing comma.
                    info.mes += array.getString(i) + ",";
                }
            }
            info.pay_price = object.optString("wait_pay_price");//  拉起支付的金额
            info.pay_way = object.optString("pay_way");//  支付方式
            info.integral = object.optString("use_integral");//  积分支付的金额
            info.balance= object.optString("use_balance");//  余额支付的金额
        } else if (object.optInt("code") == 400) {
            info = new Info();
            info.code = object.optInt("code");
            JSONArray array = object.optJSONArray("message");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    info.mes += array.getString(i) + ",";
                }
            }
            info.pay_price = object.optString("wait_pay_price");//  拉起支付的金额
            info.pay_way = object.optString("pay_way");//  支付方式
            info.integral = object.optString("use_integral");//  积分支付的金额
            info.balance= object.optString("use_balance");//  余额支付的金额
        }
        return info;
    }


    public class Info {
        public int code;
        public String pay_price;
        public String pay_way;
        /**
         * mes starts as an empty string so the first += builds from "" and not from null.
         */
        public String mes = "";
        public String integral;
        public String balance;
    }

}
