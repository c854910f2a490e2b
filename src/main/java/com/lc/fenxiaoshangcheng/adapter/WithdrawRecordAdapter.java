/*
 * Shows withdraw records in a RecyclerView, one row per WithdrawRecordBean, by supplying the row
 * layout, the holder factory and the per-row binding hooks to BaseRecyclerAdapter. Each bind fills
 * the time, amount, status and type text and attaches a click handler to the row root. A click is
 * passed on to the optional OnItemClickListener together with that row's bean.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseRecyclerAdapter;
import com.lc.fenxiaoshangcheng.bean.WithdrawRecordBean;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class WithdrawRecordAdapter extends BaseRecyclerAdapter<WithdrawRecordBean, WithdrawRecordAdapter.Holder> {

    public WithdrawRecordAdapter(Context context, List<WithdrawRecordBean> list) {
        super(context, list);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_withdraw_record;
    }

    @Override
    protected Holder createHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected void bindHolder(Holder holder, final int p, final WithdrawRecordBean data) {
        holder.timeTv.setText(data.create_time);
        // The price is shown after a "￥" sign, built by plain string concatenation.
        holder.moneyTv.setText("￥" + data.price);
        holder.stateTv.setText(data.status);
        holder.tv_type.setText(data.type_id);

        // A fresh click handler is set on every bind, so a recycled holder always reports the bean
        // of the row it now shows. The listener field is read at click time, so
        // setOnItemClickListener also takes effect for rows that are already bound.
        holder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(data);
                }
            }
        });
    }

    /**
     * Optional; while it is null, row clicks do nothing.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(WithdrawRecordBean data);
    }

    /**
     * Inner (non-static) class, so a holder can only be built through an adapter instance, as
     * createHolder does.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_root)
        LinearLayout rootRl;

        @BindView(R.id.tv_time)
        TextView timeTv;

        @BindView(R.id.tv_money)
        TextView moneyTv;

        @BindView(R.id.tv_state)
        TextView stateTv;

        @BindView(R.id.tv_type)
        TextView tv_type;

        public Holder(View itemView) {
            super(itemView);
            // Screen scaling runs on the row view first, then ButterKnife fills the @BindView
            // fields. Each step has its own try, so a scaling failure does not stop the fields
            // from being bound. If binding fails, the fields stay null and bindHolder will throw
            // on them.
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
}
