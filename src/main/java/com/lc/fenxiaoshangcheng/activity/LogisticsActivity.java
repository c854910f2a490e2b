/*
 * Logistics screen that only supplies its layout; init sets nothing up, so the inflated layout
 * shows as is.
 */
package com.lc.fenxiaoshangcheng.activity;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseActivity;

/**
 * 物流信息页面
 */
public class LogisticsActivity extends BaseActivity {
    
    @Override
    protected int layoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void init() {

    }
}
