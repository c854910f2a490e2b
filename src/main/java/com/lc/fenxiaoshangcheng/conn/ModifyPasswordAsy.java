/*
 * Carries the user_id, the current password and new_pass for member/update_pass. The reply is
 * reduced to its code and message with no branch on the code.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/update_pass")
public class ModifyPasswordAsy extends BasePostForm<ModifyPasswordAsy.Info> {

    public String user_id;
    public String password;
    public String new_pass;

    public ModifyPasswordAsy(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        Info info = new Info();
        // optInt turns a missing code into 0, so a caller testing for 200 treats it as failure.
        info.code = object.optInt("code");
        info.message = object.optString("message");
        return info;
    }

    public class Info {
        public int code;
        public String message;
    }

}
