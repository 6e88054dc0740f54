/*
 * Handles login-code sending, code login and WeChat phone binding for the login view, passing each
 * LoginApi result on to the view. Every observer hands its Disposable to addDisposable. A
 * successful login or bind writes the user token, phone and logged-in flag to UserPrefs and then
 * calls hideProgress. Failures show text through showAccountError or showPasswordError.
 */
package com.alvozo.transport.ui.login.presenter;

import android.text.TextUtils;

import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.LoginBean;
import com.alvozo.transport.ui.login.contract.LoginContract;
import com.alvozo.transport.ui.login.model.LoginApi;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * 登录
 */
public class LoginPresenter extends LoginContract.LoginPresenter {
    /**
     * API接口
     */
    private LoginApi loginApi;

    public LoginPresenter(LoginContract.LoginView view) {
        this.view = view;
        this.loginApi = new LoginApi();
    }

    /**
     * Status 200 calls showProgress. Any other status, or a failure, shows the error text through
     * showAccountError. Loading is not hidden anywhere in this method.
     */
    public void sendLoginCode(String phone) {
        loginApi.sendLoginCode(phone, new Observer() {
            @Override
            public void onNext(Object o) {
                HttpResponse<Boolean> response = (HttpResponse<Boolean>) o;
                handleResponse(response);
            }

            @Override
            public void onError(Throwable t) {
                view.showAccountError(t.getMessage());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            public void handleResponse(HttpResponse<Boolean> response){
                if(response.getStatus() == 200){
                    view.showProgress();
                }else{
                    view.showAccountError(response.getErrorInfo());
                }
            }
        });
    }

    public void loginWithCode(final String phone, String code, String method) {
        // Loading is hidden on completion and at the end of every onError path.
        view.showMessage(null);
        loginApi.loginWithCode(phone, code, method, new Observer() {
            @Override
            public void onNext(Object ob) {
                HttpResponse<LoginBean> response = (HttpResponse<LoginBean>) ob;
                handleResponse(response);
            }

            @Override
            public void onError(Throwable t) {
                // An HttpException shows a message only for status 401; other HTTP codes show
                // nothing but still hide loading. Other throwables show their message, or 网络连接异常
                // when it is empty.
                if(t instanceof HttpException){
                    HttpException httpException = (HttpException) t;
                    httpException.response().message();
                    if (httpException.response().code() == 401) {
                        view.showPasswordError("账号或验证码错误，请重新输入");
                    }

                }else {
                    view.showPasswordError(TextUtils.isEmpty(t.getMessage()) ? "网络连接异常" : t.getMessage());
                }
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

            public void handleResponse(HttpResponse<LoginBean> response){
                // A null response or null data returns without touching the view, so hideProgress
                // is not called; loading still ends in onComplete.
                if (null != response) {
                    if(response.getStatus() == 200){
                        LoginBean loginBean = response.getData();
                        if(null == loginBean){
                            return;
                        }
                        String userToken = loginBean.getUserToken();
                        String userId = loginBean.getUserId();
                        // Credentials are saved only when both the token and the user id are
                        // non-empty, but hideProgress is called either way.
                        if (!TextUtils.isEmpty(userToken) && !TextUtils.isEmpty(userId)){
                            saveLoginInfo(userToken, phone, userId);
                        }
                        view.hideProgress();
                    }else{
                        view.showPasswordError(response.getErrorInfo());
                    }
                }
            }
        });
    }

    /**
     * 保存登录信息
     *
     * @param userToken
     * @param phone
     * @param userId
     */
    public void saveLoginInfo(String userToken, String phone, String userId){
        // Only the token is checked here; the caller in loginWithCode has already required a
        // non-empty user id.
        if (!TextUtils.isEmpty(userToken)){
            UserPrefs.getInstance().setUserId(userId);
            UserPrefs.getInstance().setUserToken(userToken);
            UserPrefs.getInstance().setLoggedIn(true);
            UserPrefs.getInstance().setUserPhone(phone);
        }
    }

    /**
     * Failures here only hide loading and show no message to the user.
     */
    public void bindPhone(String phone, String code, String accessToken) {
        view.showMessage(null);
        loginApi.bindPhone(phone, code, accessToken, new Observer() {
            @Override
            public void onNext(Object o) {
                HttpResponse<LoginBean> response = (HttpResponse<LoginBean>) o;
                handleResponse(response);
            }

            @Override
            public void onError(Throwable t) {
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

            public void handleResponse(HttpResponse<LoginBean> response){
                // On success the user token, logged-in flag and phone are stored, but no user id
                // is stored, unlike saveLoginInfo.
                if (response.getStatus() == 200) {
                    LoginBean loginBean = response.getData();
                    if(null == loginBean){
                        return;
                    }
                    String userToken = loginBean.getUserToken();
                    UserPrefs.getInstance().setUserToken(userToken);
                    UserPrefs.getInstance().setLoggedIn(true);
                    UserPrefs.getInstance().setUserPhone(phone);
                    view.hideProgress();
                }else {
                    view.showPasswordError(response.getErrorInfo());
                }
            }
        });
    }

}
