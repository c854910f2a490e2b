/*
 * Form-post counterpart of ModifyInfoGetAsy for the same path, with avatar held as a File. parser
 * keeps only the code and message and ignores any data in the reply.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.io.File;

import org.json.JSONObject;

@HttpInlet("member/update_info_mingming")
public class ModifyInfoPostAsy extends BasePostForm<ModifyInfoPostAsy.Info> {

    public String user_id;
    public String nickname;
    public File avatar;

    public ModifyInfoPostAsy(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        Info info = new Info();
        // There is no branch on the code; callers judge success from it.
        info.code = object.optInt("code");
        info.message = object.optString("message");
        return info;
    }

    public class Info {
        public int code;
        public String message;
    }

}
