/*
 * Loads goods orders through GoodsManageRepository and shows the list, the refresh flag and the
 * total page count on the view. Only onNext and onSubscribe are overridden; the rest of the
 * observer comes from ErrorObserver, built with this presenter. This class never calls hideLoading
 * itself.
 */
package com.alvozo.transport.ui.breakbulk.presenter;

import com.alvozo.transport.api.ErrorObserver;
import com.alvozo.transport.bean.GoodsManageRequestParams;
import com.alvozo.transport.bean.GoodsManagerResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.ui.breakbulk.contract.GoodsManageContract;
import com.alvozo.transport.ui.breakbulk.repository.GoodsManageRepository;

import io.reactivex.disposables.Disposable;

public class GoodsManagePresenter extends GoodsManageContract.GoodsManageBasePresenter {

    private GoodsManageRepository service;
    public GoodsManagePresenter(GoodsManageContract.GoodsManageView view){
        this.view = view;
        service = new GoodsManageRepository();
    }

    /**
     * isRefresh is final so the anonymous observer can capture it.
     */
    public void loadGoodsManage(GoodsManageRequestParams params, final boolean isRefresh) {
        view.showLoading(null);
        service.queryGoodsManage(params, new ErrorObserver<HttpResponse<GoodsManagerResponse>>(this){
            @Override
            public void onNext(HttpResponse<GoodsManagerResponse> value) {
                handleResponse(value);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            // A non-200 status, or 200 with null data, sends errorInfo to showInfo rather than to
            // an error method. A null response reaches the view not at all.
            private void handleResponse(HttpResponse<GoodsManagerResponse> response) {
                if (response != null) {
                    if (response.getStatus() == 200 && response.getData() != null) {
                        view.showOrders(
                                response.getData().getList(), 
                                isRefresh, 
                                response.getData().getTotalPage());
                    } else {
                        view.showInfo(response.getErrorInfo());
                    }
                }
            }
        });
    }
}
