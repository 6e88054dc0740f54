// Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.GroundOverlayOptions.
package com.amap.api.maps.model;

public final class GroundOverlayOptions {

    LatLng position;
    float width;
    float transparency;
    BitmapDescriptor image;

    public GroundOverlayOptions position(LatLng position, float width) {
        this.position = position;
        this.width = width;
        return this;
    }

    public GroundOverlayOptions transparency(float transparency) {
        this.transparency = transparency;
        return this;
    }

    public GroundOverlayOptions image(BitmapDescriptor image) {
        this.image = image;
        return this;
    }
}
