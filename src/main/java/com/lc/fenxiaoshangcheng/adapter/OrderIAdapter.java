/*
 * Shows one order's goods lines in item_goods_line, reusing ConfirmPurchaseAdapter's static Holder
 * and its show method, so these lines look like confirmation lines.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseListAdapter;
import com.lc.fenxiaoshangcheng.bean.OrderIBean;

import java.util.List;

/**
 * Goods lines of one order in the order list.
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
    protected void bindHolder(ConfirmPurchaseAdapter.Holder h, int p, OrderIBean bean) {
        // number is turned into text by appending "", because show takes strings. For example, 3
        // becomes "3" and is shown as "x3".
        h.show(getContext(), bean.thumb_img, bean.title, bean.attr, bean.price, bean.number + "");
    }
}
