/*
 * Holds one expanded flag, false by default and freely changed by its setter.
 */
package com.alvozo.transport.ui.order.event;

public class OrderExpansion {
    private boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
