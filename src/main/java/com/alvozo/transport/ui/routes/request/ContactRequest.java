package com.alvozo.transport.ui.routes.request;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.ContactBean;
import com.alvozo.transport.bean.HttpResponse;

import io.reactivex.n;

/**
 * Add and update differ only in the endpoint; both need the caller to pass the token.
 */
public class ContactRequest {

    public void addContact(ContactBean requestParams, String token, n<HttpResponse<String>> callback) {
        AuthApiClient
                .getInstance()
                .addContact(requestParams, token)
                .a(RxSchedulers.ioToMain())
                .c(callback);
    }

    public void updateContact(ContactBean requestParams, String token, n<HttpResponse<String>> callback) {
        AuthApiClient
                .getInstance()
                .updateContact(requestParams, token)
                .a(RxSchedulers.ioToMain())
                .c(callback);
    }
}
