/*
 * Loads the comment tags for the current user and shows them as options. The user token comes from
 * UserPrefs, the subscription goes to addDisposable, and loading ends on completion or error.
 */
package com.alvozo.transport.ui.order.presenter;

import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.ui.order.contract.ReasonContract;
import com.alvozo.transport.ui.order.model.OrderTagRequest;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ReasonPresenter extends ReasonContract.Presenter {

    OrderTagRequest model;

    public ReasonPresenter(ReasonContract.View view) {
        this.view = view;
        model = new OrderTagRequest();
    }

    @Override
    public void loadReasons() {
        view.showMessage(null);
        String userToken = UserPrefs.getInstance().getUserToken();
        model.loadCommentTags(userToken, new Observer<HttpResponse<ArrayList<String>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<ArrayList<String>> response) {
                // The data list goes to showOptions as received, including null when the reply
                // carries no data.
                ArrayList<String> options = response.getData();
                view.showOptions(options);
            }

            @Override
            public void onError(Throwable e) {
                // A failed load only ends loading; no error text or options reach the View.
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }
}
