/*
 * Draws an AMap driving route from a DrivePath: one polyline through every step's points, hidden
 * step markers, start and end markers, and numbered markers for pass-through points. addToMap
 * rebuilds the line options, collects per-step traffic (TMC) segments, and draws either a
 * multi-colored traffic line or a single-colored route line. Markers and polylines go through the
 * base class's recording helpers. Pass-through markers are kept in their own list so
 * setMarkersVisible and clear can reach them. Custom icons and the highlight point must be set
 * before addToMap to take effect, and animateToBounds then fits the camera to the drawn route.
 */
package com.alvozo.transport.map;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.alvozo.transport.R;
import com.alvozo.transport.util.MapUtils;

import java.util.ArrayList;
import java.util.List;

public class RouteOverlay extends BaseRouteOverlay {
    private PolylineOptions routeLine;
    private PolylineOptions trafficLine;

    /**
     * Step points in order, without the start and end points that routeLine also holds.
     */
    private List<LatLng> routePoints;

    private DrivePath drivePath;

    private Context context;
    private List<Marker> throughMarkers = new ArrayList<>();
    // 途经点Marker是否可见
    private boolean markersVisible = true;
    private boolean trafficEnabled = true;
    /**
     * Returned by getLineWidth in place of the base value of 18.
     */
    private float lineWidth = 15f;
    private BitmapDescriptor customStartIcon = null;
    private BitmapDescriptor customEndIcon = null;
    private BitmapDescriptor customThroughIcon = null;
    private BitmapDescriptor defaultThroughIcon = null;


