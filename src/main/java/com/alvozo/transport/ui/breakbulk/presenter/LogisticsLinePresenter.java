/*
 * Searches logistics lines for an order and fetches a cost for a chosen start and end region, both
 * through LogisticsLineRepository. Neither method shows loading, yet both observers call
 * hideLoading on error and on completion. Search results reach onCompanyListLoaded only when the
 * status is 200 and the data is non-null; otherwise nothing reaches the view. The cost request
 * sends its data string to showPrice and routes every other response to onErrorShown.
 */
package com.alvozo.transport.ui.breakbulk.presenter;

import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.LogisticsCompanyResponse;
import com.alvozo.transport.bean.SearchLogisticsLineRequestParams;
import com.alvozo.transport.ui.breakbulk.contract.LogisticsLineContract;
import com.alvozo.transport.ui.breakbulk.repository.LogisticsLineRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LogisticsLinePresenter extends LogisticsLineContract.LogisticsLineBasePresenter {

    private LogisticsLineRepository service;

    public LogisticsLinePresenter(LogisticsLineContract.LogisticsLineView view) {
        this.view = view;
        service = new LogisticsLineRepository();
    }

    /**
     * Unlike the cost request, search failures and non-200 responses produce no message, only
     * hideLoading.
     */
    public void searchLogisticsLines(SearchLogisticsLineRequestParams params) {
        service.searchLogisticsLines(params, new Observer<HttpResponse<LogisticsCompanyResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<LogisticsCompanyResponse> response) {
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

            private void handleResponse(HttpResponse<LogisticsCompanyResponse> response) {
                if (response != null && response.getStatus() == 200
                        && response.getData() != null) {
                    view.onCompanyListLoaded(response.getData());
                }
            }
        });
    }

    /**
     * The three arguments are passed through unchanged and in the same order, and a successful
     * answer is shown through showPrice.
     */
    public void saveLogisticsLine(String logisticsOrderNo, String startRegionCode, String endRegionCode) {
        service.saveLogisticsLine(logisticsOrderNo, startRegionCode, endRegionCode, new Observer<HttpResponse<String>>() {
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

            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            // A null response reaches neither showPrice nor onErrorShown.
            private void handleResponse(HttpResponse<String> response) {
                if (response != null) {
                    // Status 200 with null data is routed to onErrorShown along with non-200
                    // responses.
                    if (response.getStatus() == 200 && response.getData() != null) {
                        view.showPrice(response.getData());
                    } else {
                        view.onErrorShown(response.getErrorInfo());
                    }
                }
            }
        });
    }
}
