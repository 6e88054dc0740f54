/*
 * Makes the same getDictionaryByCode call as DictionaryItemRepository, with no token. The code
 * goes to AuthApiClient, RxSchedulers.ioToMain is composed in, and the observer is subscribed
 * immediately.
 */
package com.alvozo.transport.ui.breakbulk.repository;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.HttpResponse;

import io.reactivex.Observer;

public class DictionaryRepository {

    public void queryDictionary(String dictCode, Observer<HttpResponse<DictionaryByCodeResponse>> observer) {

        AuthApiClient.getInstance()
                .getDictionaryByCode(dictCode)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);


    }


}
