package com.alvozo.transport.ui.order.event;

/**
 * The order id is fixed at construction. There is no setter, so the reference never changes.
 */
public class OrderTag {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public OrderTag(String orderId) {
        this.orderId = orderId;
    }
}
