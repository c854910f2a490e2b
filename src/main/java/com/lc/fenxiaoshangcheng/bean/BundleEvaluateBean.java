package com.lc.fenxiaoshangcheng.bean;

import java.io.Serializable;

/**
 * One page of AllEvaluateFragment: the goods, the grade ("3" good, "2" mid, "1" bad) and img.
 */
public class BundleEvaluateBean implements Serializable {
    public String goods_id;
    public String grade;
    public String img;
}
