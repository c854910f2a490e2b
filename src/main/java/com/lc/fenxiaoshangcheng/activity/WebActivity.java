package com.lc.fenxiaoshangcheng.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.bean.BundleWebBean;
import com.fenrilio.helper.bound.BoundView;

/**
 * A web page under its title. The page comes as a BundleWebBean under "web".
 */
public class WebActivity extends BaseActivity {
    @BoundView(R.id.wv)
    private WebView wv;

    @Override
    protected int layoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void init() {
        BundleWebBean bean = (BundleWebBean) getIntent().getSerializableExtra("web");
        show(bean.title, bean.url);
    }

    protected void show(String title, String url) {
        setTitle(title);
        load(wv, url);
    }

    /**
     * Loads url with scripts on; links open in the same view.
     */
    public static void load(WebView wv, String url) {
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient());
        wv.loadUrl(url);
    }
}
