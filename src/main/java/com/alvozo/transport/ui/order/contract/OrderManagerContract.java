/*
 * Pairs the order list view with a presenter that loads a page of orders by status, and confirms
 * an order or its arrival by id. The view gets separate callbacks for list rows, confirmation,
 * arrival, payment, action results and several error kinds.
 */
package com.alvozo.transport.ui.order.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.OrderManagerBean;

import java.util.List;

public interface OrderManagerContract {
    interface View extends BaseView {
        /**
         * Along with the rows, the view receives the clearable flag and the page total passed by
         * the presenter.
         */
        void showOrders(List<OrderManagerBean> orders,boolean clearable,int totalPage);

        /**
         * Called when confirmOrder succeeds.
         */
        void showOrderConfirmed();

        void showError(final String str);

        void showArrivalConfirmed();

        void showToast(String str);

        void showConfirmOrderError(String str);

        void showPayResult(String str);

        void showActionResult(String str);

        void showLoadError(String str);
    }

    public static abstract class Presenter extends BasePresenter<OrderManagerContract.View> {
        /**
         * The page index, page size and refresh flag are all passed in by the caller; the
         * presenter keeps no paging state in this contract.
         */
        public abstract void loadOrderList(String status, int pageIndex, int pageSize, boolean refresh);
        public abstract void confirmOrder(String orderId);
        public abstract void confirmArrival(String orderId);
    }
}
