/*
 * Pairs the wallet view with a presenter that runs an action by type for an order, pays an order
 * with a payment type and loads pay amounts. The view gets the wallet bean, separate shipment and
 * delivery pay tips, an Alipay start string, errors and a WeChat-not-installed notice.
 */
package com.alvozo.transport.ui.order.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.MyWalletBean;

public interface WalletContract {

    public static abstract class Presenter extends BasePresenter<WalletContract.View> {
        public abstract void handleAction(int type, String orderId);
        /**
         * The payment type is passed as a String here, while handleAction takes its type as an
         * int.
         */
        public abstract void payOrder(String orderId, String type);
        public abstract void loadPayAmounts();
    }

    public interface View extends BaseView {
        void showWeChatNotInstalled();

        void showError(String str);

        void showLoading();

        void showShipmentPayTips(String str);

        void showDeliveryPayTips(String str);

        void startAlipay(String str);

        void showWallet(MyWalletBean myWalletBean);
    }
}
