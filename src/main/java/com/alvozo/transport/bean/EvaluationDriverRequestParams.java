/*
 * Write-only request for rating a driver on an order: the star level, the chosen evaluation id,
 * name, type and description, the rating user's id and name, and the place and coordinates where
 * the rating was submitted.
 */
package com.alvozo.transport.bean;

/** 评价司机请求参数 */
public class EvaluationDriverRequestParams {
    private String orderSerial;
    /**
     * starLevel is a String, so a numeric rating has to be turned into text before it is passed to
     * setStarLevel.
     */
    private String starLevel;
    private String evaluationId;
    private String evaluationName;
    private String evaluationType;
    private String evaluationDes;
    private String userId;
    private String userName;
    private String address;
    /**
     * Coordinates are primitive doubles and default to 0.0 when their setters are not called.
     */
    private double latitude;
    private double longitude;

    public void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public void setEvaluationId(String evaluationId) {
        this.evaluationId = evaluationId;
    }

    public void setEvaluationName(String evaluationName) {
        this.evaluationName = evaluationName;
    }

    public void setEvaluationType(String evaluationType) {
        this.evaluationType = evaluationType;
    }

    public void setEvaluationDes(String evaluationDes) {
        this.evaluationDes = evaluationDes;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
