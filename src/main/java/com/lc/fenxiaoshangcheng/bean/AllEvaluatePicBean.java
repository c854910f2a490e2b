package com.lc.fenxiaoshangcheng.bean;

import java.io.Serializable;

/**
 * A picture of an evaluation; path is relative to the shop host.
 */
public class AllEvaluatePicBean implements Serializable {
    public String path;
}
