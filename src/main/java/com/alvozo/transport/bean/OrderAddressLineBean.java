/*
 * Another route-stop record, like OrderAddressBean but with an order serial and an isPhone flag
 * and no contacts field. It implements Serializable, so it can go through Java object
 * serialization, for example as an Android Intent extra. All its fields are primitives or Strings,
 * which serialize without extra work.
 */
package com.alvozo.transport.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes it, and serialized copies made from the earlier form will then fail
 * to read.
 */
public class OrderAddressLineBean implements Serializable{

    /**
     * arriveTime : 0
     * complateUnloadTime : 0
     * isPhone : 1
     * latitude : 28.000000
     * longitude : 113.000000
     * orderSerial : cf5c486a-6d2a-4b25-a871-037687afc6a7
     * startUnloadTime : 0
     * transportStatus : 2
     * viaAddress : 示例地址2号
     * viaAddressName : 示例联系人
     * viaOrder : 2
     */

    private long arriveTime;
    private long complateUnloadTime;
    private long startUnloadTime;
    /**
     * isPhone is a string code ("1" in the sample), not a boolean; compare it as text.
     */
    private String isPhone;
    private double latitude;
    private double longitude;
    private String orderSerial;
    private String transportStatus;
    private String viaAddress;
    private String viaAddressName;
    /**
     * viaOrder is 2 in the sample; as an int, it reads 0 when unset.
     */
    private int viaOrder;

    public long getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(long arriveTime) {
        this.arriveTime = arriveTime;
    }

    public long getComplateUnloadTime() {
        return complateUnloadTime;
    }

    public void setComplateUnloadTime(long complateUnloadTime) {
        this.complateUnloadTime = complateUnloadTime;
    }

    public long getStartUnloadTime() {
        return startUnloadTime;
    }

    public void setStartUnloadTime(long startUnloadTime) {
        this.startUnloadTime = startUnloadTime;
    }

    public String getIsPhone() {
        return isPhone;
    }

    public void setIsPhone(String isPhone) {
        this.isPhone = isPhone;
    }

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

    public String getOrderSerial() {
        return orderSerial;
    }

    public void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
    }

    public String getTransportStatus() {
        return transportStatus;
    }

    public void setTransportStatus(String transportStatus) {
        this.transportStatus = transportStatus;
    }

    public String getViaAddress() {
        return viaAddress;
    }

    public void setViaAddress(String viaAddress) {
        this.viaAddress = viaAddress;
    }

    public String getViaAddressName() {
        return viaAddressName;
    }

    public void setViaAddressName(String viaAddressName) {
        this.viaAddressName = viaAddressName;
    }

    public int getViaOrder() {
        return viaOrder;
    }

    public void setViaOrder(int viaOrder) {
        this.viaOrder = viaOrder;
    }
}
