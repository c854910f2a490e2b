package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.activity.EvaluateActivity;
import com.lc.fenxiaoshangcheng.activity.OrderDetailsActivity;
import com.lc.fenxiaoshangcheng.base.BaseListAdapter;
import com.lc.fenxiaoshangcheng.bean.BEvaluateBean;
import com.lc.fenxiaoshangcheng.bean.OrderIBean;

import java.util.List;

/**
 * Goods lines of one order in the order list. A line opens the order's details; the lines of a
 * received order (status 3, waiting for evaluation) offer "评价".
 */
public class OrderIAdapter extends BaseListAdapter<OrderIBean, ConfirmPurchaseAdapter.Holder> {
    public OrderIAdapter(Context context, List<OrderIBean> list) {
        super(context, list);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_goods_line;
    }

    @Override
    protected ConfirmPurchaseAdapter.Holder createHolder() {
        return new ConfirmPurchaseAdapter.Holder();
    }

    @Override
    protected void bindHolder(ConfirmPurchaseAdapter.Holder h, int p, final OrderIBean bean) {
        h.show(getContext(), bean.thumb_img, bean.title, bean.attr, bean.price, bean.number + "");
        h.tvEvaluate.setVisibility(bean.order_status == 3 ? View.VISIBLE : View.GONE);
        h.tvEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BEvaluateBean evaluate = new BEvaluateBean();
                evaluate.order_number = bean.order_number;
                evaluate.goods_id = bean.goods_id + "";
                Bundle b = new Bundle();
                b.putSerializable(EvaluateActivity.KEY, evaluate);
                getContext().startActivity(new Intent(getContext(), EvaluateActivity.class).putExtras(b));
            }
        });
        h.llGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), OrderDetailsActivity.class)
                        .putExtra(OrderDetailsActivity.KEY, bean.shop_order_number));
            }
        });
    }
}
