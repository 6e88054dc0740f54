/*
 * Write-only request for cancelling an order: the order serial, the cancel type, code, cause and
 * remark, and the address and coordinates where the cancellation was made.
 */
package com.alvozo.transport.bean;

/** 取消订单请求参数 */
public class CancelOrderRequestParams {
    private String orderSerial;
    private String cancelType;
    private String cancelCode;
    private String cancelCause;
    private String cancelRemark;
    private String address;
    /**
     * Coordinates are primitive doubles that cannot be null, so they stay 0.0 when their setters
     * are not called.
     */
    private double latitude;
    private double longitude;

    public void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
    }

    public void setCancelType(String cancelType) {
        this.cancelType = cancelType;
    }

    public void setCancelCode(String cancelCode) {
        this.cancelCode = cancelCode;
    }

    public void setCancelCause(String cancelCause) {
        this.cancelCause = cancelCause;
    }

    public void setCancelRemark(String cancelRemark) {
        this.cancelRemark = cancelRemark;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
