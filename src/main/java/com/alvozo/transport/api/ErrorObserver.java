/*
 * Base RxJava observer that turns request failures into a toast and, when built with a presenter,
 * drives that presenter's loading indicator and disposable tracking. The presenter constructor
 * shows loading at once, onSubscribe hands the Disposable to the presenter, and onError or
 * onComplete hide loading again. Subclasses supply onNext. The no-argument constructor leaves
 * baseView null, so only the toast is shown.
 */
package com.alvozo.transport.api;

import android.net.ParseException;
import android.text.TextUtils;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.util.AppHelper;
import com.alvozo.transport.util.ToastUtils;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class ErrorObserver<T> implements Observer<T> {

    private BasePresenter baseView;

    /**
     * Shows loading during construction, before any subscription happens, so baseView and its view
     * must be non-null here.
     */
    public ErrorObserver(BasePresenter baseView) {
        this.baseView = baseView;
        baseView.view.showLoading(null);
    }

    public ErrorObserver() {

    }

    @Override
    public void onSubscribe(Disposable d) {
        if (null != baseView) {
            baseView.addDisposable(d);
        }
    }

    @Override
    public void onError(Throwable e) {
        String eMsg;
        // The checks run in order, so the first matching type decides. Unknown-host and refused
        // connections share one message, and any unlisted throwable falls back to its own message,
        // which may be null.
        if (e instanceof UnknownHostException) {
            eMsg = "网络不可用";
        } else if (e instanceof ConnectException) {
            eMsg = "网络不可用";
        } else if (e instanceof SocketTimeoutException) {
            eMsg = "请求网络超时";
        } else if (e instanceof HttpException) {
            eMsg = httpErrorMessage((HttpException) e);
        } else if (e instanceof JsonParseException
                || e instanceof ParseException
                || e instanceof JSONException) {
            eMsg = "数据解析错误";
        } else {
            eMsg = e.getMessage();
        }

        // A null or empty message is replaced by a generic fallback before toasting.
        ToastUtils.showToast(AppHelper.getContext(), TextUtils.isEmpty(eMsg) ? "未知错误" : eMsg);
        if (baseView != null) {
            baseView.view.hideLoading();
        }
    }

    private String httpErrorMessage(HttpException httpException) {
        String errorMsg = "";
        // Only 500, 404, 403 and 307 get fixed texts. A 502, for example, uses the exception's
        // message, and an empty one becomes the generic fallback.
        if (httpException.code() == 500) {
            errorMsg = "服务器发生错误";
        } else if (httpException.code() == 404) {
            errorMsg = "请求地址不存在";
        } else if (httpException.code() == 403) {
            errorMsg = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            errorMsg = "请求被重定向到其他页面";
        } else {
            errorMsg = httpException.message();
        }
        return TextUtils.isEmpty(errorMsg) ? "未知错误" : errorMsg;
    }

    @Override
    public void onComplete() {
        if (baseView != null) {
            baseView.view.hideLoading();
        }
    }

}
