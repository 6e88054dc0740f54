/*
 * Describes one stop on an order's route: address text, contact text, coordinates, a position in
 * the stop sequence and three time values. Times are longs and coordinates are doubles, so unset
 * ones read as 0 rather than null, while the string fields read null. The accessors copy values
 * without checks.
 */
package com.alvozo.transport.bean;

public class OrderAddressBean {

    /**
     * arriveTime : 0
     * complateUnloadTime : 0
     * contacts : 示例联系人  10000000000
     * latitude : 28.000000
     * longitude : 113.000000
     * startUnloadTime : 0
     * transportStatus : 2
     * viaAddress : 示例地址1号
     * viaAddressName : 示例地点
     * viaOrder : 0
     */

    private long arriveTime;
    private long complateUnloadTime;
    private String contacts;
    /**
     * Latitude and longitude are stored separately as doubles (28.000000 and 113.000000 in the
     * sample); no range is enforced.
     */
    private double latitude;
    private double longitude;
    private long startUnloadTime;
    private String transportStatus;
    private String viaAddress;
    private String viaAddressName;
    /**
     * viaOrder is an int index, 0 in the sample; nothing here keeps it unique across stops.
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

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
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

    public long getStartUnloadTime() {
        return startUnloadTime;
    }

    public void setStartUnloadTime(long startUnloadTime) {
        this.startUnloadTime = startUnloadTime;
    }

    public String getTransportStatus() {
        return transportStatus;
    }

    public void setTransportStatus(String transportStatus) {
        this.transportStatus = transportStatus;
    }

    public String getViaAddressName() {
        return viaAddressName;
    }

    public void setViaAddressName(String viaAddressName) {
        this.viaAddressName = viaAddressName;
    }

    public String getViaAddress() {
        return viaAddress;
    }

    public void setViaAddress(String viaAddress) {
        this.viaAddress = viaAddress;
    }

    public int getViaOrder() {
        return viaOrder;
    }

    public void setViaOrder(int viaOrder) {
        this.viaOrder = viaOrder;
    }
}
