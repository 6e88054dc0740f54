/*
 * Runs WeChat login for the code-login view and branches on whether the WeChat account already has
 * a phone bound. On a 200 response with data, the bind flag is saved to UserPrefs. A bound account
 * then gets its user token stored and the logged-in flag set. An unbound account makes the view
 * call showProgress instead of hideProgress.
 */
package com.alvozo.transport.ui.login.presenter;

import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.WeChatInfoBean;
import com.alvozo.transport.ui.login.contract.CodeLoginContract;
import com.alvozo.transport.ui.login.model.WeChatLoginApi;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 微信登录
 */
public class WeChatLoginPresenter extends CodeLoginContract.CodeLoginPresenter {

    /**
     * 微信登录API
     */
    private WeChatLoginApi wechatLoginApi;

    public WeChatLoginPresenter(CodeLoginContract.CodeLoginView view) {
        this.view = view;
        wechatLoginApi = new WeChatLoginApi();
    }

    public void loginWithWeChat(String code) {
        view.showMessage(null);
        wechatLoginApi.loginWithWeChat(code, new Observer() {
            @Override
            public void onNext(Object o) {
                HttpResponse<WeChatInfoBean> response = (HttpResponse<WeChatInfoBean>) o;
                handleResponse(response);
            }

            // Failures only hide loading; no message reaches the view.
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

            public void handleResponse(HttpResponse<WeChatInfoBean> response){
                // A null response, a non-200 status or null data all end silently, leaving loading
                // to be hidden by onComplete or onError.
                if (null != response) {
                    if (response.getStatus() == 200) {
                        WeChatInfoBean weChatInfoBean = response.getData();
                        if(null == weChatInfoBean){
                            return;
                        }
                        boolean isBind = weChatInfoBean.isBindMobile();
                        UserPrefs.getInstance().setBindWeChat(isBind);
                        // The view is called before the token is written in the second check.
                        // Anything hideProgress reads from UserPrefs will not yet include the new
                        // token, only the bind flag.
                        if (isBind) {
                            view.hideProgress();
                        } else {
                            view.showProgress();
                        }

                        if (isBind) {
                            UserPrefs.getInstance().setUserToken(weChatInfoBean.getUserToken());
                            UserPrefs.getInstance().setLoggedIn(true);
                        }
                    }
                }
            }
        });
    }

}
