/*
 * Pairs a presenter that loads billing records for a request, flagged as a refresh or not, with a
 * view that shows each response along with whether it is the first load.
 */
package com.alvozo.transport.ui.user.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.BillingRecordsRequestParam;
import com.alvozo.transport.bean.BillingRecordsResponse;

public interface BillingRecordsContract {
    abstract class Presenter extends BasePresenter<BillingRecordsContract.View> {
        public abstract void loadBillingRecords(BillingRecordsRequestParam param, boolean isRefresh);
    }

    interface View extends BaseView {
        void showBillingRecords(BillingRecordsResponse response, boolean isFirstLoad);
    }
}
