package com.alvozo.transport.ui.order.event;

/**
 * Selected starts false until set.
 */
public class OrderToggle {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
