/*
 * Requests a page of logistics companies and passes the result, with the refresh flag, to the
 * view's showCompanies. Loading is shown before the request and hidden in both onError and
 * onComplete, and the subscription goes to addDisposable. A network failure shows no message; the
 * view sees only hideLoading.
 */
package com.alvozo.transport.ui.breakbulk.presenter;

import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.LogisticsCompanyRequestParams;
import com.alvozo.transport.bean.LogisticsCompanyResponse;
import com.alvozo.transport.ui.breakbulk.contract.LogisticsCompanyContract;
import com.alvozo.transport.ui.breakbulk.repository.LogisticsCompanyRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LogisticsCompanyPresenter extends LogisticsCompanyContract.LogisticsCompanyBasePresenter {

    /**
     * The repository is created in the constructor, so it exists before loadLogisticsCompanies can
     * run.
     */
    private LogisticsCompanyRepository service;

    public LogisticsCompanyPresenter(LogisticsCompanyContract.LogisticsCompanyView view) {
        this.view = view;
        service = new LogisticsCompanyRepository();
    }

    /**
     * isRefresh is not sent to the repository. The observer captures it, and it only travels back
     * to showCompanies with the result.
     */
    public void loadLogisticsCompanies(LogisticsCompanyRequestParams params, final boolean isRefresh) {
        view.showLoading(null);
        service.queryLogisticsCompanies(params, new Observer<HttpResponse<LogisticsCompanyResponse>>() {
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
                // A non-200 status or null data skips showCompanies, so only hideLoading
                // reaches the view.
                if (response != null && response.getStatus() == 200) {
                    LogisticsCompanyResponse companyResponse = response.getData();
                    if (companyResponse != null) {
                        view.showCompanies(companyResponse, isRefresh);
                    }
                }
            }
        });
    }
}
