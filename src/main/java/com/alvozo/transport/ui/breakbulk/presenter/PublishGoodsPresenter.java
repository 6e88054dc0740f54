/*
 * Sends goods-publishing requests and loading-time dictionary queries through
 * PublishGoodsRepository and reports the results to the commit-order view. Each subscription is
 * passed to addDisposable as soon as it starts. publishOrder reports success only for status 200
 * and otherwise shows the response's error text.
 */
package com.alvozo.transport.ui.breakbulk.presenter;

import com.alvozo.transport.bean.DictionaryByCodeBean;
import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.PublishGoodsInfoRequestParams;
import com.alvozo.transport.ui.breakbulk.contract.LogisticsOrderContract;
import com.alvozo.transport.ui.breakbulk.repository.PublishGoodsRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter for publishing goods.
 */
public class PublishGoodsPresenter extends LogisticsOrderContract.PublishGoodsContractPresenter {

    private PublishGoodsRepository repository;

    public PublishGoodsPresenter(LogisticsOrderContract.CommitOrderView view) {
        this.view = view;
        repository = new PublishGoodsRepository();
    }

    /**
     * hideLoading runs on both error and completion. A null response produces no success or error
     * callback, only completion's hideLoading.
     */
    public void publishOrder(PublishGoodsInfoRequestParams bean) {
        view.showMessage(null);
        repository.publishGoods(bean, new Observer<HttpResponse<String>>() {
            @Override
            public void onNext(HttpResponse<String> stringHttpResponse) {
                handleResponse(stringHttpResponse);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                PublishGoodsPresenter.this.addDisposable(disposable);
            }

            public void handleResponse(HttpResponse<String> response) {
                if (response != null) {
                    int status = response.getStatus();
                    if (status == 200) {
                        //发布发货信息成功
                        view.onPublishSuccess();
                    } else {
                        view.showError(response.getErrorInfo());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideLoading();
                // A transport failure shows a fixed network-error message rather than any response
                // text.
                view.showError("网络异常");
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * isRefresh is only forwarded to setTimeOptions. A non-200 status, null data, a null list or
     * an error leaves the view untouched.
     */
    public void requestPrice(String code, boolean isRefresh) {
        repository.queryPublishDictionary(code, new Observer<HttpResponse<DictionaryByCodeResponse>>() {
            @Override
            public void onNext(HttpResponse<DictionaryByCodeResponse> stringHttpResponse) {
                handleResponse(stringHttpResponse);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                PublishGoodsPresenter.this.addDisposable(disposable);
            }

            public void handleResponse(HttpResponse<DictionaryByCodeResponse> response) {
                if (response != null) {
                    int status = response.getStatus();
                    if (status == 200) {
                        //获取装货时间成功
                        DictionaryByCodeResponse resData = response.getData();
                        if (resData != null) {
                            List<DictionaryByCodeBean> loadingTimes = resData.getLoadingTimes();
                            if (loadingTimes != null) {
                                view.setTimeOptions(loadingTimes, isRefresh);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
