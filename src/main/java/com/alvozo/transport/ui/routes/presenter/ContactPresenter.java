/*
 * Adds or updates a single contact by sending a ContactBean, with the stored user token, through
 * ContactRequest. Both methods report only success: status 200 calls view.showDeleteSuccess, the
 * only view call this class makes. Other statuses, errors and completion produce no view call,
 * though each subscription is still registered with addDisposable.
 */
package com.alvozo.transport.ui.routes.presenter;

import com.alvozo.transport.bean.ContactBean;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.ui.routes.contract.RouteDeleteContract;
import com.alvozo.transport.ui.routes.request.ContactRequest;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class ContactPresenter extends RouteDeleteContract.Presenter {

    /**
     * Created once in the constructor and shared by both methods.
     */
    ContactRequest contactRequest;

    public ContactPresenter(RouteDeleteContract.View view) {
        this.view = view;
        contactRequest = new ContactRequest();
    }

    public void addContact(ContactBean requestParams) {
        // The token is read from UserPrefs at call time, not cached.
        contactRequest.addContact(requestParams, UserPrefs.getInstance().getUserToken(), new Observer<HttpResponse<String>>() {
            @Override
            public void onNext(HttpResponse<String> listHttpResponse) {
                if (listHttpResponse == null) {
                    return;
                }
                // Only status 200 reaches the view; any other status returns silently.
                if (listHttpResponse.getStatus() == 200) {
                    view.showDeleteSuccess();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            // An error ends the call with no view update.
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same flow as addContact but through the update endpoint, with success reported by the same
     * view method.
     */
    public void updateContact(ContactBean requestParams) {
        contactRequest.updateContact(requestParams, UserPrefs.getInstance().getUserToken(), new Observer<HttpResponse<String>>() {
            @Override
            public void onNext(HttpResponse<String> listHttpResponse) {
                if (listHttpResponse == null) {
                    return;
                }
                if (listHttpResponse.getStatus() == 200) {
                    view.showDeleteSuccess();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
