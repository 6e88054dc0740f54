/*
 * Builds the list and delete calls for common goods on AuthApiClient, composes
 * RxSchedulers.ioToMain and subscribes the caller's observer, so each call starts its request at
 * once. The list call reads the user token from UserPrefs itself, while the delete call uses the
 * token it is given.
 */
package com.alvozo.transport.ui.breakbulk.repository;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.CommonGoodsRequestParams;
import com.alvozo.transport.bean.CommonGoodsResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

public class CommonGoodsQueryRepository {

    /**
     * 获取常用货物列表
     */
    public void queryCommonGoods(CommonGoodsRequestParams params, Observer<HttpResponse<CommonGoodsResponse>> observer) {
        AuthApiClient.getInstance()
                .listCommonGoods(UserPrefs.getInstance().getUserToken(), params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }

    /**
     * 删除常用货物
     */
    public void deleteCommonGoods(String goodsId, String token, Observer<HttpResponse<String>> observer) {
        // The token comes second here, after goodsId.
        AuthApiClient.getInstance()
                .deleteCommonGoods(goodsId, token)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }
}
