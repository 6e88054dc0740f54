/*
 * Reads and deletes routes through AuthApiClient. Type 1 picks the TypeOne or Ld endpoints, and
 * every other type picks the default ones. Each method composes with RxSchedulers.ioToMain() and
 * then subscribes the caller's Observer.
 */
package com.alvozo.transport.ui.routes.request;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.AddressBean;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

import java.util.List;

public class RouteListRequest {

    /**
     * Reads the token from UserPrefs itself, while the method below takes it as an argument.
     */
    public void fetchRouteList(int type, Observer<HttpResponse<List<List<AddressBean>>>> callback) {
        if (type == 1) {
            AuthApiClient
                    .getInstance()
                    .getTypeOneRoutes(UserPrefs.getInstance().getUserToken())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(callback);
        } else {
            AuthApiClient
                    .getInstance()
                    .getRoutes(UserPrefs.getInstance().getUserToken())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(callback);
        }
    }

    /**
     * Sends a delete, not a fetch. Type 1 calls deleteLdShipperLine and any other type calls
     * deleteShipperLine, each with the route name and token.
     */
    public void fetchRouteListWithParams(int type, String name, String token, Observer<HttpResponse<String>> callback) {
        if (type == 1) {
            AuthApiClient
                    .getInstance()
                    .deleteLdShipperLine(name, token)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(callback);
        } else {
            AuthApiClient
                    .getInstance()
                    .deleteShipperLine(name, token)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(callback);
        }
    }
}
