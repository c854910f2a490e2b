package com.lc.fenxiaoshangcheng.bean;

import java.io.Serializable;

/**
 * Title and address of the page WebActivity shows.
 */
public class BundleWebBean implements Serializable {
    public String title;
    public String url;
}
