/*
 * Parses one order's details. On code 200 it reads the header fields from "data", maps the nested
 * "address" object onto an Address, and appends a GoodBean for each entry of "goods" to Info.list.
 * On any other code it returns null, and only TOAST, set from the message, carries information.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.base.BasePost;
import com.lc.fenxiaoshangcheng.bean.Address;
import com.lc.fenxiaoshangcheng.bean.GoodBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet(value = "member_order/order_view")
public class PostOrderView extends BasePost<PostOrderView.Info> {
    public PostOrderView(AsyCallBack<PostOrderView.Info> callBack) {
        super(callBack);
    }
    public String shop_order_number;
    /**
     * Read from stored preferences at construction time.
     */
    public String user_id= BaseApplication.basePreferences.readUid();

    @Override
    protected Info parser(JSONObject o) throws Exception {
        JSONObject aa;
        Info info = null;
        JSONArray dataArr;
        TOAST = o.optString("message");
        if (o.optInt("code") == 200) {
            aa = o.optJSONObject("data");
            info = new Info();
            info.create_time = aa.optString("create_time");
            info.way = aa.optString("way");
            info.shop_order_number = aa.optString("shop_order_number");
            info.freight = aa.optString("freight");
            info.price = aa.optString("price");
            info.pay_price = aa.optString("pay_price");
            // Read as an int, and 0 when the key is missing.
            info.status = aa.optInt("status");
            JSONObject a = aa.optJSONObject("address");
            Address address = new Address();
            if (a != null) {
                // The keys here differ from the confirmation response: address_area maps to
                // address and address_site maps to area_info.
                address.name = a.optString("address_name");
                address.phone = a.optString("address_phone");
                address.address = a.optString("address_area");
                address.area_info = a.optString("address_site");
            }
            // Assigned even when no address object came back, so info.address is non-null whenever
            // info is.
            info.address = address;
            dataArr=aa.optJSONArray("goods");
            if (dataArr!=null){
                JSONObject obj;
                for (int i=0;i<dataArr.length();i++){
                    obj=dataArr.optJSONObject(i);
                    GoodBean goodBean =new GoodBean();
                    goodBean.goods_id=obj.optString("goods_id");
                    goodBean.attr=obj.optString("attr");
                    goodBean.number=obj.optString("number");
                    goodBean.price=obj.optString("price");
                    goodBean.title=obj.optString("title");
                    goodBean.thumb_img=obj.optString("thumb_img");
                    goodBean.rebate_percentage=obj.optString("rebate_percentage");
                    // Only the listed fields are copied; cart_id and the other GoodBean fields
                    // keep their defaults for these entries.
                    info.list.add(goodBean);
                }
            }
        }
        return info;
    }

    public class Info {
        /**
         * Built in the constructor, so it is empty, not null, when "goods" is absent.
         */
        public List<GoodBean> list;
        public Info(){
            list=new ArrayList<>();
        }
        public String freight;
        public String price;
        public String pay_price;
        public Address address;
        public int status;
        public String way;
        public String shop_order_number;
        public String create_time;

    }
}
