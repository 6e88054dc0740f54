/*
 * Pairs the track view with a presenter that loads an order's track with a restart flag and adds a
 * tip from a request bean. It also cancels an order with a cancel id and two cause texts, and
 * waits for a new driver on an order.
 */
package com.alvozo.transport.ui.order.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.AddTipsRequestParams;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.OrderTrackResponse;

/**
 * Track screen: track data, notices, tip and cancel results, and a completion callback.
 */
public interface OrderTrackContract {
    interface View extends BaseView {
        void showTrack(OrderTrackResponse orderTrackResponse);

        void showError(String str);

        void showToast(String str);

        void showNotice(String str);

        void onAddTipsSuccess();

        void onCancelOrderSuccess();

        void onTrackComplete();
    }

    public static abstract class Presenter extends BasePresenter<OrderTrackContract.View> {
        /**
         * isRestart is passed on each call, so the caller decides whether a track load starts
         * over.
         */
        public abstract void loadOrderTrack(String orderId, boolean isRestart);
        public abstract void addTips(AddTipsRequestParams requestParams);
        public abstract void cancelOrder(String orderId, String cancelId, String cancelCause, String cancelOtherCause);
        public abstract void waitForNewDriver(String orderId);
    }
}
