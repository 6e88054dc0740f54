/*
 * Groups a named shipper line with its list of route point beans. Both fields start null and
 * change only through the setters.
 */
package com.alvozo.transport.bean;

import java.util.List;

public class AddRouteBean {


    /**
     * The setter stores the given list reference itself, so later changes to that list are seen
     * through this bean.
     */
    private List<RoutePointBean> aflcShipperLineDtos;
    private String shipperLineName;

    public List<RoutePointBean> getAflcShipperLineDtos() {
        return aflcShipperLineDtos;
    }

    public void setAflcShipperLineDtos(List<RoutePointBean> aflcShipperLineDtos) {
        this.aflcShipperLineDtos = aflcShipperLineDtos;
    }

    public String getShipperLineName() {
        return shipperLineName;
    }

    public void setShipperLineName(String shipperLineName) {
        this.shipperLineName = shipperLineName;
    }
}
