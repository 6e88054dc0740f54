/*
 * Read-only vehicle spec with its id, type code and name, three price values, an int price type, a
 * service code and picture, and capacity and size figures.
 */
package com.alvozo.transport.bean;

/** 车辆规格与价格 */
public class SpecCarInfo {
    private String id;
    private String carTypeCode;
    private String specName;
    /**
     * price, kmPrice and outstripPrice are doubles, while the capacity and dimension fields are
     * Strings that must be parsed before any arithmetic.
     */
    private double price;
    private double kmPrice;
    private double outstripPrice;
    /**
     * priceType is an int here, whereas AflcPriceDto keeps its priceType as a String, so moving a
     * value from one to the other needs a conversion such as String.valueOf.
     */
    private int priceType;
    private String serviceCode;
    private String servicePic;
    private String capacityTon;
    private String capacitySquare;
    private String carLength;
    private String carWidth;
    private String carHeight;

    public String getId() {
        return id;
    }

    public String getCarTypeCode() {
        return carTypeCode;
    }

    public String getSpecName() {
        return specName;
    }

    public double getPrice() {
        return price;
    }

    public double getKmPrice() {
        return kmPrice;
    }

    public double getOutstripPrice() {
        return outstripPrice;
    }

    public int getPriceType() {
        return priceType;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServicePic() {
        return servicePic;
    }

    public String getCapacityTon() {
        return capacityTon;
    }

    public String getCapacitySquare() {
        return capacitySquare;
    }

    public String getCarLength() {
        return carLength;
    }

    public String getCarWidth() {
        return carWidth;
    }

    public String getCarHeight() {
        return carHeight;
    }
}
