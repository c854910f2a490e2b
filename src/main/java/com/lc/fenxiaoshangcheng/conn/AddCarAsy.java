/*
 * Sends an add-to-cart request built from the public fields and turns the reply into an Info that
 * holds only its code and message. The HttpInlet annotation picks the endpoint from Conn, and the
 * AsyCallBack given to the constructor is passed on to BasePostForm.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Puts number of the goods id with the attribute values attr (comma-joined) into the user's cart.
 */
@HttpInlet(Conn.ADD_CAR)
public class AddCarAsy extends BasePostForm<AddCarAsy.Info> {

    public String id;
    public String user_id;
    public String price;
    public String number;
    public String attr;

    public AddCarAsy(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        Info info = new Info();
        info.code = jsonObject.optInt("code");
        info.message = jsonObject.optString("message");

        return info;
    }

    public class Info {
        public int code;
        public String message;
    }

}
