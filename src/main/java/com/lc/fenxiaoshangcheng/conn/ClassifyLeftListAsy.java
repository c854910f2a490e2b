/*
 * Fetches the top-level categories without any request fields and maps each object of the reply's
 * data array to a ClassifyLeftBean holding id and title.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.lc.fenxiaoshangcheng.bean.ClassifyLeftBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The top-level categories.
 */
@HttpInlet(Conn.CLASSIFY_LEFT_LIST)
public class ClassifyLeftListAsy extends BasePostForm<ClassifyLeftListAsy.Info> {

    public ClassifyLeftListAsy(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        Info info = new Info();
        info.code = object.optInt("code");
        info.message = object.optString("message");
        // Only code 200 fills the list; any other code returns it empty, together with the
        // message.
        if (info.code == 200) {
            JSONArray data = object.optJSONArray("data");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject o = data.optJSONObject(i);
                    // Non-object entries are skipped, so the list keeps the reply's order with
                    // those gaps removed.
                    if (o != null) {
                        ClassifyLeftBean bean = new ClassifyLeftBean();
                        // select is not set here and starts false on every bean; marking the
                        // highlighted row is left to the caller.
                        bean.id = o.optInt("id");
                        bean.title = o.optString("title");
                        info.list.add(bean);
                    }
                }
            }
        }
        return info;
    }

    public class Info {
        public int code;
        public String message;
        public List<ClassifyLeftBean> list = new ArrayList<>();
    }

}
