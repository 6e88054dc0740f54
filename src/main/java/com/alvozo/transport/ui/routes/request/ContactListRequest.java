/*
 * Thin wrappers that fetch a page of contacts or delete several contacts through AuthApiClient.
 * Each composes with RxSchedulers.ioToMain() and then subscribes the caller's Observer.
 */
package com.alvozo.transport.ui.routes.request;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.ContactResponseBean;
import com.alvozo.transport.bean.HttpResponse;

import io.reactivex.Observer;

public class ContactListRequest {
    /**
     * The API takes token, pagesize, operatorId, then page, so page 2 with size 20 goes out as
     * (token, 20, operatorId, 2).
     */
    public void fetchContactList(String token, int page, int pagesize, int operatorId, Observer<HttpResponse<ContactResponseBean>> callback) {
        AuthApiClient
                .getInstance()
                .getContactList(token, pagesize, operatorId, page)
                .compose(RxSchedulers.ioToMain())
                .subscribe(callback);
    }

    /**
     * Sends all ids in a single call together with the caller's token.
     */
    public void deleteContacts(String[] ids, String token, Observer<HttpResponse<String>> callback){
        AuthApiClient
                .getInstance()
                .deleteContacts(ids, token)
                .compose(RxSchedulers.ioToMain())
                .subscribe(callback);
    }
}
