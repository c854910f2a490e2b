package com.lc.fenxiaoshangcheng.bean;

import java.io.Serializable;

/**
 * A saved delivery address; status 1 is the default address, 2 is not.
 */
public class AddressListBean implements Serializable {
    public int id;
    public String name;
    public String phone;
    public String area_id;
    public String area_info;
    public String address;
    public int status;
}
