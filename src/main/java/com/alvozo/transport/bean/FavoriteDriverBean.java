/*
 * Groups favourite drivers under one vehicle type name; getDrivers returns the stored ArrayList
 * itself, so changes to that list alter this bean.
 */
package com.alvozo.transport.bean;

import java.util.ArrayList;

/** 按车型分组的常用运力 */
public class FavoriteDriverBean {
    private String carTypeName;
    private ArrayList<DriverBean> drivers;

    public String getCarTypeName() {
        return carTypeName;
    }

    public ArrayList<DriverBean> getDrivers() {
        return drivers;
    }
}
