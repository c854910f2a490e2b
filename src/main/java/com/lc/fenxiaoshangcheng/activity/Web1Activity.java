package com.lc.fenxiaoshangcheng.activity;

/**
 * WebActivity for a page given as the extras "title" and "url".
 */
public class Web1Activity extends WebActivity {
    @Override
    protected void init() {
        show(getIntent().getStringExtra("title"), getIntent().getStringExtra("url"));
    }
}
