/*
 * Queries the goods order list through AuthApiClient's findGoodsOrderList, passing the user token
 * from UserPrefs ahead of the request parameters. The observer must be an ErrorObserver, and it is
 * subscribed at once after RxSchedulers.ioToMain is composed in. GoodsManageRepository makes the
 * same call.
 */
package com.alvozo.transport.ui.breakbulk.repository;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.ErrorObserver;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.GoodsManageRequestParams;
import com.alvozo.transport.bean.GoodsManagerResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.util.UserPrefs;

public class GoodsManageListRepository {

    public void queryGoodsManageList(GoodsManageRequestParams params, ErrorObserver<HttpResponse<GoodsManagerResponse>> observer) {

        AuthApiClient.getInstance()
                .findGoodsOrderList(UserPrefs.getInstance().getUserToken(), params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);

    }
}
