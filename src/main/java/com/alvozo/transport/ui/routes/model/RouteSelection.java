/*
 * Pairs a RouteItem with a selected flag in one Serializable object. Both start unset, false and
 * null, and change only through the setters.
 */
package com.alvozo.transport.ui.routes.model;

import java.io.Serializable;

public class RouteSelection implements Serializable {
    private boolean selected = false;
    private RouteItem routeItem;


    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public RouteItem getRouteItem() {
        return routeItem;
    }

    public void setRouteItem(RouteItem routeItem) {
        this.routeItem = routeItem;
    }
}
