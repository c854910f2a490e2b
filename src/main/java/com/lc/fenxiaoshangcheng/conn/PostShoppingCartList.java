/*
 * Reads the shopping cart into a list of CarAdapterBean. It always returns an Info carrying the
 * response code. The list is filled only when the code is 200 and "data" is an array, and stays
 * empty otherwise. Callers therefore check code to tell an empty cart from a failed call.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.base.BasePost;
import com.lc.fenxiaoshangcheng.bean.CarAdapterBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet(value = "member_shopping_cart/cart_list")
public class PostShoppingCartList extends BasePost<PostShoppingCartList.Info> {
    public PostShoppingCartList(AsyCallBack<PostShoppingCartList.Info> callBack) {
        super(callBack);
    }
    /**
     * Read from stored preferences at construction time.
     */
    public String user_id= BaseApplication.basePreferences.readUid();

    @Override
    protected Info parser(JSONObject o) throws Exception {
        Info info = new Info();
        info.code = o.optInt("code");
        JSONObject aa;
        JSONArray array;
        if (info.code == 200) {
            array = o.optJSONArray("data");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    aa = array.optJSONObject(i);
                    CarAdapterBean bean = new CarAdapterBean();
                    bean.title = aa.optString("title");
                    // Quantity is parsed as an int, 0 when absent, while price stays a string.
                    bean.number = aa.optInt("number");
                    bean.thumb_img = aa.optString("thumb_img");
                    bean.attr = aa.optString("attr");
                    bean.price = aa.optString("price");
                    bean.cart_id=aa.optString("cart_id");
                    bean.goods_id=aa.optString("goods_id");
                    info.list.add(bean);
                }
            }
        }
        return info;
    }

    public class Info {
        /**
         * 0 when the response has no code, which callers see the same as any other non-200 value.
         */
        public int code;
        public List<CarAdapterBean> list;
        public Info(){
            list=new ArrayList<>();
        }
    }
}
