/*
 * Gathers an order's pricing, coupon, goods, vehicle, time and route values as plain fields with
 * getters and setters. Nothing here derives one value from another: orderPrice, totalAmount,
 * couponPrice, onlineCouponPrice and the starting and overage prices are each set and read on
 * their own. Their consistency therefore rests with whoever fills them. Numeric fields start at 0
 * and object fields at null until set, and the list and DTO setters keep the caller's objects
 * rather than copies.
 */
package com.alvozo.transport.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderParamsBean {



    /**
     * 运输价格
     */
    private double startingPrice = 0;
    /**
     * 起步里程
     */
    private double startingPriceKm = 0;
    /**
     * 超出价格
     */
    private double overPrice = 0;
    /**
     * 优惠价格
     */
    private double couponPrice = 0;
    /**
     * 优惠呀券编号
     */
    private String couponId;
    /**
     * 优惠券上面的优惠价格
     */
    private double onlineCouponPrice = 0;

    /**
     * Not linked to startingPrice, overPrice or the coupon amounts; a total built from them must
     * be stored here explicitly.
     */
    private double orderPrice = 0;

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    /**
     * Kept apart from couponPrice; nothing here copies one into the other or compares them.
     */
    public double getOnlineCouponPrice() {
        return onlineCouponPrice;
    }

    public void setOnlineCouponPrice(double onlineCouponPrice) {
        this.onlineCouponPrice = onlineCouponPrice;
    }
    /**
     * 优惠id
     */
    private String preferentialAmountId;

    public String getPreferentialAmountId() {
        return preferentialAmountId;
    }

    /**
     * preferentialAmountId and couponId are separate strings, each null until its own setter runs.
     */
    public void setPreferentialAmountId(String preferentialAmountId) {
        this.preferentialAmountId = preferentialAmountId;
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

    public double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }





    /**
     * Null until setAflcPriceDto runs; the getter hands back the same object, so edits made
     * through it change this bean's value.
     */
    private AflcPriceDto aflcPriceDto;
    /**
     * 公司名
     */
    private String companyName;
    /**
     * A double whose 0 means either unset or a real zero distance; the class cannot tell the two
     * apart.
     */
    private double distance  = 0;
    /**
     * 额外补助
     */
    private String extraPrice;
    /**
     * 1加急
     * "extraPriceCode":202,
     */
    private int extraPriceCode;
    /**
     * 货物类型编号
     */
    private String goodsName;
    /**
     * 司机备注
     */
    private String remark;
    private String serviceCode;
    /**
     * 城市
     */
    private String belongCity;
    /**
     * 车型
     */
    private String usedCarType;
    /**
     * 车型
     */
    private String usedCarName;

    /**
     * 服务
     */
    private String isFirst;
    /**
     * Weight and volume are strings here as in OrderDetailBean, so they pass between the two
     * without conversion.
     */
    private String goodsWeight;
    private String goodsVolume;

    /**
     * A String here, whereas OrderDetailBean and OrderManagerBean hold useCarTime as a long, so
     * moving the value between them needs a conversion.
     */
    private String useCarTime;
    /**
     * 总价格
     */
    private double totalAmount  = 0;
    /**
     * APP下单
     */
    private String orderFrom;
    /**
     * 补贴详情
     */
    private ArrayList<ExtraServiceDtoList> extraServiceDtoList;

    /**
     * Typed as List, while extraServiceDtoList must be an ArrayList, so only the latter's setter
     * refuses other List types at compile time.
     */
    private List<ShipperLineDtoList> shipperLineDtoList;

    public List<ShipperLineDtoList> getShipperLineDtoList() {

        return shipperLineDtoList;
    }

    public void setShipperLineDtoList(List<ShipperLineDtoList> shipperLineDtoList) {
        this.shipperLineDtoList = shipperLineDtoList;
    }


    public String getUsedCarType() {
        return usedCarType;
    }

    public void setUsedCarType(String usedCarType) {
        this.usedCarType = usedCarType;
    }

    public String getUseCarTime() {

        return useCarTime;
    }

    public void setUseCarTime(String useCarTime) {
        this.useCarTime = useCarTime;
    }

    public AflcPriceDto getAflcPriceDto() {
        return aflcPriceDto;
    }

    public void setAflcPriceDto(AflcPriceDto aflcPriceDto) {
        this.aflcPriceDto = aflcPriceDto;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getExtraPrice() {
        return extraPrice;
    }

    public void setExtraPrice(String extraPrice) {
        this.extraPrice = extraPrice;
    }

    public int getExtraPriceCode() {
        return extraPriceCode;
    }

    /**
     * Unset, this reads as 0, the same as an explicitly stored 0.
     */
    public void setExtraPriceCode(int extraPriceCode) {
        this.extraPriceCode = extraPriceCode;
    }

    public ArrayList<ExtraServiceDtoList> getExtraServiceDtoList() {
        return extraServiceDtoList;
    }

    /**
     * Requires an ArrayList specifically; a List of another kind, such as an immutable one, must
     * first be copied, e.g. new ArrayList<>(list).
     */
    public void setExtraServiceDtoList(ArrayList<ExtraServiceDtoList> extraServiceDtoList) {
        this.extraServiceDtoList = extraServiceDtoList;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsVolume() {
        return goodsVolume;
    }

    public void setGoodsVolume(String goodsVolume) {
        this.goodsVolume = goodsVolume;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getIsFirst() {
        return isFirst;
    }

    /**
     * Text rather than a boolean, matching the String isFirst in OrderDetailBean, so a value can
     * be copied across unchanged.
     */
    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }

    public String getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Stored as given and independent of orderPrice; setting one does not update the other.
     */
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getUsedCarName() {
        return usedCarName;
    }

    public void setUsedCarName(String usedCarName) {
        this.usedCarName = usedCarName;
    }

    public String getBelongCity() {
        return belongCity;
    }

    public void setBelongCity(String belongCity) {
        this.belongCity = belongCity;
    }
}
