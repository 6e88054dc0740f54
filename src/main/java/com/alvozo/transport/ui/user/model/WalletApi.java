/*
 * Fetches the user's wallet data with the stored token through the authenticated client. It
 * applies ioToMain and passes the response to the given observer.
 */
package com.alvozo.transport.ui.user.model;

import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.MyWalletResponse;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

public class WalletApi {
    /*
    获取用户钱包信息
     */
    public void loadWallet( Observer<HttpResponse<MyWalletResponse>> observer) {
        AuthApiClient.getInstance().getWallet(UserPrefs.getInstance().getUserToken())
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }
}
