/*
 * Lists AreaBean rows in the single-text item_text layout, each showing its area_name. A tapped
 * row's bean goes to the OnCall set with setOnCall. The Holder is static and public, so another
 * adapter can create it without an AreaAdapter instance.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseRecyclerAdapter;
import com.lc.fenxiaoshangcheng.bean.AreaBean;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Rows of the area picker: one region name each. A tap calls OnCall.call.
 */
public class AreaAdapter extends BaseRecyclerAdapter<AreaBean, AreaAdapter.Holder> {
    /**
     * Null until setOnCall runs; a tap does nothing while it is null.
     */
    private OnCall call;

    public AreaAdapter(Context context, List<AreaBean> list) {
        super(context, list);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_text;
    }

    @Override
    protected Holder createHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    protected void bindHolder(Holder holder, int position, final AreaBean bean) {
        holder.tvTitle.setText(bean.area_name);
        // Set on every bind so that a recycled row passes the bean it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call != null) {
                    call.call(bean);
                }
            }
        });
    }

    /**
     * One text row (item_text); ClassifyLeftAdapter's rows use it too.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        @BoundView(R.id.tv_title)
        TextView tvTitle;

        public Holder(View itemView) {
            super(itemView);
            try {
                // Fills tvTitle from itemView through @BoundView and scales the row. Exceptions
                // are printed and ignored.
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
        void call(AreaBean bean);
    }
}
