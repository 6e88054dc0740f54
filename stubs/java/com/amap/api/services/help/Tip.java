// Stand-in for the AMap search SDK's Tip: one input suggestion.
package com.amap.api.services.help;

public class Tip {

    private final String poiID;
    private final String name;
    private final String district;
    private final String address;
    private final String adcode;

    Tip(String poiID, String name, String district, String address, String adcode) {
        this.poiID = poiID;
        this.name = name;
        this.district = district;
        this.address = address;
        this.adcode = adcode;
    }

    public String getPoiID() {
        return poiID;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getAdcode() {
        return adcode;
    }
}
