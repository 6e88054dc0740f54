/*
 * Pairs the cancel-order view, which shows reason rows, errors and a success callback, with a
 * presenter that loads reasons by type and submits a cancellation from four strings.
 */
package com.alvozo.transport.ui.order.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.DictionaryByCodeBean;

import java.util.List;

public interface CancelOrderContract {
    interface View extends BaseView {
        void showReasons(List<DictionaryByCodeBean> reasonList);

        void showError(final String str);

        /**
         * CancelOrderActivity reacts to this by showing a toast, posting an event and closing.
         */
        void onSubmitSuccess();
    }

    public static abstract class Presenter extends BasePresenter<CancelOrderContract.View> {
        public abstract void loadCancelReasons(String reasonType);
        public abstract void cancelOrder(String orderId, String repealReasonCode, String repealReason, String remark);
    }
}
