/*
 * Loads the user's saved drivers and adds a driver to them through FavoriteApi.
 * loadFavoriteDrivers asks for one page and flattens the server's grouping by car type into a
 * single list for the view. Each group becomes a header item of type 0 holding the car type name,
 * followed by that group's drivers. addFavoriteDriver clears the message, sends the id and passes
 * the server's reply to the view. Both requests register through addDisposable and end with
 * hideLoading on error or completion.
 */
package com.alvozo.transport.ui.user.presenter;

import com.alvozo.transport.bean.AddFavoriteDriverBean;
import com.alvozo.transport.bean.BodyFavoriteDriverBean;
import com.alvozo.transport.bean.DriverBean;
import com.alvozo.transport.bean.FavoriteDriverBean;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.ui.user.contract.DriverListContract;
import com.alvozo.transport.ui.user.model.FavoriteApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class FavoritePresenter extends DriverListContract.Presenter{
    private FavoriteApi favoriteApi;

    public FavoritePresenter(DriverListContract.View view) {
        this.view = view;
        favoriteApi = new FavoriteApi();
    }

    /*
    获取用户收藏的司机列表
     */
    public void loadFavoriteDrivers(){
        BodyFavoriteDriverBean bodyFavoriteDriverBean = new BodyFavoriteDriverBean();
        // Only page 1 is requested, with a page size of 100; nothing past this first page is
        // fetched here.
        bodyFavoriteDriverBean.setCurrentPage(1);
        bodyFavoriteDriverBean.setPageSize(100);
        favoriteApi.loadFavoriteDrivers(bodyFavoriteDriverBean, new Observer<HttpResponse<ArrayList<FavoriteDriverBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<ArrayList<FavoriteDriverBean>> loadFavoriteDriversHttpResponse) {
                handleResponse(loadFavoriteDriversHttpResponse);
            }

            private void handleResponse(HttpResponse<ArrayList<FavoriteDriverBean>> loadFavoriteDriversHttpResponse) {
                if (loadFavoriteDriversHttpResponse != null ) {
                    if (loadFavoriteDriversHttpResponse.getStatus() == 200){
                        ArrayList<FavoriteDriverBean> favoriteDrivers = loadFavoriteDriversHttpResponse.getData();
                        // Built fresh for each response, so it holds only this response's items. A
                        // null or empty data list still sends an empty list to showDrivers.
                        ArrayList<DriverBean> drivers = new ArrayList<>();
                        if (favoriteDrivers !=null && favoriteDrivers.size()>0){
                            // Example: groups A with drivers d1 and d2, and B with d3, give five
                            // items: header A, d1, d2, header B, d3.
                            for (int i = 0; i < favoriteDrivers.size(); i++) {
                                ArrayList<DriverBean> driverInType = favoriteDrivers.get(i).getDrivers();
                                String carTypeName = favoriteDrivers.get(i).getCarTypeName();

                                // 车型标题项
                                DriverBean driverBean = new DriverBean();
                                driverBean.setCarTypeName(carTypeName);
                                // Type 0 marks a header; driver items keep whatever item type they
                                // arrived with.
                                driverBean.setItemType(0);
                                drivers.add(driverBean);
                                // A group's drivers keep their server order directly after its
                                // header.
                                drivers.addAll(driverInType);
                            }
                        }
                        view.showDrivers(drivers);
                    }
                }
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

    public void addFavoriteDriver(String driverId){
        view.showMessage(null);
        favoriteApi.addFavoriteDriver(driverId, new Observer<HttpResponse<AddFavoriteDriverBean>>(){
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<AddFavoriteDriverBean> addFavoriteDriverBeanHttpResponse) {
               handleResponse(addFavoriteDriverBeanHttpResponse);
            }

            private void handleResponse(HttpResponse<AddFavoriteDriverBean> addFavoriteDriverBeanHttpResponse) {
                // On status 200 the response text goes to the view through showLoadError; any
                // other status sends getErrorInfo to showNotice.
                if (addFavoriteDriverBeanHttpResponse.getStatus() == 200){
                    view.showLoadError(addFavoriteDriverBeanHttpResponse.getText());
                }
                else{
                    view.showNotice(addFavoriteDriverBeanHttpResponse.getErrorInfo());
                }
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
}
