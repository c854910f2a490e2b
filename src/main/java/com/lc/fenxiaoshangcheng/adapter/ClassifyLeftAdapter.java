/*
 * Lists top-level categories with the same item_text layout and holder as the area rows. Each bind
 * writes the title, mirrors the bean's select flag onto the title's selected state, and routes a
 * tap to the OnCall set through setOnCall.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.view.View;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseRecyclerAdapter;
import com.lc.fenxiaoshangcheng.bean.ClassifyLeftBean;

import java.util.List;

/**
 * Top-level categories of the classify screen; the selected one is highlighted. A tap calls
 * OnCall.click.
 */
public class ClassifyLeftAdapter extends BaseRecyclerAdapter<ClassifyLeftBean, AreaAdapter.Holder> {
    private OnCall call;

    public ClassifyLeftAdapter(Context context, List<ClassifyLeftBean> list) {
        super(context, list);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_text;
    }

    @Override
    protected AreaAdapter.Holder createHolder(View itemView) {
        return new AreaAdapter.Holder(itemView);
    }

    @Override
    protected void bindHolder(AreaAdapter.Holder holder, int position, final ClassifyLeftBean bean) {
        holder.tvTitle.setText(bean.title);
        // The highlight follows bean.select only. To move it, the caller must change the flags and
        // notify the adapter so the rows bind again.
        holder.tvTitle.setSelected(bean.select);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null OnCall means the tap is ignored.
                if (call != null) {
                    call.click(bean);
                }
            }
        });
    }

    public void setOnCall(OnCall call) {
        this.call = call;
    }

    public interface OnCall {
        void click(ClassifyLeftBean bean);
    }
}
