package com.alvozo.transport.ui.order.event;

import com.alvozo.transport.bean.OrderAddressBean;

import java.util.List;

/**
 * Plain form holder whose fields all start null. No setter checks names, phone numbers or the
 * code.
 */
public class OrderSubmitForm {
    private String senderName;
    private String senderPhone;
    private String receiverName;
    private String receiverPhone;
    private String remark;
    private List<OrderAddressBean> addresses;
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    /**
     * Keeps the caller's list rather than a copy, so later edits to that list change this form
     * too.
     */
    public void setAddresses(List<OrderAddressBean> addresses) {
        this.addresses = addresses;
    }
}
