package com.alvozo.transport.ui.order.event;

/**
 * Holds an enabled flag set only by the constructor; the default constructor leaves it false.
 */
public class ServiceFlags {
    private boolean enabled;

    public ServiceFlags() {
    }

    public ServiceFlags(boolean enabled) {
        this.enabled = enabled;
    }
}
