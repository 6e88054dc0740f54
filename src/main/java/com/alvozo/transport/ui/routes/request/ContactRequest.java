/*
 * Thin wrappers that add or update a contact through AuthApiClient. The caller supplies the token
 * and the Observer, and each call composes with RxSchedulers.ioToMain() before subscribing.
 */
package com.alvozo.transport.ui.routes.request;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.ContactBean;
import com.alvozo.transport.bean.HttpResponse;

import io.reactivex.Observer;

public class ContactRequest {

    public void addContact(ContactBean requestParams, String token, Observer<HttpResponse<String>> callback) {
        AuthApiClient
                .getInstance()
                .addContact(requestParams, token)
                .compose(RxSchedulers.ioToMain())
                .subscribe(callback);
    }

    /**
     * Same shape as addContact; only the API method differs.
     */
    public void updateContact(ContactBean requestParams, String token, Observer<HttpResponse<String>> callback) {
        AuthApiClient
                .getInstance()
                .updateContact(requestParams, token)
                .compose(RxSchedulers.ioToMain())
                .subscribe(callback);
    }
}
