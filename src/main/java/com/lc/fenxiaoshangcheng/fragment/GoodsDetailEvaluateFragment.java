/*
 * Shows a product's evaluations from the BundleGoodsDetailEvaluateBean argument as two adapter
 * rows: one evaluation item holding the bean's list, then a LookItem. The adapter's call hands
 * AllEvaluateActivity and a bundle holding the goods id to t. A photo tap posts a PhotoPopBean0 on
 * the default EventBus.
 */
package com.lc.fenxiaoshangcheng.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.activity.AllEvaluateActivity;
import com.lc.fenxiaoshangcheng.adapter.GoodsEvaluateAdapter;
import com.lc.fenxiaoshangcheng.base.BaseFragment;
import com.lc.fenxiaoshangcheng.bean.AllEvaluateBean;
import com.lc.fenxiaoshangcheng.bean.BundleGoodsDetailEvaluateBean;
import com.lc.fenxiaoshangcheng.bean.PhotoPopBean0;
import com.fenrilio.helper.adapter.AppRecyclerAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页 评价 详情
 */
public class GoodsDetailEvaluateFragment extends BaseFragment {
    public static final String KEY = "evaluate";

    public static GoodsDetailEvaluateFragment getInstance(BundleGoodsDetailEvaluateBean bundleGoodsDetailEvaluateBean) {
        GoodsDetailEvaluateFragment f = new GoodsDetailEvaluateFragment();
        Bundle b = new Bundle();
        b.putSerializable(KEY, bundleGoodsDetailEvaluateBean);
        f.setArguments(b);
        return f;
    }

    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected int layoutId() {
        return R.layout.fragment_goods_detail_evaluate;
    }

    @Override
    protected void init() {
        Bundle b = b();
        // If the bundle or bean is missing, the RecyclerView gets no adapter and stays empty.
        if (b != null) {
            bundleGoodsDetailEvaluateBean = (BundleGoodsDetailEvaluateBean) b.getSerializable(KEY);
            if (bundleGoodsDetailEvaluateBean != null) {
                GoodsEvaluateAdapter adapter;
                rv.setAdapter(adapter = new GoodsEvaluateAdapter(getContext()));
                rv.setLayoutManager(adapter.verticalLayoutManager(getContext()));
                List<AppRecyclerAdapter.Item> list = new ArrayList<>();
                GoodsEvaluateAdapter.EvaluateItem evaluateItem = new GoodsEvaluateAdapter.EvaluateItem();
                // Clearing before addAll makes the item hold exactly the argument bean's
                // evaluations.
                evaluateItem.allEvaluateBeanList.clear();
                evaluateItem.allEvaluateBeanList.addAll(bundleGoodsDetailEvaluateBean.list);

                list.add(evaluateItem);
                list.add(new GoodsEvaluateAdapter.LookItem());
                adapter.setList(list);
                adapter.setOnCall(new GoodsEvaluateAdapter.OnCall() {
                    @Override
                    public void call() {
                        Bundle b = new Bundle();
                        // The goods id goes under the key "evaluate", the same string as KEY, but
                        // as a plain String and not the argument bean.
                        b.putString("evaluate", bundleGoodsDetailEvaluateBean.goods_id);
                        t(AllEvaluateActivity.class, b);
                    }
                });
                adapter.setOnClickListener(new GoodsEvaluateAdapter.OnClickListener() {
                    @Override
                    public void onClick(AllEvaluateBean bean, int position) {
                        EventBus.getDefault().post(new PhotoPopBean0(bean, position));
                    }
                });
            }
        }
    }

    private BundleGoodsDetailEvaluateBean bundleGoodsDetailEvaluateBean;
}
