/*
 * Loads and saves a list of heavy-bubble entries through HeavyBubbleApi and feeds the results to
 * the view. Both requests start with showMessage(null) and register their Disposable through
 * addDisposable. Unlike the other presenters, they hide loading in onNext as well as onError. A
 * non-200 reply shows the server's errorInfo, or a fixed fallback text when errorInfo is empty.
 */
package com.alvozo.transport.ui.user.presenter;

import android.text.TextUtils;

import com.alvozo.transport.api.ErrorObserver;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.UpdateHeavyBubbleRequestBean;
import com.alvozo.transport.ui.user.contract.HeavyBubbleContract;
import com.alvozo.transport.ui.user.model.HeavyBubbleApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class HeavyBubblePresenter extends HeavyBubbleContract.Presenter {

    private HeavyBubbleApi model;

    public HeavyBubblePresenter(HeavyBubbleContract.View view) {
        this.view = view;
        this.model = new HeavyBubbleApi();
    }

    @Override
    public void updateHeavyBubble(List<UpdateHeavyBubbleRequestBean> requestBeanList) {
        view.showMessage(null);
        // The update sends back the same bean type the load returns. onComplete stays empty
        // because onNext and onError already hide loading.
        model.updateHeavyBubbles(requestBeanList, new Observer<HttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse response) {
                view.hideLoading();
                if (200 == response.getStatus()) {
                    view.showSaveSuccess();
                } else {
                    // A null or empty errorInfo is replaced by the fixed server-error string, so
                    // the user always sees some text.
                    view.showMessage(TextUtils.isEmpty(response.getErrorInfo()) ? "服务器异常" : response.getErrorInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void loadHeavyBubbles() {
        view.showMessage(null);
        model.loadHeavyBubbles(new ErrorObserver<HttpResponse<List<UpdateHeavyBubbleRequestBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                // ErrorObserver's own onError runs first, then the loading state is cleared.
                super.onError(e);
                view.hideLoading();
            }

            @Override
            public void onNext(HttpResponse<List<UpdateHeavyBubbleRequestBean>> response) {
                view.hideLoading();
                if (200 == response.getStatus()) {
                    // The list is passed on exactly as the server returned it, with no null check
                    // on getData.
                    view.showHeavyBubbles(response.getData());
                } else {
                    view.showMessage(TextUtils.isEmpty(response.getErrorInfo()) ? "服务器异常" : response.getErrorInfo());
                }
            }
        });
    }
}
