/*
 * Shows each attribute group as a RecyclerView row in the item_classify_right_o layout. Every bind
 * writes the group title, gives the row's GridView a new GoodsAttrIAdapter over the group's
 * values, and then sizes the grid. No chosen value is tracked here.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseRecyclerAdapter;
import com.lc.fenxiaoshangcheng.bean.GoodsAttrOBean;
import com.lc.fenxiaoshangcheng.util.HeightUtil;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Attribute groups of a goods item: a title over a grid of its values (GoodsAttrIAdapter, one
 * choice per group). Drawn like the titled grids of ClassifyRightOAdapter.
 */
public class GoodsAttrOAdapter extends BaseRecyclerAdapter<GoodsAttrOBean, GoodsAttrOAdapter.Holder> {
    public GoodsAttrOAdapter(Context context, List<GoodsAttrOBean> list) {
        super(context, list);
    }

    @Override
    protected int layoutId() {
        // Shares the classify screen's titled-grid layout, so the holder binds its ids title and
        // gv.
        return R.layout.item_classify_right_o;
    }

    @Override
    protected Holder createHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    protected void bindHolder(Holder holder, int position, GoodsAttrOBean bean) {
        holder.tvTitle.setText(bean.title);
        // A fresh inner adapter on every bind, built over this group's own list.
        holder.gv.setAdapter(new GoodsAttrIAdapter(getContext(), bean.list));
        // Sized after the adapter is set, with 3 passed where the evaluation grid passes 4.
        HeightUtil.setGvHeight(holder.gv, 3);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BoundView(R.id.title)
        TextView tvTitle;
        @BoundView(R.id.gv)
        GridView gv;

        public Holder(View itemView) {
            super(itemView);
            // Binds tvTitle and gv from itemView and scales the row; exceptions are printed only.
            try {
                ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) BoundViewHelper.boundView(this, itemView));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
