/*
 * Sends add and update requests for a common goods entry through AuthApiClient. Each carries the
 * parameters and the user token read from UserPrefs at call time. Both compose
 * RxSchedulers.ioToMain and subscribe the given observer immediately, so results arrive only
 * through that observer.
 */
package com.alvozo.transport.ui.breakbulk.repository;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.AddCommonGoodsRequestParams;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

public class CommonGoodsRepository {

    /**
     * 新增常用货物
     */
    public void addCommonGoods(AddCommonGoodsRequestParams params, Observer<HttpResponse<String>> observer) {
        AuthApiClient.getInstance()
                .addCommonGoods(params, UserPrefs.getInstance().getUserToken())
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }

    /**
     * 编辑常用货物
     */
    public void editCommonGoods(AddCommonGoodsRequestParams params, Observer<HttpResponse<String>> observer) {
        // Editing goes to updateCommonGoods with the same parameter type used for adding.
        AuthApiClient.getInstance()
                .updateCommonGoods(params, UserPrefs.getInstance().getUserToken())
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }
}
