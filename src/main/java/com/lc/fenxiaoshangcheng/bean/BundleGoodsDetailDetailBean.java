package com.lc.fenxiaoshangcheng.bean;

import java.io.Serializable;

/**
 * The goods whose description GoodsDetailDetailFragment shows.
 */
public class BundleGoodsDetailDetailBean implements Serializable {
    public String goods_id;
}
