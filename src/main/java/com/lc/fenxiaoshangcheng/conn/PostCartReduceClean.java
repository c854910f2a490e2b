/*
 * Holds an id for member_shopping_cart/cart_destroy and reduces the reply to its code and message,
 * copying the message into TOAST.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePost;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member_shopping_cart/cart_destroy")
public class PostCartReduceClean extends BasePost<PostCartReduceClean.Info> {

    public String id;

    /**
     * Unlike PostCartReduce, the id is given to the constructor, so nothing else needs setting
     * after construction.
     */
    public PostCartReduceClean(String id, AsyCallBack<Info> back) {
        super(back);
        this.id = id;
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
