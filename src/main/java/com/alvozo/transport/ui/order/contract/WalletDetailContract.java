/*
 * Pairs the wallet detail view with a presenter that loads one order's detail, runs an action by
 * type for an order and loads the wallet. The view receives the order detail and wallet beans, an
 * Alipay start string, errors, a loading call and a WeChat-not-installed notice.
 */
package com.alvozo.transport.ui.order.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.MyWalletBean;
import com.alvozo.transport.bean.OrderDetailBean;

public interface WalletDetailContract {

    public static abstract class Presenter extends BasePresenter<WalletDetailContract.View> {
        public abstract void loadOrderDetail(String orderId);
        public abstract void handleAction(int type, String orderId);
        /**
         * Takes no order id, unlike the other two presenter calls, so the wallet loaded does not
         * depend on the order shown.
         */
        public abstract void loadWallet();
    }

    public interface View extends BaseView {
        void showWeChatNotInstalled();

        void showError(String str);

        void showLoading();

        void showOrderDetail(OrderDetailBean orderDetailBean);

        void startAlipay(String str);

        void showWallet(MyWalletBean myWalletBean);
    }
}
