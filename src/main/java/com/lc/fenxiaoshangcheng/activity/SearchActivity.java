/*
 * Search screen with a history kept through DbUtil. Submitting a non-empty query stores it,
 * rebuilds the history view, and opens GoodsListActivity with a BundleGoodsListBean whose title is
 * the query and whose class_id is empty; cancel finishes the screen. loadData reloads the history
 * into list and recreates one tappable chip per entry in the flow layout. When the history is
 * empty it hides the title, the delete icon and the layout. The delete icon clears the store and
 * reloads.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.bean.BundleGoodsListBean;
import com.lc.fenxiaoshangcheng.util.DbUtil;
import com.lc.fenxiaoshangcheng.view.FlowLayout;
import com.lc.fenxiaoshangcheng.view.SearchBar;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {


    @BindView(R.id.search_bar)
    SearchBar searchBar;
    @BindView(R.id.fl_history)
    FlowLayout flHistory;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BoundView(R.id.iv_del)
    private ImageView iv_del;

    /**
     * Snapshot of the stored history; chips read it by index when tapped, so it must match what
     * loadData last drew.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected int layoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init() {
        searchBar.setOnCall(new SearchBar.OnCall() {
            @Override
            public void search(String content) {
                if (TextUtils.isEmpty(content)) {
                    UtilToast.show("请输入关键字");
                } else {
                    // Saving before loadData makes the new query appear in the history right away,
                    // underneath the list screen that opens next.
                    DbUtil.add(SearchActivity.this, content);
                    loadData();
                    BundleGoodsListBean bean = new BundleGoodsListBean();
                    bean.title = content;
                    bean.class_id = "";
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", bean);
                    t(GoodsListActivity.class, bundle);
                }
            }

            @Override
            public void cancel() {
                f();
            }
        });
        loadData();
    }

    @OnClick({R.id.iv_del})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                DbUtil.clear(this);
                loadData();
                break;
        }
    }

    private void loadData() {
        // Cleared and refilled from the store each time; adding and clearing both go through here,
        // which keeps the chips in sync with the store.
        list.clear();
        list.addAll(DbUtil.query(this));
        tvHistory.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        iv_del.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        flHistory.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        // Old chips are removed first; without this, every reload would append duplicates.
        flHistory.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            RelativeLayout rl = new RelativeLayout(this);
            // Each chip is a TextView inside its own RelativeLayout, with 30 px right and top
            // margins spacing the chips within the flow layout.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = 30;
            lp.topMargin = 30;
            TextView tv = new TextView(this);
            tv.setLayoutParams(lp);
            tv.setBackgroundResource(R.drawable.sp_r_o_eae9e9_c_50);
            tv.setTextSize(20);
            tv.setTextColor(getResources().getColor(R.color.c_666666));
            tv.setPadding(20, 5, 20, 5);
            // The index is copied into a final local so the listener can use it; the entry itself
            // is looked up in list at click time.
            final int finalI = i;
            tv.setText(list.get(i));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BundleGoodsListBean bean = new BundleGoodsListBean();
                    // Tapping a chip repeats the search navigation without saving the term again.
                    bean.title = list.get(finalI);
                    bean.class_id = "";
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", bean);
                    t(GoodsListActivity.class, bundle);
                }
            });
            rl.addView(tv);
            flHistory.addView(rl);

        }
    }
}
