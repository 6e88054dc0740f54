// Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.Polyline: a line held by AMap.
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {

    private final List<Polyline> owner;
    private final PolylineOptions options;

    public Polyline(List<Polyline> owner, PolylineOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public void remove() {
        owner.remove(this);
    }
}
