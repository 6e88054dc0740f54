/*
 * Loads and updates the user's profile and handles sending and checking SMS codes. Each call
 * applies ioToMain and hands its response to the caller's observer. All calls except
 * sendVerifyCode go through the authenticated client with the token stored in UserPrefs.
 */
package com.alvozo.transport.ui.user.model;

import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.UpdateUserInfoRequestParam;
import com.alvozo.transport.bean.UserInfoBean;
import com.alvozo.transport.api.ApiClient;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

public class UserInfoApi {
    //查询用户的个人信息
    public void loadUserInfo(Observer<HttpResponse<UserInfoBean>> observer) {
        AuthApiClient.getInstance()
                .getUserInfo(UserPrefs.getInstance().getUserToken())
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }

    //修改用户的个人信息
    public void updateUserInfo(UpdateUserInfoRequestParam params, Observer<HttpResponse<String>> observer) {
        AuthApiClient.getInstance()
                .updateUserInfo(UserPrefs.getInstance().getUserToken(), params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }

    /**
     * Uses the plain ApiClient with no token, so only the mobile number is sent; the observer gets
     * a Boolean result.
     */
    public void sendVerifyCode(String mobile, Observer<HttpResponse<Boolean>> observer) {
        ApiClient.getInstance()
                .sendVerifyCode(mobile)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }

    /**
     * The SMS check takes the same UpdateUserInfoRequestParam type as updateUserInfo rather than a
     * request type of its own.
     */
    public void checkSmsCode(UpdateUserInfoRequestParam params, Observer<HttpResponse<String>> observer) {
        AuthApiClient.getInstance()
                .validSmsCode(UserPrefs.getInstance().getUserToken(), params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }
}
