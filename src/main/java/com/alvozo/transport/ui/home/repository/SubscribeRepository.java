/*
 * Issues the subscription screen's three authenticated requests through AuthApiClient: the
 * subscribed goods list, deleting a transport range by send id, and the heavy-bubble list. Each
 * reads the user token from UserPrefs when called, applies the shared RxSchedulers.ioToMain()
 * transformer, and subscribes the observer it was handed, so all outcomes reach the caller only
 * through that observer.
 */
package com.alvozo.transport.ui.home.repository;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.SubscribeGoodsItemBean;
import com.alvozo.transport.bean.UpdateHeavyBubbleRequestBean;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

import java.util.List;

public class SubscribeRepository {

    public void loadSubscribedGoods(Observer<HttpResponse<List<SubscribeGoodsItemBean>>> observer) {
        AuthApiClient.getInstance()
                .getSubscribeGoods(UserPrefs.getInstance().getUserToken())
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }


    public void deleteTransportRange(String sendId, Observer<HttpResponse<String>> observer)  {
        AuthApiClient.getInstance()
                .deleteTransportRange(UserPrefs.getInstance().getUserToken(), sendId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }

    public void loadHeavyBubbleUpdates(Observer<HttpResponse<List<UpdateHeavyBubbleRequestBean>>> observer) {
        AuthApiClient.getInstance()
                .getHeavyBubbles(UserPrefs.getInstance().getUserToken())
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }
}
