package com.alvozo.transport.ui.order.event;

import com.alvozo.transport.bean.Location;

import java.io.Serializable;

/**
 * Serializing fails with NotSerializableException unless Location is Serializable or location is
 * null.
 */
public class OrderAddress implements Serializable {
    private String addressText;
    private Location location;

    public String getAddressText() {
        return addressText;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
