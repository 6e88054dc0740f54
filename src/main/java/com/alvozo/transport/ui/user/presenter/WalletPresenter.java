/*
 * Loads the wallet summary through WalletApi and hands it to the view on a 200 reply. The request
 * starts with showMessage(null), and hideLoading runs once the stream ends in an error or
 * completes.
 */
package com.alvozo.transport.ui.user.presenter;

import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.MyWalletResponse;
import com.alvozo.transport.ui.user.contract.WalletContract;
import com.alvozo.transport.ui.user.model.WalletApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WalletPresenter extends WalletContract.Presenter {

    private WalletApi model;

    public WalletPresenter(WalletContract.View walletView) {
        this.view = walletView;
        this.model = new WalletApi();
    }

    @Override
    public void loadWallet() {
        view.showMessage(null);
        model.loadWallet(new Observer<HttpResponse<MyWalletResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<MyWalletResponse> response) {
                if (response != null && response.getStatus() == 200) {
                    MyWalletResponse walletResponse = response.getData();
                    // getData is not null-checked here, so showWallet receives null when the reply
                    // carries no data.
                    view.showWallet(walletResponse);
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
