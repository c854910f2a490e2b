package com.lc.fenxiaoshangcheng.bean;

/**
 * A sub-category inside a group of ClassifyRightOBean; the same fields as ClassifyRightBean.
 */
public class ClassifyRightIBean extends ClassifyRightBean {
}
