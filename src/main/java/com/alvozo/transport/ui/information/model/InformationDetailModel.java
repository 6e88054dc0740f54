package com.alvozo.transport.ui.information.model;

import com.alvozo.transport.api.ApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.InformationDetailResponse;

import io.reactivex.n;

public class InformationDetailModel {
  
  public void loadDetail (String id,  n<HttpResponse<InformationDetailResponse>> subscriber) {
    ApiClient.getInstance().getInformationDetail(id)
        .a(RxSchedulers.<HttpResponse<InformationDetailResponse>>ioToMain())
        .c(subscriber);
  }
  
}
