/*
 * Holds a WeChat authentication result: a user token, openId and userId, a driver status string,
 * and whether a mobile number is bound. Each field has a plain accessor. When an instance is built
 * by default, the strings are null and isBindMobile is false.
 */
package com.alvozo.transport.bean;

/**
 * 内容摘要：微信认证响应实体
 */
public class WeChatInfoBean {

    private String userToken;
    private String openId;
    private boolean isBindMobile;
    private String driverStatus;
    private String userId;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public boolean isBindMobile() {
        return isBindMobile;
    }

    /**
     * The setter drops the is prefix of the field it writes.
     */
    public void setBindMobile(boolean bindMobile) {
        isBindMobile = bindMobile;
    }

    public String getDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(String driverStatus) {
        this.driverStatus = driverStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
