// Stand-in for the AMap search SDK's Inputtips (AMap web service): suggests the local places
// (LocalPlaces) that match the typed text, within the query's city when it is limited to one;
// answers on the main looper.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalPlaces;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        for (PoiItem place : LocalPlaces.matching(query.keyword)) {
            if (query.cityLimit && query.city != null && !query.city.isEmpty()
                    && !query.city.equals(place.getCityName()) && !query.city.equals(place.getAdCode())) {
                continue;
            }
            tips.add(new Tip(place.getPoiId(), place.toString(),
                    place.getProvinceName() + place.getCityName() + place.getAdName(),
                    place.getSnippet(), place.getAdCode()));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
