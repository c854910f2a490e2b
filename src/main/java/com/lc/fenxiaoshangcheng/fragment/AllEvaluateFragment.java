/*
 * Shows a paged, pull-to-refresh list of a product's evaluations, filtered by the goods_id, grade
 * and img values of the BundleEvaluateBean argument. init wires the RecyclerView and the refresh
 * listener, and lazyLoad sends the first request. Every request goes through loadData into the one
 * evaluateListAsy, whose callback replaces or extends list and then ends both refresh states.
 * Tapping an evaluation posts a PhotoPopBean1 on the default EventBus.
 */
package com.lc.fenxiaoshangcheng.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.adapter.AllEvaluateAdapter;
import com.lc.fenxiaoshangcheng.base.BaseLazyFragment;
import com.lc.fenxiaoshangcheng.bean.AllEvaluateBean;
import com.lc.fenxiaoshangcheng.bean.BundleEvaluateBean;
import com.lc.fenxiaoshangcheng.bean.PhotoPopBean1;
import com.lc.fenxiaoshangcheng.conn.EvaluateListAsy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部评论
 */
public class AllEvaluateFragment extends BaseLazyFragment {
    /**
     * Bundle key under which getInstance stores the argument and init reads it back.
     */
    public static final String KEY = "evaluate";

    public static AllEvaluateFragment getInstance(BundleEvaluateBean bundleEvaluateBean) {
        Bundle b = new Bundle();
        b.putSerializable(KEY, bundleEvaluateBean);
        AllEvaluateFragment f = new AllEvaluateFragment();
        f.setArguments(b);
        return f;
    }

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private AllEvaluateAdapter adapter;
    /**
     * Shared by reference with the adapter: the request callback changes it in place and onEnd
     * tells the adapter.
     */
    private List<AllEvaluateBean> list = new ArrayList<>();

    /**
     * One-based page to request next; lastPage stays 0 until the first successful reply, so
     * load-more sends nothing before then.
     */
    private int curPage = 1;
    private int lastPage = 0;
    /**
     * 0 makes onSuccess clear the list before adding, 1 makes it append; the value goes to execute
     * and returns as onSuccess's type.
     */
    private int type = 0;
    /**
     * True only for the first lazyLoad request; refresh and load-more set it to false before
     * loading.
     */
    private boolean show = true;

    private BundleEvaluateBean bundleEvaluateBean;

    @Override
    protected int layoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void init() {
        Bundle b = getArguments();
        // Without an argument bean no adapter or listeners are set, and loadData would then find
        // bundleEvaluateBean null.
        if (b != null) {
            bundleEvaluateBean = (BundleEvaluateBean) b.getSerializable(KEY);
            if (bundleEvaluateBean != null) {
                rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv.setAdapter(adapter = new AllEvaluateAdapter(getActivity(), list));
                adapter.setOnClickListener(new AllEvaluateAdapter.OnClickListener() {
                    @Override
                    public void onClick(AllEvaluateBean bean, int position) {
                        EventBus.getDefault().post(new PhotoPopBean1(bean, position));
                    }
                });

                srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // Example: with last_page 3 and curPage 1, two load-mores request pages 2
                        // and 3, and a third only closes the spinner.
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
                        // Refresh restarts at page 1 with type 0, so the reply replaces the list.
                        curPage = 1;
                        type = 0;
                        show = false;
                        loadData();
                    }
                });

            }
        }
    }

    @Override
    protected void lazyLoad() {
        loadData();
    }

    /**
     * Copies the filter from the argument bean and the current page into the shared request on
     * every call; init must have set bundleEvaluateBean.
     */
    private void loadData() {
        evaluateListAsy.goods_id = bundleEvaluateBean.goods_id;
        evaluateListAsy.grade = bundleEvaluateBean.grade;
        evaluateListAsy.img = bundleEvaluateBean.img;
        evaluateListAsy.page = curPage + "";
        evaluateListAsy.execute(show, type);
    }

    /**
     * Built with the fragment and reused for every page, so each loadData call overwrites its
     * fields.
     */
    private EvaluateListAsy evaluateListAsy = new EvaluateListAsy(new AsyCallBack<EvaluateListAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, EvaluateListAsy.Info info) throws Exception {
            // Any code other than 200 leaves list and lastPage unchanged and shows the server
            // message.
            if (info.code == 200) {
                lastPage = info.last_page;
                // This type is the callback parameter echoed from execute, and it hides the field
                // of the same name.
                if (type == 0) {
                    list.clear();
                }
                list.addAll(info.list);
            } else {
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
