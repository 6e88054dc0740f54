/*
 * Sends the three password-reset requests: asking for a code, checking a code against an order id,
 * and submitting a new password. Each one goes through RxSchedulers.ioToMain to the caller's
 * observer.
 */
package com.alvozo.transport.ui.login.model;

import com.alvozo.transport.api.ApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.ForgetPasswordRequestBean;
import com.alvozo.transport.bean.HttpResponse;

import io.reactivex.Observer;

/**
 *
 * 忘记密码API接口
 *
 */
public class PasswordApi {

    /**
     * 获取验证码
     */
    public void sendVerifyCode(String phone, Observer<HttpResponse<Boolean>> observable) {
        ApiClient.getInstance().sendVerifyCode(phone)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observable);
    }

    /**
     * 重置密码-通过验证码
     */
    public void resetPassword(String orderId, String code, Observer<HttpResponse> observable) {
        // Only the verifyCode endpoint is called here, with the order id and the code; no password
        // is sent in this step.
        ApiClient.getInstance().verifyCode(orderId, code)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observable);
    }

    /**
     * 重置密码
     */
    public void submitForgetPassword(ForgetPasswordRequestBean bean, Observer<HttpResponse> observable) {
        ApiClient.getInstance().forgetPassword(bean)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observable);
    }

}
