/*
 * Holds one order-list entry as plain fields, with getters and setters that store and return
 * values without checks or derived results. Two fields have paired overloads: totalAmount takes
 * both int and double, and isEnshrine has primitive and boxed accessors, each pair writing the
 * same field. Unlike OrderDetailBean and OrderExpensesBean, it implements neither Serializable nor
 * Parcelable.
 */
package com.alvozo.transport.bean;

import java.util.List;

public class OrderManagerBean {


    private String parentStatus;

    /**
     * 0已支付  1未支付  2取消
     */
    private String payStatus;
    private double totalAmount = 0;
    /**
     * 交易时间
     */
    private long tradeTime = 0;
    /**
     * 预约用车时间
     */
    private long useCarTime = 0;

    /**
     * An int, so an entry with no class set reads as 0.
     */
    private int orderClass;

    private String isVipCar;

    private List<OrderAddressBean> addresses;
    /**
     * 车型
     */
    private String carType;
    /**
     * 联系电话
     */
    private String mobile;
    /**
     * 联系人
     */
    private String driverName;
    /**
     * 是否收藏
     */
    private boolean isEnshrine;
    /**
     * 订单编号
     */
    private String orderSerial;
    /**
     * CREATED_CONFIRMED:已下单 WILL_LOADING:已接单  IN_TRANSIT:运输中
     * OVER_FUNDS:未付款  TRANSACTION_SUCCESS:交易成功
     */
    private String status;

    private String headPictureUrl;

    public String getIsVipCar() {
        return isVipCar;
    }

    public void setIsVipCar(String isVipCar) {
        this.isVipCar = isVipCar;
    }

    public long getUseCarTime() {
        return useCarTime;
    }

    public void setUseCarTime(long useCarTime) {
        this.useCarTime = useCarTime;
    }

    public boolean isEnshrine() {
        return isEnshrine;
    }

    /**
     * Assigns without this. because the parameter is named enshrine, not isEnshrine, so nothing is
     * shadowed.
     */
    public void setEnshrine(boolean enshrine) {
        isEnshrine = enshrine;
    }

    public String getParentStatus() {
        return parentStatus;
    }

    public void setParentStatus(String parentStatus) {
        this.parentStatus = parentStatus;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * Java picks this overload for double arguments and the int one below for int arguments; both
     * end in the same double field, e.g. setTotalAmount(5) and setTotalAmount(5.0) both store 5.0.
     */
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getOrderClass() {
        return orderClass;
    }

    public void setOrderClass(int orderClass) {
        this.orderClass = orderClass;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public long getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(long tradeTime) {
        this.tradeTime = tradeTime;
    }

    public List<OrderAddressBean> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<OrderAddressBean> addresses) {
        this.addresses = addresses;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    /**
     * Autoboxes the primitive field, so despite the Boolean return type it never returns null; it
     * reports the same value as isEnshrine().
     */
    public Boolean getEnshrine() {
        return isEnshrine;
    }

    /**
     * Unboxes into the primitive field, so passing null throws NullPointerException instead of
     * clearing the flag.
     */
    public void setEnshrine(Boolean enshrine) {
        isEnshrine = enshrine;
    }

    public String getOrderSerial() {
        return orderSerial;
    }

    public void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHeadPictureUrl() {
        return headPictureUrl;
    }

    public void setHeadPictureUrl(String headPictureUrl) {
        this.headPictureUrl = headPictureUrl;
    }
}