    /**
     * Start and end are converted to LatLng at once. Pass points stay as LatLonPoint and are
     * converted only when their markers are placed.
     */
    public RouteOverlay(
            Context context, AMap amap, DrivePath path,
            LatLonPoint start, LatLonPoint end, List<LatLonPoint> passPoints) {
        super(context);
        this.context = context;
        this.map = amap;
        this.drivePath = path;
        startPoint = MapUtils.toLatLng(start);
        endPoint = MapUtils.toLatLng(end);
        this.passPoints = passPoints;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * 绘制驾车路线、起终点和途经点
     */
    public void addToMap() {
        // This runs before the guards, so even an early return leaves an empty routeLine, which
        // buildBounds then skips.
        initRouteLine();
        try {
            if (map == null) {
                return;
            }
            if (lineWidth == 0) {
                return;
            }
            if (drivePath == null) {
                return;
            }
            routePoints = new ArrayList<>();
            trafficSegments = new ArrayList<>();
            List<DriveStep> driveStepList = drivePath.getSteps();
            // Points go in as start, each step's polyline points in step order, then end. Each
            // step's first point also positions its marker, so each step's polyline must be
            // non-empty.
            routeLine.add(startPoint);
            for (DriveStep step : driveStepList) {
                List<LatLonPoint> pointList = step.getPolyline();
                List<TMC> tmcs = step.getTMCs();
                trafficSegments.addAll(tmcs);
                addStepMarker(step, toLatLng(pointList.get(0)));
                for (LatLonPoint stepPoint : pointList) {
                    routeLine.add(toLatLng(stepPoint));
                    routePoints.add(toLatLng(stepPoint));
                }
            }
            routeLine.add(endPoint);
            // Old start and end markers are removed before new ones are added, so calling addToMap
            // again does not stack them. Pass-through markers are replaced the same way below.
            if (startMarker != null) {
                startMarker.remove();
                startMarker = null;
            }
            if (endMarker != null) {
                endMarker.remove();
                endMarker = null;
            }
            addStartEndMarkers();
            for (Marker marker : throughMarkers) {
                marker.remove();
            }
            throughMarkers.clear();
            addPassMarkers();
            // The traffic line is used only when traffic is enabled and at least one TMC was
            // found; otherwise the plain route line is drawn. A single call never draws both.
            if (trafficEnabled) {
                if (trafficSegments.size() > 0) {
                    // 画分段路况
                    drawTrafficSegments(trafficSegments);
                    drawTrafficLine();
                } else {
                    drawRouteLine();
                }
            } else {
                drawRouteLine();
            }

        } catch (Throwable e) {
            // Any failure, such as a step with no points, is printed and leaves whatever was
            // already drawn on the map.
            e.printStackTrace();
        }
    }

    private void initRouteLine() {
        routeLine = null;
        routeLine = new PolylineOptions();
        routeLine.color(getColor()).width(getLineWidth());
    }

    /**
     * 按照路线颜色添加路线
     */
    private void drawRouteLine() {
        addPolyline(routeLine);
    }

    /**
     * 按照路况信息，添加带有交通路况颜色的线段
     */
    private void drawTrafficLine() {
        addPolyline(trafficLine);
    }

    /**
     * TMC segments from all steps, in step order, replaced on each addToMap.
     */
    private List<TMC> trafficSegments;

    /**
     * Pass point that gets the default icon instead of a number.
     */
    private LatLonPoint highlightPoint;    // 高亮点位置

    private List<LatLonPoint> passPoints;

    private void drawTrafficSegments(List<TMC> segments) {
        if (map == null) {
            return;
        }

        if (segments != null && segments.size() > 0) {
            trafficLine = null;
            trafficLine = new PolylineOptions();
            trafficLine.width(getLineWidth());
            List<Integer> tColorItemList = new ArrayList<Integer>();
            // Point and color lists are built side by side. The first color covers start to the
            // first TMC point, each later point adds its segment's color, and end adds the default
            // color. Index 0 of a TMC is added only for the first segment. TMCs of 3 and 2 points
            // give 6 points (start, the 3 of the first, 1 of the second, end) and 5 colors.
            trafficLine.add(this.startPoint);
            trafficLine.add(MapUtils.toLatLng(segments.get(0).getPolyline().get(0)));
            tColorItemList.add(getColor());

            for (int i = 0; i < segments.size(); i++) {
                TMC tmc = segments.get(i);
                int color = getTrafficColor(tmc.getStatus());
                List<LatLonPoint> mlatLonPoints = tmc.getPolyline();
                for (int j = 1; j < mlatLonPoints.size(); j++) {
                    trafficLine.add(MapUtils.toLatLng(mlatLonPoints.get(j)));
                    tColorItemList.add(color);
                }
            }
            trafficLine.add(endPoint);
            tColorItemList.add(getColor());
            trafficLine.colorValues(tColorItemList);
        }
    }

    /**
     * 根据路况状态返回对应的路段颜色值
     */
    private int getTrafficColor(String status) {
        // Statuses are matched exactly. Anything unrecognized, such as an empty status, gets the
        // same value as getColor's default.
        if (status.equals("畅通")) {
            return Color.parseColor("#2fb301");
        } else if (status.equals("缓行")) {
            return Color.YELLOW;
        } else if (status.equals("拥堵")) {
            return Color.RED;
        } else if (status.equals("严重拥堵")) {
            return Color.parseColor("#990033");
        } else {//未知
            return Color.parseColor("#2fb301");
        }
    }

    public LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * 添加节点图标并显示节点信息
     */
    private void addStepMarker(DriveStep step, LatLng position) {
        // Step markers use the base visible flag, which is false unless changed. The title puts
        // action and road on two lines. These markers go into the base markers list, which clear()
        // removes from the map.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(position)
                .title("方向:" + step.getAction() + "\n" + "道路:" + step.getRoad())
                .snippet(step.getInstruction())
                .visible(visible)
                .anchor(0.5f, 0.5f)
                .icon(customThroughIcon != null ? customThroughIcon : getThroughIcon());

        addMarker(markerOptions);
    }

    // 计算经纬度边界
    protected LatLngBounds buildBounds() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        // With fewer than two points, nothing is included and the builder is built with no points.
        if (routeLine != null && routeLine.getPoints().size() >= 2) {
            for (LatLng latLng : routeLine.getPoints()) {
                builder.include(latLng);
            }
        }
        return builder.build();
    }

    /**
     * 定位将路径移向中心位置
     */
    public int paddingLeft = 0;//视窗x坐标的偏移量
    public int paddingTop = 0;//视窗y坐标的偏移量
    public int paddingRight = 0;//视窗x坐标的偏移量
    public int paddingBottom = 0;//视窗y坐标的偏移量

    public void animateToBounds(int left, int top, int right, int bottom) {
        if (startPoint == null) {
            return;
        }
        if (map == null) {
            return;
        }
        try {
            LatLngBounds bounds = buildBounds();
            // left, top, right and bottom are the paddings handed to newLatLngBoundsRect around
            // the route bounds.
            map.animateCamera(CameraUpdateFactory
                    .newLatLngBoundsRect(bounds, left, top, right, bottom));

        } catch (Throwable e) {
            e.printStackTrace();
        }

        // The paddings are stored even if the animation threw, but not when either early return
        // above fires.
        paddingLeft = left;
        paddingTop = top;
        paddingBottom = bottom;
        paddingRight = right;
    }

