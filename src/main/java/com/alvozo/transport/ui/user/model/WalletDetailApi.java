/*
 * Requests wallet detail records for the caller's query parameters with the stored token attached.
 * It applies ioToMain and subscribes the given observer, which receives the response, any error
 * and the Disposable.
 */
package com.alvozo.transport.ui.user.model;

import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.MyWalletDetailRequestParam;
import com.alvozo.transport.bean.MyWalletDetailResponse;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

public class WalletDetailApi {
    public void loadWalletDetails(MyWalletDetailRequestParam myWalletDetailRequestParam, Observer<HttpResponse<MyWalletDetailResponse>> observer) {
        AuthApiClient.getInstance().getWalletDetail(UserPrefs.getInstance().getUserToken(),myWalletDetailRequestParam)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }
}
