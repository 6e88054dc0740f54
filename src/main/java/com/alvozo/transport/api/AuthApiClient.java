/*
 * Builds a second shared ShipperApi service whose requests carry the stored access token and
 * recover from 401 responses by refreshing it. Each request passes the logging interceptor and
 * then AccessTokenInterceptor, which appends the token from UserPrefs as an access_token query
 * parameter. On a 401, OkHttp calls TokenRefreshAuthenticator. It either retries with a token
 * another request has already stored, or it fetches new tokens through the plain ApiClient
 * service, saves both in UserPrefs and retries. Returning null there lets the 401 reach the
 * caller.
 */
package com.alvozo.transport.api;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import android.util.Log;

import com.alvozo.transport.bean.OauthResponse;
import com.alvozo.transport.config.ServerConfig;
import com.alvozo.transport.ui.home.event.RequestState;
import com.alvozo.transport.util.UserPrefs;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;

/**
 * OAuth RETROFIT HTTP REQUEST (ENGINE)
 */

public class AuthApiClient {
    private static volatile AuthApiClient instance;
    private static ShipperApi service;
    private static final Pattern TOKEN_PATTERN =
            Pattern.compile("((?:access_token|refresh_token)(?:=|\"\\s*:\\s*\"))[^&\"\\s]*");
    private static final Pattern AUTH_HEADER_PATTERN =
            Pattern.compile("^(Authorization:\\s*).*$", Pattern.CASE_INSENSITIVE);

    /**
     * Same masking as in ApiClient: the Authorization header value and the access_token and
     * refresh_token values become ****.
     */
    private static String maskCredentials(String message) {
        if (message == null) {
            return null;
        }
        String result = AUTH_HEADER_PATTERN.matcher(message).replaceAll("$1****");
        return TOKEN_PATTERN.matcher(result).replaceAll("$1****");
    }

    private AuthApiClient() {

        // Application interceptors run in the order they are added, so the logging interceptor
        // sees each request before AccessTokenInterceptor appends the token.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(createLoggingInterceptor())
                .connectTimeout(10L, TimeUnit.SECONDS)
                .addInterceptor(new AccessTokenInterceptor())
                .authenticator(new TokenRefreshAuthenticator())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServerConfig.BaseUrlProvider.resolveBaseUrl())
                .build();
        service = retrofit.create(ShipperApi.class);
    }

    /**
     * Lazily builds the client once under the class lock and returns the static service it
     * created.
     */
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

    /**
     * The same service, for callers that ask for it by this name.
     */
    public static ShipperApi getApiService() {
        return getInstance();
    }


    /**
     * Each masked line goes both to the Logger library and to the Android log under the tag
     * "ApiUrl".
     */
    public okhttp3.logging.HttpLoggingInterceptor createLoggingInterceptor() {
        okhttp3.logging.HttpLoggingInterceptor.Level logLevel = okhttp3.logging.HttpLoggingInterceptor.Level.BODY;
        okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor(new okhttp3.logging.HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                String masked = maskCredentials(message);
                Logger.d("" + masked);
                Log.i("ApiUrl", masked);
            }
        });
        logging.setLevel(logLevel);
        return logging;
    }


    /**
     * Injects the access token into outgoing requests.
     */
    public class AccessTokenInterceptor implements Interceptor {
        /**
         * Reads the token on every request, so a token saved by the authenticator is used by later
         * requests without rebuilding the client.
         */
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            String accessToken = UserPrefs.getInstance().getAccessToken();
            //get original request
            Request originalRequest = chain.request();

            //build HttpUrl
            HttpUrl httpUrl = originalRequest.url().newBuilder().
                    addQueryParameter("access_token", accessToken).
                    build();

            Request finalRequest = originalRequest.newBuilder()
                    .url(httpUrl)
                    .build();

            //proceed with new request url
            return chain.proceed(finalRequest);
        }
    }

    public class TokenRefreshAuthenticator implements okhttp3.Authenticator {

        /**
         * synchronized lets only one thread at a time refresh through this authenticator, so
         * threads that get a 401 together do not all spend the same refresh token.
         */
        @Nullable
        @Override
        public synchronized Request authenticate(Route route, Response response) throws IOException {
            // refresh token if the API has reported the current access token as invalid
            if (response.code() == 401) {
                // The token is read again here because it may have changed since the failed
                // request was sent.
                String currentAccessToken = UserPrefs.getInstance().getAccessToken();
                HttpUrl failedUrl = response.request().url();
                // For example, if the failed URL carried token A but UserPrefs now holds B, the
                // request is retried with B and no refresh call is made.
                if (currentAccessToken != null && !currentAccessToken.equals(failedUrl.queryParameter("access_token"))) {
                    // another request already refreshed the tokens; retry with the stored token
                    return response.request().newBuilder()
                            .url(failedUrl.newBuilder().setQueryParameter("access_token", currentAccessToken).build())
                            .build();
                }
                String refreshToken = UserPrefs.getInstance().getRefreshToken();

                // Uses the plain ApiClient service, which has no authenticator, so a failing
                // refresh call cannot re-enter this method.
                ShipperApi apiClient = ApiClient.getInstance();
                retrofit2.Call<OauthResponse> accessTokenCall =
                        apiClient.refreshAccessToken(okhttp3.Credentials.basic("CLIENT_ID", "CLIENT_SECRET"), "refresh_token", refreshToken);
                try {
                    retrofit2.Response<OauthResponse> accessTokenResponse = accessTokenCall.execute();
                    OauthResponse body = accessTokenResponse.body();
                    int httpStatus = accessTokenResponse.code();

                    // notify listeners when the token endpoint rejects the refresh request
                    if (httpStatus == 400) {
                        // Listeners are told that the refresh was rejected, but the method still
                        // goes on and checks the body.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new RequestState(true));
                    }
                    // A missing body, for example on an error status, leaves the tokens unchanged
                    // and falls through to return null.
                    if (body != null) {
                        String accessToken = body.getAccess_token();
                        UserPrefs.getInstance().setAccessToken(accessToken);
                        String newRefreshToken = body.getRefresh_token();
                        UserPrefs.getInstance().setRefreshToken(newRefreshToken);

                        //get original request
                        Request originalRequest = response.request();

                        //build HttpUrl
                        HttpUrl httpUrl = originalRequest.url().newBuilder().
                                setQueryParameter("access_token", accessToken).
                                build();

                        // setQueryParameter replaces the old access_token value instead of adding
                        // a second one.
                        Request finalRequest = originalRequest.newBuilder()
                                .url(httpUrl)
                                .build();
                        //retry with new request url
                        return finalRequest;
                    }

                } catch (Exception e) {
                    // Any failure of the refresh call is printed here and ends in the null return
                    // below.
                    e.printStackTrace();
                }

            }

            // Null tells OkHttp not to retry, so the original 401 response goes to the caller.
            return null;
        }
    }
}
