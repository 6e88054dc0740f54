/*
 * Loads, edits and phone-verifies the user's profile through UserInfoApi. loadUserInfo uses the
 * refresh pair, showRefreshing and then finishRefreshing. On a 200 reply with data it stores the
 * bean in UserPrefs before showing it. The update, code-send and code-check calls share one
 * pattern: showMessage(null) first, a success or error view call chosen by status 200, and
 * hideLoading when the stream ends. Every subscription's Disposable goes to the inherited
 * addDisposable.
 */
package com.alvozo.transport.ui.user.presenter;

import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.UpdateUserInfoRequestParam;
import com.alvozo.transport.bean.UserInfoBean;
import com.alvozo.transport.ui.user.contract.UserInfoContract;
import com.alvozo.transport.ui.user.model.UserInfoApi;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserInfoPresenter extends UserInfoContract.Presenter {

    private UserInfoApi model;

    public UserInfoPresenter(UserInfoContract.View view) {
        this.view = view;
        this.model = new UserInfoApi();
    }

    @Override
    public void loadUserInfo() {
        // The refresh indicator is used here instead of showMessage(null), so the stream ends with
        // finishRefreshing rather than hideLoading.
        view.showRefreshing();
        model.loadUserInfo(new Observer<HttpResponse<UserInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<UserInfoBean> response) {
                if (response != null && response.getStatus() == 200) {
                    UserInfoBean userInfoBean = response.getData();
                    if (userInfoBean != null) {
                        // Saving comes before the view update, and null data skips both.
                        UserPrefs.saveUserInfo(userInfoBean);
                        view.showUserInfo(userInfoBean);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // onError and onComplete both call finishRefreshing. RxJava delivers only one of
                // them, so it runs once per request.
                view.finishRefreshing();
            }

            @Override
            public void onComplete() {
                view.finishRefreshing();
            }
        });
    }

    @Override
    public void updateUserInfo(UpdateUserInfoRequestParam updateUserInfoRequestParam) {
        view.showMessage(null);
        model.updateUserInfo(updateUserInfoRequestParam, new Observer<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<String> response) {
                // A null response is ignored. A non-200 status passes errorInfo to showUpdateError.
                if (response != null) {
                    if (response.getStatus() == 200) {
                        view.showUserInfoUpdated();
                    } else {
                        // errorInfo is passed unchanged and may be null or empty, because no
                        // fallback text is applied here.
                        view.showUpdateError(response.getErrorInfo());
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


    public void sendVerifyCode(String mobile) {
        view.showMessage(null);
        // The number goes to sendVerifyCode. Status 200 reports showCodeSent; any other status
        // shows errorInfo through showCodeSendError.
        model.sendVerifyCode(mobile, new Observer<HttpResponse<Boolean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<Boolean> response) {
                if (response.getStatus() == 200) {
                    view.showCodeSent();
                } else {
                    view.showCodeSendError(response.getErrorInfo());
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
    public void checkSmsCode(UpdateUserInfoRequestParam updateUserInfoRequestParam) {
        view.showMessage(null);
        // Sends the same request bean type as updateUserInfo, here to check the SMS code.
        model.checkSmsCode(updateUserInfoRequestParam, new Observer<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<String> response) {
                // A null response triggers neither outcome, and hideLoading still follows from
                // onComplete.
                if (response != null) {
                    if (response.getStatus() == 200) {
                        view.showCodeVerified();
                    } else {
                        view.showCodeCheckError(response.getErrorInfo());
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
}
