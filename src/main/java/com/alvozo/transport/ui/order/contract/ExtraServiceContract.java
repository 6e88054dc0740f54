/*
 * Pairs a view that receives a list of extra services with a presenter that loads them by type,
 * posts a selection event and submits the chosen service beans.
 */
package com.alvozo.transport.ui.order.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.ExtraServiceBean;

import java.util.ArrayList;

public interface ExtraServiceContract {
    interface View extends BaseView {
        void showExtraServices(ArrayList<ExtraServiceBean> extraServiceList);
    }

    public static abstract class Presenter extends BasePresenter<ExtraServiceContract.View> {
        public abstract void loadExtraServices(String type);

        /**
         * Takes no arguments, so the selection it posts must come from state the presenter already
         * holds.
         */
        public abstract void postSelectedEvent();

        public abstract void submitExtraServices(ArrayList<ExtraServiceBean> beans);
    }
}
