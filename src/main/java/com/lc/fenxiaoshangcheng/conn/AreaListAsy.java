/*
 * Asks for the regions one level below area_parent_id and builds one AreaBean per region, keeping
 * only its id and name. The regions sit directly in the reply's data array, with no paging.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.lc.fenxiaoshangcheng.bean.AreaBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The regions under area_parent_id ("0" for the provinces) at depth area_deep ("1" province,
 * "2" city, "3" district).
 */
@HttpInlet(Conn.AREA_LIST)
public class AreaListAsy extends BasePostForm<AreaListAsy.Info> {

    public String area_parent_id;
    public String area_deep;

    public AreaListAsy(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        Info info = new Info();
        info.code = object.optInt("code");
        info.message = object.optString("message");
        // On any code other than 200 the list stays empty; check code to tell a failure apart from
        // a level that has no regions.
        if (info.code == 200) {
            JSONArray data = object.optJSONArray("data");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject o = data.optJSONObject(i);
                    // Non-object entries are skipped; area_id is read as an int, so a missing id
                    // becomes 0.
                    if (o != null) {
                        AreaBean bean = new AreaBean();
                        bean.area_id = o.optInt("area_id");
                        bean.area_name = o.optString("area_name");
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
        public List<AreaBean> list = new ArrayList<>();
    }

}
