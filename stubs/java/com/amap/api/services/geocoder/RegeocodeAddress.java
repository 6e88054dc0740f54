// Stand-in for the AMap search SDK's RegeocodeAddress: the named surroundings of a point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {

    private final List<PoiItem> pois;
    private final String province;
    private final String city;
    private final String district;
    private final String township;
    private final String adCode;
    private final String formatAddress;

    RegeocodeAddress(List<PoiItem> pois, String province, String city, String district,
                     String township, String adCode, String formatAddress) {
        this.pois = pois;
        this.province = province;
        this.city = city;
        this.district = district;
        this.township = township;
        this.adCode = adCode;
        this.formatAddress = formatAddress;
    }

    public List<PoiItem> getPois() {
        return pois;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
