/*
 * Carries the four values of a phone-binding request as strings: area code, mobile number,
 * registration origin and SMS code.
 */
package com.alvozo.transport.bean;

public class BindPhoneRequestBody {
    private String areaCode;
    private String mobile;
    private String registerOrigin;
    private String smsCode;

    /**
     * Takes all four values at construction. The setters can still replace them, and null
     * arguments are stored without any check.
     */
    public BindPhoneRequestBody(String areaCode, String mobile, String registerOrigin, String smsCode) {
        this.areaCode = areaCode;
        this.mobile = mobile;
        this.registerOrigin = registerOrigin;
        this.smsCode = smsCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRegisterOrigin() {
        return registerOrigin;
    }

    public void setRegisterOrigin(String registerOrigin) {
        this.registerOrigin = registerOrigin;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
