/*
 * Wraps the login network calls and hands each result to an observer the caller supplies. Sending
 * a login code and binding a phone are single requests that go through the shared
 * RxSchedulers.ioToMain transformer. Code login chains two requests. It first trades the phone and
 * code for OAuth tokens and stores them in UserPrefs. It then fetches the login profile from one
 * of two endpoints, chosen by a saved user-type flag, and delivers it on the Android main thread.
 */
package com.alvozo.transport.ui.login.model;

import android.content.Context;

import com.alvozo.transport.api.ApiClient;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.BindPhoneRequestBody;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.LoginBean;
import com.alvozo.transport.bean.OauthResponse;
import com.alvozo.transport.util.AppHelper;
import com.alvozo.transport.util.UserPrefs;

import okhttp3.Credentials;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

/**
 *
 * API接口
 *
 */
public class LoginApi {

    /**
     * 获取登录验证码
     */
    public void sendLoginCode(String phone, Observer<HttpResponse<Boolean>> observable) {
        ApiClient.getInstance().sendVerifyCode(phone)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observable);
    }

    /**
     * 手机号验证码登录-AF0030102
     */
    public void loginWithCode(final String phone, String code, String method, Observer<HttpResponse<LoginBean>> observable) {
        // Reads the user-type flag from the user_type_name preferences; a missing key counts as
        // false.
        boolean userType = AppHelper.getContext().getSharedPreferences("user_type_name", Context.MODE_PRIVATE).getBoolean("user_type", false);
        // The suffix is appended to the phone to form the OAuth username. For example, phone P
        // with the flag false gives P|aflc-2, and with the flag true gives P|aflc-5.
        String clientType = "|aflc-2";
        if (userType) {
            clientType = "|aflc-5";
        }
        // Requests an authorization_code grant with HTTP Basic client credentials built by
        // OkHttp's Credentials.basic. The subscription runs on an io thread.
        ApiClient.getInstance().getOauthToken(Credentials.basic("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET"), "authorization_code", phone + clientType, code, method, "AF0030102")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<OauthResponse>() {
                    @Override
                    public void accept(OauthResponse oauthResponse) throws Exception {
                        // Saves both tokens on the main thread as soon as the token response
                        // arrives, before the profile request is built.
                        String accessToken = oauthResponse.getAccess_token();
                        UserPrefs.getInstance().setAccessToken(accessToken);

                        String refreshToken = oauthResponse.getRefresh_token();
                        UserPrefs.getInstance().setRefreshToken(refreshToken);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<OauthResponse, ObservableSource<HttpResponse<LoginBean>>>() {
                    @Override
                    public ObservableSource<HttpResponse<LoginBean>> apply(OauthResponse oauthResponse) throws Exception {
                        // Writes the same tokens again, this time on an io thread, then returns
                        // the profile request; its result replaces the token response in the
                        // stream.
                        String accessToken = oauthResponse.getAccess_token();
                        UserPrefs.getInstance().setAccessToken(accessToken);

                        String refreshToken = oauthResponse.getRefresh_token();
                        UserPrefs.getInstance().setRefreshToken(refreshToken);

                        // userType is read once at the start of the call, so a preference change
                        // during the request does not change which endpoint is used.
                        if (userType) {
                            return AuthApiClient.getInstance().getLoginInfo(phone);
                        }
                        else {
                            return AuthApiClient.getInstance().getPlatformLoginInfo(phone, "AF0030102");
                        }
                    }
                })
                .doOnNext(new Consumer<HttpResponse<LoginBean>>() {
                    @Override
                    public void accept(HttpResponse<LoginBean> loginBeanHttpResponse) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observable);
    }

    /**
     * 微信用户绑定手机号 AF0030102
     * @param phone
     * @param code
     */
    public void bindPhone(String phone, String code, String accessToken, Observer<HttpResponse<LoginBean>> observable) {
        String method = "AF0030102";
        // The method code here is the same fixed value that loginWithCode passes to its OAuth
        // call.
        BindPhoneRequestBody body = new BindPhoneRequestBody(accessToken, phone, method, code);
        AuthApiClient.getInstance().bindPhone(body)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observable);
    }
}
