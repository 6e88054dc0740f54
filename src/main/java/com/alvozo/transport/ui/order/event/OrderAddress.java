/*
 * Serializable pairing of an order id with a location. Both fields start null, and each setter
 * replaces its field whole.
 */
package com.alvozo.transport.ui.order.event;

import com.alvozo.transport.bean.Location;

import java.io.Serializable;

public class OrderAddress implements Serializable {
    private String orderId;
    private Location location;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
