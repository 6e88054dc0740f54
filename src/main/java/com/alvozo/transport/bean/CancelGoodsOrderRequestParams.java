/*
 * Carries an order cancellation request: the order serial and data type, a remark, and the user's
 * current location as address, address name, area code, latitude and longitude. Every value is a
 * String, including the coordinates, so numbers must be formatted before the setters are called.
 * All fields start null, and only the default constructor exists.
 */
package com.alvozo.transport.bean;

public class CancelGoodsOrderRequestParams {
    /**
     * Free-form string with no allowed values checked here.
     */
    private String orderDataType;
    private String orderSerial;
    private String remark;
    private String userCurrentAddress;
    private String userCurrentAddressName;
    private String userCurrentAreaCode;
    /**
     * Latitude and longitude are stored as text, unlike AddressBean's double coordinates. Copying
     * between the two therefore needs an explicit number-to-string conversion.
     */
    private String userCurrentLatitude;
    private String userCurrentLongitude;


    public String getOrderDataType() {
        return orderDataType;
    }

    public void setOrderDataType(String orderDataType) {
        this.orderDataType = orderDataType;
    }

    public String getOrderSerial() {
        return orderSerial;
    }

    public void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserCurrentAddress() {
        return userCurrentAddress;
    }

    public void setUserCurrentAddress(String userCurrentAddress) {
        this.userCurrentAddress = userCurrentAddress;
    }

    public String getUserCurrentAddressName() {
        return userCurrentAddressName;
    }

    public void setUserCurrentAddressName(String userCurrentAddressName) {
        this.userCurrentAddressName = userCurrentAddressName;
    }

    public String getUserCurrentAreaCode() {
        return userCurrentAreaCode;
    }

    public void setUserCurrentAreaCode(String userCurrentAreaCode) {
        this.userCurrentAreaCode = userCurrentAreaCode;
    }

    public String getUserCurrentLatitude() {
        return userCurrentLatitude;
    }

    public void setUserCurrentLatitude(String userCurrentLatitude) {
        this.userCurrentLatitude = userCurrentLatitude;
    }

    public String getUserCurrentLongitude() {
        return userCurrentLongitude;
    }

    public void setUserCurrentLongitude(String userCurrentLongitude) {
        this.userCurrentLongitude = userCurrentLongitude;
    }
}
