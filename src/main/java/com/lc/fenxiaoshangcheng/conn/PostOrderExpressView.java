/*
 * Fetches an express-tracking view: the constructor stores the tracking number, and the parser
 * returns the "data" string as url whatever the response code, or an empty string when it is
 * missing.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePost;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "member_order/express_view")
public class PostOrderExpressView extends BasePost<PostOrderExpressView.Info> {

    public PostOrderExpressView(String express_number,AsyCallBack<PostOrderExpressView.Info> callBack) {
        super(callBack);
        this.express_number = express_number;
    }

    public String express_number;

    @Override
    protected Info parser(JSONObject o) {

        Info info = new Info();
        info.url = o.optString("data");
        return info;
    }

    public class Info {
        public String url;
    }
}
