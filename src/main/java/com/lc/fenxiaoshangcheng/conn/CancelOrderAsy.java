/*
 * Sends the cancel request for one order, named by its shop_order_number, and keeps only the
 * reply's code and message.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Cancels the unpaid order shop_order_number.
 */
@HttpInlet(Conn.CANCEL_ORDER)
public class CancelOrderAsy extends BasePostForm<CancelOrderAsy.Info> {

    public String shop_order_number;

    public CancelOrderAsy(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        Info info = new Info();
        // A reply lacking code or message gives 0 and an empty string rather than an exception.
        info.code = jsonObject.optInt("code");
        info.message = jsonObject.optString("message");

        return info;
    }

    public class Info {
        public int code;
        public String message;
    }

}
