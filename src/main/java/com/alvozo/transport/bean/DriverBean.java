/*
 * Favourite driver entry with name, plate number, vehicle type name, free flag, position and
 * photo, implementing MultiItemEntity so that one list can mix driver rows with header rows.
 */
package com.alvozo.transport.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** 常用运力司机; itemType 0 = car type header row */
public class DriverBean implements MultiItemEntity {
    private String driverName;
    private String carNumber;
    private String carTypeName;
    /**
     * isFree is a String, not a boolean, so any check on it has to compare text.
     */
    private String isFree;
    private double latitude;
    private double longitude;
    private String personalImageFile;
    /**
     * Like any int field, itemType starts at 0, so a new instance counts as a header row until
     * setItemType changes it.
     */
    private int itemType;

    public String getDriverName() {
        return driverName;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    /**
     * carTypeName and itemType are the only settable fields, which lets a caller build a header
     * entry from nothing more than a type name.
     */
    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public String getIsFree() {
        return isFree;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPersonalImageFile() {
        return personalImageFile;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
