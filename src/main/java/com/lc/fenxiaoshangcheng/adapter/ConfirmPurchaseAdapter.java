package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseListAdapter;
import com.lc.fenxiaoshangcheng.bean.GoodBean;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.glide.GlideLoader;

import java.util.List;

/**
 * Goods lines of an order being confirmed or shown in detail.
 */
public class ConfirmPurchaseAdapter extends BaseListAdapter<GoodBean, ConfirmPurchaseAdapter.Holder> {
    public ConfirmPurchaseAdapter(Context context, List<GoodBean> list) {
        super(context, list);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_goods_line;
    }

    @Override
    protected Holder createHolder() {
        return new Holder();
    }

    @Override
    protected void bindHolder(Holder h, int p, GoodBean bean) {
        h.show(getContext(), bean.thumb_img, bean.title, bean.attr, bean.price, bean.number);
    }

    /**
     * One goods line (item_goods_line): picture, title, attributes, price and count. OrderIAdapter
     * shows its lines with it too.
     */
    public static class Holder extends BaseListAdapter.Holder {
        @BoundView(R.id.image)
        ImageView image;
        @BoundView(R.id.tv_title)
        TextView tvTitle;
        @BoundView(R.id.tv_attr)
        TextView tvAttr;
        @BoundView(R.id.tv_price)
        TextView tvPrice;
        @BoundView(R.id.tv_number)
        TextView tvNumber;

        void show(Context context, String thumb, String title, String attr, String price, String number) {
            // Order replies give the picture path relative to the shop host.
            GlideLoader.getInstance().get(context, "http://shop.example/" + thumb, image);
            tvTitle.setText(title);
            tvAttr.setText("属性：" + (TextUtils.isEmpty(attr) ? "无" : attr));
            tvPrice.setText("￥" + price);
            tvNumber.setText("x" + number);
        }
    }
}
