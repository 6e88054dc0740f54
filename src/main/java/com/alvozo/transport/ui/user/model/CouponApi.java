/*
 * Wraps three coupon endpoints of the authenticated client. Each method reads the current user
 * token from UserPrefs, passes it before the caller's request object, applies ioToMain and
 * subscribes the caller's observer. The methods share no state, so they can be called in any
 * order. Results, errors and the Disposable all go to the observer.
 */
package com.alvozo.transport.ui.user.model;

import com.alvozo.transport.bean.AvailableCouponsResponse;
import com.alvozo.transport.bean.DiscountCouponRequestParam;
import com.alvozo.transport.bean.DiscountCouponResponse;
import com.alvozo.transport.bean.ExchangeCouponsRequestParam;
import com.alvozo.transport.bean.GetCouponsRequestParams;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

/**
 *优惠券的查询与兑换
 */
public class CouponApi {
    //检查用户可用的打类型折优惠券
    public void checkDiscountCoupon(DiscountCouponRequestParam discountCouponRequestParam, Observer<HttpResponse<DiscountCouponResponse>> observer) {
        AuthApiClient.getInstance()
                .getDiscountCoupons(UserPrefs.getInstance().getUserToken(),discountCouponRequestParam)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }
    //兑换优惠券
    public void exchangeCoupons(ExchangeCouponsRequestParam exchangeCouponsRequestParam, Observer<HttpResponse<String>> observer) {
        // Unlike the two queries, the exchange endpoint's response data is typed as a plain
        // String.
        AuthApiClient.getInstance()
                .exchangeCoupons(UserPrefs.getInstance().getUserToken(),exchangeCouponsRequestParam)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }

    //查询用户可用的所有优惠券
    public void loadAvailableCoupons(GetCouponsRequestParams getCouponsRequestParams, Observer<HttpResponse<AvailableCouponsResponse>> observer) {
        AuthApiClient.getInstance()
                .getAvailableCoupons(UserPrefs.getInstance().getUserToken(),getCouponsRequestParams)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }
}
