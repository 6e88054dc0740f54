/*
 * Wraps two requests for logistics lines: a search through ApiClient that sends only the
 * parameters, and a cost lookup through AuthApiClient's getTransportRangeCost with the order
 * number and two region codes. Neither call adds a user token here. Both compose
 * RxSchedulers.ioToMain and subscribe the observer at once.
 */
package com.alvozo.transport.ui.breakbulk.repository;

import com.alvozo.transport.api.ApiClient;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.LogisticsCompanyResponse;
import com.alvozo.transport.bean.SearchLogisticsLineRequestParams;

import io.reactivex.Observer;

public class LogisticsLineRepository {

    public void searchLogisticsLines(SearchLogisticsLineRequestParams params, Observer<HttpResponse<LogisticsCompanyResponse>> observer) {
        ApiClient.getInstance()
                .findTransportRangeForOrder(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }

    public void saveLogisticsLine(String logisticsOrderNo, String startRegionCode, String endRegionCode, Observer<HttpResponse<String>> observer) {
        AuthApiClient.getInstance()
                .getTransportRangeCost(logisticsOrderNo, startRegionCode, endRegionCode)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }
}
