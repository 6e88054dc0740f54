/*
 * Serializable holder of a single order id, null until its setter is called.
 */
package com.alvozo.transport.ui.order.event;

import java.io.Serializable;

public class OrderComment implements Serializable {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
