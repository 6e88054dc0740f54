/*
 * Write-only request for resetting a password: the mobile number, the SMS code, the new password
 * entered twice, and the member type.
 */
package com.alvozo.transport.bean;

/** 找回密码请求参数 */
public class ForgetPasswordRequestBean {
    private String mobile;
    private String smsCode;
    private String password;
    /**
     * The class never compares password with passwordSure, so any check that the two match is left
     * to the caller.
     */
    private String passwordSure;
    private String memberType;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordSure(String passwordSure) {
        this.passwordSure = passwordSure;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }
}
