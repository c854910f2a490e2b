/*
 * Shows a goods item's description page in a WebView. getInstance stores the goods bean in the
 * fragment's arguments, and lazyLoad later reads it back and loads the page for that goods id.
 */
package com.lc.fenxiaoshangcheng.fragment;

import android.os.Bundle;
import android.webkit.WebView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.activity.WebActivity;
import com.lc.fenxiaoshangcheng.bean.BundleGoodsDetailDetailBean;
import com.fenrilio.helper.bound.BoundView;

/**
 * The "detail" page of a goods item: its description page from the shop, in a web view.
 */
public class GoodsDetailDetailFragment extends GoodsDetailFragment {
    public static final String KEY = "detail";

    public static GoodsDetailDetailFragment getInstance(BundleGoodsDetailDetailBean bundleGoodsDetailDetailBean) {
        Bundle b = new Bundle();
        b.putSerializable(KEY, bundleGoodsDetailDetailBean);
        GoodsDetailDetailFragment f = new GoodsDetailDetailFragment();
        f.setArguments(b);
        return f;
    }

    @BoundView(R.id.wv)
    private WebView wv;

    @Override
    protected int layoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void lazyLoad() {
        // The cast needs the bean that getInstance put under KEY; arguments set any other way fail
        // here.
        BundleGoodsDetailDetailBean bean = (BundleGoodsDetailDetailBean) b().getSerializable(KEY);
        // The goods id is appended as the id query value, so goods 12 loads a URL ending in
        // goods_view?id=12.
        WebActivity.load(wv, "https://shop.example/index.php/interfaces/config/goods_view?id=" + bean.goods_id);
    }
}
