/*
 * Fetches a page of the information list through the authenticated client, sending the stored user
 * token together with the caller's request parameters. The call is composed with
 * RxSchedulers.ioToMain() before the caller's observer is subscribed.
 */
package com.alvozo.transport.ui.information.model;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.InformationRequestParam;
import com.alvozo.transport.bean.InformationResponse;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

public class InformationListModel {
  
  public void loadList(InformationRequestParam param, Observer<HttpResponse<InformationResponse>> subscriber) {
    // The token is read from UserPrefs on every call instead of being cached in this model.
    AuthApiClient.getInstance().getInformationList(UserPrefs.getInstance().getUserToken() , param)
        .compose(RxSchedulers.<HttpResponse<InformationResponse>>ioToMain())
        .subscribe(subscriber);
  }
}
