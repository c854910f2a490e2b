/*
 * Subclasses supply a layout id, a holder factory and a bind step. onCreateViewHolder inflates
 * that layout, and onBindViewHolder hands the bean at the position to bindHolder. viewType is
 * ignored, so every row of one adapter uses the same layout.
 */
package com.lc.fenxiaoshangcheng.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView的基类Adapter. It shows the caller's own list, so changes to that list appear after
 * notifyDataSetChanged(). The holders scale and bind their views themselves.
 */
public abstract class BaseRecyclerAdapter<B, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {
    private Context context;
    /**
     * Must not be null: both the count and every bind read it directly.
     */
    private List<B> list;

    public BaseRecyclerAdapter(Context context, List<B> list) {
        super();
        this.context = context;
        this.list = list;
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, and a view that
        // already has a parent cannot be added again.
        return createHolder(LayoutInflater.from(context).inflate(layoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        // The bean is read by position at bind time, so edits to the list show up only after a
        // notify call.
        bindHolder(holder, position, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // 获取子视图id
    protected abstract int layoutId();

    // 创建holder
    protected abstract H createHolder(View itemView);

    // 绑定holder
    protected abstract void bindHolder(H holder, int position, B bean);

    public Context getContext() {
        return context;
    }

    public List<B> getList() {
        return list;
    }
}
