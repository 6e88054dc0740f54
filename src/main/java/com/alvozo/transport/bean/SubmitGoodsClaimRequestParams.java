/*
 * Collects the fields of a claim report before it is sent: where it happened, as text and as
 * latitude and longitude, what was claimed, the order and the people involved. Every value except
 * the two coordinates is a string with plain accessors. Nothing is validated or defaulted beyond
 * Java's nulls and zeros.
 */
package com.alvozo.transport.bean;

/**
 * 理赔信息提交参数
 */

public class SubmitGoodsClaimRequestParams {

    private String address;//发生地址
    /**
     * Both coordinates default to 0.0, which is a valid point, so an unset location cannot be told
     * apart from one set to zero.
     */
    private double latitude;//纬度
    private double longitude;//经度
    private String belongCity;//所属城市
    private String claimDes;//理赔描述（理赔时有的备注）
    /**
     * One string holds all the photos; the separator goes in and out as written, and nothing here
     * splits or joins it.
     */
    private String claimPic1;//货物异常照片多张的时候用；隔开
    /**
     * Held as text, so the two codes in its note travel as strings, and nothing limits the field
     * to them.
     */
    private String claimType;//0:车辆理赔,1:货物理赔
    private String driver;//司机编号 当前登录人的司机编号或者调度员编号
    private String orderSerial;//订单信息
    private String reporter;//报案人信息（登录账号）
    private String reporterPhone;//报案人手机号
    /**
     * Free text; no set of allowed values is defined here.
     */
    private String reporterType;//报案人类型
    private String shipper;//大区编号

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getBelongCity() {
        return belongCity;
    }

    public void setBelongCity(String belongCity) {
        this.belongCity = belongCity;
    }

    public String getClaimDes() {
        return claimDes;
    }

    public void setClaimDes(String claimDes) {
        this.claimDes = claimDes;
    }

    public String getClaimPic1() {
        return claimPic1;
    }

    public void setClaimPic1(String claimPic1) {
        this.claimPic1 = claimPic1;
    }

    public String getClaimType() {
        return claimType;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getOrderSerial() {
        return orderSerial;
    }

    public void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
    }

    public String getReporter() {
        return reporter;
    }

    public void setReporter(String reporter) {
        this.reporter = reporter;
    }

    public String getReporterPhone() {
        return reporterPhone;
    }

    public void setReporterPhone(String reporterPhone) {
        this.reporterPhone = reporterPhone;
    }

    public String getReporterType() {
        return reporterType;
    }

    public void setReporterType(String reporterType) {
        this.reporterType = reporterType;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }
}
