package com.lc.fenxiaoshangcheng.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * An order (status 0 unpaid, 1 paid, 2 shipped, 3 received, 4 done) with its goods lines.
 */
public class OrderOBean {
    public int id;
    public int member_id;
    public String shop_order_number;
    public String price;
    public int status;
    public String express_number;
    public String express_value;
    public String freight;
    public List<OrderIBean> list = new ArrayList<>();
}
