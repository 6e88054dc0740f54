/*
 * Carries a user profile update: nickname, sex and image reference, plus a current and a new
 * mobile number, each beside its own SMS code field. All seven fields are strings with plain
 * accessors, and any field never set stays null.
 */
package com.alvozo.transport.bean;

/**
 * 内容摘要：用户中心_更新用户信息请求参数
 */
public class UpdateUserInfoRequestParam {

    private String mobile;
    /**
     * mobile pairs with validSmsCode and newMobile with newValidSmsCode; the setters are
     * independent, so nothing here keeps a number and its code filled together.
     */
    private String newMobile;
    private String newValidSmsCode;
    private String nickname;
    private String personalImageFile;
    private String sex;
    private String validSmsCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNewMobile() {
        return newMobile;
    }

    public void setNewMobile(String newMobile) {
        this.newMobile = newMobile;
    }

    public String getNewValidSmsCode() {
        return newValidSmsCode;
    }

    public void setNewValidSmsCode(String newValidSmsCode) {
        this.newValidSmsCode = newValidSmsCode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPersonalImageFile() {
        return personalImageFile;
    }

    public void setPersonalImageFile(String personalImageFile) {
        this.personalImageFile = personalImageFile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getValidSmsCode() {
        return validSmsCode;
    }

    public void setValidSmsCode(String validSmsCode) {
        this.validSmsCode = validSmsCode;
    }


}
