/*
 * Submits a new order and keeps the order token the server returns, so a later getSavedOrderId
 * call can read it back from the model. submitOrder stops early after ending loading when no user
 * token is stored; otherwise it sends the params with the token. A 200 reply stores its data
 * string in the model. Any other status goes to showResult with the server's error text, and a
 * transport error goes to showResult with status 0 and the exception message.
 */
package com.alvozo.transport.ui.order.presenter;

import android.text.TextUtils;

import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.OrderParamsBean;
import com.alvozo.transport.ui.order.contract.StatusContract;
import com.alvozo.transport.ui.order.model.OrderSubmitRequest;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OrderSubmitPresenter extends StatusContract.Presenter {

    /**
     * Lives as long as the presenter, so the token saved by submitOrder is still there when
     * getSavedOrderId reads it.
     */
    OrderSubmitRequest model;

    public OrderSubmitPresenter(StatusContract.View view) {
        this.view = view;
        model = new OrderSubmitRequest();
    }

    @Override
    public void submitOrder(OrderParamsBean params) {
        view.showMessage(null);
        String userToken = UserPrefs.getInstance().getUserToken();
        // TextUtils.isEmpty treats both null and "" as missing; in either case no request is made
        // and no observer is created.
        if (TextUtils.isEmpty(userToken)) {
            view.hideLoading();
            return;
        }
        model.submitOrder(userToken, params, new Observer<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<String> response) {
                if (response.getStatus() == 200) {
                    String orderToken = response.getData();
                    view.showError(orderToken);
                    model.setOrderToken(orderToken);
                } else {
                    view.showResult(response.getStatus(), response.getErrorInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showResult(0, e.getMessage());
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public String getSavedOrderId() {
        // Returns the token stored by the most recent 200 reply; before any such reply it returns
        // whatever the model holds initially.
        return model.getOrderToken();
    }
}
