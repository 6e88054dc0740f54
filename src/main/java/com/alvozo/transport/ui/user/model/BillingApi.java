/*
 * Sends the billing-records query through the authenticated client with the stored user token. It
 * then applies the shared ioToMain transformer and subscribes the caller's observer, which
 * receives the Disposable, the response and any error.
 */
package com.alvozo.transport.ui.user.model;

import com.alvozo.transport.bean.BillingRecordsRequestParam;
import com.alvozo.transport.bean.BillingRecordsResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

public class BillingApi {
    //我的账单记录
    public void loadBillingRecords(BillingRecordsRequestParam billingRecordsRequestParam, Observer<HttpResponse<BillingRecordsResponse>> observer) {
        // The token is read from UserPrefs on every call, so a token stored later affects only
        // later requests.
        AuthApiClient.getInstance()
                .getBillingRecords(UserPrefs.getInstance().getUserToken(),billingRecordsRequestParam)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }
}
