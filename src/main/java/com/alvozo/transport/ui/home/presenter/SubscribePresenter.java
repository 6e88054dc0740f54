/*
 * Drives the subscription screen through a SubscribeRepository: deleting a logistics line, loading
 * subscribed goods, and loading heavy-bubble updates. Each call subscribes an observer that
 * registers its Disposable with addDisposable and maps a status-200 HttpResponse to a success
 * method on the view, and other statuses to an error or message. The refresh load ends with
 * finishRefresh, while the other two end with hideLoading.
 */
package com.alvozo.transport.ui.home.presenter;

import android.text.TextUtils;

import com.alvozo.transport.api.ErrorObserver;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.SubscribeGoodsItemBean;
import com.alvozo.transport.bean.UpdateHeavyBubbleRequestBean;
import com.alvozo.transport.ui.home.contract.SubscribeContract;
import com.alvozo.transport.ui.home.repository.SubscribeRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SubscribePresenter extends SubscribeContract.SubscribePresenter {

    private SubscribeRepository repository;

    public SubscribePresenter(SubscribeContract.SubscribeView view) {
        this.view = view;
        this.repository = new SubscribeRepository();
    }


    /**
     * The view receives a null message before the delete starts.
     */
    public void deleteLogisticsLine(String sendId) {
        view.showMessage(null);
        repository.deleteTransportRange(sendId, new Observer<HttpResponse<String>>() {
            @Override
            public void onError(Throwable e) {

                // The error text is shown before loading is hidden, and both happen only on
                // failure; completion hides loading on its own.
                view.showSubscribeError(e.getMessage());
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<String> response) {
                handleResponse(response);
            }

            public void handleResponse(HttpResponse<String> response) {
                // A 200 reply triggers onDeleteSuccess; any other status passes the server's error
                // text to showSubscribeError.
                if(response.getStatus() == 200) {
                    view.onDeleteSuccess();
                } else {
                    view.showSubscribeError(response.getErrorInfo());
                }
            }
        });
    }

    /**
     * finishRefresh runs on both error and completion, so the view always leaves its loading
     * state.
     */
    public void loadSubscribedGoods() {
        repository.loadSubscribedGoods(new Observer<HttpResponse<List<SubscribeGoodsItemBean>>>() {
            @Override
            public void onError(Throwable e) {
                view.finishRefresh();
            }

            @Override
            public void onComplete() {
                view.finishRefresh();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<List<SubscribeGoodsItemBean>> response) {
                handleResponse(response);
            }

            private void handleResponse(HttpResponse<List<SubscribeGoodsItemBean>> response) {
                // A null response or non-200 status leaves the list unchanged; a 200 reply
                // forwards the data even when it is null.
                if(response != null && response.getStatus() == 200) {
                    List<SubscribeGoodsItemBean> goods = response.getData();
                    view.showSubscribeGoods(goods);
                }
            }
        });
    }

    public void loadHeavyBubbleUpdates() {
        view.showMessage(null);
        // Unlike the other two calls, this one uses ErrorObserver, so failures first go through
        // its shared onError before loading is hidden here; completion is left to ErrorObserver.
        repository.loadHeavyBubbleUpdates(new ErrorObserver<HttpResponse<List<UpdateHeavyBubbleRequestBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<List<UpdateHeavyBubbleRequestBean>> response) {
                handleResponse(response);
            }

            public void handleResponse(HttpResponse<List<UpdateHeavyBubbleRequestBean>> response) {
                // Loading is hidden as soon as a reply arrives, before the status is checked, so
                // both branches leave the loading state.
                view.hideLoading();
                if (200 == response.getStatus()) {
                    view.showHeavyBubbles(response.getData());
                } else {
                    // An empty error text is replaced by a fixed fallback message, so the view
                    // never receives a blank error.
                    view.showMessage(TextUtils.isEmpty(response.getErrorInfo()) ? "服务器异常" : response.getErrorInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        });
    }
}
