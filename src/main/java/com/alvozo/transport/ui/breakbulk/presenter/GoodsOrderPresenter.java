/*
 * Fetches one goods order's detail and cancels an order, both through GoodsOrderRepository, with
 * observers built on ErrorObserver around this presenter. Only onNext is overridden, so
 * subscription handling and errors come from ErrorObserver, and neither method shows or hides
 * loading itself. Each response is split on status 200: success passes data or text to the view,
 * any other status passes errorInfo to a failure method, and a null response calls nothing.
 */
package com.alvozo.transport.ui.breakbulk.presenter;

import com.alvozo.transport.api.ErrorObserver;
import com.alvozo.transport.bean.CancelGoodsOrderRequestParams;
import com.alvozo.transport.bean.GoodsOrderDetailResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.ui.breakbulk.contract.GoodsOrderContract;
import com.alvozo.transport.ui.breakbulk.repository.GoodsOrderRepository;

public class GoodsOrderPresenter extends GoodsOrderContract.GoodsOrderBasePresenter {

    private GoodsOrderRepository service;

    public GoodsOrderPresenter(GoodsOrderContract.GoodsOrderView view) {
        this.view = view;
        service = new GoodsOrderRepository();
    }

    public void loadGoodsOrderDetail(String orderId) {
        service.queryGoodsOrderDetail(orderId, new ErrorObserver<HttpResponse<GoodsOrderDetailResponse>>(this) {
            @Override
            public void onNext(HttpResponse<GoodsOrderDetailResponse> value) {
             handleResponse(value);
            }

            private void handleResponse(HttpResponse<GoodsOrderDetailResponse> response) {
                if (response != null) {
                    // Status 200 forwards getData as it is, so showOrderDetail can receive null
                    // when the body has no data.
                    if (response.getStatus() == 200 ) {
                        view.showOrderDetail(response.getData());
                    } else {
                        view.onNoData(response.getErrorInfo());
                    }
                }
            }
        });
    }

    public void cancelGoodsOrder(CancelGoodsOrderRequestParams params) {
        service.cancelGoodsOrder(params, new ErrorObserver<HttpResponse<String>>(this) {
            @Override
            public void onNext(HttpResponse<String> value) {
             handleResponse(value);
            }

            private void handleResponse(HttpResponse<String> response) {
                if (response != null) {
                    if (response.getStatus() == 200 ) {
                        // On success the view gets the response's text, not its data.
                        view.onCancelSuccess(response.getText());
                    } else {
                        view.onCancelError(response.getErrorInfo());
                    }
                }
            }
        });
    }
}
