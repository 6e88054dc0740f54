package com.alvozo.transport.ui.information.presenter;

import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.InformationDetailResponse;
import com.alvozo.transport.ui.information.contract.InformationDetailContract;
import com.alvozo.transport.ui.information.model.InformationDetailModel;

import io.reactivex.n;

public class InformationDetailPresenter extends InformationDetailContract.InformationDetailPresenter {

  private InformationDetailModel model;

  public InformationDetailPresenter(InformationDetailContract.InformationDetailView view) {
    this.view = view;
    model = new InformationDetailModel();
  }

  @Override
  public void loadDetail(String contentId) {
    view.showMessage(null);
    model.loadDetail(contentId, new n<HttpResponse<InformationDetailResponse>>() {
      @Override
      public void b_(HttpResponse<InformationDetailResponse> detailRes) {
        if (detailRes == null) {
          return;
        }
        if (detailRes.getStatus() == 200) {
          InformationDetailResponse data = detailRes.getData();
          if (data != null) {
            view.showDetail(data);
          }
        }
      }

      @Override
      public void a(io.reactivex.b.b_2 disposable) {
        addDisposable(disposable);
      }

      @Override
      public void a(Throwable throwable) {
        view.hideLoading();


      }

      @Override
      public void q_() {

        view.hideLoading();
      }

    });
  }
}
