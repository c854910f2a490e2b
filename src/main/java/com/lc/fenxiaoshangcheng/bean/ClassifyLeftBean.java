package com.lc.fenxiaoshangcheng.bean;

/**
 * A top-level category of the left column; select marks the highlighted row.
 */
public class ClassifyLeftBean {
    public int id;
    public String title;
    public boolean select;
}
