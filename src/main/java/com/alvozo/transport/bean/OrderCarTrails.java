/*
 * Read-only, serializable track point with a latitude and a longitude, each 0.0 if no value was
 * set.
 */
package com.alvozo.transport.bean;

import java.io.Serializable;

/** 车辆轨迹点 */
public class OrderCarTrails implements Serializable {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
