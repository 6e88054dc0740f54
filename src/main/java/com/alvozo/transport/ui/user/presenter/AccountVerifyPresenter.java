/*
 * Loads the user's verification data from VerifyApi, picks which view section to show from two
 * server status codes, and submits verification details back through the same API. Each request
 * first calls view.showMessage(null), hands its Disposable to the inherited addDisposable, and
 * ends in hideLoading from onError or onComplete. Only a reply with status 200 and non-null data
 * reaches the routing, and any other reply is dropped without a message.
 */
package com.alvozo.transport.ui.user.presenter;

import android.text.TextUtils;

import com.alvozo.transport.bean.BodyVerifyInfo;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.UserInfoBean;
import com.alvozo.transport.ui.user.contract.UserInfoEditContract;
import com.alvozo.transport.ui.user.model.VerifyApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AccountVerifyPresenter extends UserInfoEditContract.Presenter {

    /**
     * Created once in the constructor and shared by the status load and the submit.
     */
    private VerifyApi model;

    public AccountVerifyPresenter(UserInfoEditContract.View view) {
        this.view = view;
        this.model = new VerifyApi();
    }

    @Override
    public void showLoadingMessage(String msg) {
        // Forwards the text to view.showMessage, the same call the requests make with null before
        // they start.
        view.showMessage(msg);
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }

    @Override
    public void loadAccountStatus() {
        view.showMessage(null);
        // RxJava delivers only one of onError or onComplete, so hideLoading runs once per request.
        model.loadVerifyUserInfo(new Observer<HttpResponse<UserInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<UserInfoBean> response) {
                // A null response or any status other than 200 ends handling here, and hideLoading
                // still follows from onComplete.
                if (response == null || response.getStatus() != 200) return;
                UserInfoBean userInfoBean = response.getData();
                if (userInfoBean != null) {
                    String accountStatus = userInfoBean.getAccountStatus();
                    String shipperStatus = userInfoBean.getShipperStatus();

                    // A null or empty account status skips routing, so no section is shown.
                    if (TextUtils.isEmpty(accountStatus)) {
                        return;
                    }
                    // Route by the account status code returned by the server
                    switch (accountStatus) {
                        // For this account code the choice passes to the shipper status. For the
                        // next code the basic info is shown directly, and any other code shows
                        // nothing.
                        case "AF0010501":
                            routeByShipperStatus(shipperStatus, userInfoBean);
                            break;

                        case "AF0010502":
                            view.showBasicInfo(userInfoBean);
                            break;

                        default:
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void submitVerifyInfo(BodyVerifyInfo requestParam) {
        view.showMessage(null);
        // The request body goes to VerifyApi unchanged, and a non-200 reply gets no message, only
        // hideLoading.
        model.submitVerifyInfo(requestParam, new Observer<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<String> response) {
                if (response != null && response.getStatus() == 200) {
                    view.showSaveSuccess();
                }
            }

            @Override
            public void onError(Throwable t) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    // Shows the view matching the shipper status code
    private void routeByShipperStatus(String shipperStatus, UserInfoBean userInfoBean) {

        // A null or empty shipper status shows nothing, and a code outside the four cases falls to
        // the silent default.
        if (TextUtils.isEmpty(shipperStatus)) return;

        switch (shipperStatus) {
            case "AF0010401":
                view.showNicknameInfo(userInfoBean);
                break;

            case "AF0010402":
                view.showGenderInfo(userInfoBean);
                break;

            case "AF0010403":
                view.showRegionInfo(userInfoBean);
                break;

            case "AF0010404":
                view.showBirthdayInfo(userInfoBean);
                break;

            default:
                break;
        }
    }
}
