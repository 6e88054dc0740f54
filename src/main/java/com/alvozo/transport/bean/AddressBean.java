/*
 * Describes one map point used as an address: coordinates, point name and address, region code and
 * text, plus contact, phone, sorting, city and free-text detail fields. It is Serializable, and
 * every field is a primitive or a String, so default Java serialization can write the whole
 * object. Setters change fields freely. Nothing keeps the coordinates consistent with the text
 * fields or with each other.
 */
package com.alvozo.transport.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    /**
     * Both coordinates default to 0.0 when never set, so an unset point cannot be told apart from
     * a real 0.0 value.
     */
    private double latitude;    // 纬度
    private double longtitude;  // 经度
    /**
     * Read and written only through getAddressTitle and setAddressTitle; no getter or setter uses
     * this name directly.
     */
    private String name;        // poi点名称
    private String address;     // poi点地址
    private String currentAdCode;
    private String provinceCityArea;//"重庆市重庆市渝中区"
    /**
     * Defaults to 0, which is also a valid list index, so an unset position looks like the first
     * entry.
     */
    private int position;//存在集合中的位置，查询条件列表
    private String lineName;//区分发货地或者计划
    private String shipperNo;//行程id
    private String writeAddress;//手输详细地址
    private String addressDetail;//详细地址

    public String getSelectedPoiId() {
        return selectedPoiId;
    }

    public void setSelectedPoiId(String selectedPoiId) {
        this.selectedPoiId = selectedPoiId;
    }

    public int getFromServiceType() {
        return fromServiceType;
    }

    public void setFromServiceType(int fromServiceType) {
        this.fromServiceType = fromServiceType;
    }

    private String selectedPoiId;//选去详细地址的id
    private int fromServiceType;//订单来源服务类型

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    private String cityCode;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    private String shipperSort;//地址排序

    public String getShipperSort() {
        return shipperSort;
    }

    public void setShipperSort(String shipperSort) {
        this.shipperSort = shipperSort;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getShipperNo() {
        return shipperNo;
    }

    public void setShipperNo(String shipperNo) {
        this.shipperNo = shipperNo;
    }

    public String getWriteAddress() {
        return writeAddress;
    }

    public void setWriteAddress(String writeAddress) {
        this.writeAddress = writeAddress;
    }

    private String contactName;//联系人

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private String phone;

    public String getProvinceCityArea() {
        return provinceCityArea;
    }

    public void setProvinceCityArea(String provinceCityArea) {
        this.provinceCityArea = provinceCityArea;
    }


    /**
     * Starts at 0 for every instance, including those built by either constructor.
     */
    private int isSms = 0;//是否发送短信

    /**
     * Leaves every reference field null, both coordinates at 0.0, position at 0 and isSms at 0.
     */
    public AddressBean() {
    }

    /**
     * Sets only the seven given fields. Contact, phone, line, sort, city code, detail and other
     * text fields stay null, and isSms stays 0.
     */
    public AddressBean(double latitude, double longtitude, String name, String address, String currentAdCode, String provinceCityArea, int position) {
        this.latitude = latitude;
        this.longtitude = longtitude;
        this.name = name;
        this.address = address;
        this.currentAdCode = currentAdCode;
        this.provinceCityArea = provinceCityArea;
        this.position = position;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    /**
     * Returns the name field, so the title and the name are always the same value.
     */
    public String getAddressTitle() {
        return name;
    }

    public void setAddressTitle(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCurrentAdCode() {
        return currentAdCode;
    }

    public void setCurrentAdCode(String currentAdCode) {
        this.currentAdCode = currentAdCode;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIsSms() {
        return isSms;
    }

    public void setIsSms(int isSms) {
        this.isSms = isSms;
    }
}
