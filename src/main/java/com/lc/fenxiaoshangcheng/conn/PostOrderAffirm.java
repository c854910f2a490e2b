/*
 * Parses the order-confirmation response into an Address that also carries the order totals and
 * the goods being bought. On code 200 the parser always creates an Address and fills its contact
 * fields from "address" when that object is present. It then takes the freight and goods totals
 * from "data" and appends one GoodBean per entry of data.list to address.good. Any other code
 * returns null, with the server message in TOAST.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.base.BasePost;
import com.lc.fenxiaoshangcheng.bean.Address;
import com.lc.fenxiaoshangcheng.bean.GoodBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpEncoder;
import com.fenrilio.helper.http.note.HttpInlet;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpEncoder(value = false)
@HttpInlet(value = "member_order/order_affirm")
public class PostOrderAffirm extends BasePost<PostOrderAffirm.Info> implements Serializable {
    public PostOrderAffirm(AsyCallBack<PostOrderAffirm.Info> callBack) {
        super(callBack);
    }
    public String goods_id;
    public String attr;
    public String number;
    public String price;
    /**
     * Read from stored preferences at construction time.
     */
    public String user_id= BaseApplication.basePreferences.readUid();
    public String address_id;
    public String cart_id;
    @Override
    protected Info parser(JSONObject o) throws Exception {
        JSONObject aa;
        TOAST = o.optString("message");
        Info info = null;
        if (o.optInt("code") == 200) {
            info = new Info();
            aa = o.optJSONObject("address");
            // Created even when "address" is absent, so info.address is non-null on success and
            // the totals still have a place to go; the contact fields then keep whatever Address
            // starts with.
            Address address = new Address();
            if (aa != null) {
                address.id = aa.optString("id");
                address.name = aa.optString("name");
                address.phone = aa.optString("phone");
                address.address = aa.optString("address");
                address.area_info = aa.optString("area_info");
            }
            info.address = address;
            aa = o.optJSONObject("data");
            // The totals are stored on the address object rather than on Info, so callers read
            // them from info.address.
            address.freight = aa.optString("freight_total_price");
            address.total_price = aa.optString("goods_total_price");
            JSONArray dataArr = aa.optJSONArray("list");
            if (dataArr != null) {
                JSONObject obj;
                for (int i = 0; i < dataArr.length(); i++) {
                    obj = dataArr.optJSONObject(i);
                    GoodBean bean = new GoodBean();
                    bean.cart_id = obj.optString("cart_id");
                    bean.member_id = obj.optString("member_id");
                    bean.goods_id = obj.optString("goods_id");
                    bean.attr = obj.optString("attr");
                    bean.number = obj.optString("number");
                    bean.price = obj.optString("price");
                    bean.limited_status = obj.optString("limited_status");
                    bean.id = obj.optString("id");
                    bean.title = obj.optString("title");
                    bean.thumb_img = obj.optString("thumb_img");
                    bean.rebate_percentage = obj.optString("rebate_percentage");
                    bean.freight = obj.optString("freight");
                    bean.charges = obj.optString("charges");
                    // Goods go into the list owned by the address, which Address must create
                    // itself, since nothing here assigns it.
                    info.address.good.add(bean);
                }
            }
        }
        return info;
    }

    public class Info {
        public Address address;
    }
}
