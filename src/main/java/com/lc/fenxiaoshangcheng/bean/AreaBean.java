package com.lc.fenxiaoshangcheng.bean;

/**
 * A province, city or district of the region picker.
 */
public class AreaBean {
    public int area_id;
    public String area_name;
}
