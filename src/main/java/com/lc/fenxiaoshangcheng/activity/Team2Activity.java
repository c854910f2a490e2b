/*
 * Shows a paged list of team entries for the member whose id arrives in the launching intent's
 * "id" extra. Pull-to-refresh and pull-up load-more both set curPage, type and show, then call
 * loadData, which fills the one shared MyTeamAsy and executes it. The callback merges results into
 * list, the same instance the adapter holds, and onEnd closes both refresh indicators and redraws.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.adapter.Team2Adapter;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.bean.TeamBean;
import com.lc.fenxiaoshangcheng.conn.MyTeamAsy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class Team2Activity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private List<TeamBean>list= new ArrayList<>();
    private Team2Adapter adapter;
    /**
     * curPage is the page last asked for; lastPage stays 0 until the first successful reply, so
     * load-more cannot start before that (curPage 1 < 0 is false).
     */
    private int curPage=1,lastPage=0,type=0;//类型0刷新1加载更多
    /**
     * True only for the request made from init; both listeners clear it, so every later request
     * passes false as the first argument of execute.
     */
    private boolean show = true;

    @Override
    protected int layoutId() {
        return R.layout.activity_team;
    }

    @Override
    protected void init() {
        setTitle("二级团队");
        adapter = new Team2Adapter(this,list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With lastPage 3, pages 2 and 3 are fetched; at curPage 3 the footer is just
                // closed with no request.
                if(curPage<lastPage){
                    ++curPage;
                    type=1;
                    show=false;
                    loadData();
                }else{
                    srl.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                curPage=1;
                type=0;
                show=false;
                loadData();
            }
        });
        loadData();
    }

    private void loadData(){
        // The extra is read again on every request; a missing extra gives a null member_id.
        myTeamAsy.member_id = getIntent().getStringExtra("id");
        myTeamAsy.page=""+curPage;
        myTeamAsy.execute(show,type);
    }

    private MyTeamAsy myTeamAsy = new MyTeamAsy(new AsyCallBack<MyTeamAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, MyTeamAsy.Info info) throws Exception {
            // Here type is the callback's own argument, not the field: type 0 replaces the list
            // with the reply, any other value appends to it.
            if(info.code==200){
                lastPage = info.last_page;
                if(type==0)list.clear();
                list.addAll(info.list);
            }else{
                // A rejected load-more steps curPage back so the same page is asked for again.
                if(type==1)curPage--;
                UtilToast.show(info.message);
            }

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // A failed load-more gives its page back, so the next pull asks for it again.
            if(type==1)curPage--;
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are closed whichever one started, and the adapter is told after
            // every reply because list is changed in place.
            srl.finishRefresh();
            srl.finishLoadMore();
            adapter.notifyDataSetChanged();
        }
    });
}
