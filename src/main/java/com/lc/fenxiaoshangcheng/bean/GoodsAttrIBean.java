package com.lc.fenxiaoshangcheng.bean;

/**
 * One value of a goods attribute; select marks the chosen value of its group.
 */
public class GoodsAttrIBean {
    public String attr;
    public boolean select;
}
