/*
 * Mutable record of where an operation happened: the address text, area name, city code,
 * coordinates and the order serial that the record belongs to.
 */
package com.alvozo.transport.bean;

/** 操作时的位置记录参数 */
public class AddressLogParams {
    private String address;
    private String areaName;
    private String cityCode;
    /**
     * Latitude and longitude are primitive doubles, so they stay 0.0 until set, and an unset
     * position cannot be told apart from a real point at 0,0.
     */
    private double latitude;
    private double longitude;
    private String orderSerial;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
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

    /**
     * orderSerial has a setter but no getter, so it can be written but not read back through this
     * class.
     */
    public void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
    }
}
