/*
 * Holds a coupon lookup result: one online coupon detail bean and a list of usable coupon item
 * beans, mapped to and from JSON by Gson.
 */
package com.alvozo.transport.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailableCouponsResponse {
    /**
     * Gson uses the key in the annotation, not the Java field name. Renaming the field leaves the
     * JSON mapping unchanged, but editing the key changes it.
     */
    @SerializedName("aflcShipperPreferentialtDetailDto")
    private OnlineCouponDetailBean onlineCouponDetailBean;
    /**
     * Has no annotation, so its JSON key must match this field name exactly.
     */
    private List<DiscountCouponItemBean> aflcCouponUseDtos;

    public List<DiscountCouponItemBean> getAflcCouponUseDtos() {
        return aflcCouponUseDtos;
    }

    public void setAflcCouponUseDtos(List<DiscountCouponItemBean> aflcCouponUseDtos) {
        this.aflcCouponUseDtos = aflcCouponUseDtos;
    }

    public OnlineCouponDetailBean getOnlineCouponDetailBean() {
        return onlineCouponDetailBean;
    }

    public void setOnlineCouponDetailBean(OnlineCouponDetailBean onlineCouponDetailBean) {
        this.onlineCouponDetailBean = onlineCouponDetailBean;
    }
}
