/*
 * Logs in with a WeChat authorization code in two chained requests. It trades the code for OAuth
 * tokens, stores the access and refresh tokens in UserPrefs, then fetches the WeChat account info.
 * The subscription starts on a new thread, results move to io, and they finally reach the observer
 * on the Android main thread.
 */
package com.alvozo.transport.ui.login.model;

import com.alvozo.transport.api.ApiClient;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.OauthResponse;
import com.alvozo.transport.bean.WeChatInfoBean;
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
 * 微信登录接口
 *
 */
public class WeChatLoginApi {

    /**
     * 微信登录
     */
    public void loginWithWeChat(String code, Observer<HttpResponse<WeChatInfoBean>> observable) {
        // Unlike LoginApi, this client type is sent as its own argument and is not appended to a
        // phone, so it has no leading bar.
        String clientType = "aflc-4";
        // Exchanges the WeChat code for tokens using an authorization_code grant and Basic client
        // credentials.
        ApiClient.getInstance().getWeChatOauthToken(Credentials.basic("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET"), "authorization_code", code, clientType)
                .flatMap(new Function<OauthResponse, ObservableSource<HttpResponse<WeChatInfoBean>>>() {
                    @Override
                    public ObservableSource<HttpResponse<WeChatInfoBean>> apply(OauthResponse oauthResponse) throws Exception {
                        // The tokens are stored before the info request is returned, so they are
                        // in UserPrefs before that request is subscribed.
                        String accessToken = oauthResponse.getAccess_token();
                        UserPrefs.getInstance().setAccessToken(accessToken);

                        String refreshToken = oauthResponse.getRefresh_token();
                        UserPrefs.getInstance().setRefreshToken(refreshToken);

                        // The account-info request takes only the fixed method code; the WeChat
                        // code is not passed again.
                        return AuthApiClient.getInstance().getWeChatInfo("AF0030102");
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<HttpResponse<WeChatInfoBean>>() {
                    @Override
                    public void accept(HttpResponse<WeChatInfoBean> weChatInfoBeanHttpResponse) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observable);
    }

}
