// Stand-in for the AMap location SDK's AMapLocationClient (device positioning + AMap servers):
// startLocation delivers one fix on the main looper, taken from the system property amap.location
// "lat,lng,cityCode,city,district,adCode,address[,province[,poiName]]", or a default point.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    static final String DEFAULT_LOCATION =
            "39.90923,116.397428,010,北京市,东城区,110101,北京市东城区东华门街道天安门,北京市,天安门";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(AMapLocation.parse(System.getProperty("amap.location", DEFAULT_LOCATION)));
                }
            }
        });
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
