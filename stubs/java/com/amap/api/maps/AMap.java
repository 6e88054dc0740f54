// Stand-in for the AMap 3D map SDK's com.amap.api.maps.AMap: records markers, lines, overlays and
// the camera; listeners are kept and called on the main looper when the camera moves, the map
// "loads", or my-location is turned on (the point comes from the system property amap.location
// "lat,lng,...", as in AMapLocationClient). Like a real map, it reports nothing before it has
// loaded, LOAD_MILLIS after it was made.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<GroundOverlay> groundOverlays = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    private boolean mapCustomEnable;
    private String customMapStylePath;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMyLocationChangeListener myLocationChangeListener;

    private final Marker.Host markerHost = new Marker.Host() {
        @Override
        public void remove(Marker marker) {
            markers.remove(marker);
        }

        @Override
        public void showInfoWindow(Marker marker) {
            if (infoWindowAdapter != null && infoWindowAdapter.getInfoWindow(marker) == null) {
                infoWindowAdapter.getInfoContents(marker);
            }
        }
    };

    static final long LOAD_MILLIS = 500;
    private final long loadedAt = SystemClock.uptimeMillis() + LOAD_MILLIS;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    /** Runs the callback on the main looper once the map has loaded. */
    private void whenLoaded(Runnable callback) {
        handler.postAtTime(callback, Math.max(loadedAt, SystemClock.uptimeMillis()));
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markerHost, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay overlay = new GroundOverlay(groundOverlays, options);
        groundOverlays.add(overlay);
        return overlay;
    }

    public List<Marker> getMapScreenMarkers() {
        // Returns every added marker whether or not it lies in view, whereas AMap lists only the
        // markers currently on screen.
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        groundOverlays.clear();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.change.apply(camera);
        final CameraPosition position = camera;
        whenLoaded(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(position);
                    cameraChangeListener.onCameraChangeFinish(position);
                }
            }
        });
    }

    public void animateCamera(CameraUpdate update) {
        // Jumps at once, exactly like moveCamera, with the same two callbacks, whereas AMap
        // animates the camera over time and reports changes during the animation.
        moveCamera(update);
    }

    public Projection getProjection() {
        return new Projection(camera, mapView.getWidth(), mapView.getHeight());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapCustomEnable(boolean enable) {
        this.mapCustomEnable = enable;
    }

    public void setCustomMapStylePath(String path) {
        this.customMapStylePath = path;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (!enabled) {
            return;
        }
        whenLoaded(new Runnable() {
            @Override
            public void run() {
                if (!myLocationEnabled) {
                    return;
                }
                // Delivers one fix, with latitude and longitude only, and ignores myLocationStyle,
                // whereas AMap keeps reporting at the style's interval.
                String[] parts = System.getProperty("amap.location", "39.90923,116.397428").split(",");
                Location location = new Location("amap");
                location.setLatitude(Double.parseDouble(parts[0].trim()));
                location.setLongitude(Double.parseDouble(parts[1].trim()));
                camera = new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()),
                        camera.zoom, camera.tilt, camera.bearing);
                if (myLocationChangeListener != null) {
                    myLocationChangeListener.onMyLocationChange(location);
                }
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(camera);
                    cameraChangeListener.onCameraChangeFinish(camera);
                }
            }
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        // Each call schedules its own listener once, so earlier listeners still fire and a null
        // listener throws on the main looper, whereas AMap keeps only the listener last set.
        whenLoaded(new Runnable() {
            @Override
            public void run() {
                listener.onMapLoaded();
            }
        });
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        // Kept but never called, since this stub has no touch handling, whereas AMap calls it when
        // a marker is tapped.
        this.markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.myLocationChangeListener = listener;
    }
}
