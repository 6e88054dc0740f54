/*
 * Backs the complaint screen with two calls on an OrderComplaintRequest: loading complaint reasons
 * from a dictionary by type, then submitting a complaint for an order. Both observers register
 * their subscription with addDisposable and end the loading state in onComplete or onError. The
 * reasons path shows data.getComplainReasons() only for a non-null 200 reply that carries data,
 * and otherwise shows nothing. The submit path maps status 200 to onSubmitSuccess and other
 * statuses to showError with the server's text.
 */
package com.alvozo.transport.ui.order.presenter;

import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.ui.order.contract.ComplaintContract;
import com.alvozo.transport.ui.order.model.OrderComplaintRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ComplainPresenter extends ComplaintContract.Presenter {
    private OrderComplaintRequest model;

    public ComplainPresenter(ComplaintContract.View view) {
        this.view = view;
        model = new OrderComplaintRequest();
    }

    @Override
    public void loadComplainReasons(final String type) {
        view.showMessage(null);
        model.loadDictionary(type, new Observer<HttpResponse<DictionaryByCodeResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<DictionaryByCodeResponse> response) {
                // A null reply, a non-200 status and null data are all dropped without telling the
                // View, so the reason list stays as it was.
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
                view.showReasons(data.getComplainReasons());
            }

            @Override
            public void onError(Throwable e) {
                // A failed reason load only ends loading and shows no error text, unlike the
                // submit path below, which also calls showError.
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void submitComplaint(String orderId, String complaintReasonCodeId, String complaintReasonCode, String complaintRemark) {
        view.showMessage(null);
        model.submitComplaint(orderId, complaintReasonCodeId, complaintReasonCode, complaintRemark, new Observer<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<String> response) {
                if (response == null) {
                    return;
                }
                // Success is judged by status alone; the String payload of the reply is never
                // read.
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
