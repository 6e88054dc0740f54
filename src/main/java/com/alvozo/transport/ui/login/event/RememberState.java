package com.alvozo.transport.ui.login.event;

/**
 * 记住账号状态
 */
public class RememberState {

    /**
     * 标记是否记住，false:不记住，true:记住
     */
    private boolean remember;

    /**
     * 登录账号
     */
    private String account;

    /**
     * Named getRemember rather than isRemember; a fresh instance reports false until set.
     */
    public boolean getRemember() {
        return remember;
    }

    public void setRemember(boolean remember) {
        this.remember = remember;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
