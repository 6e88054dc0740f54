package com.alvozo.transport.ui.order.event;

import java.io.Serializable;

/**
 * The pay type starts at 0. Any int is accepted, including negatives.
 */
public class OrderSortOption implements Serializable {
    private int payType;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
