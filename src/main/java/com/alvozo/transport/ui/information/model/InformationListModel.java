package com.alvozo.transport.ui.information.model;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.InformationRequestParam;
import com.alvozo.transport.bean.InformationResponse;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.n;

public class InformationListModel {
  
  public void loadList(InformationRequestParam param, n<HttpResponse<InformationResponse>> subscriber) {
    AuthApiClient.getInstance().getInformationList(UserPrefs.getInstance().getUserToken() , param)
        .a(RxSchedulers.<HttpResponse<InformationResponse>>ioToMain())
        .c(subscriber);
  }
}
