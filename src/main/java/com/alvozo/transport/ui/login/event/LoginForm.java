/*
 * Holds the phone number typed on the login screen and whether the terms were agreed to; agreement
 * starts as false until set.
 */
package com.alvozo.transport.ui.login.event;

/**
 * 登录表单
 */
public class LoginForm {

    /**
     * 手机号码
     */
    private String phone;

    /**
     * 是否同意条款
     */
    private boolean agreed = false;

    public boolean isAgreed() {
        return agreed;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
