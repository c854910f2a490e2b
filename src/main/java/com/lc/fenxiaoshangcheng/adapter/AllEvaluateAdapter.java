/*
 * Shows evaluations as RecyclerView rows: avatar, nickname, time, text and a GridView of pictures.
 * Each bind gives the grid a fresh AllEvaluatePicAdapter over that evaluation's pictures and sizes
 * the grid. It also installs an item listener that reports the evaluation and the tapped cell's
 * position to the listener set through setOnClickListener.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseRecyclerAdapter;
import com.lc.fenxiaoshangcheng.bean.AllEvaluateBean;
import com.lc.fenxiaoshangcheng.util.HeightUtil;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Evaluations: author, time, text and a grid of pictures (AllEvaluatePicAdapter). A picture tap
 * calls OnClickListener.onClick with the evaluation and the picture's index in its list.
 */
public class AllEvaluateAdapter extends BaseRecyclerAdapter<AllEvaluateBean, AllEvaluateAdapter.Holder> {
    /**
     * Null until setOnClickListener runs; picture taps are ignored while it is null.
     */
    private OnClickListener listener;

    public AllEvaluateAdapter(Context context, List<AllEvaluateBean> list) {
        super(context, list);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_all_evaluate;
    }

    @Override
    protected Holder createHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    protected void bindHolder(Holder holder, int position, final AllEvaluateBean bean) {
        // avatar is a path relative to the shop host, so it is appended to the host address before
        // loading.
        holder.sdvAvatar.setImageURI("http://shop.example/" + bean.avatar);
        holder.tvName.setText(bean.nickname);
        holder.tvTime.setText(bean.create_time);
        holder.tvContent.setText(bean.content);
        // A new picture adapter on every bind. bean.list starts as an empty list, so an evaluation
        // without pictures gets an empty grid.
        holder.gv.setAdapter(new AllEvaluatePicAdapter(getContext(), bean.list));
        // Called after setAdapter so the sizing sees this evaluation's picture adapter, with 4
        // passed to HeightUtil.
        HeightUtil.setGvHeight(holder.gv, 4);
        holder.gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                if (listener != null) {
                    // i is the grid position of the tapped cell and is passed on as the picture
                    // position within bean.list.
                    listener.onClick(bean, i);
                }
            }
        });
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BoundView(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;
        @BoundView(R.id.tv_name)
        TextView tvName;
        @BoundView(R.id.tv_time)
        TextView tvTime;
        @BoundView(R.id.tv_content)
        TextView tvContent;
        @BoundView(R.id.gv)
        GridView gv;

        public Holder(View itemView) {
            super(itemView);
            try {
                // Binds the annotated fields from itemView and scales the returned view; a failure
                // is only printed.
                ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) BoundViewHelper.boundView(this, itemView));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick(AllEvaluateBean bean, int position);
    }
}
