/*
 * Holds one boolean fixed at construction, which isRefresh returns; the no-argument constructor
 * makes it false.
 */
package com.alvozo.transport.ui.routes.model;

public class SelectionFlag {
    private boolean selected;

    public SelectionFlag() {
    }

    public SelectionFlag(boolean selected) {
        this.selected = selected;
    }

    public boolean isRefresh() {
        return selected;
    }
}
