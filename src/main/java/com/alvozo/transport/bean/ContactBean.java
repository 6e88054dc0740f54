/*
 * Mutable contact record that ties a person and a phone number to an address, with a summary,
 * floor or house number, a combined province-city-area text, a city code and a coordinate string.
 * Every field is a String and, except type, can be both read and written. It implements
 * Serializable, and ContactResponseBean returns a list of these records.
 */
package com.alvozo.transport.bean;

import java.io.Serializable;

/** 联系人 (coordinate: "lat,lng") */
public class ContactBean implements Serializable {
    private String id;
    /**
     * type has a setter but no getter, so it can be written but not read back.
     */
    private String type;
    private String contacts;
    private String contactsPhone;
    private String address;
    private String summary;
    private String floorHousenum;
    /**
     * provinceCityArea is one combined string rather than three separate fields, so any single
     * level has to be split out of it by the caller.
     */
    private String provinceCityArea;
    private String cityCode;
    /**
     * Both values share one string, latitude first, for example "31.2,121.5"; this class does no
     * parsing or checking, so readers must split on the comma and convert each part to a number
     * themselves.
     */
    private String coordinate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getFloorHousenum() {
        return floorHousenum;
    }

    public void setFloorHousenum(String floorHousenum) {
        this.floorHousenum = floorHousenum;
    }

    public String getProvinceCityArea() {
        return provinceCityArea;
    }

    public void setProvinceCityArea(String provinceCityArea) {
        this.provinceCityArea = provinceCityArea;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }
}
