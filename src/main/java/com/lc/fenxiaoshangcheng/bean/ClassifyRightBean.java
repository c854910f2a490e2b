package com.lc.fenxiaoshangcheng.bean;

/**
 * A sub-category: id, its parent id (parenTid, as the server spells it), title and picture.
 */
public class ClassifyRightBean {
    public int id;
    public int parenTid;
    public String title;
    public String picUrl;
}
