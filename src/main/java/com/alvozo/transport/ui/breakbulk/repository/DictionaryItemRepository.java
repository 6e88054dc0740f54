/*
 * Requests the dictionary for one code through AuthApiClient's getDictionaryByCode without a user
 * token, composes RxSchedulers.ioToMain and subscribes the given observer at once.
 */
package com.alvozo.transport.ui.breakbulk.repository;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.HttpResponse;

import io.reactivex.Observer;

public class DictionaryItemRepository {

    public void queryDictionaryItems(String dictCode, Observer<HttpResponse<DictionaryByCodeResponse>> observer) {

        AuthApiClient.getInstance()
                .getDictionaryByCode(dictCode)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }
}
