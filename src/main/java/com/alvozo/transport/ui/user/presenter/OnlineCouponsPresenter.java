/*
 * Fetches online coupons through OnlineCouponApi and hands each successful page to the view,
 * passing the caller's isLoadMore flag through unchanged. The view object comes in through the
 * constructor, and the model is built there too. Each request's subscription goes to the inherited
 * addDisposable.
 */
package com.alvozo.transport.ui.user.presenter;

import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.OnlineCouponsRequestParam;
import com.alvozo.transport.bean.OnlineCouponsResponse;
import com.alvozo.transport.ui.user.contract.OnlineCouponContract;
import com.alvozo.transport.ui.user.model.OnlineCouponApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Loads pages of online coupons for the view.
 */
public class OnlineCouponsPresenter extends OnlineCouponContract.Presenter {

    private OnlineCouponApi model;

    public OnlineCouponsPresenter(OnlineCouponContract.View view) {
        this.view = view;
        this.model = new OnlineCouponApi();
    }

    @Override
    public void loadCoupons(OnlineCouponsRequestParam requestParam, final boolean isLoadMore) {
        // showMessage(null) is the only view call made before the request starts. Every path then
        // ends in hideLoading, from either onError or onComplete.
        view.showMessage(null);
        model.loadOnlineCoupons(requestParam, new Observer<HttpResponse<OnlineCouponsResponse>>() {

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is handed to the inherited addDisposable as soon as the request
                // starts, before any response arrives.
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<OnlineCouponsResponse> response) {
                // The response, status 200 and non-null data are all required before the view is
                // updated. Otherwise the call only ends by hiding loading.
                if (response != null && response.getStatus() == 200) {
                    OnlineCouponsResponse couponsResponse = response.getData();
                    if (couponsResponse != null) {
                        view.showOnlineCoupons(couponsResponse, isLoadMore);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // An error only hides loading. The user gets no message and the view gets no
                // coupons from this call.
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }
}
