package com.alvozo.transport.ui.user.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.DriverBean;

import java.util.ArrayList;

/**
 * The view gets the driver list; showLoadError reports an added driver, showNotice a refusal.
 */
public interface DriverListContract {
    abstract class Presenter extends BasePresenter<DriverListContract.View> {
    }

    interface View extends BaseView {
        void showDrivers(ArrayList<DriverBean> drivers);
        void showNotice(String message);
        void showLoadError(String errorMessage);
    }
}
