/*
 * Lists message-center entries, each with a time, a title, content text, and a point image shown
 * only for entries whose click value is 0. The base adapter gets the item_message_center layout, a
 * Holder factory, and bindHolder. Each row's root view passes its tapped bean to an optional
 * listener set through setOnItemClickListener.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseRecyclerAdapter;
import com.lc.fenxiaoshangcheng.bean.MessageCenterBean;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class MessageCenterAdapter extends BaseRecyclerAdapter<MessageCenterBean, MessageCenterAdapter.Holder> {
    public MessageCenterAdapter(Context context, List<MessageCenterBean> list) {
        super(context, list);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_message_center;
    }

    @Override
    protected Holder createHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    protected void bindHolder(Holder holder, int position, final MessageCenterBean bean) {
        holder.timeTv.setText(bean.create_time);
        // The point image is shown when click is 0 and removed from layout with GONE for any other
        // value.
        holder.pointIv.setVisibility(bean.click==0?View.VISIBLE:View.GONE);
        holder.titleTv.setText(bean.title);
        holder.descTv.setText(bean.content);
        // A new listener is attached on every bind, and it captures this row's final bean. A
        // recycled row therefore reports the bean it was bound to last.
        holder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onClick(bean);
                }
            }
        });
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;
        @BindView(R.id.tv_time)
        TextView timeTv;
        @BindView(R.id.tv_title)
        TextView titleTv;
        @BindView(R.id.tv_desc)
        TextView descTv;
        @BindView(R.id.iv_point)
        ImageView pointIv;


        public Holder(View itemView) {
            super(itemView);
            // Scaling and ButterKnife binding are tried separately, and an exception in either is
            // printed without stopping the other.
            try {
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

    /**
     * An instance field, unlike the static callbacks in GoodsEvaluateAdapter, so each adapter has
     * its own listener. Taps are ignored while it is null.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(MessageCenterBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
