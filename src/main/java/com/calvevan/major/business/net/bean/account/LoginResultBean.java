package com.calvevan.major.business.net.bean.account;

/** The account that a login gives: its user id and phone number. */
public class LoginResultBean {
    private int userId;
    private String mobile;

    public LoginResultBean() {
    }

    public LoginResultBean(int userId, String mobile) {
        this.userId = userId;
        this.mobile = mobile;
    }

    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
}
