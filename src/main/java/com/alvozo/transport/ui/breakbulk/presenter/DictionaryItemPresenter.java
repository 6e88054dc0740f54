/*
 * Fetches the dictionary for one code and passes two of its lists, receipt types and publish-goods
 * remarks, to the view. Loading is shown before the request and hidden on error or on completion,
 * and the subscription is handed to addDisposable. The view gets the lists only when the response
 * is non-null, its status is 200 and its data is non-null. In every other case the view gets
 * hideLoading and nothing else.
 */
package com.alvozo.transport.ui.breakbulk.presenter;

import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.ui.breakbulk.contract.DictionaryItemContract;
import com.alvozo.transport.ui.breakbulk.repository.DictionaryItemRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DictionaryItemPresenter extends DictionaryItemContract.DictionaryItemBasePresenter {

    DictionaryItemRepository service;

    public DictionaryItemPresenter(DictionaryItemContract.DictionaryItemView view) {
        this.view = view;
        service = new DictionaryItemRepository();
    }

    public void loadDictionaryItems(String dictCode) {
        view.showLoading(null);
        service.queryDictionaryItems(dictCode, new Observer<HttpResponse<DictionaryByCodeResponse>>() {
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
                // A network failure shows no message; the view only leaves its loading state.
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            private void handleResponse(HttpResponse<DictionaryByCodeResponse> response) {
                if (response != null && response.getStatus() == 200) {
                    DictionaryByCodeResponse data = response.getData();
                    if (data != null) {
                        view.showDictionaries(
                                data.getReceiptType(), 
                                data.getPublishGoodsRemark());
                    }
                }
            }
        });
    }
}
