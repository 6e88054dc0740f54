/*
 * Drives the home screen's four network calls through a HomeRepository, with one observer per
 * call. Each observer registers its Disposable via addDisposable on subscribe, then turns a
 * status-200 HttpResponse into a call on the matching view method. Only loadDistricts clears the
 * loading state, and only loadCoupons reports failures; the user-info and recommit calls drop
 * errors and non-200 replies without touching the view.
 */
package com.alvozo.transport.ui.home.presenter;

import com.alvozo.transport.bean.AvailableCouponsResponse;
import com.alvozo.transport.bean.CarTypeBean;
import com.alvozo.transport.bean.DistrictBean;
import com.alvozo.transport.bean.GetCouponsRequestParams;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.RecommitOrderResponse;
import com.alvozo.transport.bean.UserInfoBean;
import com.alvozo.transport.ui.home.contract.HomeContract;
import com.alvozo.transport.ui.home.repository.HomeRepository;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends HomeContract.HomePresenter {

    private HomeRepository repository;

    public HomePresenter(HomeContract.HomeView view) {
        this.view = view;
        this.repository = new HomeRepository();
    }

    public void loadDistricts(String code) {
        // A null message is shown first, clearing the view's message before the district request
        // goes out.
        view.showMessage(null);
        repository.loadDistricts(code, new Observer<HttpResponse<ArrayList<DistrictBean>>>() {
            @Override
            public void onError(Throwable e) {
                // Loading is hidden on both error and completion, so the view leaves its loading
                // state either way.
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<ArrayList<DistrictBean>> response) {
                handleResponse(response);
            }

            public void handleResponse(HttpResponse<ArrayList<DistrictBean>> response) {
                // Only the first district is used: its car-type list goes to showCarTypes, while
                // an empty or null district list, or any non-200 status, shows nothing.
                if(response.getStatus() == 200) {
                    ArrayList<DistrictBean> districts = response.getData();
                    if(districts != null && districts.size() > 0) {
                        List<CarTypeBean> carTypes = districts.get(0).getList();
                        view.showCarTypes(carTypes);
                    }
                }
            }
        });
    }

    public void loadUserInfo() {
        repository.loadUserInfo(new Observer<HttpResponse<UserInfoBean>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<UserInfoBean> response) {
                handleResponse(response);
            }

            private void handleResponse(HttpResponse<UserInfoBean> response) {
                // A null response or non-200 status is ignored, so the view keeps whatever user
                // info it had.
                if(response != null && response.getStatus() == 200) {
                    UserInfoBean userInfo = response.getData();
                    if(userInfo != null) {
                        // The info is saved to UserPrefs before the view sees it, so anything read
                        // back from the preferences while showing it already holds the new values.
                        UserPrefs.saveUserInfo(userInfo);
                        view.showUserInfo(userInfo);
                    }
                }
            }
        });
    }

    public void recommitOrder(String orderId) {
        repository.recommitOrder(orderId, new Observer<HttpResponse<RecommitOrderResponse>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<RecommitOrderResponse> response) {
                handleResponse(response);
            }

            private void handleResponse(HttpResponse<RecommitOrderResponse> response) {
                // The data is forwarded even if null; only the status is checked.
                if(response != null && response.getStatus() == 200) {
                    RecommitOrderResponse bodyResponse = response.getData();
                    view.showRecommitOrder(bodyResponse);
                }
            }
        });
    }

    public void loadCoupons(GetCouponsRequestParams params) {
        repository.loadCoupons(params, new Observer<HttpResponse<AvailableCouponsResponse>>() {
            @Override
            public void onError(Throwable e) {
                // Transport failures report the throwable's message through the same showError
                // path used for server-side errors.
                view.showError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<AvailableCouponsResponse> response) {
                handleResponse(response);
            }

            private void handleResponse(HttpResponse<AvailableCouponsResponse> response) {
                // A null response is dropped; a non-200 status passes the server's error text to
                // showError unchanged, even when empty.
                if(response != null) {
                    if(response.getStatus() == 200) {
                        AvailableCouponsResponse couponsData = response.getData();
                        view.showCoupons(couponsData);
                    } else {
                        view.showError(response.getErrorInfo());
                    }

                }
            }
        });
    }
}
