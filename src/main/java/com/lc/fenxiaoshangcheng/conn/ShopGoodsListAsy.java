/*
 * Loads one page of shop goods, holding title, page, class_id and order as fields. The reply nests
 * a paging object under "data", whose own "data" array holds the goods. The parser copies
 * last_page from that object and adds a ShopGoodBean for each element that is a JSON object. Info
 * is always returned with code and message, and its list is empty rather than null when the call
 * fails or the page has no goods.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.lc.fenxiaoshangcheng.bean.ShopGoodBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet(value = "shop_goods/goods_list")
public class ShopGoodsListAsy extends BasePostForm<ShopGoodsListAsy.Info> {
    public ShopGoodsListAsy(AsyCallBack<Info> callBack) {
        super(callBack);
    }

public String title;
public String page;
public String class_id;
public String order;
    @Override
    protected Info parser(JSONObject o) throws Exception {
        Info info=new Info();
        JSONArray data;
        JSONObject object;
        info.code=o.optInt("code");
        info.message=o.optString("message");
        if(info.code==200){
            object=o.optJSONObject("data");
            if (object!=null){
                // last_page comes from the paging object and is 0 when absent.
                info.last_page=object.optInt("last_page");
                data=object.optJSONArray("data");
                if(data!=null){
                    JSONObject a;
                    ShopGoodBean bean;
                    for(int i=0;i<data.length();i++){
                        a=data.optJSONObject(i);
                        // Elements that are not JSON objects come back null from optJSONObject and
                        // are skipped rather than turned into empty beans.
                        if (a!=null){
                            bean=new ShopGoodBean();
                            bean.id=a.optInt("id");
                            bean.title=a.optString("title");
                            bean.price=a.optString("price");
                            bean.thumb_img=a.optString("thumb_img");
                            bean.sale_number=a.optInt("sale_number");
                            // Parsed with optInt, so a fractional value is cut to its integer
                            // part; 12.5 becomes 12.
                            bean.rebate_percentage=a.optInt("rebate_percentage");
                            bean.goods_attr=a.optString("goods_attr");
                            info.list.add(bean);
                        }
                    }
                }

            }

        }
        return info;
    }

    public class Info{
        public List<ShopGoodBean> list;
    public int code;
    public String message;
    public int last_page;
        Info(){
            list=new ArrayList<>();
        }
    }
}
