/*
 * Holds one waypoint of a route as plain mutable fields: region and city codes, street-level
 * address text, a display name, a coordinate string and an int order among waypoints. Every
 * accessor reads or writes its field directly with no checks, so strings stay null until set.
 */
package com.alvozo.transport.bean;

/**
 * 途经地实体类
 */
public class RoutePointBean {

    private String cityCode;
    private String origin;
    private String originCoordinate;
    private String originName;
    private String provinceCityArea;
    /**
     * Starts at 0, so an unset order reads the same as an explicit 0.
     */
    private int shipperSort;

    //省市地址编码


    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    //省市区地址
    public String getProvinceCityArea() {
        return provinceCityArea;
    }

    public void setProvinceCityArea(String provinceCityArea) {
        this.provinceCityArea = provinceCityArea;
    }

    //详细地址
    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    //位置经纬度
    public String getOriginCoordinate() {
        return originCoordinate;
    }

    public void setOriginCoordinate(String originCoordinate) {
        this.originCoordinate = originCoordinate;
    }

    //详细地址名称
    public String getOriginName() {
        return originName;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    //途经地顺位
    public int getShipperSort() {
        return shipperSort;
    }

    public void setShipperSort(int shipperSort) {
        this.shipperSort = shipperSort;
    }
}
