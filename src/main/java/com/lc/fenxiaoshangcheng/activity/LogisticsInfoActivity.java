/*
 * Logistics detail screen that fills a vertical list with one summary item followed by ten rows.
 * The summary takes its num and pic values from the intent extras of those names; its other fields
 * and every row hold fixed literal strings, so nothing is fetched. Both item types go into one
 * list of AppRecyclerAdapter items, which is handed to the adapter once at the end.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.adapter.LogisticInfoAdapter;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.fenrilio.helper.adapter.AppRecyclerAdapter;
import com.fenrilio.helper.bound.BoundView;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流详情
 */
public class LogisticsInfoActivity extends BaseActivity {

    @BoundView(R.id.logisitics_recyclerview)
    private RecyclerView recyclerView;
    private LogisticInfoAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    private List<AppRecyclerAdapter.Item> list = new ArrayList<>();

    @Override
    protected int layoutId() {
        return R.layout.activity_logistics_info;
    }

    @Override
    protected void init() {
        setTitle("物流详情");
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is created and attached while the list is still empty; the setList call at
        // the end delivers the items.
        recyclerView.setAdapter(adapter = new LogisticInfoAdapter(this));
        LogisticInfoAdapter.InformationItem informationItem = new LogisticInfoAdapter.InformationItem();
        informationItem.ischeck = "ischeck";
        informationItem.condition = "condition";
        informationItem.num = getIntent().getStringExtra("num");
        informationItem.pic = getIntent().getStringExtra("pic");
        informationItem.com = "暂无";
        informationItem.nu = "暂无";
        informationItem.state = "1";
        informationItem.code = "status";
        list.add(informationItem);
        // Ten placeholder rows with the same literal content and time follow the single summary
        // item.
        for (int i = 0; i < 10; i++) {
            LogisticInfoAdapter.LogisticInfoItem logisticInfoItem = new LogisticInfoAdapter.LogisticInfoItem();
            logisticInfoItem.content = "context";
            logisticInfoItem.time = "time";
            list.add(logisticInfoItem);
        }
        adapter.setList(list);
    }
}
