/*
 * Builds a category list with two row kinds on AppRecyclerAdapter. The constructor registers
 * TitleItem with TitleView and ClassifyItem with ClassifyView, so each item object added later is
 * drawn by the holder registered for its class. A title item shows one line of text. A classify
 * item fills a GridView with its beans and opens the goods list for the tapped category.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.activity.GoodsListActivity;
import com.lc.fenxiaoshangcheng.bean.BundleGoodsListBean;
import com.lc.fenxiaoshangcheng.bean.ClassifyRightBean;
import com.lc.fenxiaoshangcheng.util.HeightUtil;
import com.fenrilio.helper.adapter.AppRecyclerAdapter;
import com.fenrilio.helper.bound.BoundView;

import java.util.ArrayList;
import java.util.List;

public class ClassifyRightAdapter extends AppRecyclerAdapter {
    public ClassifyRightAdapter(Object host) {
        super(host);
        addItemHolder(TitleItem.class, TitleView.class);
        addItemHolder(ClassifyItem.class, ClassifyView.class);
    }

    public static class TitleItem extends AppRecyclerAdapter.Item {
        public String title;
    }

    public static class TitleView extends AppRecyclerAdapter.ViewHolder<TitleItem> {
        @BoundView(R.id.tv)
        TextView tv;

        public TitleView(AppRecyclerAdapter adapter, Context context, View itemView) {
            super(adapter, context, itemView);
        }

        @Override
        public int resourceId() {
            return R.layout.item_classify_right_title;
        }

        @Override
        public void load(int position, final TitleItem item) {
            tv.setText(item.title);
        }
    }

    public static class ClassifyItem extends AppRecyclerAdapter.Item {
        /**
         * Starts empty rather than null, so load can build the grid adapter for an item whose list
         * was never filled.
         */
        public List<ClassifyRightBean> list = new ArrayList<>();
    }

    public static class ClassifyView extends AppRecyclerAdapter.ViewHolder<ClassifyItem> {
        @BoundView(R.id.gv)
        GridView gv;

        public ClassifyView(AppRecyclerAdapter adapter, Context context, View itemView) {
            super(adapter, context, itemView);
        }

        @Override
        public int resourceId() {
            return R.layout.item_classify_right_classify;
        }

        @Override
        public void load(int position, final ClassifyItem item) {
            // A new grid adapter is made on every load, so a reused holder shows this item's list
            // rather than the previous one.
            gv.setAdapter(new ClassifyAdapter(context, item.list));
            HeightUtil.setGvHeight(gv, 3);
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    BundleGoodsListBean bean = new BundleGoodsListBean();
                    bean.title = "";
                    // The tapped cell's position indexes item.list directly, and that bean's id
                    // becomes a string class_id; the title is left empty.
                    bean.class_id = "" + item.list.get(position).id;
                    Bundle b = new Bundle();
                    // The whole bean is passed as one Serializable extra under the key list.
                    b.putSerializable("list", bean);
                    context.startActivity(new Intent(context, GoodsListActivity.class).putExtras(b));
                }
            });
        }
    }
}
