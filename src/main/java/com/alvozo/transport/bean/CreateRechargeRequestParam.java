/*
 * Holds the seven text values of a recharge request: account, mobile number, channel, code,
 * amount, way and user type. The constructor fills all seven at once, and each has its own getter
 * and setter.
 */
package com.alvozo.transport.bean;

/**  请求参数 */
public class CreateRechargeRequestParam {
    private String accountId;
    private String mobile;
    private String rechargeChannel;
    private String rechargeCode;
    private String rechargeSum;
    private String rechargeWay;
    private String userType;

    /**
     * There is no no-argument constructor, so callers must pass every value in this order. All
     * seven parameters are Strings, so swapping two of them, for example rechargeSum and
     * rechargeCode, still compiles and goes unnoticed.
     */
    public CreateRechargeRequestParam(String accountId, String mobile, String rechargeChannel, String rechargeCode, String rechargeSum,String rechargeWay,String userType) {
        this.accountId = accountId;
        this.mobile = mobile;
        this.rechargeChannel = rechargeChannel;
        this.rechargeCode = rechargeCode;
        this.rechargeSum = rechargeSum;
        this.rechargeWay=rechargeWay;
        this.userType=userType;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRechargeChannel() {
        return rechargeChannel;
    }

    public void setRechargeChannel(String rechargeChannel) {
        this.rechargeChannel = rechargeChannel;
    }

    public String getRechargeCode() {
        return rechargeCode;
    }

    public void setRechargeCode(String rechargeCode) {
        this.rechargeCode = rechargeCode;
    }

    /**
     * The amount is kept as text, exactly as it was given, for example "100.00". Nothing here
     * parses or checks it, so an empty or non-numeric value passes through unchanged.
     */
    public String getRechargeSum() {
        return rechargeSum;
    }

    public void setRechargeSum(String rechargeSum) {
        this.rechargeSum = rechargeSum;
    }

    public String getRechargeWay() {
        return rechargeWay;
    }

    public void setRechargeWay(String rechargeWay) {
        this.rechargeWay = rechargeWay;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
