/*
 * Sends a publish request as AuthApiClient's createOrder, with the parameters and the user token
 * from UserPrefs, and fetches a dictionary by code without a token. Both compose
 * RxSchedulers.ioToMain and subscribe the given observer immediately.
 */
package com.alvozo.transport.ui.breakbulk.repository;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.PublishGoodsInfoRequestParams;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

public class PublishGoodsRepository {

    public void publishGoods(PublishGoodsInfoRequestParams params, Observer<HttpResponse<String>> observer) {

        AuthApiClient.getInstance()
                .createOrder(params, UserPrefs.getInstance().getUserToken())
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }

    /**
     * 获取发布货源字典项数据
     */
    public void queryPublishDictionary(String dictCode, Observer<HttpResponse<DictionaryByCodeResponse>> observer) {

        // This is the same getDictionaryByCode call the two dictionary repositories make.
        AuthApiClient.getInstance()
                .getDictionaryByCode(dictCode)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }
}
