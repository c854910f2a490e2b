/*
 * Parses the reply from member_order/express_view into a flat list of adapter items. One summary
 * item is built from top-level fields, and then one tracking item is added for each element of the
 * data array. parser fills an Info object and also copies the message into the inherited TOAST
 * field. The constructor hands its AsyCallBack to BaseAsyGet. Callers set express_number and
 * express_value, but parser never reads them.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.adapter.LogisticInfoAdapter;
import com.fenrilio.helper.adapter.AppRecyclerAdapter;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpFinish;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpFinish(true)
@HttpInlet("member_order/express_view")
public class LogisticsGet extends BaseAsyGet<LogisticsGet.Info> {

    public String express_number;
    public String express_value;

    public LogisticsGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject data) {
        Info info = new Info();

        // The chained assignment stores the message in info and in TOAST in a single step.
        TOAST = info.message = data.optString("message");
        info.nu = data.optString("nu");

        // The summary item is added before any tracking item, so index 0 holds it even when the
        // reply has no data array.
        LogisticInfoAdapter.InformationItem informationItem = new LogisticInfoAdapter.InformationItem();
        informationItem.ischeck = data.optString("ischeck");
        informationItem.nu = data.optString("nu");
        informationItem.condition = data.optString("condition");
        informationItem.com = data.optString("com");
        informationItem.state = data.optString("state");
        // The JSON key status is stored in the item's code field.
        informationItem.code = data.optString("status");
        info.list.add(informationItem);

        // optJSONArray gives null when data is missing or is not an array, and then the list holds
        // only the summary item. For example, two tracking entries give a list of three items.
        JSONArray array = data.optJSONArray("data");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                LogisticInfoAdapter.LogisticInfoItem logisticInfoItem = new LogisticInfoAdapter.LogisticInfoItem();
                // The JSON key is context, but the item field is content.
                logisticInfoItem.content = o.optString("context");
                logisticInfoItem.time = o.optString("time");
                info.list.add(logisticInfoItem);
            }
        }

        return info;
    }

    public static class Info {
        public String message;
        public String code;
        public String com;
        public String nu;
        public String state;
        public String condition;
        public String ischeck;
        /**
         * The list holds mixed item types: the summary item first, then the tracking items in
         * array order.
         */
        public List<AppRecyclerAdapter.Item> list = new ArrayList<>();

    }

}
