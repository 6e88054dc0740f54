package com.alvozo.transport.api;

import a.ab;
import a.ad;
import a.af;
import a.u;
import a.v;
import a.y;

import android.util.Log;

import com.alvozo.transport.bean.OauthResponse;
import com.alvozo.transport.config.ServerConfig;
import com.alvozo.transport.ui.home.event.RequestState;
import com.alvozo.transport.util.UserPrefs;
import com.d.a.f;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import retrofit2.a.a.h;
import retrofit2.m;
import retrofit2.n;

/**
 * OAuth RETROFIT HTTP REQUEST (ENGINE)
 */

public class AuthApiClient {
    private static volatile AuthApiClient instance;
    private static ShipperApi service;
    /**
     * Masks the value after access_token= or refresh_token= in query strings, and after
     * "access_token": " or "refresh_token": " in JSON. The value ends at the next &, quote or
     * whitespace. Example: "a=1&access_token=abc&b=2" is logged as "a=1&access_token=****&b=2".
     */
    private static final Pattern TOKEN_PATTERN =
            Pattern.compile("((?:access_token|refresh_token)(?:=|\"\\s*:\\s*\"))[^&\"\\s]*");
    /**
     * Without MULTILINE, ^ and $ anchor to the whole message. So a message is masked only when it
     * is itself one header line, e.g. "authorization: Bearer x" becomes "authorization: ****".
     */
    private static final Pattern AUTH_HEADER_PATTERN =
            Pattern.compile("^(Authorization:\\s*).*$", Pattern.CASE_INSENSITIVE);

    private static String maskCredentials(String message) {
        if (message == null) {
            return null;
        }
        // A null message is passed back as null.
        String result = AUTH_HEADER_PATTERN.matcher(message).replaceAll("$1****");
        return TOKEN_PATTERN.matcher(result).replaceAll("$1****");
    }

    private AuthApiClient() {

        y client = new y.a_2()
                .a(createLoggingInterceptor())
                .a(10L, TimeUnit.SECONDS)
                .a(new AccessTokenInterceptor())
                .a(new TokenRefreshAuthenticator())
                .a();
        n retrofit = new n.a_2()
                .a(client)
                .a(retrofit2.b.a.a_2.a())
                .a(h.a())
                .a(ServerConfig.BaseUrlProvider.resolveBaseUrl())
                .a();
        // service is written before the volatile instance, so a thread that sees instance as
        // non-null also sees service. The base URL is resolved only once, here.
        service = retrofit.a(ShipperApi.class);
    }

    public static ShipperApi getInstance() {
        if (instance == null) {
            synchronized (AuthApiClient.class) {
                if (instance == null) {
                    instance = new AuthApiClient();
                }
            }
        }
        return service;
    }


    public a.b.a_2 createLoggingInterceptor() {
        a.b.a_2.a_3 logLevel = a.b.a_2.a_3.BODY;
        a.b.a_2 logging = new a.b.a_2(new a.b.a_2.b_2() {
            @Override
            public void a(String message) {
                String masked = maskCredentials(message);
                f.a("" + masked);
                Log.i("ApiUrl", masked);
            }
        });
        logging.a(logLevel);
        return logging;
    }


    /**
     * Injects the access token into outgoing requests.
     */
    public class AccessTokenInterceptor implements v {
        @Override
        public ad intercept(v.a_2 chain) throws IOException {
            String accessToken = UserPrefs.getInstance().getAccessToken();
            //get original request
            ab originalRequest = chain.a();

            //build HttpUrl
            u httpUrl = originalRequest.a().o().
                    a("access_token", accessToken).
                    c();

            ab finalRequest = originalRequest.e()
                    .a(httpUrl)
                    .d();

            //proceed with new request url
            return chain.a(finalRequest);
        }
    }

    public class TokenRefreshAuthenticator implements a.b_2 {

        @Nullable
        @Override
        public ab a(af route, ad response) throws IOException {
            // refresh token if the API has reported the current access token as invalid
            if (response.b() == 401) {
                String refreshToken = UserPrefs.getInstance().getRefreshToken();

                // The refresh call goes through ApiClient, whose client has no token interceptor
                // or authenticator. A 401 from the refresh call therefore cannot re-enter this
                // method.
                ShipperApi apiClient = ApiClient.getInstance();
                retrofit2.b_2<OauthResponse> accessTokenCall =
                        apiClient.refreshAccessToken(a.n.a("CLIENT_ID", "CLIENT_SECRET"), "refresh_token", refreshToken);
                try {
                    m<OauthResponse> accessTokenResponse = accessTokenCall.a();
                    OauthResponse body = accessTokenResponse.d();
                    int httpStatus = accessTokenResponse.a();

                    // notify listeners when the token endpoint rejects the refresh request
                    if (httpStatus == 400) {
                        // A 400 only posts the event and does not return. If the response still
                        // has a body, its tokens are stored below.
                        org.greenrobot.eventbus.c_2.a().d(new RequestState(true));
                    }
                    if (body != null) {
                        String accessToken = body.getAccess_token();
                        // Both tokens are replaced before the retry, so later requests read the
                        // new access token from UserPrefs.
                        UserPrefs.getInstance().setAccessToken(accessToken);
                        String newRefreshToken = body.getRefresh_token();
                        UserPrefs.getInstance().setRefreshToken(newRefreshToken);

                        //get original request
                        ab originalRequest = response.a();

                        //build HttpUrl
                        u httpUrl = originalRequest.a().o().
                                c("access_token", accessToken).
                                c();

                        ab finalRequest = originalRequest.e()
                                .a(httpUrl)
                                .d();
                        //retry with new request url
                        return finalRequest;
                    }

                } catch (Exception e) {
                    // Any failure here, including a network error on the refresh call, falls
                    // through to null, so no retry request is produced.
                    e.printStackTrace();
                }

            }

            // Responses other than 401, and refreshes with no body, also yield no retry request.
            return null;
        }
    }
}
