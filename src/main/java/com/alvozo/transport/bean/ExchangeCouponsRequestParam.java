/*
 * Wraps a coupon number together with an AflcCoupon object. Each is held and returned by reference
 * through its getter and setter.
 */
package com.alvozo.transport.bean;

/**
 * 正在使用页-优惠券兑换的网络请求参数
 */
public class ExchangeCouponsRequestParam {
    private String couponNum;
    private AflcCoupon aflcCoupon;

    public String getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    public AflcCoupon getAflcCoupon() {
        return aflcCoupon;
    }

    public void setAflcCoupon(AflcCoupon aflcCoupon) {
        this.aflcCoupon = aflcCoupon;
    }
}
