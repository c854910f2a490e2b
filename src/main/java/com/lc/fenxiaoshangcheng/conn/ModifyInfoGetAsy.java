/*
 * Holds user_id, nickname and avatar as strings for member/update_info_mingming on the BaseGet
 * base, and parses the updated member returned in data. ModifyInfoPostAsy names the same path, but
 * it holds avatar as a File and reads nothing back from data.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BaseGet;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/update_info_mingming")
public class ModifyInfoGetAsy extends BaseGet<ModifyInfoGetAsy.Info> {

    public String user_id;
    public String nickname;
    public String avatar;

    public ModifyInfoGetAsy(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        Info info = new Info();
        info.code = object.optInt("code");
        info.message = object.optString("message");
        // Only a 200 code together with a data object fills Data; otherwise id stays 0 and the
        // strings stay null.
        if (info.code == 200) {
            JSONObject o = object.optJSONObject("data");
            if (o != null) {
                info.data.id = o.optInt("id");
                info.data.username = o.optString("username");
                info.data.nickname = o.optString("nickname");
                info.data.avatar = o.optString("avatar");
            }
        }
        return info;
    }

    public class Info {
        public int code;
        public String message;
        /**
         * data is created eagerly, so reading data.id never needs a null check.
         */
        public Data data = new Data();
    }

    public class Data {
        public int id;
        public String username;
        public String nickname;
        public String avatar;
    }

}
