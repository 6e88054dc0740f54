/*
 * Holds one text value, null until set; no validation is applied.
 */
package com.alvozo.transport.ui.order.event;

public class OrderNote {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
