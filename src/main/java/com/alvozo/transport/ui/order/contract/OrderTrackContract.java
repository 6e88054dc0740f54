package com.alvozo.transport.ui.order.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.OrderTrackResponse;

/**
 * Track screen: track data, driver text, loading state, and a completion callback.
 */
public interface OrderTrackContract {
    interface View2 extends BaseView {
        void showTrack(OrderTrackResponse orderTrackResponse);

        void showError(String str);

        void showToast(String str);

        void showDriverInfo(String str);

        void showLoading();

        void hideLoading3();

        void onTrackComplete();
    }

    public static abstract class Presenter extends BasePresenter<OrderTrackContract.View2> {
    }
}
