/*
 * Shows a list of GoodsDetailBean rows by giving the base adapter three things: the
 * item_goods_detail row layout, a factory for Holder, and a per-row bind step. Holder prepares
 * each inflated row once when it is created. The bind step shown leaves the row's views as the
 * layout inflated them.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseRecyclerAdapter;
import com.lc.fenxiaoshangcheng.bean.GoodsDetailBean;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class GoodsDetailAdapter extends BaseRecyclerAdapter<GoodsDetailBean, GoodsDetailAdapter.Holder> {

    public GoodsDetailAdapter(Context context, List<GoodsDetailBean> list) {
        super(context, list);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_goods_detail;
    }

    @Override
    protected GoodsDetailAdapter.Holder createHolder(View itemView) {
        return new GoodsDetailAdapter.Holder(itemView);
    }

    @Override
    protected void bindHolder(GoodsDetailAdapter.Holder holder, int position, GoodsDetailBean bean) {

    }

    public class Holder extends RecyclerView.ViewHolder {

        /**
         * The view scaling and the ButterKnife binding sit in separate try blocks, so a failure in
         * one is printed and does not stop the other from running.
         */
        public Holder(View itemView) {
            super(itemView);
            try {
                // The view returned by BoundViewHelper.boundView is cast to ViewGroup and handed
                // to the scale helper, which adjusts the row's child views.
                ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) BoundViewHelper.boundView(this, itemView));
            } catch (Exception  e) {
                e.printStackTrace();
            }
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
