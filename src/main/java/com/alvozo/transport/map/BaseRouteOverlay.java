/*
 * Shared base for route overlays on an AMap. It places start and end markers, records every marker
 * and polyline added through its helpers so clear() can take them off the map, and exposes icon,
 * width, zoom and color hooks that subclasses override. Subclasses must assign map, startPoint and
 * endPoint before calling addStartEndMarkers. Placing those markers moves the camera to the start
 * point unless setCameraFixed(true) was called.
 */
package com.alvozo.transport.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.alvozo.transport.R;

import java.util.ArrayList;
import java.util.List;

public class BaseRouteOverlay {
    /**
     * 地图对象类
     */
    protected AMap map;
    /**
     * 起点
     */
    protected LatLng startPoint;
    /**
     * 终点
     */
    protected LatLng endPoint;
    /**
     * 存放所有的Polyline对象
     */
    protected List<Polyline> polylines = new ArrayList<Polyline>();

    /**
     * 起点marker，终点marker
     */
    protected Marker startMarker;
    protected Marker endMarker;
    /**
     * Markers added through addMarker; clear() removes each of them from the map.
     */
    protected List<Marker> markers = new ArrayList<Marker>();
    private Bitmap customStartBitmap;
    private Bitmap customEndBitmap;

    private Context context;
    /**
     * Visibility applied to markers that subclasses build. It is false by default, so such markers
     * start hidden.
     */
    protected boolean visible = false;
    private boolean cameraFixed = false;
    private Bitmap startBitmap;
    private Bitmap endBitmap;
    private Bitmap throughBitmap;
    private String colorString;

    protected BitmapDescriptor getStartIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.chefeiyg_qi);
    }

    protected BitmapDescriptor getEndIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.chefeiyg_zhong);
    }

    protected BitmapDescriptor getThroughIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.paidanz_sijiche);
    }

    protected float getLineWidth() {
        return 18.f;
    }

    /**
     * Zoom level used when addStartEndMarkers moves the camera to the start point.
     */
    protected int getZoomLevel() {
        return 20;
    }

    public BaseRouteOverlay(Context context) {
        this.context = context;
    }

    /**
     * 去掉路线上所有的Marker和Polyline。
     */
    public void clear() {
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        for (Marker mark : markers) {
            mark.remove();
        }
        for (Polyline line : polylines) {
            line.remove();
        }
        // Runs after the map objects are removed. Each recycled bitmap field is set to null, so a
        // second clear() does not recycle it again.
        recycleBitmaps();
    }

    private void recycleBitmaps() {
        if (startBitmap != null) {
            startBitmap.recycle();
            startBitmap = null;

        }
        if (endBitmap != null) {
            endBitmap.recycle();
            endBitmap = null;
        }
        if (throughBitmap != null) {
            throughBitmap.recycle();
            throughBitmap = null;
        }
        if (customStartBitmap != null) {
            customStartBitmap.recycle();
            customStartBitmap = null;
        }
        if (customEndBitmap != null) {
            customEndBitmap.recycle();
            customEndBitmap = null;
        }
    }

    /**
     * 添加起点和终点Marker
     */
    protected void addStartEndMarkers() {
        startMarker = map.addMarker(new MarkerOptions()
                .position(startPoint)
                .icon(getStartIcon())
                .title("起点"));

        endMarker = map.addMarker(new MarkerOptions()
                .position(endPoint)
                .icon(getEndIcon())
                .title("终点"));
        // Only the end marker is made unclickable; the start marker keeps its default click
        // behaviour.
        endMarker.setClickable(false);
        if (!cameraFixed) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(startPoint, getZoomLevel()));
        }

    }

    public void setCameraFixed(boolean fixed) {
        this.cameraFixed = fixed;

    }

    /**
     * 添加Marker并记录
     */
    protected void addMarker(MarkerOptions markerOptions) {
        // Null options are ignored, and a marker is recorded only if the map returned one, so the
        // list holds no nulls.
        if (markerOptions == null) {
            return;
        }
        Marker marker = map.addMarker(markerOptions);
        if (null != marker) {
            markers.add(marker);
        }
    }

    /**
     * 添加Polyline并记录
     */
    protected void addPolyline(PolylineOptions polylineOptions) {
        // Same rule as addMarker: null options are ignored, and only a non-null polyline is
        // recorded.
        if (polylineOptions == null) {
            return;
        }
        Polyline polyline = map.addPolyline(polylineOptions);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }

    protected int getColor() {
        // A null or empty colorString gives the default color. Otherwise the string goes to
        // Color.parseColor, which throws IllegalArgumentException on a value it cannot parse.
        if (TextUtils.isEmpty(colorString)) {
            return Color.parseColor("#2fb301");
        }
        return Color.parseColor(colorString);
    }

    public Marker getStartMarker() {
        return startMarker;
    }
}
