/*
 * Lists the extra services available for an order and turns the user's ticked choices into a draft
 * that is broadcast on the default EventBus. loadExtraServices fetches the list and passes any
 * non-null data to the View. submitExtraServices builds an ExtraServiceDraft from the checked
 * beans and stores it in the model. postSelectedEvent later posts whatever draft the model then
 * holds, so submitExtraServices must run before postSelectedEvent for the event to carry the
 * current selection.
 */
package com.alvozo.transport.ui.order.presenter;

import com.alvozo.transport.bean.ExtraServiceBean;
import com.alvozo.transport.bean.ExtraServiceDtoList;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.ui.order.contract.ExtraServiceContract;
import com.alvozo.transport.ui.order.event.ExtraServiceDraft;
import com.alvozo.transport.ui.order.model.ExtraServiceRequest;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ExtraServicePresenter extends ExtraServiceContract.Presenter {
    private ExtraServiceRequest model;

    public ExtraServicePresenter(ExtraServiceContract.View view) {
        this.view = view;
        model = new ExtraServiceRequest();
    }

    @Override
    public void loadExtraServices(String type) {
        view.showMessage(null);
        model.loadExtraServices(type, new Observer<HttpResponse<ArrayList<ExtraServiceBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<ArrayList<ExtraServiceBean>> response) {
                ArrayList<ExtraServiceBean> beans = response.getData();
                if (beans == null) {
                    return;
                }
                view.showExtraServices(beans);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void postSelectedEvent() {
        // Posts the draft object stored in the model, so subscribers receive what the latest
        // submitExtraServices call set there.
        EventBus.getDefault().post(model.getDraft());
    }

    @Override
    public void submitExtraServices(ArrayList<ExtraServiceBean> beans) {
        ExtraServiceDraft draft = new ExtraServiceDraft();
        // Each checked service's name is appended with a trailing space: for checked services A
        // and B the draft name becomes "A B ". If nothing is checked, the name is "" and the
        // service list is empty.
        StringBuffer ids = new StringBuffer("");
        ArrayList<ExtraServiceDtoList> list = new ArrayList<>();
        for (ExtraServiceBean bean : beans) {
            if (bean.isChecked()) {
                ExtraServiceDtoList dtoList = new ExtraServiceDtoList();
                dtoList.setExtraId(bean.getExtraId());
                // The remark of each entry is filled from the bean's getReturnMoney value,
                // alongside its extra id.
                dtoList.setRemark(bean.getReturnMoney());
                ids.append(bean.getExtraName() + " ");
                list.add(dtoList);
            }
        }
        draft.setName(ids.toString());
        draft.setExtraServices(list);
        model.setDraft(draft);
    }
}
