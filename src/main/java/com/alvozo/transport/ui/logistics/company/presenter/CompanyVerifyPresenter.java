/*
 * Runs the company verification screen. Each public method first calls view.showMessage(null),
 * then asks CompanyVerifyModel for a request with an ErrorObserver. That observer hands its
 * Disposable to addDisposable and turns the response into view calls. A status of 200 counts as
 * success. On submit, any other status shows the server's error text, or a fixed fallback when
 * that text is empty. On errors, ErrorObserver's own handling runs before hideLoading.
 */
package com.alvozo.transport.ui.logistics.company.presenter;

import android.text.TextUtils;

import com.alvozo.transport.api.ErrorObserver;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.SubmitVerifyInfoRequestBean;
import com.alvozo.transport.bean.SubmitVerifyRequestBean;
import com.alvozo.transport.bean.UserInfoBean;
import com.alvozo.transport.ui.logistics.company.contract.CompanyVerifyContract;
import com.alvozo.transport.ui.logistics.company.model.CompanyVerifyModel;

import io.reactivex.disposables.Disposable;

public class CompanyVerifyPresenter extends CompanyVerifyContract.BaseVerifyPresenter{

    private CompanyVerifyModel model;
    /**
     * The view goes into the inherited view field, which every callback below uses. Each presenter
     * creates its own model.
     */
    public CompanyVerifyPresenter(CompanyVerifyContract.CompanyVerifyView view){
        this.view = view;
        this.model = new CompanyVerifyModel();
    }

    public void loadUserInfo() {
        view.showMessage(null);
        model.getUserInfo(new ErrorObserver<HttpResponse<UserInfoBean>>() {
            @Override
            public void onNext(HttpResponse<UserInfoBean> userInfoBeanHttpResponse) {
                handleUserInfo(userInfoBeanHttpResponse);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Passing the Disposable to addDisposable puts this request under the presenter's
                // own disposal handling.
                addDisposable(d);
            }
            public void handleUserInfo(HttpResponse<UserInfoBean> response){
                // Only a non-null response with status 200 and non-null data reaches the view. Any
                // other status is dropped without a message, and loading is then ended by
                // onComplete rather than here.
                if (response!=null&&response.getStatus()== 200){
                    UserInfoBean infoBean = response.getData();
                    if (infoBean!=null)
                        view.showUserInfo(infoBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError(e) keeps ErrorObserver's own error handling before the loading state is
                // cleared.
                super.onError(e);
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                // This is where loading ends on the success path, because handleUserInfo never
                // calls hideLoading.
                view.hideLoading();
            }
        });
    }

    public void submitVerify(SubmitVerifyRequestBean requestBean) {
        view.showMessage(null);
        model.submitVerify(requestBean, new ErrorObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                 handleSubmitResult(httpResponse);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            public void handleSubmitResult(HttpResponse response){
                // Loading is hidden before the status check, whatever the status, because this
                // observer does not override onComplete.
                view.hideLoading();
                // For example, status 500 with an empty error text shows the fixed fallback
                // message, while status 500 with a text shows that text.
                if (200==response.getStatus())
                    view.showReviewHint();
                else
                    view.showMessage(TextUtils.isEmpty(response.getErrorInfo())?"服务器异常":response.getErrorInfo());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }

        });
    }

    public void submitVerifyInfo(SubmitVerifyInfoRequestBean requestBean) {
        view.showMessage(null);
        model.submitVerifyInfo(requestBean, new ErrorObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                handleSubmitInfoResult(httpResponse);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
            public void handleSubmitInfoResult(HttpResponse response){
                view.hideLoading();
                // Same rule as submitVerify, except that status 200 leads to showSaveSuccess
                // instead of showReviewHint.
                if (200==response.getStatus())
                    view.showSaveSuccess();
                else
                    view.showMessage(TextUtils.isEmpty(response.getErrorInfo())?"服务器异常":response.getErrorInfo());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }

        });
    }
}
