/*
 * Confirms receipt of the order named by shop_order_number and keeps only the reply's code and
 * message. user_id has no initializer here, so it stays null unless a caller assigns it.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "member_order/order_confirm")
public class SureReceiveAsy extends BasePostForm<SureReceiveAsy.Info> {
public SureReceiveAsy(AsyCallBack<Info> callBack) {
        super(callBack);
    }
public String shop_order_number;
public String user_id;

    @Override
    protected Info parser(JSONObject o) throws Exception {
        Info info=new Info();
        info.code=o.optInt("code");
        info.message=o.optString("message");

        return info;
    }

    public class Info{
    public int code;
    public String message;
    }
}
