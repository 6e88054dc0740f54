package com.alvozo.transport.ui.order.event;

/**
 * The tag is fixed at construction. There is no setter, so the reference never changes.
 */
public class OrderTag {
    private String tag;

    public String getTag() {
        return tag;
    }

    public OrderTag(String tag) {
        this.tag = tag;
    }
}
