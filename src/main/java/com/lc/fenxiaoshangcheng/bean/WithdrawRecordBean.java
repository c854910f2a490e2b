/*
 * Holds one withdrawal record as plain public fields with no logic of its own.
 */
package com.lc.fenxiaoshangcheng.bean;

/**
 * One withdrawal record.
 */
public class WithdrawRecordBean {
    public int id;
    public int member_id;
    public String price;
    public String create_time;
    public String status;
    public String type_id;
}
