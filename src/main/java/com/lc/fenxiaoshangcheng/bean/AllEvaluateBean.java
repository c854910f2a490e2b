package com.lc.fenxiaoshangcheng.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One evaluation of a goods item with its pictures.
 */
public class AllEvaluateBean implements Serializable {
    public int id;
    public String title;
    public String content;
    public String create_time;
    public String nickname;
    public String avatar;
    public List<AllEvaluatePicBean> list = new ArrayList<>();
}
