/*
 * Shows the logged-in member's income records in a paged list with pull-to-refresh and load-more.
 * The first call in init and both refresh-layout gestures all go through loadData, which writes
 * the current page into the shared request object and runs it. The callback then replaces or
 * extends the list the adapter was built on, and onEnd stops both spinners and redraws. curPage,
 * lastPage, type and show are fields shared between the gestures and the callback, so each gesture
 * sets them before loadData reads them.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.adapter.IncomeDetailAdapter;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.bean.IncomeDetailBean;
import com.lc.fenxiaoshangcheng.conn.IncomeDetailAsy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailActivity extends BaseActivity{


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private IncomeDetailAdapter adapter;
    /**
     * The adapter holds this same list instance, so it must be cleared and filled in place rather
     * than reassigned.
     */
    private List<IncomeDetailBean> list = new ArrayList<>();


    private int curPage = 1;
    private int lastPage = 0;
    private int type = 0;
    private boolean show = true;

    /**
     * Inside these callbacks, type is the callback parameter and shadows the field of the same
     * name; it is read as 0 for a fresh first page and 1 for a next page, matching the values
     * loadData passes to execute.
     */
    private IncomeDetailAsy incomeDetailAsy = new IncomeDetailAsy(new AsyCallBack<IncomeDetailAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, IncomeDetailAsy.Info info) throws Exception {
            if (info.code == 200){
                IncomeDetailActivity.this.lastPage = info.last_page;
                if (type == 0) {
                    list.clear();
                }
                list.addAll(info.list);
            }else {
                if (type == 1) {
                    // A rejected next page is given back: if page 3 comes back with a non-200
                    // code, curPage returns to 2 and the next pull asks for 3 again.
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
            srl.finishRefresh();
            srl.finishLoadMore();
            adapter.notifyDataSetChanged(); //更新适配器
        }
    });
    @Override
    protected int layoutId() {
        return R.layout.activity_income_detail;
    }

    @Override
    protected void init() {
        setTitle("收益明细");

        adapter = new IncomeDetailAdapter(this, list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // lastPage stays 0 until the first successful response, so load more does nothing
                // before then; with lastPage 3 and curPage 3 it only stops the spinner.
                if (curPage < lastPage) {
                    curPage++;
                    type = 1;
                    // show starts true for the first load in init and both gestures set it false,
                    // so every later load passes false to execute.
                    show = false;
                    loadData();
                }else {
                    srl.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                curPage = 1;
                type = 0;
                show = false;
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        incomeDetailAsy.member_id = BaseApplication.basePreferences.readUid();
        // An empty type is sent as the filter, and the page number goes out as a string.
        incomeDetailAsy.type = "";
        incomeDetailAsy.page = curPage+"";
        incomeDetailAsy.execute(show, type);
    }
}
