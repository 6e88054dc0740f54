package com.alvozo.transport.ui.breakbulk.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.LogisticsCompanyResponse;

/**
 * Companies and lines serving a route, and the freight of the goods on a chosen line.
 */
public interface LogisticsLineContract {

    interface LogisticsLineView extends BaseView {
        void onCompanyListLoaded(LogisticsCompanyResponse response);

        void showPrice(String price);

        void onErrorShown(String errorMessage);
    }

    abstract class LogisticsLineBasePresenter extends BasePresenter<LogisticsLineView> {
    }
}
