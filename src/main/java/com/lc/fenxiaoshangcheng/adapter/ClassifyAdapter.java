package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseListAdapter;
import com.lc.fenxiaoshangcheng.bean.ClassifyRightBean;

import java.util.List;

/**
 * Subcategory cells of the classify screen, drawn as ClassifyRightIAdapter's cells. The cells
 * take no clicks: the grid's item click listener (ClassifyRightAdapter) handles taps.
 */
public class ClassifyAdapter extends BaseListAdapter<ClassifyRightBean, ClassifyRightIAdapter.Holder> {
    public ClassifyAdapter(Context context, List<ClassifyRightBean> list) {
        super(context, list);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_classify;
    }

    @Override
    protected ClassifyRightIAdapter.Holder createHolder() {
        return new ClassifyRightIAdapter.Holder();
    }

    @Override
    protected void bindHolder(ClassifyRightIAdapter.Holder h, int p, ClassifyRightBean bean) {
        h.show(getContext(), bean.title, bean.picUrl);
    }
}
