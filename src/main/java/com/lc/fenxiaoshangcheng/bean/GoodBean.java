package com.lc.fenxiaoshangcheng.bean;

import java.io.Serializable;

/**
 * One goods line of an order confirmation or order detail.
 */
public class GoodBean implements Serializable {
    public String cart_id;
    public String member_id;
    public String goods_id;
    public String attr;
    public String number;
    public String price;
    public String limited_status;
    public String id;
    public String title;
    public String thumb_img;
    public String rebate_percentage;
    public String freight;
    public String charges;
}
