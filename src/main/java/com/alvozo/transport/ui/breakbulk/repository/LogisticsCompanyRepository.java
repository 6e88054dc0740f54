/*
 * Sends the logistics company query as AuthApiClient's findReward call, with the user token from
 * UserPrefs ahead of the parameters. RxSchedulers.ioToMain is composed in and the observer is
 * subscribed immediately, so the response reaches only that observer.
 */
package com.alvozo.transport.ui.breakbulk.repository;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.LogisticsCompanyRequestParams;
import com.alvozo.transport.bean.LogisticsCompanyResponse;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

public class LogisticsCompanyRepository {

    public void queryLogisticsCompanies(LogisticsCompanyRequestParams params,
                                        Observer<HttpResponse<LogisticsCompanyResponse>> observer) {

        AuthApiClient.getInstance()
                .findReward(UserPrefs.getInstance().getUserToken(), params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }
}
