/*
 * Holds a coordinate pair with city, district and address text, all fixed at construction; the
 * no-argument form leaves both coordinates at 0.0 and every string null. Only the address and
 * coordinates have getters.
 */
package com.alvozo.transport.ui.home.event;

public class LocationInfo {
    public String getAddress() {
        return address;
    }

    private double latitude;
    private double longitude;
    private String cityName;
    private String districtName;
    private String address;

    public LocationInfo() {}

    public LocationInfo(double latitude, double longitude, String cityName, String districtName, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityName = cityName;
        this.districtName = districtName;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
