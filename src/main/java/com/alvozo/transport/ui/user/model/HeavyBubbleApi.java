/*
 * Loads and updates the user's list of cargo bubble entries through the authenticated client, each
 * call keyed by the stored token. The same UpdateHeavyBubbleRequestBean type is both the loaded
 * item and the update payload.
 */
package com.alvozo.transport.ui.user.model;

import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.UpdateHeavyBubbleRequestBean;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

import java.util.List;

public class HeavyBubbleApi {
    //查询用户所有货物气泡
    public void loadHeavyBubbles(Observer<HttpResponse<List<UpdateHeavyBubbleRequestBean>>> observer) {
        AuthApiClient.getInstance().getHeavyBubbles(UserPrefs.getInstance().getUserToken())
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }

    //更新货物气泡
    public void updateHeavyBubbles(List<UpdateHeavyBubbleRequestBean> updateHeavyBubbleRequestBeans, Observer<HttpResponse> observer) {
        // The observer takes a raw HttpResponse, so no typed data comes back from an update.
        AuthApiClient.getInstance().updateHeavyBubbles(UserPrefs.getInstance().getUserToken(),updateHeavyBubbleRequestBeans)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }

}
