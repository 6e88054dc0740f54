package com.alvozo.transport.api;

import a.y;

import android.util.Log;

import com.alvozo.transport.config.ServerConfig;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import retrofit2.a.a.h;
import retrofit2.n;

/**
 * RETROFIT HTTP REQUEST (ENGINE)
 */

public class ApiClient {
    private static volatile ApiClient instance;
    private static ShipperApi service;
    /**
     * These are the same masking rules as in AuthApiClient, and both copies must stay in step.
     */
    private static final Pattern TOKEN_PATTERN =
            Pattern.compile("((?:access_token|refresh_token)(?:=|\"\\s*:\\s*\"))[^&\"\\s]*");
    private static final Pattern AUTH_HEADER_PATTERN =
            Pattern.compile("^(Authorization:\\s*).*$", Pattern.CASE_INSENSITIVE);

    private static String maskCredentials(String message) {
        if (message == null) {
            return null;
        }
        String result = AUTH_HEADER_PATTERN.matcher(message).replaceAll("$1****");
        return TOKEN_PATTERN.matcher(result).replaceAll("$1****");
    }

    private ApiClient() {

        // There is no token interceptor or authenticator here, so AuthApiClient can send its
        // refresh call through this client without recursion.
        y client = new y.a_2().a(createLoggingInterceptor()).a(10L, TimeUnit.SECONDS).a();
        n retrofit = new n.a_2()
                .a(client)
                .a(retrofit2.b.a.a_2.a())
                .a(h.a())
                .a(ServerConfig.BaseUrlProvider.resolveBaseUrl())
                .a();
        service = retrofit.a(ShipperApi.class);
    }

    public static ShipperApi getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        // service is set in the constructor before the volatile instance write, so it is visible
        // once instance is non-null.
        return service;
    }


    public a.b.a_2 createLoggingInterceptor() {
        a.b.a_2.a_3 logLevel = a.b.a_2.a_3.BODY;
        a.b.a_2 logging = new a.b.a_2(new a.b.a_2.b_2() {
            @Override
            public void a(String message) {
                // Every logged message passes through maskCredentials before it reaches the log.
                Log.i("ApiUrl","--->"+ maskCredentials(message));
            }
        });
        logging.a(logLevel);
        return logging;
    }

}
