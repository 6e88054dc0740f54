/*
 * Wraps the home screen's network calls: each builds an API request, applies the shared
 * RxSchedulers.ioToMain() transformer and subscribes the caller's observer. District lookup goes
 * through ApiClient with no token; the other three use AuthApiClient with the user token read from
 * UserPrefs at call time, so a token change applies to the next call.
 */
package com.alvozo.transport.ui.home.repository;

import com.alvozo.transport.api.ApiClient;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.AvailableCouponsResponse;
import com.alvozo.transport.bean.DistrictBean;
import com.alvozo.transport.bean.GetCouponsRequestParams;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.RecommitOrderResponse;
import com.alvozo.transport.bean.UserInfoBean;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

import java.util.ArrayList;

public class HomeRepository {

    public void loadDistricts(String code, Observer<HttpResponse<ArrayList<DistrictBean>>> observer) {
        // Districts are looked up by the given code alone.
        ApiClient.getInstance()
                .getDistricts(code)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }

    public void loadUserInfo(Observer<HttpResponse<UserInfoBean>> observer) {
        // The user's type flag picks the endpoint, getUserInfoForType when set and getUserInfo
        // otherwise; both receive the same token and feed the same observer type, so the caller
        // cannot tell which one ran.
        if(UserPrefs.getInstance().isUserType()) {
            AuthApiClient.getInstance()
                    .getUserInfoForType(UserPrefs.getInstance().getUserToken())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(observer);
        } else {
            AuthApiClient.getInstance()
                    .getUserInfo(UserPrefs.getInstance().getUserToken())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(observer);
        }
    }

    public void recommitOrder(String orderId, Observer<HttpResponse<RecommitOrderResponse>> observer) {
        AuthApiClient.getInstance()
                .recommitOrder(UserPrefs.getInstance().getUserToken(), orderId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }

    public void loadCoupons(GetCouponsRequestParams params, Observer<HttpResponse<AvailableCouponsResponse>> observer) {
        AuthApiClient.getInstance()
                .getAvailableCoupons(UserPrefs.getInstance().getUserToken(), params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }
}
