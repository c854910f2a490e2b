/*
 * Sends a new-address request from the public fields and keeps only the reply's code and message
 * in Info; no id for the new address is read back.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Saves a new address of the user; status "1" makes it the default, "2" not.
 */
@HttpInlet(Conn.ADDRESS_ADD)
public class AddressAddAsy extends BasePostForm<AddressAddAsy.Info> {

    public String user_id;
    public String name;
    public String phone;
    public String area_info;
    public String area_id;
    public String status;
    public String address;

    public AddressAddAsy(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        Info info = new Info();
        // optInt yields 0 and optString an empty string when a key is absent, so callers have to
        // check code rather than assume success.
        info.code = jsonObject.optInt("code");
        info.message = jsonObject.optString("message");

        return info;
    }

    public class Info {
        public int code;
        public String message;
    }

}
