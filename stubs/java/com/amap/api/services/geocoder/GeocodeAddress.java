// Stand-in for the AMap search SDK's GeocodeAddress: a located address.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {

    private final LatLonPoint latLonPoint;
    private final String city;
    private final String adcode;

    GeocodeAddress(LatLonPoint latLonPoint, String city, String adcode) {
        this.latLonPoint = latLonPoint;
        this.city = city;
        this.adcode = adcode;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getCity() {
        return city;
    }

    public String getAdcode() {
        return adcode;
    }
}
