/*
 * Lists lines of text, one per UpdataItem, in a RecyclerView. The constructor registers UpdataView
 * as the holder for UpdataItem, and items are added from outside. Each row shows its item's
 * content in the title view of the item_update layout.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.fenxiaoshangcheng.R;
import com.fenrilio.helper.adapter.AppRecyclerAdapter;
import com.fenrilio.helper.bound.BoundView;

import java.io.Serializable;

public class UpdateAdapter extends AppRecyclerAdapter {

    public UpdateAdapter(Context context) {
        super(context);
        addItemHolder(UpdataItem.class, UpdataView.class);
    }

    /**
     * Implements Serializable so the item can go through standard Java serialization. content is
     * the only field declared here.
     */
    public static class UpdataItem extends Item implements Serializable {
        public UpdataItem(String content) {
            this.content = content;
        }

        public String content;
    }

    public static class UpdataView extends ViewHolder<UpdataItem> {
        public UpdataView(AppRecyclerAdapter adapter, Context context, View view) {
            super(adapter, context, view);
        }

        @BoundView(R.id.updata_title)
        private TextView title;

        @Override
        public int resourceId() {
            return R.layout.item_update;
        }

        @Override
        public void load(int position, UpdataItem item) {
            title.setText(item.content);
        }
    }
}
