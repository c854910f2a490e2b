/*
 * Shows goods attribute options as a single-choice list in which each row's text view reflects its
 * bean's select flag.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseListAdapter;
import com.lc.fenxiaoshangcheng.bean.GoodsAttrIBean;

import java.util.List;

public class GoodsAttrIAdapter extends BaseListAdapter<GoodsAttrIBean, GoodsAttrIAdapter.Holder> {
    public GoodsAttrIAdapter(Context context, List<GoodsAttrIBean> list) {
        super(context, list);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_goods_attr_i;
    }

    @Override
    protected Holder createHolder() {
        return new Holder();
    }

    @Override
    protected void bindHolder(Holder holder, int position, final GoodsAttrIBean bean) {
        // Double quotes are stripped before display, so a value written as red inside quote marks
        // shows as red.
        holder.tvAttr.setText(bean.attr.replace("\"", ""));
        holder.tvAttr.setSelected(bean.select);
        holder.tvAttr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap rewrites every bean in the list: beans equal to the tapped one become
                // selected and all others are cleared, then every row redraws from these flags.
                for (GoodsAttrIBean b : getList()) {
                    if (b.equals(bean)) {
                        b.select = true;
                    } else {
                        b.select = false;
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    public class Holder extends BaseListAdapter.Holder {
        @BindView(R.id.tv_attr)
        TextView tvAttr;
    }
}
