/*
 * Holds the data returned for re-committing an order: distance and prices as doubles, identifiers
 * and codes, car type and city, goods name, weight and volume, extra-price fields, a first-order
 * flag and lists of extra services and shipper lines. Every accessor shown reads or writes one
 * field unchanged, with no checks or conversions.
 */
package com.alvozo.transport.bean;

import java.util.List;

public class RecommitOrderResponse {

    /**
     * aflcPriceDto is a plain String rather than a nested object, so any structured price data it
     * carries stays as text here.
     */
    private String aflcPriceDto;
    /**
     * distance, orderPrice and totalAmount are doubles that default to 0.0. Binary floating point
     * makes sums inexact; for example, 0.1 + 0.2 gives 0.30000000000000004, so rounding for
     * display is left to the caller.
     */
    private double distance;
    private double orderPrice;
    private String shipperId;
    private String orderFrom;
    private double totalAmount;
    private String useCarTime;
    private String ip;
    /**
     * couponId and preferentialAmountId are separate strings, and setting one does not change the
     * other.
     */
    private String couponId;
    private String preferentialAmountId;
    private String usedCarType;
    private String belongCity;
    private String goodsName;
    /**
     * goodsWeight and goodsVolume are strings while distance and prices are doubles; nothing here
     * converts between the two forms.
     */
    private String goodsWeight;
    private String goodsVolume;
    private String extraPrice;
    /**
     * extraPrice and extraPriceCode are set independently, so a price without a matching code, or
     * a code without a price, is possible.
     */
    private String extraPriceCode;
    private String serviceCode;
    private String remark;
    /**
     * isFirst is a boolean defaulting to false, whereas OrderTrackResponse keeps its own isFirst
     * as a string starting at "0". The accessors here are isFirst() and setFirst(boolean).
     */
    private boolean isFirst;
    private List<ExtraServiceBean> extraServiceDtoList;
    /**
     * The shipper line list is stored and returned by reference and is null until
     * setShipperLineDtoList is called.
     */
    private List<ShipperLineDtoList> shipperLineDtoList;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getGoodsVolume() {
        return goodsVolume;
    }

    public void setGoodsVolume(String goodsVolume) {
        this.goodsVolume = goodsVolume;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUseCarTime() {
        return useCarTime;
    }

    public void setUseCarTime(String useCarTime) {
        this.useCarTime = useCarTime;
    }

    public String getExtraPrice() {
        return extraPrice;
    }

    public void setExtraPrice(String extraPrice) {
        this.extraPrice = extraPrice;
    }

    public String getExtraPriceCode() {
        return extraPriceCode;
    }

    public void setExtraPriceCode(String extraPriceCode) {
        this.extraPriceCode = extraPriceCode;
    }

    public String getAflcPriceDto() {
        return aflcPriceDto;
    }

    public void setAflcPriceDto(String aflcPriceDto) {
        this.aflcPriceDto = aflcPriceDto;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getUsedCarType() {
        return usedCarType;
    }

    public void setUsedCarType(String usedCarType) {
        this.usedCarType = usedCarType;
    }

    public String getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getBelongCity() {
        return belongCity;
    }

    public void setBelongCity(String belongCity) {
        this.belongCity = belongCity;
    }

    public String getShipperId() {
        return shipperId;
    }

    public void setShipperId(String shipperId) {
        this.shipperId = shipperId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getPreferentialAmountId() {
        return preferentialAmountId;
    }

    public void setPreferentialAmountId(String preferentialAmountId) {
        this.preferentialAmountId = preferentialAmountId;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public List<ShipperLineDtoList> getShipperLineDtoList() {
        return shipperLineDtoList;
    }

    public void setShipperLineDtoList(List<ShipperLineDtoList> shipperLineDtoList) {
        this.shipperLineDtoList = shipperLineDtoList;
    }
}
