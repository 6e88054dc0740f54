/*
 * Drives the password-reset steps for the view: requesting a code, checking it, and submitting the
 * new password. Each step calls PasswordApi, hides loading when a response arrives, and reports
 * success by calling onStepResult with 1, 2 or 3. A non-200 status shows the server's error text,
 * or 服务器异常 when that text is empty.
 */
package com.alvozo.transport.ui.login.presenter;

import android.text.TextUtils;

import com.alvozo.transport.api.ErrorObserver;
import com.alvozo.transport.bean.ForgetPasswordRequestBean;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.ui.login.contract.PasswordResetContract;
import com.alvozo.transport.ui.login.model.PasswordApi;

import io.reactivex.disposables.Disposable;

/**
 * 忘记密码
 */
public class ForgetPasswordPresenter extends PasswordResetContract.PasswordResetPresenter {

    private final PasswordApi passwordApi;

    public ForgetPasswordPresenter(PasswordResetContract.PasswordResetView view) {
        this.view = view;
        this.passwordApi = new PasswordApi();
    }

    /**
     * Uses the ErrorObserver constructor that takes this presenter and overrides neither
     * onSubscribe nor onError, so subscription and failure handling stay with ErrorObserver.
     */
    public void sendVerifyCode(String phone) {
        view.showMessage("");
        passwordApi.sendVerifyCode(phone, new ErrorObserver(this){
            @Override
            public void onNext(Object object) {
                handleResponse((HttpResponse<Boolean>) object);
            }

            public void handleResponse(HttpResponse<Boolean> response){
                view.hideLoading();
                // Only status 200 counts as success. For example, status 500 with an empty error
                // text shows 服务器异常.
                if (200 == response.getStatus()) {
                    view.onStepResult(1);
                } else {
                    view.showMessage(TextUtils.isEmpty(response.getErrorInfo()) ? "服务器异常" : response.getErrorInfo());
                }
            }


        });
    }

    public void loginWithPassword(String orderId, String code) {
        view.showMessage("");
        // Uses the no-argument ErrorObserver and hands its Disposable to addDisposable itself.
        passwordApi.resetPassword(orderId, code, new ErrorObserver(){
            @Override
            public void onNext(Object response) {
                handleResponse((HttpResponse) response);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            public void handleResponse(HttpResponse response){
                view.hideLoading();
                if (200 == response.getStatus()) {
                    view.onStepResult(2);
                } else {
                    view.showMessage(TextUtils.isEmpty(response.getErrorInfo()) ? "服务器异常" : response.getErrorInfo());
                }
            }

            // On failure this step only hides loading after ErrorObserver's own handling; unlike
            // submitForgetPassword, it shows no message here.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void submitForgetPassword(ForgetPasswordRequestBean bean) {
        view.showMessage("");
        passwordApi.submitForgetPassword(bean, new ErrorObserver(){
            @Override
            public void onNext(Object response) {
                handleResponse((HttpResponse) response);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            public void handleResponse(HttpResponse response){
                view.hideLoading();
                if (200 == response.getStatus()) {
                    view.onStepResult(3);
                } else {
                    view.showMessage(TextUtils.isEmpty(response.getErrorInfo()) ? "服务器异常" : response.getErrorInfo());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideLoading();
                // A throwable with an empty or null message falls back to 网络连接异常.
                view.showMessage(TextUtils.isEmpty(t.getMessage()) ? "网络连接异常" : t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
