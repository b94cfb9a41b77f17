/*
 * A mutable holder of a sign-in's user id, token and mobile number, read and written through plain
 * getters and setters.
 */
package com.calvevan.major.business.net.bean.account;

/** The account server's answer to a sign-in. */
public class LoginResultBean {
    private long userId;
    private String token;
    private String mobile;

    public LoginResultBean() {
    }

    /**
     * Sets only the id and the mobile number. The token stays null until setToken is called.
     */
    public LoginResultBean(long userId, String mobile) {
        this.userId = userId;
        this.mobile = mobile;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
