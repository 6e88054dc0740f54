/*
 * Cancels a goods order and fetches one order's detail through AuthApiClient, each with the user
 * token read from UserPrefs when the method runs. Both compose RxSchedulers.ioToMain and subscribe
 * the supplied ErrorObserver at once, so the caller gets results only through that observer.
 */
package com.alvozo.transport.ui.breakbulk.repository;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.ErrorObserver;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.CancelGoodsOrderRequestParams;
import com.alvozo.transport.bean.GoodsOrderDetailResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.util.UserPrefs;

public class GoodsOrderRepository {

    public void cancelGoodsOrder(CancelGoodsOrderRequestParams params, ErrorObserver<HttpResponse<String>> observer) {

        AuthApiClient.getInstance()
                .cancelGoodsOrder(UserPrefs.getInstance().getUserToken(), params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);

    }

    public void queryGoodsOrderDetail(String orderId,  ErrorObserver<HttpResponse<GoodsOrderDetailResponse>> observer) {
        // The token is read into a local first and passed ahead of orderId.
        String userToken = UserPrefs.getInstance().getUserToken();

        AuthApiClient.getInstance()
                .getGoodsOrderDetail(userToken, orderId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);

    }
}
