/*
 * Creates or updates a route by turning the chosen stops into an AddRouteBean and sending it
 * through AddRouteRequest. Both submit methods follow the same flow: call view.showMessage(null),
 * build the body, then hand an Observer to the request. Each subscription is registered with
 * addDisposable, and hideLoading runs when the stream ends. A status of 200 counts as success; any
 * other status, or a thrown error, reports a failure with its message. The type argument passes
 * straight through and selects the server endpoint.
 */
package com.alvozo.transport.ui.routes.presenter;

import com.alvozo.transport.bean.AddRouteBean;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.RoutePointBean;
import com.alvozo.transport.bean.ShipperLineDtoList;
import com.alvozo.transport.ui.routes.contract.AddRouteContract;
import com.alvozo.transport.ui.routes.request.AddRouteRequest;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class AddRoutePresenter extends AddRouteContract.Presenter {

    /**
     * Created in the constructor and reused for every submission.
     */
    AddRouteRequest routeRequest;

    public AddRoutePresenter(AddRouteContract.View view) {
        this.view = view;
        routeRequest = new AddRouteRequest();
    }

    public void submitRoute(List<ShipperLineDtoList> list, String name, int type) {
        // Paired with hideLoading, which runs in onError or onComplete.
        view.showMessage(null);
        AddRouteBean requestParams = buildAddRouteBean(list, name);
        routeRequest.submitRoute(requestParams, type, new Observer<HttpResponse<String>>() {
            @Override
            public void onNext(HttpResponse<String> httpResponse) {
                // Skips a null response without touching the view; hideLoading is left to the
                // terminal callbacks.
                if (httpResponse == null) {
                    return;
                }
                if (httpResponse.getStatus() == 200) {
                    view.showAddSuccess();
                } else {
                    view.showAddFailed(httpResponse.getErrorInfo());
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Registering the Disposable lets the base presenter dispose this call along with
                // its other subscriptions.
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                // Hides loading here because RxJava does not call onComplete after onError.
                view.hideLoading();
                view.showAddFailed(throwable.getMessage());
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Follows the same flow as submitRoute but also sends the route id to the update endpoints. It
     * reports through showUpdateSuccess and showUpdateFailed instead.
     */
    public void submitRouteById(List<ShipperLineDtoList> list, String name, String id, int type) {
        view.showMessage(null);
        AddRouteBean requestParams = buildAddRouteBean(list, name);
        routeRequest.submitRouteById(requestParams, id, type, new Observer<HttpResponse<String>>() {
            @Override
            public void onNext(HttpResponse<String> httpResponse) {
                if (httpResponse == null) {
                    return;
                }
                if (httpResponse.getStatus() == 200) {
                    // Only status 200 counts as updated; other statuses pass the server's error
                    // text to the view.
                    view.showUpdateSuccess();
                } else {
                    view.showUpdateFailed(httpResponse.getErrorInfo());
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                // As in submitRoute, loading is hidden before the failure is shown, since no
                // onComplete follows.
                view.hideLoading();
                view.showUpdateFailed(throwable.getMessage());
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Maps each stop to a RoutePointBean. Coordinates are joined latitude first with a comma, so
     * 31.2 and 121.5 become "31.2,121.5". An empty list gives an empty point list, and a null list
     * throws.
     */
    private AddRouteBean buildAddRouteBean(List<ShipperLineDtoList> list, String name) {
        AddRouteBean requestParams = new AddRouteBean();
        requestParams.setShipperLineName(name);
        List<RoutePointBean> dtos = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ShipperLineDtoList addressBean = list.get(i);
            RoutePointBean dto = new RoutePointBean();
            dto.setOrigin(addressBean.getOrigin());
            dto.setOriginCoordinate(addressBean.getLatitude() + "," + addressBean.getLongtitude());
            dto.setOriginName(addressBean.getOriginName());
            // The list index becomes the sort value, which keeps the stops' order: the third stop
            // gets 2.
            dto.setShipperSort(i);
            dto.setProvinceCityArea(addressBean.getProvinceCityArea());
            dto.setCityCode(addressBean.getCityCode());
            dtos.add(dto);
        }
        requestParams.setAflcShipperLineDtos(dtos);
        return requestParams;
    }
}
