/*
 * Builds the home screen from three row types: a banner carousel, a vertical ticker of hot-sale
 * titles, and a grid of all goods. The banner and sales holders turn taps into activity launches,
 * based on the tapped entry's fields. The ticker view is kept in a static field of SalesView, and
 * stopAutoScroll reaches it through that field. Each bind of a sales row therefore stops and
 * refills whichever ticker that field holds.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.activity.GoodsDetailActivity;
import com.lc.fenxiaoshangcheng.activity.Web1Activity;
import com.lc.fenxiaoshangcheng.view.HomeAdvertView;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.fenrilio.helper.adapter.AppRecyclerAdapter;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.pager.Carousel;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;
import com.fenrilio.helper.view.AppAdaptGrid;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页适配器
 */
public class HomeAdapter extends AppRecyclerAdapter {
    public HomeAdapter(Context context) {
        super(context);
        // Each item class is paired with the holder class that renders it, so a row added with a
        // BannerItem is drawn by BannerView, and likewise for the other two.
        addItemHolder(BannerItem.class, BannerView.class);
        addItemHolder(SalesItem.class, SalesView.class);
        addItemHolder(GoodsItem.class, GoodsView.class);
    }

    /**
     * This stops only the most recently bound sales ticker, because SalesView keeps it in a static
     * field, and lets go of it. It does nothing before any sales row has been bound.
     */
    public void stopAutoScroll() {
        SalesView.stopAutoScroll();
    }

    /**
     * banner
     */
    public static class BannerItem extends Item {
        public List<Banner> list = new ArrayList<>();

        public static class Banner {
            public String id;       // 主键
            public String picUrl;   // 图片
            public String linkUrl;  // 跳转地址

            public String skip_type;  // 跳转类型
        }
    }

    public static class BannerView extends ViewHolder<BannerItem> {
        @BoundView(R.id.home_banner_advert)
        private HomeAdvertView advertView;

        public BannerView(AppRecyclerAdapter adapter, Context context, View convertView) {
            super(adapter, context, convertView);
        }

        @Override
        public boolean reuse() {
            return false;
        }

        @Override
        public int resourceId() {
            return R.layout.item_home_banner;
        }

        @Override
        public void load(int position, BannerItem item) {
            // The carousel gets the item's list before the click listener is set, and each tap
            // receives the Banner object that was shown.
            advertView.setItemList(item.list);
            advertView.setOnCarouselItemListener(new Carousel.OnCarouselItemListener<BannerItem.Banner>() {
                @Override
                public void onCarouselItemClick(BannerItem.Banner data) throws Exception {
                    // skip_type must not be null, because a switch on a null String throws.
                    // "goods" opens the detail screen with linkUrl as "detail", and "url" opens
                    // the web screen with linkUrl. "web" opens the web screen at an address built
                    // from id. Any other value does nothing.
                    switch (data.skip_type){
                        case "goods":
                            context.startActivity(new Intent(context, GoodsDetailActivity.class).putExtra("detail",data.linkUrl));
                            break;
                        case "url":
                            context.startActivity(new Intent(context, Web1Activity.class).putExtra("url",data.linkUrl).putExtra("title","banner详情"));
                            break;
                        case "web":
                            context.startActivity(new Intent(context, Web1Activity.class)
                                    .putExtra("url","https://shop.example/index.php/interfaces/ad/information/mid/"+data.id)
                                    .putExtra("title","banner详情"));
                            break;
                    }

                }
            });

        }
    }

    /**
     * 热点销售
     */
    public static class SalesItem extends Item {
        public List<Sales> list = new ArrayList<>();

        public static class Sales {
            public String id;     // 主键
            public String title;  // 标题
        }
    }

    public static class SalesView extends ViewHolder<SalesItem> {
        /**
         * A static field shared by every SalesView, so it refers to the ticker bound most
         * recently.
         */
        @BoundView(R.id.home_hot_vertical_text)
        public static VerticalTextview verticalText;

        public SalesView(AppRecyclerAdapter adapter, Context context, View convertView) {
            super(adapter, context, convertView);
        }

        @Override
        public boolean reuse() {
            return false;
        }

        @Override
        public int resourceId() {
            return R.layout.item_home_hot;
        }

        @Override
        public void load(int position, final SalesItem item) {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < item.list.size(); i++) {
                list.add(item.list.get(i).title);

            }
            // Stops any running scroll and clears the old text views before the new list goes in.
            // Any exception here is ignored, so the refill below still runs.
            try {
                verticalText.stopAutoScroll();
                verticalText.removeAllViews();
            }catch (Exception e){

            }

            // Titles are copied in item.list order, so ticker index i matches item.list entry i.
            // Each title stays for 3000 ms, and each change animates over 300 ms.
            verticalText.setTextList(list);
            verticalText.setText(ScaleScreenHelperFactory.getInstance().getWidthHeight(26), 0,context.getResources().getColor(R.color.c_333333));
            verticalText.setTextStillTime(3000);
            verticalText.setAnimTime(300);
            verticalText.startAutoScroll();
            // Runs after startAutoScroll so that it covers the child views the ticker holds at
            // that point, applying the scale helper's size for 26 to each one.
            for (int i = 0; i < verticalText.getChildCount(); i++) {
                ScaleScreenHelperFactory.getInstance().loadViewSize(verticalText.getChildAt(i), 26);
            }
            verticalText.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position given by the ticker indexes item.list, and the id of that entry
                    // is put into the opened page's address.
                    context.startActivity(new Intent(context, Web1Activity.class).putExtra("url","https://shop.example/index.php/interfaces/promotion/pro_goods?id="+item.list.get(position).id).putExtra("title","热点详情"));
                }
            });
        }

        /**
         * Null-checked, so repeated calls after the first do nothing. Clearing the field releases
         * the view held statically.
         */
        public static void stopAutoScroll() {
            if (verticalText != null) {
                verticalText.stopAutoScroll();
                verticalText = null;
            }
        }
    }

    /**
     * 全部商品
     */
    public static class GoodsItem extends Item {
        public List<Good> list = new ArrayList<>();

        public static class Good {
            public List<Type_list> list = new ArrayList<>();
            public String id;
            public String type;
            public String title;
            public String thumb_img;
            public String price;
            public String attr;

            public static class Type_list {
                public String id;
                public String title;
            }
        }
    }

    public static class GoodsView extends ViewHolder<GoodsItem> {
        @BoundView(R.id.gridView)
        private AppAdaptGrid gridView;

        public GoodsView(AppRecyclerAdapter adapter, Context context, View convertView) {
            super(adapter, context, convertView);
        }

        @Override
        public int resourceId() {
            return R.layout.item_home_goods;
        }

        @Override
        public void load(int position, GoodsItem item) {
            // The grid is made non-focusable before its adapter is set, and it is filled by a
            // GoodsAdapter over this row's goods list.
            gridView.setFocusable(false);
            gridView.setAdapter(new GoodsAdapter(context, item.list));
        }
    }


}
