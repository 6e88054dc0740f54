/*
 * Pairs a view that receives errors and a result made of an int plus text with a presenter that
 * submits an order from an OrderParamsBean.
 */
package com.alvozo.transport.ui.order.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.OrderParamsBean;
import com.alvozo.transport.base.BaseView;

public interface StatusContract {

    public interface View extends BaseView {
        void showError(final String str);

        void showResult(final int i, final String str);
    }

    public static abstract class Presenter extends BasePresenter<StatusContract.View> {
        public abstract void submitOrder(OrderParamsBean params);
        /**
         * Returns the stored order id synchronously, unlike the submit call, whose outcome arrives
         * through the view.
         */
        public abstract String getSavedOrderId();
    }
}
