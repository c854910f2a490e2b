/*
 * Posts a category id to the right-hand category list endpoint and turns the JSON reply into a
 * two-level tree. Each top-level entry becomes a ClassifyRightOBean, and each of its classify
 * children becomes a ClassifyRightIBean held in that bean's list. The base form is built with the
 * caller's callback, which is typed for the Info that parser returns. Code and message are always
 * copied, but the tree is filled only when code is 200.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.lc.fenxiaoshangcheng.bean.ClassifyRightIBean;
import com.lc.fenxiaoshangcheng.bean.ClassifyRightOBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet(Conn.CLASSIFY_RIGHT_LIST)
public class ClassifyRightListAsy extends BasePostForm<ClassifyRightListAsy.Info> {

    /**
     * The only request parameter this class declares; the caller sets it before the request is
     * sent.
     */
    public String id;

    public ClassifyRightListAsy(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        Info info = new Info();
        info.code = jsonObject.optInt("code");
        info.message = jsonObject.optString("message");

        // Any other code leaves list empty rather than null, so callers can iterate it without a
        // check.
        if (info.code == 200) {
            JSONArray data = jsonObject.optJSONArray("data");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject o = data.optJSONObject(i);
                    // Array items that are not objects are skipped, so list can be shorter than
                    // the data array.
                    if (o != null) {
                        ClassifyRightOBean oBean = new ClassifyRightOBean();
                        oBean.id = o.optInt("id");
                        oBean.parenTid = o.optInt("parenTid");
                        oBean.title = o.optString("title");
                        oBean.picUrl = o.optString("picUrl");

                        // A missing classify array still lets the parent reach info.list, just
                        // with no children added.
                        JSONArray classify = o.optJSONArray("classify");
                        if (classify != null) {
                            for (int j = 0; j < classify.length(); j++) {
                                JSONObject oo = classify.optJSONObject(j);
                                if (oo != null) {
                                    ClassifyRightIBean iBean = new ClassifyRightIBean();
                                    iBean.id = oo.optInt("id");
                                    iBean.parenTid = oo.optInt("parenTid");
                                    iBean.title = oo.optString("title");
                                    iBean.picUrl = oo.optString("picUrl");

                                    oBean.list.add(iBean);
                                }
                            }
                        }

                        info.list.add(oBean);
                    }
                }
            }
        }

        return info;
    }

    public class Info {
        public int code;
        public String message;

        public List<ClassifyRightOBean> list = new ArrayList<>();
    }

}
