// Stand-in for the AMap 3D map SDK's com.amap.api.maps.Projection: screen point to coordinate,
// using web-mercator scale around the camera target.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class Projection {

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public LatLng fromScreenLocation(Point point) {
        double degreesPerPixel = 360.0 / (256.0 * Math.pow(2, camera.zoom));
        double dx = point.x - width / 2.0;
        double dy = point.y - height / 2.0;
        double lng = camera.target.longitude + dx * degreesPerPixel;
        double lat = camera.target.latitude - dy * degreesPerPixel * Math.cos(Math.toRadians(camera.target.latitude));
        return new LatLng(lat, lng);
    }
}
