package com.alvozo.transport.ui.order.event;

/**
 * Paid starts false until set.
 */
public class OrderToggle {
    private boolean paid;

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }
}
