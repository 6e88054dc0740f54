/*
 * Complaint request whose content and business are fixed by the constructor, while the address and
 * coordinates of where it was filed are set afterwards through setters.
 */
package com.alvozo.transport.bean;

/** 投诉请求参数 */
public class ComplainRequestParams {
    private String complainContent;
    private String complainBusiness;
    private String address;
    /**
     * Latitude and longitude default to 0.0 if their setters are never called.
     */
    private double latitude;
    private double longitude;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public ComplainRequestParams(String complainContent, String complainBusiness) {
        this.complainContent = complainContent;
        this.complainBusiness = complainBusiness;
    }
}
