package com.lc.fenxiaoshangcheng.bean;

/**
 * A member of the user's team.
 */
public class TeamBean {
    public String id;
    public String phone;
    public String nickname;
    public String create_time;
}
