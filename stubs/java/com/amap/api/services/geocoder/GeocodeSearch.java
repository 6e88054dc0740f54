// Stand-in for the AMap search SDK's GeocodeSearch (AMap web service): answers from the local
// place list (LocalPlaces) on the main looper. Reverse geocoding names a point by its nearest
// places; geocoding finds the places whose name, address, city or district matches.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalPlaces;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        // Every place in the list comes back as a POI, nearest first, however far away, while the
        // SDK returns only POIs within the query's radius.
        List<PoiItem> pois = LocalPlaces.nearest(query.point);
        PoiItem nearest = pois.get(0);
        String township = LocalPlaces.township(nearest);
        String formatAddress = nearest.getProvinceName()
                + (nearest.getProvinceName().equals(nearest.getCityName()) ? "" : nearest.getCityName())
                + nearest.getAdName() + township + nearest.getSnippet();
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(pois,
                nearest.getProvinceName(), nearest.getCityName(), nearest.getAdName(), township,
                nearest.getAdCode(), formatAddress));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        List<GeocodeAddress> addresses = new ArrayList<>();
        // Ignores the query's city, which the SDK uses to limit the search to that city.
        for (PoiItem place : LocalPlaces.matching(query.locationName)) {
            addresses.add(new GeocodeAddress(place.getLatLonPoint(), place.getCityName(), place.getAdCode()));
        }
        final GeocodeResult result = new GeocodeResult(addresses);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
