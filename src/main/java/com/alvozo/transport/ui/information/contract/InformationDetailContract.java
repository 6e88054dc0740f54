/*
 * Pairs the detail screen with its presenter: the activity calls loadDetail with a notice id and
 * receives the result through showDetail.
 */
package com.alvozo.transport.ui.information.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.InformationDetailResponse;

public interface InformationDetailContract {
    interface InformationDetailView extends BaseView {
        void showDetail(InformationDetailResponse response);
    }

    abstract  class AbstractInformationDetailPresenter extends BasePresenter<InformationDetailView> {
        public abstract void loadDetail(String contentId);
    }
}
