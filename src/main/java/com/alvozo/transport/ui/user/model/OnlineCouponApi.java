package com.alvozo.transport.ui.user.model;

import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.OnlineCouponsRequestParam;
import com.alvozo.transport.bean.OnlineCouponsResponse;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

/**
 * Sends the caller's online-coupon query with the stored user token through the authenticated
 * client. It applies ioToMain and subscribes the given observer, which receives the response, any
 * error and the Disposable.
 */
public class OnlineCouponApi {
    public void loadOnlineCoupons(OnlineCouponsRequestParam onlineCouponsRequestParam, Observer<HttpResponse<OnlineCouponsResponse>> observer) {
        AuthApiClient.getInstance().getOnlineCoupons(UserPrefs.getInstance().getUserToken(),onlineCouponsRequestParam)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }
}
