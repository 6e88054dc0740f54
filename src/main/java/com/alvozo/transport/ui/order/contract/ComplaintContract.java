/*
 * Pairs the complaint view, which shows reason rows, errors and a success callback, with a
 * presenter that loads reasons by type and submits a complaint from four strings.
 */
package com.alvozo.transport.ui.order.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.DictionaryByCodeBean;

import java.util.List;

public interface ComplaintContract {
    interface View extends BaseView {
        void showReasons(List<DictionaryByCodeBean> reasonList);

        void showError(String str);

        /**
         * ComplaintActivity reacts to this by showing a toast and closing.
         */
        void onSubmitSuccess();
    }

    public static abstract class Presenter extends BasePresenter<ComplaintContract.View> {
        public abstract void loadComplainReasons(String type);
        public abstract void submitComplaint(String orderId, String complaintReasonCodeId, String complaintReasonCode, String complaintRemark);
    }
}
