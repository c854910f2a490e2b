/*
 * Posts a review for one goods item in an order, with user, grade, text and picture files, and
 * reads back only the reply's code and message.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@HttpInlet(Conn.GOODS_EVALUATE)
public class GoodsEvaluateAsy extends BasePostForm {

    public String user_id;
    public String order_number;
    public String goods_id;
    public String grade;
    public String content;
    /**
     * Starts empty rather than null; the caller adds the image files to send.
     */
    public List<File> picArr = new ArrayList<>();

    public GoodsEvaluateAsy(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        Info info = new Info();
        info.code = jsonObject.optInt("code");
        info.message = jsonObject.optString("message");
        return info;
    }

    /**
     * Hands the position, as a string, to the base fieldKey in place of the field's own name, so
     * the key the base builds depends on position rather than on the declared name.
     */
    @Override
    protected String fieldKey(String fieldName, int position) {
        return super.fieldKey(position + "", position);
    }

    public class Info {
        public int code;
        public String message;
    }

}
