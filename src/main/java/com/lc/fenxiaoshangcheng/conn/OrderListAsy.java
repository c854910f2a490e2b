/*
 * Loads one page of orders from member_order/my_order for user_id, status and page, and builds a
 * two-level result. Each order object becomes an OrderOBean, and each object in its
 * member_order_attached array becomes an OrderIBean in that order's list. Parsing goes down
 * through code, data, data.data, each order and then its items, and it skips any level that is
 * missing or is not an object. Each item also gets its parent order's status as order_status.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.lc.fenxiaoshangcheng.bean.OrderIBean;
import com.lc.fenxiaoshangcheng.bean.OrderOBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("member_order/my_order")
public class OrderListAsy extends BasePostForm<OrderListAsy.Info> {

    public String user_id;
    public String status;
    /**
     * page is sent as a String, like in MyTeamAsy.
     */
    public String page;

    public OrderListAsy(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        Info info = new Info();
        info.code = object.optInt("code");
        info.message = object.optString("message");
        // A non-200 code returns only the code and message, with last_page 0 and an empty list.
        if (info.code == 200) {
            JSONObject o = object.optJSONObject("data");
            if (o != null) {
                info.last_page = o.optInt("last_page");
                JSONArray oo = o.optJSONArray("data");
                if (oo != null) {
                    for (int i = 0; i < oo.length(); i++) {
                        JSONObject data = oo.optJSONObject(i);
                        // Order entries that are not objects are skipped, so the list can be
                        // shorter than the array.
                        if (data != null) {
                            OrderOBean oBean = new OrderOBean();
                            oBean.id = data.optInt("id");
                            oBean.member_id = data.optInt("member_id");
                            oBean.shop_order_number = data.optString("shop_order_number");
                            oBean.price = data.optString("price");
                            // status has to be read here, before the item loop, because each item
                            // copies it below.
                            oBean.status = data.optInt("status");
                            oBean.express_number = data.optString("express_number");
                            oBean.express_value = data.optString("express_value");
                            oBean.freight = data.optString("freight");
                            // An order without member_order_attached is still added, with an empty
                            // item list.
                            JSONArray member_order_attached = data.optJSONArray("member_order_attached");
                            if (member_order_attached != null) {
                                for (int j = 0; j < member_order_attached.length(); j++) {
                                    JSONObject attachedJo = member_order_attached.optJSONObject(j);
                                    // Items that are not objects are skipped in the same way as
                                    // orders.
                                    if (attachedJo != null) {
                                        OrderIBean iBean = new OrderIBean();
                                        iBean.id = attachedJo.optInt("id");
                                        iBean.order_id = attachedJo.optInt("order_id");
                                        iBean.order_number = attachedJo.optString("order_number");
                                        iBean.shop_order_number = attachedJo.optString("shop_order_number");
                                        iBean.goods_id = attachedJo.optInt("goods_id");
                                        iBean.attr = attachedJo.optString("attr");
                                        iBean.number = attachedJo.optInt("number");
                                        iBean.price = attachedJo.optString("price");
                                        iBean.title = attachedJo.optString("title");
                                        iBean.thumb_img = attachedJo.optString("thumb_img");//  缩略图
                                        iBean.rebate_percentage = attachedJo.optInt("rebate_percentage");//  返佣比例
                                        iBean.limited_status = attachedJo.optInt("limited_status");//   是否是限时购 0 不是 1 是
                                        iBean.status = attachedJo.optInt("status");//   是否需要审核 【1需要审核】【2不需要审核】
                                        iBean.label = attachedJo.optString("label");//   标签 包邮等
                                        // Copies the parent's status set above. For example, an
                                        // order with status 2 and three items gives each item an
                                        // order_status of 2, while each item's own status field
                                        // comes from its JSON.
                                        iBean.order_status = oBean.status;
                                        oBean.list.add(iBean);
                                    }
                                }
                            }
                            // The order is added once its item list is complete, and it keeps its
                            // position from the JSON array.
                            info.list.add(oBean);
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
        public int last_page;
        /**
         * Orders follow server order, and each order holds its own item list.
         */
        public List<OrderOBean> list = new ArrayList<>();
    }

}
