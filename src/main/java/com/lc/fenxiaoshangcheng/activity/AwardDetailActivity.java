/*
 * Paged list of one kind of reward income. The bundle's int under KEY picks the kind, which sets
 * the title and the typeCode sent with each IncomeDetailAsy request. Refresh reloads page 1 and
 * replaces the list; load-more appends the next page until lastPage. A missing key leaves award at
 * -1 and nothing is set up, and a value outside 0 to 4 sets up the list but leaves typeCode null,
 * so loadData never sends a request.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.adapter.AwardDetailAdapter;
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

/**
 * 获得奖励明细
 */

public class AwardDetailActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private List<IncomeDetailBean> list = new ArrayList<>();
    private AwardDetailAdapter adapter;
    public static final String KEY = "award";
    /**
     * Values a caller puts under KEY; each maps in init to its own title and server type code.
     */
    public static final int RETAIL = 0;//零售奖
    public static final int FLOAT = 1;//浮动奖
    public static final int BIBASIC = 2;//二代奖励
    public static final int BONUS = 3;//合伙人分红奖励
    public static final int RECOMMEND = 4;//合伙人推荐奖励
    private int award = -1;
    private String typeCode;
    private int curPage = 1;
    private int lastPage = 0;
    private int type = 0;
    private boolean show = true;
    @Override
    protected int layoutId() {
        return R.layout.activity_award_detail;
    }

    @Override
    protected void init() {
        Bundle bundle = b();
        if (bundle != null){
            award = bundle.getInt(KEY, -1);
            if (award != -1){
                // Example: award 3 (BONUS) gives the title 合伙人分红明细 and typeCode "g"; 4 gives "gt".
                switch (award){
                    case RETAIL:
                        setTitle("零售奖明细");
                        typeCode = "e";
                        break;
                    case FLOAT:
                        setTitle("浮动奖明细");
                        typeCode = "f";
                        break;
                    case BIBASIC:
                        setTitle("二代奖明细");
                        typeCode = "r";
                        break;
                    case BONUS:
                        setTitle("合伙人分红明细");
                        typeCode = "g";
                        break;
                    case RECOMMEND:
                        setTitle("合伙人推荐明细");
                        typeCode = "gt";
                        break;
                }
                adapter = new AwardDetailAdapter(this, list);
                rv.setLayoutManager(new LinearLayoutManager(this));
                rv.setAdapter(adapter);

                srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // Example: with curPage 1 and lastPage 2, page 2 is requested and
                        // appended; at curPage 2 only the spinner closes. lastPage is 0 before the
                        // first reply, so load-more does nothing then.
                        if (curPage < lastPage){
                            curPage++;
                            type = 1;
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
                // The initial load runs with show true and type 0, so the first reply replaces the
                // empty list.
                loadData();
            }
        }
    }
    private void loadData(){
        // Guards against an award value that matched no case, which leaves typeCode null.
        if (!TextUtils.isEmpty(typeCode)){
            incomeDetailAsy.member_id = BaseApplication.basePreferences.readUid();
            incomeDetailAsy.type = typeCode;
            // The page number goes out as a string; member_id is the stored user id.
            incomeDetailAsy.page = curPage+"";
            incomeDetailAsy.execute(show,type);
        }
    }

    private IncomeDetailAsy incomeDetailAsy = new IncomeDetailAsy(new AsyCallBack<IncomeDetailAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, IncomeDetailAsy.Info info) throws Exception {
            // lastPage is updated only on a 200 reply; any other code shows the server message and
            // keeps the current rows.
            if (info.code == 200){
                lastPage = info.last_page;
                if (type == 0){
                    list.clear();
                }
                list.addAll(info.list);
            }else {
                UtilToast.show(info.message);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            srl.finishRefresh();
            srl.finishLoadMore();
            adapter.notifyDataSetChanged();
        }
    });
}
