/*
 * Read-only vehicle type with its code, display name and the list of SpecCarInfo specs offered
 * under it.
 */
package com.alvozo.transport.bean;

import java.util.List;

/** 车型及其规格列表 */
public class CarTypeBean {
    private String carType;
    private String carTypeName;
    /**
     * list is null if it was never filled.
     */
    private List<SpecCarInfo> list;

    public String getCarType() {
        return carType;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public List<SpecCarInfo> getList() {
        return list;
    }
}
