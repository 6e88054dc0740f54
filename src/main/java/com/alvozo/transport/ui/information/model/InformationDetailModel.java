/*
 * Fetches the detail of one information item by id through the shared ApiClient, composes the call
 * with RxSchedulers.ioToMain() and subscribes the caller's observer to it.
 */
package com.alvozo.transport.ui.information.model;

import com.alvozo.transport.api.ApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.InformationDetailResponse;

import io.reactivex.Observer;

public class InformationDetailModel {
  
  public void loadDetail (String id,  Observer<HttpResponse<InformationDetailResponse>> subscriber) {
    ApiClient.getInstance().getInformationDetail(id)
        .compose(RxSchedulers.<HttpResponse<InformationDetailResponse>>ioToMain())
        .subscribe(subscriber);
  }
  
}
