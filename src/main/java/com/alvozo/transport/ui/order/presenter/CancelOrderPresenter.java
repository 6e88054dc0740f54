/*
 * Drives the order-cancel screen: one request fetches a dictionary of cancel reasons and another
 * posts the cancellation, and both report back to the View through anonymous RxJava observers.
 * Each request first calls view.showMessage(null) and registers its subscription through
 * addDisposable, so the base Presenter holds it. Each request ends the loading state in either
 * onComplete or onError. The reason request picks which reason list to show from the same
 * reasonType it sent. The cancel request turns a status of 200 into onSubmitSuccess and any other
 * status into showError.
 */
package com.alvozo.transport.ui.order.presenter;

import com.alvozo.transport.bean.CancelOrderResponse;
import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.ui.order.contract.CancelOrderContract;
import com.alvozo.transport.ui.order.model.OrderCancelRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Presenter for cancelling an order. It loads the cancel reasons and submits the cancellation,
 * reporting to a View.
 */
public class CancelOrderPresenter extends CancelOrderContract.Presenter {
    /**
     * Created once in the constructor and reused for every request this presenter makes.
     */
    private OrderCancelRequest model;

    public CancelOrderPresenter(CancelOrderContract.View view) {
        this.view = view;
        model = new OrderCancelRequest();
    }

    @Override
    public void loadCancelReasons(final String reasonType) {
        view.showMessage(null);
        model.loadDictionary(reasonType, new Observer<HttpResponse<DictionaryByCodeResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<DictionaryByCodeResponse> response) {
                // A null reply, a non-200 status or missing data all end silently, without any
                // View call; only the later onComplete or onError hides the loading state.
                if (response == null) {
                    return;
                }
                if (response.getStatus() != 200) {
                    return;
                }
                DictionaryByCodeResponse data = response.getData();
                if (data == null) {
                    return;
                }
                // reasonType is declared final so this observer can read it. The literal code
                // selects the after-list, and every other value, including null, selects the
                // before-list; for example loadCancelReasons("AF00416") shows
                // getCancelOrderReasonAfter().
                if ("AF00416".equals(reasonType)) {
                    view.showReasons(data.getCancelOrderReasonAfter());
                } else {
                    view.showReasons(data.getCancelOrderReasonBefore());
                }
            }

            @Override
            public void onError(Throwable e) {
                // onError and onComplete are exclusive in RxJava, so hideLoading has to be called
                // here as well or a failed request would leave loading shown.
                view.showError(e.getMessage());
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void cancelOrder(String orderId, String repealReasonCode, String repealReason, String remark) {
        view.showMessage(null);
        model.cancelOrder(orderId, repealReasonCode, repealReason, remark, new Observer<HttpResponse<CancelOrderResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<CancelOrderResponse> response) {
                if (response == null) {
                    return;
                }
                // Any non-200 status, not only a transport failure, is surfaced to the user with
                // the server's error text.
                if (response.getStatus() == 200) {
                    view.onSubmitSuccess();
                } else {
                    view.showError(response.getErrorInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e.getMessage());
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }
}
