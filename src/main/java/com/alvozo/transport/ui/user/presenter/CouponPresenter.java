/*
 * Drives the coupon screen through CouponApi with three requests, each registering its
 * subscription through addDisposable. The two queries forward status-200 data to the view, say
 * nothing on other statuses, and end with finishLoading on both error and completion. The exchange
 * calls showLoading on success and showLoadError with the server's error info otherwise. It also
 * reports a thrown error's message and ends with hideLoading. Besides its view and CouponApi, the
 * presenter keeps no state between calls.
 */
package com.alvozo.transport.ui.user.presenter;

import com.alvozo.transport.bean.AvailableCouponsResponse;
import com.alvozo.transport.bean.DiscountCouponRequestParam;
import com.alvozo.transport.bean.DiscountCouponResponse;
import com.alvozo.transport.bean.ExchangeCouponsRequestParam;
import com.alvozo.transport.bean.GetCouponsRequestParams;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.ui.user.contract.CouponContract;
import com.alvozo.transport.ui.user.model.CouponApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CouponPresenter extends CouponContract.Presenter {
    private CouponApi couponApi;

    public CouponPresenter(CouponContract.View view) {
        this.view = view;
        couponApi = new CouponApi();
    }

    //检查用户可用的打类型折优惠券
    @Override
    public void checkDiscountCoupon(DiscountCouponRequestParam discountCouponRequestParam ,boolean isRefresh) {
        // Unlike exchangeCoupons, no showMessage(null) is called before this request. Both query
        // calls end with finishLoading, not hideLoading.
        couponApi.checkDiscountCoupon(discountCouponRequestParam,  new Observer<HttpResponse<DiscountCouponResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<DiscountCouponResponse> getAvailableCouponsResponseHttpResponse) {
                handleResponse(getAvailableCouponsResponseHttpResponse);
            }

            private void handleResponse(HttpResponse<DiscountCouponResponse> getAvailableCouponsResponseHttpResponse) {
                // A null response skips both checks, so the view gets no data and only
                // finishLoading follows.
                if (getAvailableCouponsResponseHttpResponse != null ) {
                    if (getAvailableCouponsResponseHttpResponse.getStatus() == 200){
                        DiscountCouponResponse data = getAvailableCouponsResponseHttpResponse.getData();
                        // isRefresh is captured from the method parameter and forwarded unchanged
                        // alongside the data.
                        view.showDiscountCoupons(data,isRefresh);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishLoading();
            }

            @Override
            public void onComplete() {
                view.finishLoading();
            }
        });
    }
    //兑换优惠券
    @Override
    public void exchangeCoupons(ExchangeCouponsRequestParam exchangeCouponsRequestParam) {
        view.showMessage(null);
        couponApi.exchangeCoupons(exchangeCouponsRequestParam,  new Observer<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<String> getAvailableCouponsResponseHttpResponse) {
                handleResponse(getAvailableCouponsResponseHttpResponse);
            }

            private void handleResponse(HttpResponse<String> getAvailableCouponsResponseHttpResponse) {
                // A null response skips both branches, so neither showLoading nor an error message
                // appears for it.
                if (getAvailableCouponsResponseHttpResponse != null ) {
                    if (getAvailableCouponsResponseHttpResponse.getStatus() == 200){
                        // Success triggers showLoading rather than showing data; the String
                        // payload of the exchange is never read.
                        view.showLoading();
                    }
                    else{
                        view.showLoadError(getAvailableCouponsResponseHttpResponse.getErrorInfo());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The message is shown before hideLoading; a throwable without a message passes
                // null to showLoadError.
                view.showLoadError(throwable.getMessage());
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    //查询用户可用的所有优惠券
    @Override
    public void loadAvailableCoupons(GetCouponsRequestParams getCouponsRequestParams) {
        // Like checkDiscountCoupon, this request opens with no showMessage and finishes with
        // finishLoading.
        couponApi.loadAvailableCoupons(getCouponsRequestParams,new Observer<HttpResponse<AvailableCouponsResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<AvailableCouponsResponse> getAvailableCouponsResponseHttpResponse) {
                handleResponse(getAvailableCouponsResponseHttpResponse);
            }

            private void handleResponse(HttpResponse<AvailableCouponsResponse> getAvailableCouponsResponseHttpResponse) {
                if (getAvailableCouponsResponseHttpResponse != null ) {
                    if (getAvailableCouponsResponseHttpResponse.getStatus() == 200){
                        AvailableCouponsResponse availableCouponsResponse = getAvailableCouponsResponseHttpResponse.getData();
                        // Unlike checkDiscountCoupon, no refresh flag travels with the coupons.
                        view.showAvailableCoupons(availableCouponsResponse);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishLoading();
            }

            @Override
            public void onComplete() {
                view.finishLoading();
            }
        });
    }


}
