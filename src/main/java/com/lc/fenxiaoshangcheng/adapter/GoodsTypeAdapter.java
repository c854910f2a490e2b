/*
 * Shows category tiles in the item_text layout for a list adapter. Each bind writes the tile's
 * title and sets a click on the title view that starts ClassifyActivity with the tile's id.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.activity.ClassifyActivity;
import com.lc.fenxiaoshangcheng.base.BaseListAdapter;
import com.fenrilio.helper.bound.BoundView;

import java.util.List;

/**
 * Category tiles of a home goods entry that is not a single goods item. A tap opens the classify
 * screen on that category.
 */
public class GoodsTypeAdapter extends BaseListAdapter<HomeAdapter.GoodsItem.Good.Type_list, GoodsTypeAdapter.Holder> {
    public GoodsTypeAdapter(Context context, List<HomeAdapter.GoodsItem.Good.Type_list> list) {
        super(context, list);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_text;
    }

    @Override
    protected Holder createHolder() {
        return new Holder();
    }

    @Override
    protected void bindHolder(Holder h, int p, final HomeAdapter.GoodsItem.Good.Type_list type) {
        // Only the title view takes the click, so the tap area is the text view itself.
        h.tvTitle.setText(type.title);
        h.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id goes in the "id" extra. getContext() must be a context that can start
                // activities; an application context would need FLAG_ACTIVITY_NEW_TASK.
                getContext().startActivity(new Intent(getContext(), ClassifyActivity.class).putExtra("id", type.id));
            }
        });
    }

    public class Holder extends BaseListAdapter.Holder {
        @BoundView(R.id.tv_title)
        TextView tvTitle;
    }
}
