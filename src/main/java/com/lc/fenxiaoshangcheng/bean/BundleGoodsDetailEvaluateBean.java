package com.lc.fenxiaoshangcheng.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The goods and its first evaluations for GoodsDetailEvaluateFragment.
 */
public class BundleGoodsDetailEvaluateBean implements Serializable {
    public String goods_id;
    public List<AllEvaluateBean> list = new ArrayList<>();
}
