/*
 * Describes one address stop for a goods-publishing request: region parts, contact name and phone,
 * a detailed address with its name and a coordinate string, a type code and the stop's position in
 * the route. Each field sits behind a plain getter and setter with no checks or defaults beyond
 * Java's own.
 */
package com.alvozo.transport.bean;

public class PublishGoodsAddressItemBean {

    private String area;
    private String city;
    private String contacts;
    private String contactsPhone;
    private String id;
    private boolean isSave;
    private String province;
    /**
     * provinceCityArea is stored separately from province, city and area, and no setter keeps them
     * in step.
     */
    private String provinceCityArea;
    /**
     * type is text, so callers compare it against "0" or "1" as strings. Nothing here limits it to
     * those two values, and it is null until set.
     */
    private String type;     // 地址类型 0:卸货点：1装货点
    private String viaAddress;
    /**
     * The coordinate is held as one string; this class does not split it or check its format.
     */
    private String viaAddressCoordinate;
    private String viaAddressName;
    /**
     * viaOrder defaults to 0, so an item whose order was never set looks the same as one
     * explicitly placed at position 0.
     */
    private int viaOrder;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The accessor is named isIsSave because the field itself is named isSave. The setter,
     * setIsSave, keeps the same "IsSave" stem.
     */
    public boolean isIsSave() {
        return isSave;
    }

    public void setIsSave(boolean isSave) {
        this.isSave = isSave;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceCityArea() {
        return provinceCityArea;
    }

    public void setProvinceCityArea(String provinceCityArea) {
        this.provinceCityArea = provinceCityArea;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getViaAddress() {
        return viaAddress;
    }

    public void setViaAddress(String viaAddress) {
        this.viaAddress = viaAddress;
    }

    public String getViaAddressCoordinate() {
        return viaAddressCoordinate;
    }

    public void setViaAddressCoordinate(String viaAddressCoordinate) {
        this.viaAddressCoordinate = viaAddressCoordinate;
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