    /**
     * 设置途经点Marker是否可见
     */
    public void setMarkersVisible(boolean visible) {
        try {
            // The flag is stored first, so markers added by a later addToMap get the same
            // visibility.
            markersVisible = visible;
            if (throughMarkers != null && throughMarkers.size() > 0) {
                for (int i = 0; i < throughMarkers.size(); i++) {
                    throughMarkers.get(i).setVisible(visible);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void addPassMarkers() {
        if (passPoints != null && passPoints.size() > 0) {
            // i counts every entry, nulls included, so for [A, null, B] the marker for B is
            // labelled 3.
            for (int i = 0; i < passPoints.size(); i++) {
                LatLonPoint point = passPoints.get(i);
                if (point != null) {
                    // Matching uses LatLonPoint.equals against highlightPoint. The highlighted
                    // point gets the default icon and a title; the other points get a numbered
                    // icon and no title.
                    if (highlightPoint != null && highlightPoint.equals(point)) {
                        MarkerOptions markerOption = new MarkerOptions();
                        markerOption.position(new LatLng(
                                point.getLatitude(), point.getLongitude()));
                        markerOption.visible(markersVisible);
                        markerOption.icon(createDefaultThroughIcon());
                        markerOption.title("途经点");
                        Marker marker = map
                                .addMarker(markerOption);
                        throughMarkers.add(marker);
                    } else {
                        MarkerOptions markerOption = new MarkerOptions();
                        markerOption.position(new LatLng(point
                                .getLatitude(), point.getLongitude()));
                        markerOption.visible(markersVisible);
                        markerOption.icon(createNumberedIcon(i));
                        Marker marker = map
                                .addMarker(markerOption);
                        throughMarkers.add(marker);
                    }

                }
            }
        }
    }

    /**
     * 为途经点加载含序号的图标
     *
     * @param i 途经点下标，显示为 i + 1
     */
    private BitmapDescriptor createNumberedIcon(int i) {
        // Inflates a fresh view on each call and captures it with fromView, so each marker gets
        // its own image.
        View view = View.inflate(context, R.layout.view_through_image, null);
        TextView textview = view.findViewById(R.id.tvNum);
        textview.setText(String.valueOf(i + 1));
        return BitmapDescriptorFactory.fromView(view);
    }

    private BitmapDescriptor createDefaultThroughIcon() {
        // Returns the cached descriptor when one is set; otherwise it loads the resource again on
        // each call.
        if (defaultThroughIcon != null) {
            return defaultThroughIcon;
        }
        return BitmapDescriptorFactory.fromResource(R.drawable.paidanz_sijiche);
    }

    @Override
    public void clear() {
        try {
            // The base clear removes the start, end and step markers and the polylines; this
            // method then removes the pass-through markers and empties their list.
            super.clear();
            if (throughMarkers != null && throughMarkers.size() > 0) {
                for (int i = 0; i < throughMarkers.size(); i++) {
                    throughMarkers.get(i).remove();
                }
                throughMarkers.clear();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected BitmapDescriptor getStartIcon() {
        // A custom start icon takes priority over the base resource. It is read in
        // addStartEndMarkers, so set it before addToMap.
        if (customStartIcon != null) {
            return customStartIcon;
        }
        return super.getStartIcon();
    }

    @Override
    public BitmapDescriptor getEndIcon() {
        if (customEndIcon != null) {
            return customEndIcon;
        }
        return super.getEndIcon();
    }

    public void setCustomStartIcon(BitmapDescriptor customStartIcon) {
        this.customStartIcon = customStartIcon;
    }

    public void setCustomEndIcon(BitmapDescriptor customEndIcon) {
        this.customEndIcon = customEndIcon;
    }

    /**
     * Used for step markers only; pass-through markers get numbered or default icons.
     */
    public void setCustomThroughIcon(BitmapDescriptor customThroughIcon) {
        this.customThroughIcon = customThroughIcon;
    }

    public void setHighlightPoint(LatLonPoint highlightPoint) {
        this.highlightPoint = highlightPoint;
    }
}
