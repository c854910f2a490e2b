package com.lc.fenxiaoshangcheng.bean;

/**
 * One message; click 0 means unread.
 */
public class MessageCenterBean {
    public int id;
    public String title;
    public String content;
    public String create_time;
    public String member_str;
    public int click;
}
