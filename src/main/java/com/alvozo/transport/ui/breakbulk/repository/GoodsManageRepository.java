/*
 * Sends findGoodsOrderList with the user token from UserPrefs and the given parameters, the same
 * request GoodsManageListRepository makes. It composes RxSchedulers.ioToMain, subscribes the
 * supplied ErrorObserver immediately and returns nothing.
 */
package com.alvozo.transport.ui.breakbulk.repository;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.ErrorObserver;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.GoodsManageRequestParams;
import com.alvozo.transport.bean.GoodsManagerResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.util.UserPrefs;

public class GoodsManageRepository {

    public void queryGoodsManage(GoodsManageRequestParams params, ErrorObserver<HttpResponse<GoodsManagerResponse>> observer) {

        AuthApiClient.getInstance()
                .findGoodsOrderList(UserPrefs.getInstance().getUserToken(), params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);

    }
}
