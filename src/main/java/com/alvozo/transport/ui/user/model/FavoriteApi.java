/*
 * Fetches the user's saved drivers and adds a driver to them through the authenticated client.
 * Both methods pass their request argument first and the stored token second, the reverse of most
 * calls in this package. Each then applies ioToMain and hands the response to the observer.
 */
package com.alvozo.transport.ui.user.model;

import com.alvozo.transport.bean.AddFavoriteDriverBean;
import com.alvozo.transport.bean.BodyFavoriteDriverBean;
import com.alvozo.transport.bean.FavoriteDriverBean;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

import java.util.ArrayList;

public class FavoriteApi {
    /*
    获取用户收藏的司机列表
     */
    public void loadFavoriteDrivers(BodyFavoriteDriverBean bodyFavoriteDriverBean, Observer<HttpResponse<ArrayList<FavoriteDriverBean>>> observer) {
        AuthApiClient.getInstance()
                .getFavoriteDrivers(bodyFavoriteDriverBean, UserPrefs.getInstance().getUserToken())
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }

    /*
    添加收藏
     */
    public void addFavoriteDriver(String driverId, Observer<HttpResponse<AddFavoriteDriverBean>> observer){
        // driverId goes to the client exactly as given; nothing here checks it for null or empty.
        AuthApiClient.getInstance()
                .addFavoriteDriver(driverId, UserPrefs.getInstance().getUserToken())
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }
}
