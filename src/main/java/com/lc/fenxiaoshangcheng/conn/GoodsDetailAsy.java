/*
 * Loads one goods item by id and flattens the reply into Data. This covers the scalar fields, a
 * picture list, attribute groups with one preselected option each, freight, a review count and the
 * reviews inside evaluate_info. Pictures and attribute options arrive as bracketed,
 * comma-separated text that is split by hand, with format stripping backslashes. Reviews arrive as
 * real JSON arrays and are read item by item. Everything beyond code and message is filled only
 * when code is 200.
 */
package com.lc.fenxiaoshangcheng.conn;

import android.text.TextUtils;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.lc.fenxiaoshangcheng.bean.AllEvaluateBean;
import com.lc.fenxiaoshangcheng.bean.AllEvaluatePicBean;
import com.lc.fenxiaoshangcheng.bean.GoodsAttrIBean;
import com.lc.fenxiaoshangcheng.bean.GoodsAttrOBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet(Conn.GOODS_DETAIL)
public class GoodsDetailAsy extends BasePostForm<GoodsDetailAsy.Info> {

    public String id;

    public GoodsDetailAsy(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        Info info = new Info();
        info.code = jsonObject.optInt("code");
        info.message = jsonObject.optString("message");
        // A non-200 reply leaves data at its defaults: empty lists, zero ints and null strings.
        if (info.code == 200) {
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                info.data.id = data.optInt("id");
                info.data.label = data.optString("label");
                info.data.member_id = data.optInt("member_id");
                info.data.title = data.optString("title");
                info.data.price = data.optString("price");
                info.data.sale_number = data.optInt("sale_number");
                // optString renders whatever is stored under picArr as text, so a JSON array comes
                // back in bracketed form and is parsed by hand below.
                String picStr = data.optString("picArr");
                // The length check skips a bare [] (length 2), since nothing would remain once the
                // outer characters are cut.
                if (!TextUtils.isEmpty(picStr) && picStr.length() > 2) {
                    // Drops the first and last characters, taken to be the brackets; for example,
                    // [a,b] becomes a,b.
                    picStr = picStr.substring(1, picStr.length() - 1);
                    if (picStr.contains(",")) {
                        // For example, a,b splits into a and b, each passed through format. Items
                        // are not trimmed, so a space after a comma stays at the start of the next
                        // entry.
                        String[] arr = picStr.split(",");
                        for (int i = 0; i < arr.length; i++) {
                            info.data.picArr.add(format(arr[i]));
                        }
                    }else {
                        // A single item with no comma is kept whole.
                        info.data.picArr.add(format(picStr));
                    }
                }

                JSONArray goods_attr = data.optJSONArray("goods_attr");
                if (goods_attr != null) {
                    for (int i = 0; i < goods_attr.length(); i++) {
                        JSONObject o = goods_attr.optJSONObject(i);
                        if (o != null) {
                            GoodsAttrOBean oBean = new GoodsAttrOBean();
                            oBean.title = o.optString("title");
                            // Uses the same bracketed-text handling as picArr, applied to each
                            // group's option list.
                            String list = o.optString("list");
                            if (!TextUtils.isEmpty(list) && list.length() > 2) {
                                list = list.substring(1, list.length() - 1);
                                if (list.contains(",")) {
                                    String[] arr = list.split(",");
                                    for (int j = 0; j < arr.length; j++) {
                                        GoodsAttrIBean iBean = new GoodsAttrIBean();
                                        iBean.attr = format(arr[j]);
                                        // Only the first option starts selected; for example,
                                        // [red,blue] gives red selected and blue not. Together
                                        // with the single-option branch, every non-empty group
                                        // starts with exactly one selection.
                                        iBean.select = j == 0;
                                        oBean.list.add(iBean);
                                    }
                                } else {
                                    GoodsAttrIBean iBean = new GoodsAttrIBean();
                                    iBean.attr = format(list);
                                    iBean.select = true;
                                    oBean.list.add(iBean);
                                }
                            }
                            // A group whose list is missing or [] is still added, with no options
                            // and so nothing selected.
                            info.data.goodsAttrOBeanList.add(oBean);
                        }
                    }
                }

                info.data.freight = data.optString("freight");

                // Read as its own number; the parser never compares it with how many reviews it
                // parsed below.
                info.data.evaluate = data.optInt("evaluate");

                // Only the data array inside evaluate_info is read, and any other keys there are
                // ignored.
                JSONObject evaluate_info = data.optJSONObject("evaluate_info");
                if (evaluate_info != null) {
                    JSONArray dataArr = evaluate_info.optJSONArray("data");
                    if (dataArr != null) {
                        for (int i = 0; i < dataArr.length(); i++) {
                            JSONObject o = dataArr.optJSONObject(i);
                            if (o != null) {
                                AllEvaluateBean bean = new AllEvaluateBean();
                                bean.id = o.optInt("id");
                                bean.title = o.optString("title");
                                bean.content = o.optString("content");
                                bean.create_time = o.optString("create_time");
                                bean.avatar = o.optString("avatar");
                                bean.nickname = o.optString("nickname");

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

                                info.data.list.add(bean);
                            }
                        }
                    }
                }
            }
        }
        return info;
    }

    /**
     * Removes every backslash; for example, a\/b becomes a/b. It is applied to each hand-split
     * picture and option string.
     */
    private String format(String str) {
        return str.replace("\\", "");
    }

    public class Info {
        public int code;
        public String message;

        public Data data = new Data();
    }

    public class Data {
        public int id;
        public String label;
        public int member_id;
        public String title;
        public String price;
        /**
         * Filled in reply order from the hand-split picArr text, not from a parsed JSON array.
         */
        public List<String> picArr = new ArrayList<>();
        public int sale_number;
        public List<GoodsAttrOBean> goodsAttrOBeanList = new ArrayList<>();
        public String freight;
        public int evaluate;
        public List<AllEvaluateBean> list = new ArrayList<>();
    }

}
