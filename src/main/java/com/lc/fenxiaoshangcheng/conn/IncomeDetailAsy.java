/*
 * Fetches one page of a member's distribution income records of a given type and maps each record
 * to an IncomeDetailBean. The reply's data holds last_page and an inner data array, and both are
 * read only when code is 200. Array items that are not objects are skipped, so a failed or empty
 * reply gives last_page 0 and an empty list.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.lc.fenxiaoshangcheng.bean.IncomeDetailBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet(Conn.INCOME_DETAIL)
public class IncomeDetailAsy extends BasePostForm<IncomeDetailAsy.Info> {

    public String member_id;
    public String type;
    /**
     * Sent as a string like the other request fields; the parser never reads it back.
     */
    public String page;

    public IncomeDetailAsy(AsyCallBack<Info> back) {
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
                info.last_page = data.optInt("last_page");

                JSONArray dataArr = data.optJSONArray("data");
                if (dataArr != null) {
                    for (int i = 0; i < dataArr.length(); i++) {
                        JSONObject o = dataArr.optJSONObject(i);
                        if (o != null) {
                            IncomeDetailBean bean = new IncomeDetailBean();
                            // Read as an int here, although the request field with the same name
                            // is a String.
                            bean.member_id = o.optInt("member_id");
                            bean.type = o.optString("type");
                            bean.price = o.optString("price");
                            bean.create_time = o.optString("create_time");
                            bean.avatar = o.optString("avatar");
                            bean.username = o.optString("username");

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
        public int last_page;

        /**
         * Holds only this page's records, in reply order; joining pages together is up to the
         * caller.
         */
        public List<IncomeDetailBean> list = new ArrayList<>();
    }

}
