// Stand-in for the AMap search SDK's RouteSearch (AMap routing service): a driving route is
// computed as straight legs from the start through each waypoint to the end, each leg's length
// the haversine distance, driven at 40 km/h; the result comes on the main looper.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaces;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {

    private static final float METRES_PER_SECOND = 40000f / 3600f;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;
        private final List<List<LatLonPoint>> avoidPolygons;
        private final String avoidRoad;

        /**
         * The mode, avoid polygons and avoid road are kept but ignored in this stub, while the
         * SDK's driving search plans its route by that strategy and keeps clear of those areas and
         * that road.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        final DriveRouteResult result = drive(query);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriveRouteSearched(result, result != null
                            ? AMapException.CODE_AMAP_SUCCESS : AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                }
            }
        });
    }

    private static DriveRouteResult drive(DriveRouteQuery query) {
        FromAndTo fromAndTo = query == null ? null : query.getFromAndTo();
        if (fromAndTo == null || fromAndTo.getFrom() == null || fromAndTo.getTo() == null) {
            return null;
        }
        List<LatLonPoint> points = new ArrayList<>();
        points.add(fromAndTo.getFrom());
        if (query.getPassedByPoints() != null) {
            points.addAll(query.getPassedByPoints());
        }
        points.add(fromAndTo.getTo());
        List<DriveStep> steps = new ArrayList<>();
        float distance = 0;
        for (int i = 1; i < points.size(); i++) {
            float legDistance = LocalPlaces.distance(points.get(i - 1), points.get(i));
            boolean last = i == points.size() - 1;
            // Each step is one straight leg with a two-point polyline, an empty road name and no
            // traffic stretches, while the SDK's steps follow real roads and carry traffic status.
            steps.add(new DriveStep(legDistance, legDistance / METRES_PER_SECOND,
                    "行驶" + Math.round(legDistance) + "米" + (last ? "到达目的地" : "到达途经地"), "",
                    "直行", last ? "到达目的地" : "到达途经地",
                    Arrays.asList(points.get(i - 1), points.get(i)), Collections.<TMC>emptyList()));
            distance += legDistance;
        }
        List<DrivePath> paths = new ArrayList<>();
        paths.add(new DrivePath(steps, distance, Math.round(distance / METRES_PER_SECOND)));
        return new DriveRouteResult(paths, query);
    }
}
