package com.alvozo.transport.ui.order.event;

import java.io.Serializable;

/**
 * Position starts at 0. Any int is accepted, including negatives.
 */
public class OrderSortOption implements Serializable {
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
