/*
 * Fetches one page of reviews for a goods id, sending img, grade and page along with it, and
 * parses the paged reply. The reply nests a paging object under data, which holds its own data
 * array of reviews. Each review becomes an AllEvaluateBean whose list holds its picture paths.
 * last_page and the list are filled only when code is 200, so a failed reply gives last_page 0 and
 * an empty list.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.lc.fenxiaoshangcheng.bean.AllEvaluateBean;
import com.lc.fenxiaoshangcheng.bean.AllEvaluatePicBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet(Conn.EVALUATE_LIST)
public class EvaluateListAsy extends BasePostForm<EvaluateListAsy.Info> {

    public String goods_id;
    public String img;
    public String grade;
    /**
     * Sent as a string, and the parser never reads it back; comparing it with last_page is left to
     * the caller.
     */
    public String page;

    public EvaluateListAsy(AsyCallBack<Info> back) {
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

                // Same key name as the outer data, but this is the review array inside the paging
                // object.
                JSONArray dataArr = data.optJSONArray("data");
                if (dataArr != null) {
                    for (int i = 0; i < dataArr.length(); i++) {
                        JSONObject o = dataArr.optJSONObject(i);
                        if (o != null) {
                            AllEvaluateBean bean = new AllEvaluateBean();
                            bean.content = o.optString("content");
                            bean.create_time = o.optString("create_time");
                            bean.nickname = o.optString("nickname");
                            bean.avatar = o.optString("avatar");
                            // Each picture is an object whose path is kept; items that are not
                            // objects are skipped, and a missing array leaves the review without
                            // pictures.
                            JSONArray picArr = o.optJSONArray("picArr");
                            if (picArr != null) {
                                for (int j = 0; j < picArr.length(); j++) {
                                    JSONObject oo = picArr.optJSONObject(j);
                                    if (oo != null) {
                                        AllEvaluatePicBean picBean = new AllEvaluatePicBean();
                                        picBean.path = oo.optString("path");

                                        bean.list.add(picBean);
                                    }
                                }
                            }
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
         * Stays 0 when the reply lacks the key or code is not 200.
         */
        public int last_page;

        public List<AllEvaluateBean> list = new ArrayList<>();
    }

}
