package com.alvozo.transport.ui.information.presenter;

import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.InformationRequestParam;
import com.alvozo.transport.bean.InformationResponse;
import com.alvozo.transport.ui.information.contract.InformationListContract;
import com.alvozo.transport.ui.information.model.InformationListModel;

import io.reactivex.n;

public class InformationListPresenter extends InformationListContract.InformationListPresenter{
  
  private InformationListModel model;

  public InformationListPresenter (InformationListContract.InformationListView view) {
    this.view = view;
    model = new InformationListModel();
  }

  @Override
  public void loadList(InformationRequestParam requestParam, final boolean refresh) {
    view.showMessage(null);
    model.loadList(requestParam, new n<HttpResponse<InformationResponse>>() {
      @Override
      public void b_(HttpResponse<InformationResponse> response) {
        if (response == null) {
          return;
        }
        if (response.getStatus() == 200) {
          InformationResponse data = response.getData();
          if (data != null) {
            view.showList(data, refresh);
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
