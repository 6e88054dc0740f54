/*
 * Declares the one callback a logistics-company list screen receives, a page of companies with a
 * refresh flag, and the empty presenter base typed to that view.
 */
package com.alvozo.transport.ui.breakbulk.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.LogisticsCompanyResponse;

/**
 * Paged list of logistics companies.
 */
public interface LogisticsCompanyContract {

    interface LogisticsCompanyView extends BaseView {
        void showCompanies(LogisticsCompanyResponse data, boolean isRefresh);
    }

    abstract class LogisticsCompanyBasePresenter extends BasePresenter<LogisticsCompanyView> {
    }
}
