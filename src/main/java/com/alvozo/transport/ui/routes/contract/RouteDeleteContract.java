/*
 * Route deletion contract: the view is told only that a delete succeeded.
 */
package com.alvozo.transport.ui.routes.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;

public interface RouteDeleteContract {

    interface View extends BaseView {
        void showDeleteSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
