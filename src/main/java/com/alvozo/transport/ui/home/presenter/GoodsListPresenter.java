/*
 * Fetches the goods list through a GoodsListRepository and routes the result to the view: success
 * data goes to showGoodsList, and anything else becomes a message. The view is reset with an empty
 * message before each request, and each subscription is registered with addDisposable as soon as
 * it starts.
 */
package com.alvozo.transport.ui.home.presenter;

import android.text.TextUtils;

import com.alvozo.transport.bean.GoodsListBean;
import com.alvozo.transport.bean.GoodsListRequestBean;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.ui.home.contract.GoodsListContract;
import com.alvozo.transport.ui.home.repository.GoodsListRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GoodsListPresenter extends GoodsListContract.GoodsListPresenter {

    private GoodsListContract.GoodsListModel model;

    public GoodsListPresenter(GoodsListContract.GoodsListView view) {
        this.view = view;
        this.model = new GoodsListRepository();
    }


    public void loadGoodsList(GoodsListRequestBean requestBean) {
        view.showMessage("");
        model.requestGoodsList(new Observer<HttpResponse<GoodsListBean>>() {
            @Override
            public void onError(Throwable e) {
                // On a failure only loading is cleared; no message reaches the view.
                view.hideLoading();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<GoodsListBean> response) {
                handleResponse(response);
            }

            private void handleResponse(HttpResponse<GoodsListBean> response) {
                view.hideLoading();
                // Loading is hidden before branching, so both outcomes leave the loading state; a
                // non-200 status with empty error text shows a fixed fallback message instead.
                if (200 == response.getStatus()) {
                    view.showGoodsList(response.getData());
                } else {
                    view.showMessage(TextUtils.isEmpty(response.getErrorInfo()) ? "服务器异常" : response.getErrorInfo());
                }
            }
        }, requestBean);
    }
}
