/*
 * Carries a user id, area code, car type, service code and total amount as Strings for a coupon
 * query. Implementing Serializable lets the object go through Java serialization, and because
 * every field is a String, all of them serialize without extra work.
 */
package com.alvozo.transport.bean;

import java.io.Serializable;

/**
 * 立即呼叫-查询优惠券的网络请求参数
 */
public class GetCouponsRequestParams implements Serializable {
    private String userId;
    private String areaCode;
    private String carType;
    private String serivceCode;
    //优惠总金额
    private String totalAmount;
    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getSerivceCode() {
        return serivceCode;
    }

    public void setSerivceCode(String serivceCode) {
        this.serivceCode = serivceCode;
    }

    /**
     * The total amount is text, so nothing here converts or range-checks it.
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
