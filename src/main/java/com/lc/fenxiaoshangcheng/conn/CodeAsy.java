/*
 * Requests a verification code for a phone number and type. It parses the reply's code and
 * message, and when code is 200 it also reads the code and phone of the nested data object.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.CODE)
public class CodeAsy extends BasePostForm<CodeAsy.Info> {

    public String phone;
    public String type;

    public CodeAsy(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        Info info = new Info();
        info.code = jsonObject.optInt("code");
        info.message = jsonObject.optString("message");
        // data.code is a separate field from the outer info.code; on any non-200 reply data keeps
        // its defaults, 0 and null.
        if (info.code == 200) {
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                info.data.code = data.optInt("code");
                info.data.phone = data.optString("phone");
            }
        }
        return info;
    }

    public class Info {
        public int code;
        public String message;

        /**
         * Created eagerly so callers can read info.data without a null check even when the reply
         * carried no data.
         */
        public Data data = new Data();
    }

    public class Data {
        public int code;
        public String phone;
    }

}
