/*
 * Presenter for the information list screen. loadList raises the loading signal and asks the model
 * for a page. It forwards the page and the caller's refresh flag to the view only on status 200
 * with non-null data. The subscription goes to addDisposable, and both completion and error clear
 * loading.
 */
package com.alvozo.transport.ui.information.presenter;

import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.InformationRequestParam;
import com.alvozo.transport.bean.InformationResponse;
import com.alvozo.transport.ui.information.contract.InformationListContract;
import com.alvozo.transport.ui.information.model.InformationListModel;

import io.reactivex.Observer;

public class InformationListPresenter extends InformationListContract.AbstractInformationListPresenter{
  
  private InformationListModel model;

  public InformationListPresenter (InformationListContract.InformationListView view) {
    this.view = view;
    model = new InformationListModel();
  }

  @Override
  public void loadList(InformationRequestParam requestParam, final boolean refresh) {
    view.showMessage(null);
    model.loadList(requestParam, new Observer<HttpResponse<InformationResponse>>() {
      @Override
      public void onNext(HttpResponse<InformationResponse> response) {
        if (response == null) {
          return;
        }
        // A null response, a non-200 status or missing data shows nothing, but onComplete still
        // calls hideLoading.
        if (response.getStatus() == 200) {
          InformationResponse data = response.getData();
          if (data != null) {
            view.showInformation(data, refresh);
          }
        }
      }

      @Override
      public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        // The subscription is registered with the inherited addDisposable so the presenter tracks
        // the pending request.
        addDisposable(disposable);
      }

      @Override
      public void onError(Throwable throwable) {
        view.hideLoading();
      }

      @Override
      public void onComplete() {
        view.hideLoading();
      }

    });
  }
}
