/*
 * Sends the delete request for one address, named only by id, and reads nothing from the reply but
 * its code and message.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Deletes the saved address id.
 */
@HttpInlet(Conn.ADDRESS_DELETE)
public class AddressDeleteAsy extends BasePostForm<AddressDeleteAsy.Info> {

    public String id;

    public AddressDeleteAsy(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        Info info = new Info();
        // A reply lacking code leaves info.code at 0 instead of failing the parse.
        info.code = jsonObject.optInt("code");
        info.message = jsonObject.optString("message");

        return info;
    }

    public class Info {
        public int code;
        public String message;
    }

}
