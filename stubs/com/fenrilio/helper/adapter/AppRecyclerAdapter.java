// Stands in for the helper framework (com.fenrilio.helper), written from the app's calls.
package com.fenrilio.helper.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView adapter over a list of Items, each Item class shown by the ViewHolder class
 * registered for it. Holders are built by reflection, their layout scaled and their @BoundView
 * fields bound.
 */
public class AppRecyclerAdapter extends RecyclerView.Adapter<AppRecyclerAdapter.ViewHolder> {
    private final Object host;
    private final List<Class<? extends Item>> itemClasses = new ArrayList<>();
    private final List<Class<? extends ViewHolder>> holderClasses = new ArrayList<>();
    private final Map<Class<?>, Integer> layouts = new HashMap<>();
    private List<Item> list = new ArrayList<>();

    /** host: the Context, Activity or Fragment the adapter serves (ViewHolder.object). */
    public AppRecyclerAdapter(Object host) {
        this.host = host;
    }

    public static class Item {
    }

    public abstract static class ViewHolder<T extends Item> extends RecyclerView.ViewHolder {
        protected AppRecyclerAdapter adapter;
        protected Context context;
        protected Object object;

        public ViewHolder(AppRecyclerAdapter adapter, Context context, View itemView) {
            super(itemView);
            this.adapter = adapter;
            this.context = context;
            this.object = adapter.host;
        }

        public abstract int resourceId();

        public abstract void load(int position, T item);

        /** false keeps this holder out of recycling. */
        public boolean reuse() {
            return true;
        }
    }

    public interface KeepItemCallBack {
        Class<? extends Item>[] getKeepItem();

        List<Item> getNewList();
    }

    public interface GetItemCallBack<T extends Item> {
        void onItemList(List<T> list);
    }

    protected void addItemHolder(Class<? extends Item> itemClass, Class<? extends ViewHolder> holderClass) {
        itemClasses.add(itemClass);
        holderClasses.add(holderClass);
    }

    public void addItem(Item item) {
        list.add(item);
        notifyDataSetChanged();
    }

    /** Shows the given list itself (later changes to it show after a notify). */
    public void setList(List<Item> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<Item> getList() {
        return list;
    }

    /** Keeps the items of the classes cb names, in order, and appends cb's new items. */
    public void keepItem(KeepItemCallBack cb) {
        List<Class<? extends Item>> keep = Arrays.asList(cb.getKeepItem());
        List<Item> kept = new ArrayList<>();
        for (Item item : list) {
            if (keep.contains(item.getClass())) {
                kept.add(item);
            }
        }
        kept.addAll(cb.getNewList());
        setList(kept);
    }

    /** Hands cb the items of the class cb's anonymous class names as its type argument. */
    @SuppressWarnings("unchecked")
    public <T extends Item> void getItem(GetItemCallBack<T> cb) {
        Type type = ((ParameterizedType) cb.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
        List<T> items = new ArrayList<>();
        for (Item item : list) {
            if (item.getClass() == type) {
                items.add((T) item);
            }
        }
        cb.onItemList(items);
    }

    public RecyclerView.LayoutManager verticalLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    public RecyclerView.LayoutManager gridLayoutManager(Context context, int spanCount) {
        return new GridLayoutManager(context, spanCount);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemClasses.indexOf(list.get(position).getClass());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = host instanceof Context ? (Context) host : parent.getContext();
        Class<? extends ViewHolder> holderClass = holderClasses.get(viewType);
        try {
            Constructor<? extends ViewHolder> constructor = holderClass.getDeclaredConstructor(AppRecyclerAdapter.class, Context.class, View.class);
            constructor.setAccessible(true);
            Integer layout = layouts.get(holderClass);
            if (layout == null) {
                // The layout id comes from an instance: ask a holder built on a placeholder view.
                layout = constructor.newInstance(this, context, new View(context)).resourceId();
                layouts.put(holderClass, layout);
            }
            View view = LayoutInflater.from(context).inflate(layout, parent, false);
            ViewHolder holder = constructor.newInstance(this, context, view);
            ScaleScreenHelperFactory.getInstance().loadView(BoundViewHelper.boundView(holder, view));
            holder.setIsRecyclable(holder.reuse());
            return holder;
        } catch (Exception e) {
            throw new IllegalStateException(holderClass.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.load(position, list.get(position));
    }
}
