package com.alvozo.transport.ui.order.event;

import com.alvozo.transport.bean.OrderAddressBean;

import java.util.List;

/**
 * Carries a tapped order-list button to the list's listener: the button code, the order's status,
 * total amount, serial and address text, and in code the list's status filter. Fields all start
 * null; no setter checks them.
 */
public class OrderSubmitForm {
    private String buttonCode;
    private String orderStatus;
    private String totalAmount;
    private String orderSerial;
    private String addressText;
    private List<OrderAddressBean> addresses;
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getOrderSerial() {
        return orderSerial;
    }

    public void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
    }

    public String getAddressText() {
        return addressText;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    public String getButtonCode() {
        return buttonCode;
    }

    public void setButtonCode(String buttonCode) {
        this.buttonCode = buttonCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Keeps the caller's list rather than a copy, so later edits to that list change this form
     * too.
     */
    public void setAddresses(List<OrderAddressBean> addresses) {
        this.addresses = addresses;
    }
}
