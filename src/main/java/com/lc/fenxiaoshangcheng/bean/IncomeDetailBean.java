/*
 * Holds one income record as plain public fields; nothing here parses, checks or formats them.
 */
package com.lc.fenxiaoshangcheng.bean;

/**
 * One income (distribution award) record.
 */
public class IncomeDetailBean {
    public int member_id;
    public String type;
    public String price;
    public String create_time;
    public String avatar;
    public String username;
}
