/*
 * Presenter for the information detail screen. loadDetail raises the loading signal, asks the
 * model for the item and passes the body to the view only when the response has status 200 and
 * non-null data. The subscription is handed to the inherited addDisposable, and loading is cleared
 * when the stream ends by completion or by error.
 */
package com.alvozo.transport.ui.information.presenter;

import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.InformationDetailResponse;
import com.alvozo.transport.ui.information.contract.InformationDetailContract;
import com.alvozo.transport.ui.information.model.InformationDetailModel;

import io.reactivex.Observer;

public class InformationDetailPresenter extends InformationDetailContract.AbstractInformationDetailPresenter {

  private InformationDetailModel model;

  public InformationDetailPresenter(InformationDetailContract.InformationDetailView view) {
    this.view = view;
    model = new InformationDetailModel();
  }

  @Override
  public void loadDetail(String contentId) {
    // A null message is the loading signal: the views in this document show their loading
    // indicator when the message is empty, and onError or onComplete clears it.
    view.showMessage(null);
    model.loadDetail(contentId, new Observer<HttpResponse<InformationDetailResponse>>() {
      @Override
      public void onNext(HttpResponse<InformationDetailResponse> detailRes) {
        if (detailRes == null) {
          return;
        }
        // A null response, any status other than 200, or null data leaves the view untouched apart
        // from the later hideLoading call.
        if (detailRes.getStatus() == 200) {
          InformationDetailResponse data = detailRes.getData();
          if (data != null) {
            view.showDetail(data);
          }
        }
      }

      @Override
      public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        // The subscription goes to the inherited addDisposable, so the presenter keeps track of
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
