package com.lc.fenxiaoshangcheng.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Order confirmation: the delivery address, the totals and the goods lines (passed to payment as "info").
 */
public class Address implements Serializable {
    // "" until the reply names an address: ConfirmPurchaseActivity compares it with "".
    public String id = "";
    public String name;
    public String phone;
    public String address;
    public String area_info;
    public String freight;
    public String total_price;
    public List<GoodBean> good = new ArrayList<>();
}
