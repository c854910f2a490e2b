/*
 * Fills item_good cells for a two-column goods grid. Each bind sets the column look from the
 * position, hides the layout's gridView, and writes the title and price. It then loads the
 * thumbnail and sets two listeners that forward the bean to the OnCall set with setOnCall.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseRecyclerAdapter;
import com.lc.fenxiaoshangcheng.bean.ShopGoodBean;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.glide.GlideLoader;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Goods cells of the shop and goods-list grids (2 columns), drawn like the single-goods cells of
 * the home grid (item_good). A cell tap calls OnCall.call, the cart icon OnCall.car.
 */
public class ShopGoodAdapter extends BaseRecyclerAdapter<ShopGoodBean, ShopGoodAdapter.Holder> {
    /**
     * Null until setOnCall runs; both taps are ignored while it is null.
     */
    private OnCall call;

    public ShopGoodAdapter(Context context, List<ShopGoodBean> list) {
        super(context, list);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_good;
    }

    @Override
    protected Holder createHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    protected void bindHolder(Holder holder, int position, final ShopGoodBean bean) {
        // Left and right cells alternate as in GoodsAdapter.
        holder.view.setVisibility(position % 2 == 0 ? View.VISIBLE : View.GONE);
        // Even positions are the left column. Positions 0 and 2 get the left shape and show the
        // spacer view; position 1 gets the right shape and hides the spacer.
        holder.ll.setBackgroundResource(position % 2 == 0 ? R.drawable.shape_goods_list_left : R.drawable.shape_goods_list_right);
        // Always hidden here, because these cells show a single goods item.
        holder.gridView.setVisibility(View.GONE);
        holder.tvTitle.setText(bean.title);
        // The price is shown as given, with no currency sign added.
        holder.tvMoney.setText(bean.price);
        // The list reply gives the picture path relative to the shop host.
        GlideLoader.getInstance().get(getContext(), "http://shop.example/" + bean.thumb_img, holder.image);
        // A tap on ll1 opens the item through call. A tap on ivAdd goes to car, so the cart icon
        // and the cell body never share a handler.
        holder.ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call != null) {
                    call.call(bean);
                }
            }
        });
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call != null) {
                    call.car(bean);
                }
            }
        });
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BoundView(R.id.view)
        View view;
        @BoundView(R.id.ll)
        LinearLayout ll;
        @BoundView(R.id.ll_1)
        LinearLayout ll1;
        @BoundView(R.id.image)
        ImageView image;
        @BoundView(R.id.tv_title)
        TextView tvTitle;
        @BoundView(R.id.tv_money)
        TextView tvMoney;
        @BoundView(R.id.iv_add)
        ImageView ivAdd;
        @BoundView(R.id.gridView)
        View gridView;

        public Holder(View itemView) {
            super(itemView);
            try {
                // Binds the annotated fields from itemView, then scales the returned view as a
                // ViewGroup; failures are only printed.
                ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) BoundViewHelper.boundView(this, itemView));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnCall(OnCall call) {
        this.call = call;
    }

    public interface OnCall {
        void call(ShopGoodBean bean);

        void car(ShopGoodBean bean);
    }
}
