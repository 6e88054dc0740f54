// Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.GroundOverlay: an image laid on the map.
package com.amap.api.maps.model;

import java.util.List;

public final class GroundOverlay {

    private final List<GroundOverlay> owner;
    private final GroundOverlayOptions options;

    public GroundOverlay(List<GroundOverlay> owner, GroundOverlayOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public void setDimensions(float width) {
        options.width = width;
    }

    public void setPosition(LatLng position) {
        options.position = position;
    }

    public void setTransparency(float transparency) {
        options.transparency = transparency;
    }

    public void remove() {
        owner.remove(this);
    }
}
