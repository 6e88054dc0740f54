/*
 * Loads a page of contacts and deletes contacts through ContactListRequest, reading the stored
 * user token at call time. Results come back through Observers whose subscriptions go to
 * addDisposable. fetchContactList passes hasCheckRight unchanged to whichever view method it
 * calls. deleteContacts hands the caller's index back to the view when the delete succeeds.
 */
package com.alvozo.transport.ui.routes.presenter;

import com.alvozo.transport.bean.ContactResponseBean;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.ui.routes.contract.ContactSelectContract;
import com.alvozo.transport.ui.routes.request.ContactListRequest;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class ContactListPresenter extends ContactSelectContract.Presenter {

    private ContactListRequest contactListRequest;

    public ContactListPresenter(ContactSelectContract.View view) {
        this.view = view;
        contactListRequest = new ContactListRequest();
    }

    /**
     * The index is used only to echo back through showSelectedIndex after status 200. Any other
     * status shows the server's error text instead.
     */
    public void deleteContacts(String[] ids, int index) {
        contactListRequest.deleteContacts(ids, UserPrefs.getInstance().getUserToken(), new Observer<HttpResponse<String>>() {
            @Override
            public void onNext(HttpResponse<String> listHttpResponse) {
                if (listHttpResponse == null) {
                    return;
                }
                if (listHttpResponse.getStatus() == 200) {
                    view.showSelectedIndex(index);
                } else {
                    view.showContactError(listHttpResponse.getErrorInfo());
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed delete only hides loading; the view gets no message.
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * pageNum and pageSize go straight to the request, which reorders them for the API call.
     */
    public void fetchContactList(int pageNum, int pageSize, int operatorId, boolean hasCheckRight) {
        view.showMessage(null);
        contactListRequest.fetchContactList(UserPrefs.getInstance().getUserToken(),
                pageNum, pageSize, operatorId, new Observer<HttpResponse<ContactResponseBean>>() {
                    @Override
                    public void onNext(HttpResponse<ContactResponseBean> contactResponseBeanHttpResponse) {
                        if (contactResponseBeanHttpResponse == null) {
                            return;
                        }
                        // Needs both status 200 and a body. A 200 with null data falls to the else
                        // branch, so showContactChecked gets the error info, which may be null.
                        if (contactResponseBeanHttpResponse.getStatus() == 200 && contactResponseBeanHttpResponse.getData() != null) {
                            view.showContacts(contactResponseBeanHttpResponse.getData().getContactList(), hasCheckRight);
                        } else {
                            view.showContactChecked(contactResponseBeanHttpResponse.getErrorInfo(), hasCheckRight);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Network or parse failures only hide loading; no error text reaches the
                        // view.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }
}
