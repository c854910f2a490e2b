/*
 * Builds a review screen from two row types registered in the constructor. An EvaluateItem row
 * holds a nested RecyclerView that lists its reviews through AllEvaluateAdapter. A LookItem row is
 * a single clickable area. Clicks from both row types reach the outside only through two static
 * callback fields, and the static nested holders can read those fields directly.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.bean.AllEvaluateBean;
import com.fenrilio.helper.adapter.AppRecyclerAdapter;
import com.fenrilio.helper.bound.BoundView;

import java.util.ArrayList;
import java.util.List;

public class GoodsEvaluateAdapter extends AppRecyclerAdapter {


    public GoodsEvaluateAdapter(Context context) {
        super(context);
        addItemHolder(EvaluateItem.class, EvaluateView.class);
        addItemHolder(LookItem.class, LookView.class);
    }
    /**
     * Static, so every GoodsEvaluateAdapter instance shares one listener, and the last
     * setOnClickListener call on any instance wins.
     */
    private static OnClickListener listener;

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }
    public interface OnClickListener {
        void onClick(AllEvaluateBean allEvaluateBean,int position);
    }
    /**
     * Static and shared by all instances in the same way as listener, and read when the LookItem
     * row is tapped.
     */
    private static  OnCall call;

    public void setOnCall(OnCall call) {
        this.call = call;
    }

    public interface OnCall {
        void call();
    }

    public static class LookView extends ViewHolder<LookItem> {

        @BoundView(R.id.rl_look)
        RelativeLayout rlLook;
        public LookView(AppRecyclerAdapter adapter, Context context, View itemView) {
            super(adapter, context, itemView);

        }

        @Override
        public int resourceId() {
            return R.layout.item_look;
        }

        @Override
        public void load(int position, LookItem item) {

            rlLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing happens on a tap until setOnCall has stored a callback.
                    if (call!=null){
                        call.call();
                    }
                }
            });
        }
    }
    public static class EvaluateView extends ViewHolder<EvaluateItem> {

        @BoundView(R.id.rv)
        RecyclerView rv;
        public EvaluateView(AppRecyclerAdapter adapter, Context context, View itemView) {
            super(adapter, context, itemView);

        }

        @Override
        public int resourceId() {
            return R.layout.item_recyclerview;
        }

        @Override
        public void load(int position, EvaluateItem item) {

           // A fresh nested adapter is built on every load, over the item's own list, so the
           // nested list always shows the data of the row being bound.
           AllEvaluateAdapter   adapter=new AllEvaluateAdapter(context,item.allEvaluateBeanList);
            rv.setAdapter(adapter);
            rv.setLayoutManager(new LinearLayoutManager(context));
            // Relays a click from the nested list, with its review and its index within that
            // nested list, to the static listener if one is set.
            adapter.setOnClickListener(new AllEvaluateAdapter.OnClickListener() {
                @Override
                public void onClick(AllEvaluateBean allEvaluateBean, int position) {
                    if (listener!=null){
                        listener.onClick(allEvaluateBean,position);
                    }
                }
            });

        }
    }
    public static class LookItem extends Item {

    }
    public static class EvaluateItem extends Item {
        public List<AllEvaluateBean> allEvaluateBeanList=new ArrayList<>();
    }
}
