/*
 * Lazy fragment that builds an evaluation list locally when first made visible. The list has three
 * default AllEvaluateBean entries, each with five default AllEvaluatePicBean pictures, followed by
 * a LookItem. Its layout manager refuses vertical scrolling, so the list does not scroll by
 * itself.
 */
package com.lc.fenxiaoshangcheng.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.adapter.GoodsEvaluateAdapter;
import com.lc.fenxiaoshangcheng.base.BaseLazyFragment;
import com.lc.fenxiaoshangcheng.bean.AllEvaluateBean;
import com.lc.fenxiaoshangcheng.bean.AllEvaluatePicBean;
import com.fenrilio.helper.adapter.AppRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情->展示型 评价
 */
@SuppressWarnings("rawtypes")
public class GoodsEvaluateFragment extends BaseLazyFragment {
    @Override
    protected int layoutId() {
        return R.layout.fragment_goods_evaluate;
    }

    @Override
    protected void init() {
    }

    @BindView(R.id.rv)
    RecyclerView rv;
    private GoodsEvaluateAdapter adapter;
    /**
     * Kept as a field and only appended to, so each lazyLoad call adds another evaluation item and
     * LookItem.
     */
    private List<AppRecyclerAdapter.Item> itemList = new ArrayList<>();

    @Override
    protected void lazyLoad() {
        rv.setAdapter(adapter = new GoodsEvaluateAdapter(getContext()));
        // canScrollVertically returning false stops the RecyclerView from handling vertical scroll
        // gestures.
        rv.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        GoodsEvaluateAdapter.EvaluateItem evaluateItem = new GoodsEvaluateAdapter.EvaluateItem();
        for (int i = 0; i < 3; i++) {
            AllEvaluateBean bean = new AllEvaluateBean();
            for (int j = 0; j < 5; j++) {
                bean.list.add(new AllEvaluatePicBean());
            }
            evaluateItem.allEvaluateBeanList.add(bean);
        }
        itemList.add(evaluateItem);
        itemList.add(new GoodsEvaluateAdapter.LookItem());
        adapter.setList(itemList);
    }
}
