package com.lc.fenxiaoshangcheng.bean;

/**
 * A goods item of the shop and goods lists.
 */
public class ShopGoodBean {
    public int id;
    public String title;
    public String price;
    public String thumb_img;
    public int sale_number;
    public int rebate_percentage;
    public String goods_attr;
}
