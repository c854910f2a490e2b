package com.lc.fenxiaoshangcheng.bean;

/**
 * One line of the shopping cart; isSelect is the row's tick.
 */
public class CarAdapterBean {
    public String title;
    public int number;
    public String thumb_img;
    public String attr;
    public String price;
    public String cart_id;
    public String goods_id;
    public boolean isSelect;
}
