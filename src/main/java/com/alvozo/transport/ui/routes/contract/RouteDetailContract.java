/*
 * Route detail contract: the view receives routes as lists of address lists, a saved notice or an
 * error message.
 */
package com.alvozo.transport.ui.routes.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.AddressBean;

import java.util.List;

/**
 * 常用路线详情
 */
public interface RouteDetailContract {

    interface View extends BaseView {
        void showRouteDetails(List<List<AddressBean>> addrList);
        void showRouteSaved();
        void showRouteError(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
