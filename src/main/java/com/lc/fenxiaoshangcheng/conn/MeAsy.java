/*
 * Fetches the member summary from member/my_list and maps it onto an Info holding the code, the
 * message and a Data object. Code and message are read first. The data object is copied only when
 * the code is 200; otherwise Data keeps its null strings and zero counts.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/my_list")
public class MeAsy extends BasePostForm<MeAsy.Info> {

    public String user_id;

    public MeAsy(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        Info info = new Info();
        info.code = object.optInt("code");
        info.message = object.optString("message");
        // A missing code reads as 0, so it falls outside this branch just as any other non-200
        // code does.
        if (info.code == 200) {
            JSONObject o = object.optJSONObject("data");
            if (o != null) {
                info.data.avatar = o.optString("avatar");
                info.data.nickname = o.optString("nickname");
                info.data.username = o.optString("username");
                // is_vip and the counts below use optInt, which gives 0 for a missing or
                // non-numeric value.
                info.data.is_vip = o.optInt("is_vip");
                info.data.wait_pay = o.optInt("wait_pay");
                info.data.wait_send_goods = o.optInt("wait_send_goods");
                info.data.wait_take_goods = o.optInt("wait_take_goods");
                info.data.wait_evaluate = o.optInt("wait_evaluate");
                info.data.end = o.optInt("end");
            }
        }
        return info;
    }

    /**
     * This is a non-static inner class, so an instance needs an enclosing MeAsy, which parser
     * supplies.
     */
    public class Info {
        public int code;
        public String message;
        /**
         * data is created eagerly so callers can read it without a null check when the reply has
         * no data.
         */
        public Data data = new Data();
    }

    public class Data {
        public String avatar;
        public String nickname;
        public String username;
        public int is_vip;
        public int wait_pay;
        public int wait_send_goods;
        public int wait_take_goods;
        public int wait_evaluate;
        public int end;
    }

}
