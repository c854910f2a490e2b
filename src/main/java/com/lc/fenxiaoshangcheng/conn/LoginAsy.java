/*
 * Posts a username and password to the login endpoint. When code is 200 and a data object is
 * present, it keeps that object's user_id. Otherwise data.user_id stays 0, because Data is created
 * eagerly with default values.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.LOGIN)
public class LoginAsy extends BasePostForm<LoginAsy.Info> {

    public String username;
    public String password;

    public LoginAsy(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        Info info = new Info();
        info.code = jsonObject.optInt("code");
        info.message = jsonObject.optString("message");
        if (info.code == 200) {
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                info.data.user_id = data.optInt("user_id");
            }
        }
        return info;
    }

    public class Info {
        public int code;
        public String message;

        /**
         * Never null, so callers can read data.user_id directly and must check code to tell a real
         * id from the default 0.
         */
        public Data data = new Data();
    }

    public class Data {
        public int user_id;
    }

}
