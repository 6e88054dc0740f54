package com.alvozo.transport.util;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Map helpers.
 */
public class MapUtils {

    /** Custom map style shipped in assets, if any. */
    private static final String STYLE_ASSET = "style.data";

    /**
     * Copies the asset style file to the app's files folder and hands its path to the map;
     * without the asset the map keeps its default style.
     */
    public static void loadMapStyle(Context context, AMap aMap) {
        File styleFile = new File(context.getFilesDir(), STYLE_ASSET);
        try (InputStream in = context.getAssets().open(STYLE_ASSET);
             OutputStream out = new FileOutputStream(styleFile)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return;
        }
        aMap.setCustomMapStylePath(styleFile.getAbsolutePath());
    }

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
