/*
 * Fetches one page of wallet records through WalletDetailApi and passes the list to the view,
 * together with the caller's isLoadMore flag, which is passed through unchanged. showMessage(null)
 * starts the request, and hideLoading ends it from onError or onComplete.
 */
package com.alvozo.transport.ui.user.presenter;

import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.MyWalletDetailRequestParam;
import com.alvozo.transport.bean.MyWalletDetailResponse;
import com.alvozo.transport.ui.user.contract.WalletDetailContract;
import com.alvozo.transport.ui.user.model.WalletDetailApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WalletDetailPresenter extends WalletDetailContract.Presenter {

    private WalletDetailApi model;

    public WalletDetailPresenter(WalletDetailContract.View walletDetailView) {
        this.view = walletDetailView;
        this.model = new WalletDetailApi();
    }

    @Override
    public void loadWalletDetail(MyWalletDetailRequestParam requestParam, final boolean isLoadMore) {
        view.showMessage(null);
        model.loadWalletDetails(requestParam, new Observer<HttpResponse<MyWalletDetailResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<MyWalletDetailResponse> response) {
                // Only a 200 reply with a non-null body reaches the view. The list inside is
                // passed without its own null check.
                if (response != null && response.getStatus() == 200) {
                    MyWalletDetailResponse walletDetailResponse = response.getData();
                    if (walletDetailResponse != null) {
                        view.showWalletDetails(walletDetailResponse.getList(), isLoadMore);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }
}
