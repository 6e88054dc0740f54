// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocation: a located point with
// its address parts.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private int errorCode;
    private String cityCode;
    private String city;
    private String district;
    private String adCode;
    private String address;
    private String province;
    private String poiName;

    public AMapLocation(String provider) {
        super(provider);
    }

    /**
     * Always 0 in this stub, since nothing sets it, whereas AMap reports a failed fix with a
     * nonzero code.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getPoiName() {
        return poiName;
    }

    /**
     * Reads "lat,lng,cityCode,city,district,adCode,address[,province[,poiName]]"; missing parts
     * stay empty.
     */
    static AMapLocation parse(String setting) {
        String[] parts = setting.split(",", -1);
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.cityCode = part(parts, 2);
        location.city = part(parts, 3);
        location.district = part(parts, 4);
        location.adCode = part(parts, 5);
        location.address = part(parts, 6);
        location.province = part(parts, 7);
        location.poiName = part(parts, 8);
        return location;
    }

    private static String part(String[] parts, int index) {
        return index < parts.length ? parts[index].trim() : "";
    }
}
