/*
 * Pairs the add-route screen's callbacks with an empty presenter base: the view reports add or
 * update success, or failure with a message.
 */
package com.alvozo.transport.ui.routes.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;

public interface AddRouteContract {
    /**
     * Each outcome has a success callback and a failure callback that carries message text.
     */
    interface View extends BaseView {
        void showAddSuccess();
        void showAddFailed(String msg);
        void showUpdateSuccess();
        void showUpdateFailed(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
