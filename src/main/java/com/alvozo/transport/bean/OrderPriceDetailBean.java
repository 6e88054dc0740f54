/*
 * Holds a price breakdown for one vehicle type and distance as plain mutable fields behind get/set
 * pairs, plus a list of ShipperLineDtoList entries. It computes nothing itself, so any relation
 * between the parts, such as total against starting price, surcharge and coupons, is left to
 * whoever fills it.
 */
package com.alvozo.transport.bean;

import java.util.List;

public class OrderPriceDetailBean {
    private String carTypeName; // 车型描述
    /**
     * Every numeric field starts at 0, so on an instance that was never filled a getter returns
     * 0.0, which cannot be told apart from a real zero amount.
     */
    private double distance = 0;//  距离
    private double totalPrice = 0;//总价
    private double startingPrice = 0;//起步价
    private double startingPriceKm = 0;//起步价公里
    private double overPrice = 0;//加价格
    /**
     * orderPrice is kept apart from totalPrice, and neither setter updates the other.
     */
    private double orderPrice = 0;//旧版订单价格
    private double couponPrice = 0;//优惠金额
    private double onlineCouponPrice = 0;//线上优惠券金额
    /**
     * lists starts null, and setLists stores the caller's list reference itself, so later changes
     * made through either reference are seen by both.
     */
    private List<ShipperLineDtoList> lists;

    public double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public double getOnlineCouponPrice() {
        return onlineCouponPrice;
    }

    public void setOnlineCouponPrice(double onlineCouponPrice) {
        this.onlineCouponPrice = onlineCouponPrice;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getStartingPrice() {
        return startingPrice;
    }

    public void setStartingPrice(double startingPrice) {
        this.startingPrice = startingPrice;
    }

    public double getStartingPriceKm() {
        return startingPriceKm;
    }

    public void setStartingPriceKm(double startingPriceKm) {
        this.startingPriceKm = startingPriceKm;
    }

    public double getOverPrice() {
        return overPrice;
    }

    public void setOverPrice(double overPrice) {
        this.overPrice = overPrice;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public List<ShipperLineDtoList> getLists() {
        return lists;
    }

    public void setLists(List<ShipperLineDtoList> lists) {
        this.lists = lists;
    }
}
