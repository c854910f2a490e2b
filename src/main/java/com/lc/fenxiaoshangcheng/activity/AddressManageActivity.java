/*
 * Paged list of the user's addresses with pull-to-refresh and load-more. onResume and refresh both
 * reload page 1 with type 0, which makes onSuccess replace the list, and load-more requests the
 * next page with type 1, which appends. onEnd then redraws and swaps between the list and the
 * empty-state layout. When opened with the intent extra type "1", tapping an address returns it to
 * ConfirmPurchaseActivity.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.adapter.AddressListAdapter;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.bean.AddressListBean;
import com.lc.fenxiaoshangcheng.conn.AddressListAsy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理页面
 */

public class AddressManageActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private List<AddressListBean> list = new ArrayList<>();
    private AddressListAdapter adapter;
    /**
     * curPage is the last requested page; lastPage comes from the last successful reply and is 0
     * until then, so load-more before any reply only stops the spinner.
     */
    private int curPage = 1;
    private int lastPage = 0;
    /**
     * type is 0 for replace and 1 for append; show is passed to execute, true for the onResume
     * load and false for gesture-driven loads.
     */
    private int type = 0;
    private boolean show = true;
    @Override
    protected int layoutId() {
        return R.layout.activity_address_manage;
    }

    @Override
    protected void init() {
        setTitle("地址管理");
        adapter = new AddressListAdapter(this, list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setOnCall(new AddressListAdapter.OnCall() {
            @Override
            public void call(AddressListBean bean) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("modify",bean);
                t(ModifyAddressActivity.class,bundle);
            }

            @Override
            public void onItem(AddressListBean bean) {
                // This local shadows the paging field type; when the extra is anything other than
                // "1", an item tap does nothing.
                String type = getIntent().getStringExtra("type");
                if ("1".equals(type)){
                    if (ConfirmPurchaseActivity.refreshAffirmListener != null){
                        ConfirmPurchaseActivity.refreshAffirmListener.refreshAddress(bean.area_id,bean.name,bean.phone,bean.address,bean.area_info);
                    }
                    f();
                }
            }
        });
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with curPage 2 and lastPage 3 the next page, 3, is fetched; at curPage
                // 3 the spinner is just closed.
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
    }

    @OnClick({R.id.tv_add})
    public void click(View view){
        switch (view.getId()){
            case R.id.tv_add:
                t(AddAddressActivity.class);
                break;
        }
    }

    /**
     * Reloads from page 1 every time the screen is shown again, so addresses added or edited on
     * the pages it opens appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        curPage = 1;
        type = 0;
        show = true;
        loadData();
    }

    private void loadData(){
        addressListAsy.user_id = BaseApplication.basePreferences.readUid();
        addressListAsy.page = curPage;
        addressListAsy.execute(this,show,type);
    }

    private AddressListAsy addressListAsy = new AddressListAsy(new AsyCallBack<AddressListAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, AddressListAsy.Info info) throws Exception {
            // A non-200 reply leaves the list and lastPage unchanged and shows nothing.
            if (info.code == 200){
                if (type == 0){
                    list.clear();
                }
                list.addAll(info.list);
                lastPage = info.last_page;
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            srl.finishRefresh();
            srl.finishLoadMore();
            adapter.notifyDataSetChanged();
            llAdd.setVisibility(list.size() == 0?View.VISIBLE:View.GONE);
            srl.setVisibility(list.size() == 0?View.GONE:View.VISIBLE);
            if (list.size() == 0){
                setOption(false);
            }else {
                setOption("添加地址", new OnOptionCall() {
                    @Override
                    public void onOption() {
                        t(AddAddressActivity.class);
                    }
                });
            }
        }
    });
}
