/*
 * Lists saved routes and deletes one by name through RouteListRequest, choosing the endpoint
 * family by type. On status 200, queryRoutes passes the server's routes, each a list of
 * AddressBean stops, to showRouteDetails. deleteRoute reports showRouteSaved or showRouteError.
 * Both register their subscription with addDisposable and call hideLoading when the stream ends.
 */
package com.alvozo.transport.ui.routes.presenter;

import com.alvozo.transport.bean.AddressBean;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.ui.routes.contract.RouteDetailContract;
import com.alvozo.transport.ui.routes.request.RouteListRequest;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.List;

public class RouteListPresenter extends RouteDetailContract.Presenter {

    RouteListRequest routeListRequest;

    public RouteListPresenter(RouteDetailContract.View view) {
        routeListRequest = new RouteListRequest();
        this.view = view;
    }

    /**
     * Starts the fetch without calling showMessage; hideLoading still runs when the stream ends.
     */
    public void queryRoutes(int type) {
        routeListRequest.fetchRouteList(type, new Observer<HttpResponse<List<List<AddressBean>>>>() {
            @Override
            public void onNext(HttpResponse<List<List<AddressBean>>> listHttpResponse) {
                if (listHttpResponse == null) {
                    return;
                }
                // On 200 the data goes to the view as received, even if null or empty. Other
                // statuses show nothing.
                if (listHttpResponse.getStatus() == 200) {
                    List<List<AddressBean>> list = listHttpResponse.getData();
                    view.showRouteDetails(list);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Calls view.showMessage(null), then sends the route name and current token to the delete
     * endpoint for this type through fetchRouteListWithParams.
     */
    public void deleteRoute(String name, int type) {
        view.showMessage(null);
        routeListRequest.fetchRouteListWithParams(type,
                name,
                UserPrefs.getInstance().getUserToken(),
                new Observer<HttpResponse<String>>() {
                    @Override
                    public void onNext(HttpResponse<String> listHttpResponse) {
                        if (listHttpResponse == null) {
                            return;
                        }
                        // Status 200 reports showRouteSaved; any other status shows the server's
                        // error text.
                        if (listHttpResponse.getStatus() == 200) {
                            view.showRouteSaved();
                        } else {
                            view.showRouteError(listHttpResponse.getErrorInfo());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors only hide loading; no message reaches the view.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }
}
