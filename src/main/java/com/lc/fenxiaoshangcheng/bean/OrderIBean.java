package com.lc.fenxiaoshangcheng.bean;

/**
 * One goods line of an order; order_status is the status of its order.
 */
public class OrderIBean {
    public int id;
    public int order_id;
    public String order_number;
    public String shop_order_number;
    public int goods_id;
    public String attr;
    public int number;
    public String price;
    public String title;
    public String thumb_img;
    public int rebate_percentage;
    public int limited_status;
    public int status;
    public String label;
    public int order_status;
}
