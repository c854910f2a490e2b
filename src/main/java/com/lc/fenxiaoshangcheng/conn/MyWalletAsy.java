/*
 * Reads wallet figures for member_id from member/my_wallet. On a 200 code, the fields of the data
 * object are copied into Data. integral is read as an int, and every other value, including
 * balance and is_vip, is read with optString, which gives an empty string for a missing key.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/my_wallet")
public class MyWalletAsy extends BasePostForm<MyWalletAsy.Info> {

    public String member_id;

    public MyWalletAsy(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        Info info = new Info();
        info.code = object.optInt("code");
        info.message = object.optString("message");
        if (info.code == 200) {
            JSONObject o = object.optJSONObject("data");
            if (o != null) {
                info.data.balance = o.optString("balance");
                // integral is the only numeric field in Data, and a missing or non-numeric value
                // becomes 0.
                info.data.integral = o.optInt("integral");
                info.data.y = o.optString("y");
                info.data.e = o.optString("e");
                info.data.f = o.optString("f");
                info.data.g = o.optString("g");
                info.data.gt = o.optString("gt");
                // Unlike in MeAsy, is_vip is kept as a string here.
                info.data.is_vip = o.optString("is_vip");
                info.data.total_balance = o.optString("total_balance");
            }
        }
        return info;
    }

    public class Info {
        public int code;
        public String message;
        /**
         * data is created eagerly, so a failed reply still gives a Data object, with null strings
         * and integral 0.
         */
        public Data data = new Data();
    }

    public class Data {
        public String balance;
        public int integral;
        public String y;
        public String e;
        public String f;
        public String g;
        public String gt;
        public String is_vip;
        public String total_balance;
    }

}
