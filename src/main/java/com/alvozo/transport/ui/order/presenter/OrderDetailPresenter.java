/*
 * Serves the order-detail screen: loading the order, confirming receipt, rating the driver and
 * loading dictionaries, each through OrderDetailRequest. Where the model call takes a user token,
 * it is read from UserPrefs. loadOrderDetail starts two independent requests: the order itself and
 * the AF019 dictionary, whose reply stores the service phone number in UserPrefs and never touches
 * the View. Every observer hands its Disposable to addDisposable. That dictionary observer has
 * empty error and completion handlers, so on that path loading is ended only by the order-detail
 * request's callbacks.
 */
package com.alvozo.transport.ui.order.presenter;

import com.alvozo.transport.bean.ConfirmReceiptResponse;
import com.alvozo.transport.bean.DictionaryByCodeBean;
import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.EvaluationDriverRequestParams;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.OrderDetailBean;
import com.alvozo.transport.ui.order.contract.OrderDetailContract;
import com.alvozo.transport.ui.order.model.OrderDetailRequest;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OrderDetailPresenter extends OrderDetailContract.Presenter {
    private OrderDetailRequest model;

    public OrderDetailPresenter(OrderDetailContract.View view) {
        this.view = view;
        model = new OrderDetailRequest();
    }

    @Override
    public void loadOrderDetail(String orderId) {
        view.showMessage(null);
        // The token is read fresh on each call and passed on without an emptiness check.
        String userToken = UserPrefs.getInstance().getUserToken();
        model.loadOrderDetail(userToken, orderId, new Observer<HttpResponse<OrderDetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<OrderDetailBean> response) {
                if (response == null) {
                    return;
                }
                // A 200 status with null data counts as a failure and reaches showError with
                // whatever error text the reply carries.
                if (response.getStatus() == 200 && response.getData() != null) {
                    view.showOrderDetail(response.getData());
                } else {
                    view.showError(response.getErrorInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showError(e.getMessage());
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });

        // Runs alongside the order request above; neither waits for the other, so the phone number
        // may be saved before or after the detail is shown.
        model.loadDictionaryByType("AF019", new Observer<HttpResponse<DictionaryByCodeResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<DictionaryByCodeResponse> response) {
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
                try {
                    DictionaryByCodeBean telephoneNumber = data.getServicePhoneNumber();
                    // Only a non-null phone entry overwrites the stored number; a reply without
                    // that entry keeps the value saved earlier.
                    if (telephoneNumber != null) {
                        UserPrefs.getInstance().setServicePhoneNumber(telephoneNumber.getValue());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // Failures of this background lookup are ignored and leave any earlier stored number
            // in place.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * A confirmed receipt is reported through onCancelSuccess. Statuses other than 200 and 10020
     * produce no View call beyond the final hideLoading.
     */
    public void confirmReceipt(String orderId) {
        view.showMessage(null);
        String userToken = UserPrefs.getInstance().getUserToken();
        model.confirmReceipt(userToken, orderId, new Observer<HttpResponse<ConfirmReceiptResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<ConfirmReceiptResponse> response) {
                if (response == null) {
                    return;
                }
                if (response.getStatus() == 200) {
                    view.onCancelSuccess();
                } else if (response.getStatus() == 10020) { // status 10020 is handled the same as success
                    view.onCancelSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showError(e.getMessage());
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void evaluateDriver(EvaluationDriverRequestParams params) {
        view.showMessage(null);
        String userToken = UserPrefs.getInstance().getUserToken();
        model.submitEvaluation(userToken, params, new Observer<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<String> response) {
                if (response == null) {
                    return;
                }
                if (response.getStatus() == 200) {
                    view.showLoading();
                } else {
                    // Both server failures here and transport failures below go to showToast,
                    // rather than to showError as in the other methods of this class.
                    view.showToast(response.getErrorInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showToast(e.getMessage());
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Unlike the other dictionary loaders, this one does not check data for null: a 200 reply
     * forwards getData() to showDictionary as it is, null included.
     */
    @Override
    public void loadDictionary(final String typeCode) {
        view.showMessage(null);
        model.loadDictionary(typeCode, new Observer<HttpResponse<DictionaryByCodeResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<DictionaryByCodeResponse> response) {
                if (response == null) {
                    return;
                }
                if (response.getStatus() != 200) {
                    return;
                }
                DictionaryByCodeResponse data = response.getData();
                view.showDictionary(data);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }
}
