/*
 * Mutable holder pairing a name with a list of extra-service entries. Both fields start null, and
 * each setter stores the given reference as is, so later changes to that list show through the
 * getter.
 */
package com.alvozo.transport.ui.order.event;

import com.alvozo.transport.bean.ExtraServiceDtoList;

import java.util.ArrayList;

public class ExtraServiceDraft {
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
