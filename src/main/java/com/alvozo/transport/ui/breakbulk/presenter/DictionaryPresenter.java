/*
 * Loads the dictionary for one code and hands only its logistics goods name list to the view's
 * onDictionaryLoaded. The flow matches DictionaryItemPresenter: it shows loading, registers the
 * subscription with addDisposable, and hides loading on error or on completion.
 */
package com.alvozo.transport.ui.breakbulk.presenter;

import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.ui.breakbulk.contract.DictionaryContract;
import com.alvozo.transport.ui.breakbulk.repository.DictionaryRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DictionaryPresenter extends DictionaryContract.DictionaryBasePresenter {

    DictionaryRepository service;

    public DictionaryPresenter(DictionaryContract.ChooseGoodsNameView view) {

        this.view = view;
        service = new DictionaryRepository();
    }

    public void loadDictionary(String dictCode) {
        view.showLoading(null);

        service.queryDictionary(dictCode, new Observer<HttpResponse<DictionaryByCodeResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<DictionaryByCodeResponse> response) {
                handleResponse(response);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            private void handleResponse(HttpResponse<DictionaryByCodeResponse> response) {
                // The three checks run left to right, so the data is read for the view only after
                // status 200 and a non-null body. Any failed check leaves the view with
                // hideLoading and nothing else.
                if (response != null && response.getStatus() == 200 && response.getData() != null) {
                    DictionaryByCodeResponse data = response.getData();
                    view.onDictionaryLoaded(data.getLogisticsGoodsName());
                }
            }
        });
    }


}
