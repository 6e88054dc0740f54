/*
 * Builds the two account requests for the settings screen from the AuthApiClient singleton and the
 * stored user token. Each request is moved onto RxSchedulers.ioToMain and then subscribed with the
 * caller's observer, and that subscribe call is what starts it. Results and errors reach only that
 * observer.
 */
package com.alvozo.transport.ui.setting.model;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;
import okhttp3.Credentials;

public class SettingModel {
    public void bindWeChat(String code, Observer<HttpResponse<String>> observer) {
        AuthApiClient.getInstance().bindWeixinToLogin(code, UserPrefs.getInstance().getUserToken())
                .compose(RxSchedulers.<HttpResponse<String>>ioToMain())
                .subscribe(observer);
    }

    public void logout(Observer<HttpResponse<String>> observer) {
        // Both arguments are fixed, so every call sends the same Authorization value.
        AuthApiClient.getInstance().logout(UserPrefs.getInstance().getUserToken(), Credentials.basic("aflc", "aflc"))
                .compose(RxSchedulers.<HttpResponse<String>>ioToMain())
                .subscribe(observer);
    }
}
