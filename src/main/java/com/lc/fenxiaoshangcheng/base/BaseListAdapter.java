/*
 * Base ListView adapter over a caller-supplied list: getView inflates a row layout and a subclass
 * holder only when no view is offered for reuse, stores the holder in the view's tag, and hands
 * the holder, position and item to bindHolder on every call. Subclasses supply the layout id, the
 * holder factory and the binding step.
 */
package com.lc.fenxiaoshangcheng.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * ListView的基类Adapter
 */
public abstract class BaseListAdapter<B, H extends BaseListAdapter.Holder> extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so changes the caller makes to the list show after notifyDataSetChanged.
     * It must not be null, because getCount reads its size.
     */
    private List<B> list;

    public BaseListAdapter(Context context, List<B> list) {
        super();
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public B getItem(int p) {
        return list.get(p);
    }

    @Override
    public long getItemId(int p) {
        // Uses the position as the id, so ids are not stable when items are inserted or removed.
        return p;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(final int p, View nowView, ViewGroup group) {
        H holder;
        if (nowView == null) {
            // The parent is passed only for layout parameters; attachToRoot is false because the
            // ListView adds the row itself.
            nowView = LayoutInflater.from(context).inflate(layoutId(), group, false);
            holder = createHolder();
            holder.bind(nowView);
            // The holder rides in the view tag so that a reused view skips inflation and holder
            // creation.
            nowView.setTag(holder);
        } else {
            // Assumes every view offered for reuse came from this adapter and carries an H in its
            // tag; the cast is unchecked.
            holder = (H) nowView.getTag();
        }

        bindHolder(holder, p, getItem(p));

        return nowView;
    }

    // 获取子视图id
    protected abstract int layoutId();

    // 创建holder
    protected abstract H createHolder();

    // 绑定holder
    protected abstract void bindHolder(H h, int p, B data);

    public Context getContext() {
        return context;
    }

    public List<B> getList() {
        return list;
    }

    public static class Holder {
        /**
         * Scales the row view, then binds the subclass's ButterKnife fields to it. Each step has
         * its own try, so a scaling failure still leaves the fields bound.
         */
        public void bind(View v) {
            try {
                ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) BoundViewHelper.boundView(this, v));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try{
                ButterKnife.bind(this, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
