/*
 * Builds one shared Retrofit service for the ShipperApi endpoints, with no token handling, and
 * logs each request and response body with credentials masked. The private constructor builds the
 * OkHttp client, the Gson converter, the RxJava2 call adapter and the base URL from ServerConfig.
 * getInstance creates the object lazily, once, and returns the static service. The logging
 * interceptor passes every log line through maskCredentials before writing it to the Android log.
 */
package com.alvozo.transport.api;

import okhttp3.OkHttpClient;

import android.util.Log;

import com.alvozo.transport.config.ServerConfig;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;

/**
 * RETROFIT HTTP REQUEST (ENGINE)
 */

public class ApiClient {
    /**
     * Checked twice in getInstance; volatile so a thread outside the lock sees the fully built
     * object.
     */
    private static volatile ApiClient instance;
    /**
     * Set only by the constructor; getInstance returns this service, not the ApiClient object.
     */
    private static ShipperApi service;
    /**
     * Group 1 keeps the key and its separator, for example "access_token=" or "\"refresh_token\":
     * \"", and the value after it runs up to the next &, quote or whitespace.
     */
    private static final Pattern TOKEN_PATTERN =
            Pattern.compile("((?:access_token|refresh_token)(?:=|\"\\s*:\\s*\"))[^&\"\\s]*");
    private static final Pattern AUTH_HEADER_PATTERN =
            Pattern.compile("^(Authorization:\\s*).*$", Pattern.CASE_INSENSITIVE);

    /**
     * Masks the values but keeps the keys: "Authorization: Bearer abc" becomes "Authorization:
     * ****", and "access_token=abc&x=1" becomes "access_token=****&x=1".
     */
    private static String maskCredentials(String message) {
        if (message == null) {
            return null;
        }
        String result = AUTH_HEADER_PATTERN.matcher(message).replaceAll("$1****");
        return TOKEN_PATTERN.matcher(result).replaceAll("$1****");
    }

    private ApiClient() {

        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(createLoggingInterceptor()).connectTimeout(10L, TimeUnit.SECONDS).build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServerConfig.BaseUrlProvider.resolveBaseUrl())
                .build();
        service = retrofit.create(ShipperApi.class);
    }

    /**
     * Double-checked locking, so the constructor runs at most once even when several threads call
     * this together.
     */
    public static ShipperApi getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return service;
    }


    /**
     * BODY level logs headers and full bodies, so every line goes through maskCredentials before
     * it is written to the log.
     */
    public okhttp3.logging.HttpLoggingInterceptor createLoggingInterceptor() {
        okhttp3.logging.HttpLoggingInterceptor.Level logLevel = okhttp3.logging.HttpLoggingInterceptor.Level.BODY;
        okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor(new okhttp3.logging.HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.i("ApiUrl","--->"+ maskCredentials(message));
            }
        });
        logging.setLevel(logLevel);
        return logging;
    }

}
