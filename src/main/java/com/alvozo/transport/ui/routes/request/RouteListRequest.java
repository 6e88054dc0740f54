package com.alvozo.transport.ui.routes.request;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.AddressBean;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.n;

import java.util.List;

/**
 * Type 1 selects the type-one endpoints; every other value, including 0 or negatives, falls to the
 * general ones.
 */
public class RouteListRequest {

    public void fetchRouteList(int type, n<HttpResponse<List<List<AddressBean>>>> callback) {
        if (type == 1) {
            AuthApiClient
                    .getInstance()
                    .getTypeOneRoutes(UserPrefs.getInstance().getUserToken())
                    .a(RxSchedulers.ioToMain())
                    .c(callback);
        } else {
            AuthApiClient
                    .getInstance()
                    .getRoutes(UserPrefs.getInstance().getUserToken())
                    .a(RxSchedulers.ioToMain())
                    .c(callback);
        }
    }

    /**
     * Unlike fetchRouteList, the caller supplies the token, and the reply is a plain string rather
     * than a route list.
     */
    public void fetchRouteListWithParams(int type, String name, String token, n<HttpResponse<String>> callback) {
        if (type == 1) {
            AuthApiClient
                    .getInstance()
                    .fetchTypeOneRoutesWithParams(name, token)
                    .a(RxSchedulers.ioToMain())
                    .c(callback);
        } else {
            AuthApiClient
                    .getInstance()
                    .fetchRoutesWithParams(name, token)
                    .a(RxSchedulers.ioToMain())
                    .c(callback);
        }
    }
}
