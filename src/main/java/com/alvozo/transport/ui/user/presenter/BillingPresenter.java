/*
 * Connects the billing records view to BillingApi. loadBillingRecords clears the view's message,
 * sends the request and registers the subscription through addDisposable. Only a non-null response
 * with status 200 reaches the view, as showBillingRecords with its data and the caller's isRefresh
 * flag; any other status shows nothing. Both error and completion end with hideLoading.
 */
package com.alvozo.transport.ui.user.presenter;

import com.alvozo.transport.bean.BillingRecordsRequestParam;
import com.alvozo.transport.bean.BillingRecordsResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.ui.user.contract.BillingRecordsContract;
import com.alvozo.transport.ui.user.model.BillingApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BillingPresenter extends BillingRecordsContract.Presenter {
    private BillingApi billingApi;

    public BillingPresenter(BillingRecordsContract.View view) {
        this.view = view;
        billingApi = new BillingApi();
    }

    @Override
    public void loadBillingRecords(BillingRecordsRequestParam billingRecordsRequestParam, boolean isRefresh) {
        view.showMessage(null);
        billingApi.loadBillingRecords(billingRecordsRequestParam , new Observer<HttpResponse<BillingRecordsResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is handed to the inherited addDisposable; this presenter keeps
                // no other reference to it.
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<BillingRecordsResponse> getBillingRecordsResponseHttpResponse) {
                handleResponse(getBillingRecordsResponseHttpResponse);
            }

            private void handleResponse(HttpResponse<BillingRecordsResponse> getBillingRecordsResponseHttpResponse) {
                if (getBillingRecordsResponseHttpResponse != null ) {
                    if (getBillingRecordsResponseHttpResponse.getStatus() == 200){
                        BillingRecordsResponse billingRecordsResponse = getBillingRecordsResponseHttpResponse.getData();
                        // isRefresh is the method parameter captured by the observer and passed on
                        // unchanged; a null data object is forwarded as is.
                        view.showBillingRecords(billingRecordsResponse,isRefresh);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }
}
