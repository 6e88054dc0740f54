/*
 * Holds an order serial, a shipper id and a tip as strings. All three start null and are set only
 * through setters.
 */
package com.alvozo.transport.bean;

public class AddTipsRequestParams {
    private String orderSerial;
    private String shipperId;
    /**
     * Kept as text, so any numeric format is left to whoever fills it.
     */
    private String tip;

    public String getOrderSerial() {
        return orderSerial;
    }

    public void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
    }

    public String getShipperId() {
        return shipperId;
    }

    public void setShipperId(String shipperId) {
        this.shipperId = shipperId;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
