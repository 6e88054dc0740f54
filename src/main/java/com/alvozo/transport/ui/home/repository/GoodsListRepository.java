/*
 * Requests the goods list from AuthApiClient with the stored user token and the caller's request
 * bean, applies the shared RxSchedulers.ioToMain() transformer, and subscribes the presenter's
 * observer. The token is read on every call, so a changed token applies to the next request.
 */
package com.alvozo.transport.ui.home.repository;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.GoodsListBean;
import com.alvozo.transport.bean.GoodsListRequestBean;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.ui.home.contract.GoodsListContract;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

public class GoodsListRepository implements GoodsListContract.GoodsListModel {
    @Override
    public void requestGoodsList(Observer<HttpResponse<GoodsListBean>> observer, GoodsListRequestBean requestBean) {
        AuthApiClient.getInstance()
                .getGoodsList(UserPrefs.getInstance().getUserToken(), requestBean)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }
}
