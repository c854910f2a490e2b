package com.lc.fenxiaoshangcheng.bean;

import java.io.Serializable;

/**
 * What ConfirmPurchaseActivity confirms: the cart lines (cart_id) or one goods item.
 */
public class BundleConfirmPurchaseBean implements Serializable {
    public String cart_id;
    public String address_id;
    public String goods_id;
    public String price;
    public String number;
    public String attr;
}
