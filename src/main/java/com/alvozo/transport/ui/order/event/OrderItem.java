/*
 * Plain holder of a label and a quantity: quantity starts at 0 and accepts any int, and label
 * starts null.
 */
package com.alvozo.transport.ui.order.event;

public class OrderItem {
    private String label;
    private int quantity;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
