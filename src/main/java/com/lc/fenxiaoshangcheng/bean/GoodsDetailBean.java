package com.lc.fenxiaoshangcheng.bean;

/**
 * Row type of GoodsDetailAdapter, which shows no data.
 */
public class GoodsDetailBean {
}
