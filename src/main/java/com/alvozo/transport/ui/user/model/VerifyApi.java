/*
 * Loads the user's info and submits verification details through the authenticated client with the
 * stored token. Each call applies ioToMain and passes its response to the caller's observer.
 */
package com.alvozo.transport.ui.user.model;

import com.alvozo.transport.bean.BodyVerifyInfo;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.UserInfoBean;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

public class VerifyApi {
    //查询用户的基本信息
    public void loadVerifyUserInfo(Observer<HttpResponse<UserInfoBean>> observer) {
        // Calls the same getUserInfo endpoint as UserInfoApi.loadUserInfo and yields the same
        // UserInfoBean.
        AuthApiClient.getInstance()
                .getUserInfo(UserPrefs.getInstance().getUserToken())
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }

    //提交认证信息
    public void submitVerifyInfo(BodyVerifyInfo bodyVerifyInfo, Observer<HttpResponse<String>> observer) {
        // The body goes before the token here, the reverse of most calls in this package.
        AuthApiClient.getInstance()
                .submitVerifyInfo(bodyVerifyInfo, UserPrefs.getInstance().getUserToken())
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }
}
