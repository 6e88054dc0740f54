/*
 * Write-only coupon filter that holds a coupon status and the user id whose coupons are queried.
 */
package com.alvozo.transport.bean;

/** 优惠券筛选条件 */
public class DiscountCouponFilterBean {
    private String couponStatus;
    private String userId;

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
