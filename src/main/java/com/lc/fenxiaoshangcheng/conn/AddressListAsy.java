/*
 * Requests one page of addresses for user_id and flattens the paged reply into Info. last_page
 * comes from the outer data object, and each object of its inner data array becomes one
 * AddressListBean. Any code other than 200 leaves the list empty.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.lc.fenxiaoshangcheng.bean.AddressListBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of the user's saved addresses.
 */
@HttpInlet(Conn.ADDRESS_LIST)
public class AddressListAsy extends BasePostForm<AddressListAsy.Info> {

    public String user_id;
    public int page;

    public AddressListAsy(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        Info info = new Info();
        info.code = object.optInt("code");
        info.message = object.optString("message");
        // Only code 200 is parsed further; on any other code, list stays empty and last_page stays
        // 0.
        if (info.code == 200) {
            JSONObject o = object.optJSONObject("data");
            if (o != null) {
                info.last_page = o.optInt("last_page");
                JSONArray oo = o.optJSONArray("data");
                // A missing object or array is skipped instead of throwing, so a malformed reply
                // reads as an empty page.
                if (oo != null) {
                    for (int i = 0; i < oo.length(); i++) {
                        JSONObject data = oo.optJSONObject(i);
                        // Entries that are not JSON objects are dropped, so list may be shorter
                        // than the array.
                        if (data != null) {
                            AddressListBean bean = new AddressListBean();
                            bean.id = data.optInt("id");
                            bean.name = data.optString("name");
                            bean.phone = data.optString("phone");
                            bean.area_id = data.optString("area_id");
                            bean.area_info = data.optString("area_info");
                            bean.address = data.optString("address");
                            bean.status = data.optInt("status");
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
         * Stays 0 when the reply has no data object.
         */
        public int last_page;
        public List<AddressListBean> list = new ArrayList<>();
    }

}
