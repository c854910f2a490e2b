/*
 * Shows the signed-in member's withdrawal records as a paged list with pull-to-refresh and
 * load-more, and opens a detail screen when a row is tapped. init wires up the adapter and the
 * refresh listener, then calls loadData for page 1. Each later request goes through the same
 * WithdrawRecordListAsy instance. The fields curPage, type and show decide what loadData sends,
 * and the callback reads type back to choose between replacing and appending to list, and whether
 * to roll curPage back. onEnd stops both refresh indicators and redraws the adapter.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.adapter.WithdrawRecordAdapter;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.bean.WithdrawRecordBean;
import com.lc.fenxiaoshangcheng.conn.WithdrawRecordListAsy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class WithDrawRecordActivity extends BaseActivity {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * The adapter is built over this same list, which is changed in place; the adapter only learns
     * of changes through notifyDataSetChanged in onEnd.
     */
    private List<WithdrawRecordBean> list = new ArrayList<>();
    private WithdrawRecordAdapter adapter;
    /**
     * Page to request next. It starts at 1 and a refresh resets it to 1.
     */
    private int curPage = 1;
    /**
     * Last page reported by the most recent successful response. It stays 0 until one arrives, so
     * load-more makes no request before the first page has loaded.
     */
    private int lastPage = 0;
    /**
     * Passed to execute and echoed back to the callbacks: 0 replaces the list (first load or
     * refresh) and 1 appends to it (load more).
     */
    private int type = 0;
    /**
     * Sent as execute's first argument. It is true only for the first load from init, because both
     * gestures set it to false before calling loadData.
     */
    private boolean show = true;

    @Override
    protected int layoutId() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    protected void init() {
        setTitle("提现记录");

        adapter = new WithdrawRecordAdapter(this, list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new WithdrawRecordAdapter.OnItemClickListener() {
            @Override
            public void onClick(WithdrawRecordBean bean) {
                Bundle b = new Bundle();
                // The id is turned into a string by concatenation because the detail screen reads
                // it with getString.
                b.putString(WithDrawRecordDetailActivity.KEY, "" + bean.id);
                t(WithDrawRecordDetailActivity.class, b);
            }
        });

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with lastPage 3 and curPage 3, no request is made and the footer is
                // just closed; with curPage 2, page 3 is requested.
                if (curPage < lastPage) {
                    curPage++;
                    type = 1;
                    show = false;
                    loadData();
                } else {
                    srl.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 with type 0 makes onSuccess clear the list before adding,
                // so earlier pages are not kept.
                curPage = 1;
                type = 0;
                show = false;
                loadData();
            }
        });

        loadData();
    }

    private void loadData() {
        // Fields are set on the shared request object right before each execute, so the most
        // recent gesture decides the page that is sent.
        withdrawRecordListAsy.member_id = BaseApplication.basePreferences.readUid();
        withdrawRecordListAsy.page = "" + curPage;
        withdrawRecordListAsy.execute(show, type);
    }

    private WithdrawRecordListAsy withdrawRecordListAsy = new WithdrawRecordListAsy(new AsyCallBack<WithdrawRecordListAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, WithdrawRecordListAsy.Info info) throws Exception {
            if (info.code == 200) {
                lastPage = info.last_page;
                // This type is the callback parameter echoing the value given to execute; it
                // shadows the field of the same name.
                if (type == 0) {
                    list.clear();
                }
                list.addAll(info.list);
            } else {
                // A rejected load-more undoes the increment made in onLoadMore, so the same page
                // is asked for again next time.
                if (type == 1) {
                    curPage--;
                }
                UtilToast.show(info.message);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // A failed load-more gives its page back, so the next pull asks for it again.
            if (type == 1) {
                curPage--;
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both finish calls are made because onEnd does not check which gesture started the
            // request.
            srl.finishRefresh();
            srl.finishLoadMore();
            adapter.notifyDataSetChanged();
        }
    });
}
