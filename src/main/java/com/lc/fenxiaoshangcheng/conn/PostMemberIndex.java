/*
 * Turns the home-screen response into one ordered list of HomeAdapter items. parser checks the
 * code first, and only on 200 does it build an Info. It then appends at most one banner item, one
 * sales item and one goods item, in that order, each only when its array is present. Last, it
 * copies the unread-message count and phone number. Any other code returns null, with the server
 * message left in TOAST.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.adapter.HomeAdapter;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.base.BasePost;
import com.fenrilio.helper.adapter.AppRecyclerAdapter;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet(value = "index/index")
public class PostMemberIndex extends BasePost<PostMemberIndex.Info> {
/**
 * Read from stored preferences when the object is constructed, so it holds whatever uid was saved
 * at that moment.
 */
public String user_id= BaseApplication.basePreferences.readUid();

    public PostMemberIndex(AsyCallBack<PostMemberIndex.Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject o) throws Exception {
        JSONArray dataArr, bb;
        JSONObject aa, cc;
        // Set before the code check, so the server message is kept on both success and failure.
        TOAST = o.optString("message");
        Info info = null;
        if (o.optInt("code") == 200) {
            info = new Info();
            dataArr = o.optJSONArray("banner_list");
            if (dataArr != null) {
                HomeAdapter.BannerItem bannerItem = new HomeAdapter.BannerItem();
                for (int i = 0; i < dataArr.length(); i++) {
                    aa = dataArr.optJSONObject(i);
                    HomeAdapter.BannerItem.Banner banner = new HomeAdapter.BannerItem.Banner();
                    banner.linkUrl = aa.optString("linkUrl");
                    banner.id = aa.optString("id");
                    // The relative picUrl is joined to a fixed host prefix; for example "a.jpg"
                    // becomes that prefix followed by "a.jpg".
                    banner.picUrl = "http://shop.example/" + aa.optString("picUrl");
                    banner.skip_type=aa.optString("skip_type");
                    bannerItem.list.add(banner);
                }
                // Every banner goes into one shared BannerItem, so the list gets a single carousel
                // entry however many banners arrive; an empty array still adds an empty
                // BannerItem.
                info.list.add(bannerItem);
            }
dataArr=o.optJSONArray("pro_list");
if (dataArr!=null){
    HomeAdapter.SalesItem salesItem=new HomeAdapter.SalesItem();
    for (int i=0;i<dataArr.length();i++){
        aa=dataArr.optJSONObject(i);
        HomeAdapter.SalesItem.Sales sales=new HomeAdapter.SalesItem.Sales();

        sales.id=aa.optString("id");
        sales.title=aa.optString("title");
        salesItem.list.add(sales);
    }
    info.list.add(salesItem);
}
            dataArr=o.optJSONArray("goods_list");
            if (dataArr!=null){
                HomeAdapter.GoodsItem goodsItem=new HomeAdapter.GoodsItem();
                for (int i=0;i<dataArr.length();i++){
                   HomeAdapter.GoodsItem.Good good=new HomeAdapter.GoodsItem.Good();
                    aa=dataArr.optJSONObject(i);

                    good.type = aa.optString("type");
                    // Type "0" marks a plain product that is added with its own fields. Any other
                    // type, including the empty string optString returns when "type" is absent, is
                    // treated as a group whose type_list entries fill good.list.
                    if (aa.optString("type").equals("0")){
                        good.id = aa.optString("id");
                        good.title = aa.optString("title");
                        good.price = aa.optString("price");
                        good.attr = aa.optString("goods_attr");
                        good.thumb_img = "http://shop.example/" + aa.optString("thumb_img");
                        goodsItem.list.add(good);
                    }else {
                        bb=aa.optJSONArray("type_list");
                        if (bb!=null){
                            for (int i1=0;i1<bb.length();i1++){
                                cc=bb.optJSONObject(i1);
                                HomeAdapter.GoodsItem.Good.Type_list good1=new HomeAdapter.GoodsItem.Good.Type_list();
                                good1.id=cc.optString("id");
                                good1.title=cc.optString("title");
                                good.list.add(good1);
                            }
                            // A grouped entry is added only when type_list exists, and is dropped
                            // otherwise; one type "0" item plus one type "1" item lacking
                            // type_list gives a GoodsItem holding one Good.
                            goodsItem.list.add(good);
                        }

                    }
                }
               info.list.add(goodsItem);
            }

            // optInt yields 0 when the count is missing.
            info.no_read_message_count=o.optInt("no_read_message_count");
            info.tel = o.optString("tel");
        }
        return info;
    }

    public class Info {
        /**
         * Insertion order here is banner, sales, goods, matching the order the parser appends
         * them.
         */
        public List<AppRecyclerAdapter.Item> list;
        public Info() {
            list = new ArrayList<>();
        }
        public int no_read_message_count;
        public String tel;
    }

}
