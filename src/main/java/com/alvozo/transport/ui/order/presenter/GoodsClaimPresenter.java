/*
 * Supports filing a goods claim: it loads the claim-type dictionary for a given type code and
 * submits a SubmitGoodsClaimRequestParams object through GoodsClaimRequest. Both requests clear
 * the message with showMessage(null) first, keep their Disposable through addDisposable, and end
 * loading on completion or error. Claim types are shown through showDictionaries only when the
 * reply is non-null, has status 200 and carries data. The submit reply maps status 200 to
 * onSubmitSuccess and any other status to showError with the server's error text.
 */
package com.alvozo.transport.ui.order.presenter;

import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.SubmitGoodsClaimRequestParams;
import com.alvozo.transport.ui.order.contract.DictionaryContract;
import com.alvozo.transport.ui.order.model.GoodsClaimRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GoodsClaimPresenter extends DictionaryContract.Presenter {
    private GoodsClaimRequest model;

    public GoodsClaimPresenter(DictionaryContract.View view) {
        this.view = view;
        model = new GoodsClaimRequest();
    }

    @Override
    public void loadGoodsClaimType(String typeCode) {
        view.showMessage(null);
        model.loadDictionary(typeCode, new Observer<HttpResponse<DictionaryByCodeResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<DictionaryByCodeResponse> response) {
                // Each of the three early returns leaves the View with no dictionary and no error
                // message; only hideLoading follows.
                if (response == null) {
                    return;
                }
                if (response.getStatus() != 200) {
                    return;
                }
                DictionaryByCodeResponse data = response.getData();
                if (data == null) {
                    return;
                }
                view.showDictionaries(data.getGoodsClaimType());
            }

            @Override
            public void onError(Throwable e) {
                // A failed type load ends loading without any error text, whereas a failed submit
                // below also calls showError.
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void submitGoodsClaim(SubmitGoodsClaimRequestParams params) {
        view.showMessage(null);
        model.submitGoodsClaim(params, new Observer<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<String> response) {
                if (response == null) {
                    return;
                }
                // Status 200 alone decides success; the String body of the reply is ignored.
                if (response.getStatus() == 200) {
                    view.onSubmitSuccess();
                } else {
                    view.showError(response.getErrorInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e.getMessage());
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }
}
