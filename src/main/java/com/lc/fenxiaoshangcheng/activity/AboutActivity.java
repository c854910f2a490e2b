/*
 * Shows a static page: the base activity inflates activity_about from layoutId, and init only sets
 * the title to 关于我们.
 */
package com.lc.fenxiaoshangcheng.activity;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseActivity;

/**
 * 关于我们
 */

public class AboutActivity extends BaseActivity {
    @Override
    protected int layoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void init() {
        setTitle("关于我们");
    }
}
