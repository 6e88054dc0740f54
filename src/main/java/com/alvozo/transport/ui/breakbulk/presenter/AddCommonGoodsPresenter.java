/*
 * Sends add and edit requests for a common goods entry through CommonGoodsRepository and turns
 * each outcome into calls on the inherited view. Each method shows loading first, hands the
 * subscription to the base presenter through addDisposable, and hides loading on error or
 * completion. A status of 200 counts as success; any other status passes the response's errorInfo
 * to the view, and a network failure shows a fixed message. Add failures go to showError but edit
 * failures go to onEditFailed, so the two flows report errors through different view methods.
 */
package com.alvozo.transport.ui.breakbulk.presenter;

import com.alvozo.transport.bean.AddCommonGoodsRequestParams;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.ui.breakbulk.contract.AddCommonGoodsContract;
import com.alvozo.transport.ui.breakbulk.repository.CommonGoodsRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AddCommonGoodsPresenter extends AddCommonGoodsContract.AddCommonGoodsBasePresenter {

    private CommonGoodsRepository service;

    public AddCommonGoodsPresenter(AddCommonGoodsContract.AddCommonGoodsView view) {
        this.view = view;
        this.service = new CommonGoodsRepository();
    }

    /**
     * 新增常用货物
     */
    public void addCommonGoods(AddCommonGoodsRequestParams params) {
        // Loading is shown before subscribing, and only onError and onComplete hide it again.
        view.showLoading(null);
        service.addCommonGoods(params, new Observer<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<String> response) {
                handleResponse(response);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showError("网络异常");
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            // A null response produces no view call here; the view still receives hideLoading from
            // onComplete.
            private void handleResponse(HttpResponse<String> response) {
                if (response != null) {
                    if (response.getStatus() == 200) {
                        view.onAddSuccess();
                    } else {
                        view.showError(response.getErrorInfo());
                    }
                }
            }
        });
    }

    /**
     * 编辑常用货物
     */
    public void editCommonGoods(AddCommonGoodsRequestParams params) {
        view.showLoading(null);
        service.editCommonGoods(params, new Observer<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<String> response) {
                handleResponse(response);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showError("网络异常");
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            // This runs the same status check as the add flow, but a non-200 status reaches
            // onEditFailed instead of showError.
            private void handleResponse(HttpResponse<String> response) {
                if (response != null) {
                    if (response.getStatus() == 200) {
                        view.onEditSuccess();
                    } else {
                        view.onEditFailed(response.getErrorInfo());
                    }
                }
            }
        });
    }
}
