/*
 * Pairs the order detail view with a presenter that loads one order by id, sends a driver
 * evaluation from a params object and fetches a dictionary by type code. The view receives the
 * detail bean, the dictionary response, errors, toasts, a cancel-success callback and an
 * argument-less loading call.
 */
package com.alvozo.transport.ui.order.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.EvaluationDriverRequestParams;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.OrderDetailBean;

public interface OrderDetailContract {
    interface View extends BaseView {
        void showDictionary(DictionaryByCodeResponse dictionaryByCodeResponse);

        void showOrderDetail(OrderDetailBean orderDetailBean);

        void showError(String str);

        void showToast(String str);

        void onCancelSuccess();

        void showLoading();
    }

    public static abstract class Presenter extends BasePresenter<OrderDetailContract.View> {
        public abstract void loadOrderDetail(String orderId);
        public abstract void evaluateDriver(EvaluationDriverRequestParams params);
        public abstract void loadDictionary(String typeCode);
    }
}
