// Part of the AMap search stand-in (no AMap web service here): the small local list of places
// that geocoding, input tips and POI search answer from, and the straight-line distance.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class LocalPlaces {

    /** Township of each place, in the order of PLACES. */
    private static final String[] TOWNSHIPS = {"东华门街道", "建国门街道", "福田街道", "粤海街道",
            "南园街道", "猎德街道", "外滩街道", "陆家嘴街道"};

    private static final List<PoiItem> PLACES = new ArrayList<>();

    static {
        add("B000A1", 39.908722, 116.397496, "天安门", "东长安街", "北京市", "北京市", "东城区", "110101");
        add("B000A2", 39.904989, 116.427281, "北京站", "毛家湾胡同甲13号", "北京市", "北京市", "东城区", "110101");
        add("B0FFB1", 22.543096, 114.057865, "深圳市民中心", "福中三路", "广东省", "深圳市", "福田区", "440304");
        add("B0FFB2", 22.540503, 113.934528, "深圳湾科技园", "科苑南路", "广东省", "深圳市", "南山区", "440305");
        add("B0FFC1", 23.129163, 113.264435, "北京路步行街", "北京路", "广东省", "广州市", "越秀区", "440104");
        add("B0FFC2", 23.119293, 113.321206, "广州塔", "阅江西路222号", "广东省", "广州市", "海珠区", "440105");
        add("B0FFD1", 31.240018, 121.490317, "外滩", "中山东一路", "上海市", "上海市", "黄浦区", "310101");
        add("B0FFD2", 31.239703, 121.499718, "东方明珠", "世纪大道1号", "上海市", "上海市", "浦东新区", "310115");
    }

    private LocalPlaces() {
    }

    private static void add(String id, double lat, double lng, String title, String snippet,
                            String province, String city, String district, String adCode) {
        PLACES.add(new PoiItem(id, new LatLonPoint(lat, lng), title, snippet, province, city, district, adCode));
    }

    public static List<PoiItem> all() {
        return Collections.unmodifiableList(PLACES);
    }

    public static String township(PoiItem place) {
        // TOWNSHIPS is read by position, so its entries must stay in the same order and count as
        // the add calls above; a place that is not one of these eight gives index -1 and an
        // ArrayIndexOutOfBoundsException.
        return TOWNSHIPS[PLACES.indexOf(place)];
    }

    /** All places, nearest to the point first. */
    public static List<PoiItem> nearest(final LatLonPoint point) {
        List<PoiItem> sorted = new ArrayList<>(PLACES);
        Collections.sort(sorted, new Comparator<PoiItem>() {
            @Override
            public int compare(PoiItem a, PoiItem b) {
                return Double.compare(distance(point, a.getLatLonPoint()), distance(point, b.getLatLonPoint()));
            }
        });
        return sorted;
    }

    /** Places whose name, address, city or district contains the text. */
    public static List<PoiItem> matching(String text) {
        List<PoiItem> found = new ArrayList<>();
        if (text == null || text.trim().isEmpty()) {
            return found;
        }
        String key = text.trim();
        for (PoiItem place : PLACES) {
            if (place.toString().contains(key) || place.getSnippet().contains(key)
                    || place.getCityName().contains(key) || key.contains(place.getCityName())
                    || place.getAdName().contains(key)) {
                found.add(place);
            }
        }
        return found;
    }

    public static PoiItem byId(String id) {
        for (PoiItem place : PLACES) {
            if (place.getPoiId().equals(id)) {
                return place;
            }
        }
        return null;
    }

    /** Straight-line (haversine) distance in metres. */
    public static float distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // 6371000 is a mean Earth radius in metres; Math.min(1, …) keeps the asin argument at most
        // 1 when rounding pushes h just above it.
        return (float) (2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
