/*
 * Lazy fragment that only inflates fragment_goods_detail; init and lazyLoad are empty, so it loads
 * and binds nothing.
 */
package com.lc.fenxiaoshangcheng.fragment;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseLazyFragment;

public class GoodsDetailFragment extends BaseLazyFragment {
    @Override
    protected int layoutId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void lazyLoad() {

    }
}
