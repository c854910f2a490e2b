/*
 * Posts a cart change to member_shopping_cart/cart_reduce for the id and type that the caller
 * sets. number defaults to 1. parser keeps the code and message and copies the message into TOAST.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePost;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member_shopping_cart/cart_reduce")
public class PostCartReduce extends BasePost<PostCartReduce.Info> {

    public String id;
    public String type;
    /**
     * The value stays 1 unless the caller sets another before the request.
     */
    public int number = 1;

    public PostCartReduce(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        Info info = new Info();
        info.code = object.optInt("code");
        TOAST = info.message = object.optString("message");
        return info;
    }


    public static class Info {
        public String message;
        public int code;

    }

}
