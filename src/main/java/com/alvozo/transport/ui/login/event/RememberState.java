/*
 * Holds a WeChat authorization outcome as a granted flag and an authorization code. The code stays
 * null until it is set, so callers should check the flag first.
 */
package com.alvozo.transport.ui.login.event;

/**
 * 微信授权结果
 */
public class RememberState {

    /**
     * 标记微信是否授权，false:未授权，true:已授权
     */
    private boolean granted;

    /**
     * 微信授权码
     */
    private String authCode;

    /**
     * A fresh instance reports false until set.
     */
    public boolean isGranted() {
        return granted;
    }

    public void setGranted(boolean granted) {
        this.granted = granted;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
