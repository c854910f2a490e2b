package com.lc.fenxiaoshangcheng.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A goods attribute group (e.g. colour) with its values.
 */
public class GoodsAttrOBean {
    public String title;
    public List<GoodsAttrIBean> list = new ArrayList<>();
}
