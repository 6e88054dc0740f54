/*
 * Mutable pairing of a name with a list of extra-service entries. Both fields start null, and the
 * list setter keeps the caller's reference rather than a copy, so the caller and this object share
 * one list.
 */
package com.alvozo.transport.ui.order.event;

import com.alvozo.transport.bean.ExtraServiceDtoList;

import java.util.ArrayList;

public class ExtraServiceSelection {
    private String name;
    private ArrayList<ExtraServiceDtoList> extraServices;

    public ArrayList<ExtraServiceDtoList> getExtraServices() {
        return extraServices;
    }

    public void setExtraServices(ArrayList<ExtraServiceDtoList> extraServices) {
        this.extraServices = extraServices;
    }


    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}
