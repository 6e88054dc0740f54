/*
 * Write-only route query in which each end of the route is split into province, city and area,
 * plus one latitude and longitude.
 */
package com.alvozo.transport.bean;

/** 物流线路查询条件 */
public class SearchLogisticsLineVoBean {
    /**
     * Every field is independent, so setting a city does not fill in its province; each level has
     * to be set on its own.
     */
    private String startProvince;
    private String startCity;
    private String startArea;
    private String endProvince;
    private String endCity;
    private String endArea;
    /**
     * Coordinates are primitive doubles, so an unset position stays 0.0 rather than being absent.
     */
    private double latitude;
    private double longitude;

    public void setStartProvince(String startProvince) {
        this.startProvince = startProvince;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setStartArea(String startArea) {
        this.startArea = startArea;
    }

    public void setEndProvince(String endProvince) {
        this.endProvince = endProvince;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public void setEndArea(String endArea) {
        this.endArea = endArea;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
