/*
 * Shows income records as rows with a type, an amount, a time and a masked username. The base
 * adapter is given the item_income_detail layout, a Holder factory, and bindHolder. Holder's
 * fields are filled by ButterKnife when the row is created.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseRecyclerAdapter;
import com.lc.fenxiaoshangcheng.bean.IncomeDetailBean;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class IncomeDetailAdapter extends BaseRecyclerAdapter<IncomeDetailBean, IncomeDetailAdapter.Holder> {
    public IncomeDetailAdapter(Context context, List<IncomeDetailBean> list) {
        super(context, list);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_income_detail;
    }

    @Override
    protected Holder createHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    protected void bindHolder(Holder holder, int position, IncomeDetailBean bean) {
        holder.typeTv.setText(bean.type);
        // The price string is shown after a yuan sign without further formatting.
        holder.amountTv.setText("￥"+bean.price);
        holder.timeTv.setText(bean.create_time);
        // Keeps characters 0–2 and 6–10 and puts "***" in place of characters 3–5. For example,
        // "abcdefghijk" becomes "abc***ghijk". The username must be at least 11 characters, or
        // substring throws.
        String str=bean.username.substring(0,3)+"***"+bean.username.substring(6,11);
        holder.usernameTv.setText(str);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView typeTv;
        @BindView(R.id.tv_amount)
        TextView amountTv;
        @BindView(R.id.tv_time)
        TextView timeTv;
        @BindView(R.id.tv_usename)
        TextView usernameTv;

        public Holder(View itemView) {
            super(itemView);
            // BoundViewHelper scaling and ButterKnife binding are tried separately, so the
            // @BindView fields can still be filled if scaling fails.
            try {
                ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) BoundViewHelper.boundView(this, itemView));
            } catch (Exception  e) {
                e.printStackTrace();
            }
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
