/*
 * Serializable, write-only coordinate pair; both values stay 0.0 until their setters run.
 */
package com.alvozo.transport.bean;

import java.io.Serializable;

/** 经纬度 */
public class Location implements Serializable {
    private double latitude;
    private double longitude;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
