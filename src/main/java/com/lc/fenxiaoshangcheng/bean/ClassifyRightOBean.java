package com.lc.fenxiaoshangcheng.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A sub-category with its own sub-categories (the reply's "classify").
 */
public class ClassifyRightOBean extends ClassifyRightBean {
    public List<ClassifyRightIBean> list = new ArrayList<>();
}
