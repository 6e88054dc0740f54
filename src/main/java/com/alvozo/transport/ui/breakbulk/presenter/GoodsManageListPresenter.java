/*
 * Loads one page of goods orders and gives the list view the page's list, the refresh flag and the
 * total page count in one call. Only onNext and onSubscribe are overridden; the other callbacks
 * come from ErrorObserver, which is built with this presenter. Loading is shown before the
 * request, and this class never calls hideLoading itself.
 */
package com.alvozo.transport.ui.breakbulk.presenter;

import com.alvozo.transport.api.ErrorObserver;
import com.alvozo.transport.bean.GoodsManageRequestParams;
import com.alvozo.transport.bean.GoodsManagerResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.ui.breakbulk.contract.LogisticsOrderManageContract;
import com.alvozo.transport.ui.breakbulk.repository.GoodsManageListRepository;

import io.reactivex.disposables.Disposable;

/**
 * Follows the same flow as GoodsManagePresenter but is bound to LogisticsOrderManageContract's list view.
 */
public class GoodsManageListPresenter extends LogisticsOrderManageContract.GoodsManageListBasePresenter {

    private GoodsManageListRepository service;

    public GoodsManageListPresenter(LogisticsOrderManageContract.GoodsManageListView view) {
        this.view = view;
        service = new GoodsManageListRepository();
    }

    /**
     * The anonymous observer captures isRefresh and forwards it unchanged, so the view learns
     * which kind of call produced the page.
     */
    public void loadGoodsManageList(GoodsManageRequestParams params, final boolean isRefresh) {
        view.showLoading(null);
        service.queryGoodsManageList(params, new ErrorObserver<HttpResponse<GoodsManagerResponse>>(this) {
            @Override
            public void onNext(HttpResponse<GoodsManagerResponse> value) {
                handleResponse(value);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            private void handleResponse(HttpResponse<GoodsManagerResponse> response) {
                if (response != null) {
                    // Status 200 with null data takes the error branch and passes errorInfo to
                    // onShowError. A null response calls nothing.
                    if (response.getStatus() == 200 && response.getData() != null) {
                        view.showOrders(
                                response.getData().getList(), 
                                isRefresh, 
                                response.getData().getTotalPage());
                    } else {
                        view.onShowError(response.getErrorInfo());
                    }
                }
            }
        });
    }
}
