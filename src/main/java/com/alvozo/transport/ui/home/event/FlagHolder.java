/*
 * Wraps a single serializable on/off flag that defaults to false and is fixed at construction.
 */
package com.alvozo.transport.ui.home.event;

import java.io.Serializable;

public class FlagHolder implements Serializable {
    private boolean enabled;

    public FlagHolder() {
    }

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
