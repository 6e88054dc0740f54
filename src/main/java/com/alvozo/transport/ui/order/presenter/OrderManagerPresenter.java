/*
 * Drives the order list: paged loading filtered by status, confirming an order, confirming arrival
 * and adding the order's driver as a favourite, each a call on OrderManageRequest with an RxJava
 * observer. Every observer passes its Disposable to addDisposable and ends loading on completion
 * or error. loadOrderList hands back the caller's refresh flag and the reply's total page count
 * along with the page's list. Three of the four requests send the user token from UserPrefs;
 * addFavoriteDriver sends only the order id.
 */
package com.alvozo.transport.ui.order.presenter;

import android.text.TextUtils;

import com.alvozo.transport.bean.AddFavoriteDriverBean;
import com.alvozo.transport.bean.ConfirmResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.OrderManagerResponse;
import com.alvozo.transport.ui.order.contract.OrderManagerContract;
import com.alvozo.transport.ui.order.model.OrderManageRequest;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The view is kept only in orderListView, because the constructor never sets the inherited view
 * field. Every callback here must use orderListView.
 */
public class OrderManagerPresenter extends OrderManagerContract.Presenter {
    private OrderManageRequest model;
    private OrderManagerContract.View orderListView;

    public OrderManagerPresenter(OrderManagerContract.View view) {
        orderListView = view;
        model = new OrderManageRequest();
    }

    @Override
    public void loadOrderList(String status, int pageIndex, int pageSize, boolean refresh) {
        orderListView.showMessage(null);
        // "all" is sent as an empty status
        if ("all".equals(status)) {
            // Only the exact string "all" is rewritten; any other value, null included, is sent
            // unchanged.
            status = "";
        }
        String userToken = UserPrefs.getInstance().getUserToken();
        // pageIndex and pageSize reach the model exactly as given; no range check is made here.
        model.loadOrderList(userToken, pageIndex, pageSize, status, new Observer<HttpResponse<OrderManagerResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<OrderManagerResponse> response) {
                if (response == null) {
                    return;
                }
                if (response.getStatus() == 200 && response.getData() != null) {
                    // refresh is the method's own argument, captured by the observer, and is
                    // passed back together with the page's list and its getTotalPage() value.
                    orderListView.showOrders(response.getData().getList(), refresh, response.getData().getTotalPage());
                } else {
                    orderListView.showError(response.getErrorInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                orderListView.hideLoading();
                // An error with a null or empty message only ends loading; any other message goes
                // to both showError and showToast.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    orderListView.showError(e.getMessage());
                    orderListView.showToast(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                orderListView.showToast(null);
                orderListView.hideLoading();
            }
        });
    }

    @Override
    public void confirmOrder(String orderId) {
        orderListView.showMessage(null);
        String userToken = UserPrefs.getInstance().getUserToken();
        model.confirmOrder(userToken, orderId, new Observer<HttpResponse<ConfirmResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<ConfirmResponse> response) {
                if (response == null) {
                    return;
                }
                // A 200 reply is reported through showOrderConfirmed. Other statuses pass the
                // server's error text to showConfirmOrderError.
                if (response.getStatus() == 200) {
                    orderListView.showOrderConfirmed();
                } else {
                    orderListView.showConfirmOrderError(response.getErrorInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure ends loading without any error text, so only server replies
                // reach showConfirmOrderError.
                orderListView.hideLoading();
            }

            @Override
            public void onComplete() {
                orderListView.hideLoading();
            }
        });
    }

    @Override
    public void confirmArrival(String orderId) {
        orderListView.showMessage(null);
        String userToken = UserPrefs.getInstance().getUserToken();
        // Calls confirmArrival on the model. A 200 reply ends with showArrivalConfirmed, and
        // other statuses pass the error text to showPayResult.
        model.confirmArrival(userToken, orderId, new Observer<HttpResponse<ConfirmResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<ConfirmResponse> response) {
                if (response == null) {
                    return;
                }
                if (response.getStatus() == 200) {
                    orderListView.showArrivalConfirmed();
                } else {
                    orderListView.showPayResult(response.getErrorInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                orderListView.hideLoading();
            }

            @Override
            public void onComplete() {
                orderListView.hideLoading();
            }
        });
    }

    /**
     * No user token is read for this request; the model receives the order id alone.
     */
    public void addFavoriteDriver(String orderId) {
        orderListView.showMessage(null);
        model.loadFavoriteDriver(orderId, new Observer<HttpResponse<AddFavoriteDriverBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<AddFavoriteDriverBean> response) {
                if (response.getStatus() == 200) {
                    // On success the text shown comes from getText() of the reply; on failure
                    // getErrorInfo() goes to showLoadError instead of showError.
                    orderListView.showActionResult(response.getText());
                } else {
                    orderListView.showLoadError(response.getErrorInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                orderListView.hideLoading();
            }

            @Override
            public void onComplete() {
                orderListView.hideLoading();
            }
        });
    }
}
