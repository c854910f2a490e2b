package com.lc.fenxiaoshangcheng.bean;

import java.io.Serializable;

/**
 * Filter of GoodsListActivity: a search keyword (title) or a category (class_id).
 */
public class BundleGoodsListBean implements Serializable {
    public String title;
    public String class_id;
}
