/*
 * Loads one page of team members from member/my_team for member_id and page, which are both
 * strings. Each object in the nested data.data array becomes a TeamBean. Code and message are read
 * first; last_page and the entries are read only when the code is 200 and each level is present.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.lc.fenxiaoshangcheng.bean.TeamBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("member/my_team")
public class MyTeamAsy extends BasePostForm<MyTeamAsy.Info> {

    public String member_id;
    /**
     * page is a String here, unlike the int page in MessageListAsy.
     */
    public String page;

    public MyTeamAsy(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        Info info = new Info();
        info.code = object.optInt("code");
        info.message = object.optString("message");
        if (info.code == 200) {
            JSONObject o = object.optJSONObject("data");
            if (o != null) {
                info.last_page = o.optInt("last_page");
                JSONArray oo = o.optJSONArray("data");
                if (oo != null) {
                    for (int i = 0; i < oo.length(); i++) {
                        JSONObject data = oo.optJSONObject(i);
                        // Non-object entries are skipped, so the list can be shorter than the
                        // array.
                        if (data != null) {
                            TeamBean bean = new TeamBean();
                            bean.create_time = data.optString("create_time");
                            bean.phone = data.optString("phone");
                            bean.nickname = data.optString("nickname");
                            // id is read with optString, so a numeric id arrives as text.
                            bean.id = data.optString("id");
                            info.list.add(bean);
                        }
                    }
                }
            }
        }
        return info;
    }

    public class Info {
        public int code;
        public String message;
        /**
         * last_page stays 0 when the code is not 200 or data is missing.
         */
        public int last_page;
        public List<TeamBean> list = new ArrayList<>();
    }

}
