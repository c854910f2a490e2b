/*
 * Lists outer category groups; each row shows a title and a GridView of the inner categories in
 * the bean's list. bindHolder builds a fresh ClassifyRightIAdapter on each bind and relays its
 * taps to this adapter's own OnCall, so a host registers one listener here instead of one per
 * inner grid.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseRecyclerAdapter;
import com.lc.fenxiaoshangcheng.bean.ClassifyRightIBean;
import com.lc.fenxiaoshangcheng.bean.ClassifyRightOBean;
import com.lc.fenxiaoshangcheng.util.HeightUtil;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class ClassifyRightOAdapter extends BaseRecyclerAdapter<ClassifyRightOBean, ClassifyRightOAdapter.Holder> {
    public ClassifyRightOAdapter(Context context, List<ClassifyRightOBean> list) {
        super(context, list);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_classify_right_o;
    }

    @Override
    protected Holder createHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected void bindHolder(Holder holder, int position, ClassifyRightOBean bean) {
        holder.tvTitle.setText(bean.title);
        ClassifyRightIAdapter adapter = new ClassifyRightIAdapter(getContext(), bean.list);
        holder.gv.setAdapter(adapter);
        // The relay reads the call field at tap time, so a listener set after binding still
        // receives taps, and taps are dropped while none is set.
        adapter.setOnCall(new ClassifyRightIAdapter.OnCall() {
            @Override
            public void call(ClassifyRightIBean bean) {
                if (call != null) {
                    call.call(bean);
                }
            }
        });
        HeightUtil.setGvHeight(holder.gv, 3);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.gv)
        GridView gv;
        @BindView(R.id.title)
        TextView tvTitle;

        /**
         * Screen scaling and ButterKnife binding run in separate try blocks; an exception in
         * either is printed and the holder is still created.
         */
        public Holder(View itemView) {
            super(itemView);
            try {
                ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) BoundViewHelper.boundView(this, itemView));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Optional; receives the inner bean of any tapped grid cell in any row.
     */
    private OnCall call;

    public void setOnCall(OnCall call) {
        this.call = call;
    }

    public interface OnCall {
        void call(ClassifyRightIBean bean);
    }
}
