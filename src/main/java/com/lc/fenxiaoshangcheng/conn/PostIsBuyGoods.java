/*
 * Holds the saved uid as member_id for member/is_buy_goods and keeps only the code and message of
 * the reply. member_id is read through readUid once, when the object is constructed.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.base.BasePost;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/is_buy_goods")
public class PostIsBuyGoods extends BasePost<PostIsBuyGoods.Info> {

    public String member_id = BaseApplication.basePreferences.readUid();

    public PostIsBuyGoods(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        Info info = new Info();
        // There is no branch on the code, so callers read the answer from the code and message
        // alone.
        info.code = object.optInt("code");
        info.message = object.optString("message");
        return info;
    }

    public class Info {
        public int code;
        public String message;
    }

}
