/*
 * Chooses the server base URL used for network calls.
 */
package com.alvozo.transport.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvozo.transport.util.AppHelper;

/**
 * com.alvozo.transport.config
 * <p>
 * 服务器相关配置
 */
public class ServerConfig {

    public static class BaseUrlProvider {
        // 根据保存的网络类型选择服务器地址
        public static String resolveBaseUrl() {
            // A setting that points the app at another server, such as a local backend.
            String configured = System.getProperty("shipper.base_url");
            // A set system property overrides the saved choice completely.
            if (configured != null) {
                return configured;
            }
            SharedPreferences networkPreferences = AppHelper.getContext().getSharedPreferences("network", Context.MODE_PRIVATE);
            // The saved "NETWORK_TYPE" selects the base: 0 and 2 pick the two alternates, and any
            // other value, including the default of 1 when nothing is saved, falls through to the
            // last return. Needs AppHelper's context to be set first.
            int networkType = networkPreferences.getInt("NETWORK_TYPE", 1);
            if (networkType == 0) {
                return "http://192.168.1.78:7010/";
            }
            if (networkType == 2) {
                return "http://tunnel.example/";
            }

            return "http://api.example/";
        }
    }
}
