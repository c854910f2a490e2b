// Stands in for the helper framework (com.fenrilio.helper), written from the app's calls.
package com.fenrilio.helper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are shown by holders of the class H given as the subclass's second
 * type argument, built by reflection; each row's layout is scaled and bound once.
 */
public abstract class AppHolderAdapter<T, H extends AppHolderAdapter.ViewHolder<T>> extends BaseAdapter {
    private final Context context;
    private List<T> list = new ArrayList<>();

    public AppHolderAdapter(Context context) {
        this.context = context;
    }

    public abstract static class ViewHolder<T> {
        protected final AppHolderAdapter adapter;

        protected ViewHolder(AppHolderAdapter adapter) {
            this.adapter = adapter;
        }

        protected abstract int resourceId();

        protected abstract void load(Context context, int position, View view, T t);
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        H holder;
        if (view == null) {
            try {
                Class<?> holderClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
                Constructor<?> constructor = holderClass.getDeclaredConstructor(AppHolderAdapter.class);
                constructor.setAccessible(true);
                holder = (H) constructor.newInstance(this);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            view = LayoutInflater.from(context).inflate(holder.resourceId(), parent, false);
            ScaleScreenHelperFactory.getInstance().loadView(BoundViewHelper.boundView(holder, view));
            view.setTag(holder);
        } else {
            holder = (H) view.getTag();
        }
        holder.load(context, position, view, list.get(position));
        return view;
    }
}
