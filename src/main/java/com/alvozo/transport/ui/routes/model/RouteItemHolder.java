/*
 * A mutable box around a single RouteItem, null until setRouteItem is called.
 */
package com.alvozo.transport.ui.routes.model;

public class RouteItemHolder {
    private RouteItem routeItem;

    public RouteItem getRouteItem() {
        return routeItem;
    }

    public void setRouteItem(RouteItem routeItem) {
        this.routeItem = routeItem;
    }
}
