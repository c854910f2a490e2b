/*
 * Holds the user_id and page for member_message/message_list and parses the paged reply. The reply
 * nests a data object that holds last_page and a second data array. Each object in that array
 * becomes a MessageCenterBean. A non-200 code or any missing level leaves last_page at 0 and the
 * list empty.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.lc.fenxiaoshangcheng.bean.MessageCenterBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("member_message/message_list")
public class MessageListAsy extends BasePostForm<MessageListAsy.Info> {

    public String user_id;
    public int page;

    public MessageListAsy(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        Info info = new Info();
        info.code = object.optInt("code");
        // No message is read here; Info carries only code, last_page and list.
        if (info.code == 200) {
            JSONObject o = object.optJSONObject("data");
            if (o != null) {
                info.last_page = o.optInt("last_page");
                // The inner array has the same name, data, as its parent object.
                JSONArray oo = o.optJSONArray("data");
                if (oo != null) {
                    for (int i = 0; i < oo.length(); i++) {
                        JSONObject data = oo.optJSONObject(i);
                        // Entries that are not objects are skipped, so the list can be shorter
                        // than the array. For example, [obj, 5, obj] gives two beans.
                        if (data != null) {
                            MessageCenterBean bean = new MessageCenterBean();
                            bean.id = data.optInt("id");
                            bean.title = data.optString("title");
                            bean.content = data.optString("content");
                            bean.create_time = data.optString("create_time");
                            bean.member_str = data.optString("member_str");
                            // click is read with optInt, so a missing value becomes 0.
                            bean.click = data.optInt("click");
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
        public int last_page;
        public List<MessageCenterBean> list = new ArrayList<>();
    }

}
