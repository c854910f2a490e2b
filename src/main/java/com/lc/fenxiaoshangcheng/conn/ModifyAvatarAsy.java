/*
 * Holds a user_id and an avatar File for member/avatar_update. It reads back code and message, and
 * reads data as a string only when the code is 200.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.io.File;

import org.json.JSONObject;

@HttpInlet("member/avatar_update")
public class ModifyAvatarAsy extends BasePostForm<ModifyAvatarAsy.Info> {

    public String user_id;
    public File avatar;

    public ModifyAvatarAsy(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        Info info = new Info();
        info.code = object.optInt("code");
        info.message = object.optString("message");
        if (info.code == 200) {
            // data is read with optString, so a number or an object in the reply becomes its
            // string form; on a non-200 code it stays null.
            info.data = object.optString("data");
        }
        return info;
    }

    public class Info {
        public int code;
        public String message;
        public String data;
    }

}
