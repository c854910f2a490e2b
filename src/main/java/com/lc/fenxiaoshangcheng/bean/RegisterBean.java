package com.lc.fenxiaoshangcheng.bean;

import java.io.Serializable;

/**
 * What the register screen hands to SetPasswordActivity.
 */
public class RegisterBean implements Serializable {
    public String username;
    public String code;
    public String invite_member_id;
    public String password;
}
