/*
 * Sends a route body to the server through the shared AuthApiClient, choosing between two endpoint
 * families by type and attaching the stored user token. Each call composes with
 * RxSchedulers.ioToMain() and then subscribes the caller's Observer. Results therefore arrive
 * through that Observer, not as a return value.
 */
package com.alvozo.transport.ui.routes.request;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.AddRouteBean;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

public class AddRouteRequest {

    public void submitRoute(AddRouteBean requestParams, int type, Observer<HttpResponse<String>> callback) {
        // Only type 1 uses the TypeOne endpoint; any other value, including 0 or a negative
        // number, uses addRoute.
        if (type == 1) {
            AuthApiClient
                    .getInstance()
                    .addTypeOneRoute(requestParams, UserPrefs.getInstance().getUserToken())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(callback);
        } else {
            AuthApiClient
                    .getInstance()
                    .addRoute(requestParams, UserPrefs.getInstance().getUserToken())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(callback);
        }
    }

    public void submitRouteById(AddRouteBean requestParams, String routeId, int type, Observer<HttpResponse<String>> callback) {
        if (type == 1) {
            // The update endpoints take the id and token before the body, while the add calls take
            // the body first.
            AuthApiClient
                    .getInstance()
                    .updateTypeOneRoute(routeId, UserPrefs.getInstance().getUserToken(), requestParams)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(callback);
        } else {
            AuthApiClient
                    .getInstance()
                    .updateRoute(routeId, UserPrefs.getInstance().getUserToken(), requestParams)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(callback);
        }
    }
}
