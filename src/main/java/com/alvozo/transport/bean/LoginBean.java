/*
 * Read-only login result that carries the user id and the user token.
 */
package com.alvozo.transport.bean;

/** 登录结果 */
public class LoginBean {
    private String userId;
    private String userToken;

    public String getUserId() {
        return userId;
    }

    public String getUserToken() {
        return userToken;
    }
}
