/*
 * Carries the tracking state of one order as a Serializable bean: driver and vehicle details,
 * price and payment fields, status strings, the address list, timing values and a coordinate pair.
 * Nearly every accessor reads or writes one field unchanged; getOrderStatus is the exception and
 * turns a null or empty status into "". Most values, price and score fields included, are held as
 * strings, so callers parse them. Fields are declared at several points through the class, not
 * only at the top.
 */
package com.alvozo.transport.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implementing Serializable lets instances go through Java object serialization, which writes the
 * elements of aflcShipperAddressDtos too, so that only succeeds if those OrderAddressLineBean
 * objects are serializable as well.
 */
public class OrderTrackResponse implements Serializable {

    private String belongCityName;
    private String usedCarType;
    private String completeOrderNums;
    private long loadingFreeTime;
    private String carNumber;
    private String driverName;
    private String driverMobile;
    private String carBrand;


    private String orderPrice;
    private String carType;
    private String carSpec;
    private String outFee; //超时费用
    private String outFreeTime; //超时时间
    private String payStatus;
    private String payWay;
    /**
     * Unlike isVipCar and isFirst, this field has no default, so on an instance where it was never
     * set the getter returns null rather than "0".
     */
    private String preferentialPrice; //0未使用 其他已使用 优惠券价格
    private String orderStatus;
    private String servicePic;
    private String reward;
    private String driverHeadUrl;
    private String evaluateScore;
    /**
     * The field is typed as ArrayList rather than List, so its declared type is itself
     * serializable; the getter hands back the stored list itself, not a copy.
     */
    private ArrayList<OrderAddressLineBean> aflcShipperAddressDtos;
    /**
     * The boolean accessors drop the "is" prefix from the setter name: isCompletedLoading() pairs
     * with setCompletedLoading(), and isHighSeasNoDrivers, isContact and isGrab follow the same
     * pattern.
     */
    private boolean isCompletedLoading;
    /**
     * useTime and nowTime are primitive longs that start at 0. Each has two setters, one taking
     * long and one taking Long.
     */
    private long useTime;
    private long nowTime;
    private double latitude;
    private double longitude;

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    /**
     * 是否是vip车
     */
    private String isVipCar = "0";
    private String platFormOrderStatus;
    private boolean isHighSeasNoDrivers;
    private String driverReassignmentCause;

    public String getUsedCarType() {
        return usedCarType;
    }

    public void setUsedCarType(String usedCarType) {
        this.usedCarType = usedCarType;
    }

    /**
     * Returns "0" until a value is set, because the field starts as "0". The flag is text, so
     * callers compare it as a string, not as a number.
     */
    public String getIsVipCar() {
        return isVipCar;
    }

    public void setIsVipCar(String isVipCar) {
        this.isVipCar = isVipCar;
    }

    public String getPlatFormOrderStatus() {
        return platFormOrderStatus;
    }

    public void setPlatFormOrderStatus(String platFormOrderStatus) {
        this.platFormOrderStatus = platFormOrderStatus;
    }

    /**
     * isHighSeasNoDrivers defaults to false, so an instance that never had it set reads as false.
     */
    public boolean isHighSeasNoDrivers() {
        return isHighSeasNoDrivers;
    }

    public void setHighSeasNoDrivers(boolean highSeasNoDrivers) {
        isHighSeasNoDrivers = highSeasNoDrivers;
    }

    /**
     * 上个司机重新派单原因
     */
    public String getDriverReassignmentCause() {
        return driverReassignmentCause;
    }

    public void setDriverReassignmentCause(String driverReassignmentCause) {
        this.driverReassignmentCause = driverReassignmentCause;
    }

    /**
     * 是否首单
     */
    private String isFirst = "0";

    /**
     * Returns "0" until set. Calling setIsFirst(null) replaces that default with null, and this
     * getter then returns null.
     */
    public String getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public boolean isCompletedLoading() {
        return isCompletedLoading;
    }

    public void setCompletedLoading(boolean completedLoading) {
        isCompletedLoading = completedLoading;
    }

    public ArrayList<OrderAddressLineBean> getAflcShipperAddressDtos() {
        return aflcShipperAddressDtos;
    }

    public void setAflcShipperAddressDtos(ArrayList<OrderAddressLineBean> aflcShipperAddressDtos) {
        this.aflcShipperAddressDtos = aflcShipperAddressDtos;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getBelongCityName() {
        return belongCityName;
    }

    public void setBelongCityName(String belongCityName) {
        this.belongCityName = belongCityName;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }


    /**
     * The explicit 0 matches the int default, so an unset count reads as 0 drivers.
     */
    private int pushDriverNums = 0;

    public int getPushDriverNums() {
        return pushDriverNums;
    }

    public void setPushDriverNums(int pushDriverNums) {
        this.pushDriverNums = pushDriverNums;
    }

    public String getCarSpec() {
        return carSpec;
    }

    public void setCarSpec(String carSpec) {
        this.carSpec = carSpec;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCompleteOrderNums() {
        return completeOrderNums;
    }

    public void setCompleteOrderNums(String completeOrderNums) {
        this.completeOrderNums = completeOrderNums;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getEvaluateScore() {
        return evaluateScore;
    }

    public void setEvaluateScore(String evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public long getLoadingFreeTime() {
        return loadingFreeTime;
    }

    public void setLoadingFreeTime(long loadingFreeTime) {
        this.loadingFreeTime = loadingFreeTime;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so for example null gives "", "" gives "",
     * and "3" gives "3". Callers can call string methods on the result without a null check, which
     * is not true of the other string getters here.
     */
    public String getOrderStatus() {
        return TextUtils.isEmpty(orderStatus) ? "" : orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOutFee() {
        return outFee;
    }


    public void setOutFee(String outFee) {
        this.outFee = outFee;
    }

    public String getOutFreeTime() {
        return outFreeTime;
    }

    public void setOutFreeTime(String outFreeTime) {
        this.outFreeTime = outFreeTime;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }


    public String getPreferentialPrice() {
        return preferentialPrice;
    }

    public void setPreferentialPrice(String preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    /**
     * Both flags default to false until their setters run.
     */
    private boolean isContact;
    private boolean isGrab;

    public boolean isContact() {
        return isContact;
    }

    public void setContact(boolean contact) {
        isContact = contact;
    }

    public boolean isGrab() {
        return isGrab;
    }

    public void setGrab(boolean grab) {
        isGrab = grab;
    }

    public long getNowTime() {
        return nowTime;
    }

    /**
     * This overload takes a Long and unboxes it into the primitive field, so passing null throws
     * NullPointerException. A call with a plain long argument picks the setNowTime(long) overload
     * instead.
     */
    public void setNowTime(Long nowTime) {
        this.nowTime = nowTime;
    }

    /**
     * Boxes the primitive field into a Long, so the result is never null and is 0 when unset.
     * getNowTime, by contrast, returns the primitive long.
     */
    public Long getUseTime() {
        return useTime;
    }

    public void setUseTime(Long useTime) {
        this.useTime = useTime;
    }

    /**
     * latitude and longitude default to 0.0, and (0.0, 0.0) is also a valid coordinate, so a zero
     * pair cannot show whether a position was ever set.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getDriverHeadUrl() {
        return driverHeadUrl;
    }

    public void setDriverHeadUrl(String driverHeadUrl) {
        this.driverHeadUrl = driverHeadUrl;
    }

    public String getServicePic() {
        return servicePic;
    }

    public void setServicePic(String servicePic) {
        this.servicePic = servicePic;
    }
}
