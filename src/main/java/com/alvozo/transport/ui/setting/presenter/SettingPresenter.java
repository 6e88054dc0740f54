/*
 * Connects the settings view to SettingModel. Each action passes an anonymous observer that
 * registers its subscription through addDisposable and turns the response into view calls. Binding
 * WeChat shows the loading state first and hides it on error or completion. Logout ignores the
 * server's answer and clears the stored session through UserPrefs once the request ends, whichever
 * way it ends.
 */
package com.alvozo.transport.ui.setting.presenter;

import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.ui.setting.contract.SettingContract;
import com.alvozo.transport.ui.setting.model.SettingModel;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SettingPresenter extends SettingContract.SettingPresenter {
    private SettingModel model;

    public SettingPresenter(SettingContract.SettingView view) {
        this.view = view;
        model = new SettingModel();
    }

    public void bindWeChat(String code) {
        // Called before the request starts; onError and onComplete each call hideLoading, so the
        // loading state ends on both outcomes.
        view.showMessage(null);
        model.bindWeChat(code, new Observer<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<String> stringHttpResponse) {
                handleResponse(stringHttpResponse);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showToast(e.getMessage());
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            private void handleResponse(HttpResponse<String> stringHttpResponse) {
                // A null response is dropped without any message; status 200 counts as bound, and
                // any other status shows the server's error text.
                if (stringHttpResponse != null) {
                    if (stringHttpResponse.getStatus() == 200) {
                        view.onBindSuccess();
                    } else {
                        view.showToast(stringHttpResponse.getErrorInfo());
                    }
                }
            }
        });
    }

    public void logout() {
        model.logout(new Observer<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<String> stringHttpResponse) {
                handleResponse(stringHttpResponse);
            }

            @Override
            public void onError(Throwable e) {
                // Local logout runs on error as well as on completion, so the session is cleared
                // even when the request fails.
                UserPrefs.getInstance().logout();
            }

            @Override
            public void onComplete() {
                UserPrefs.getInstance().logout();
            }

            private void handleResponse(HttpResponse<String> stringHttpResponse) {
            }
        });
    }
}
