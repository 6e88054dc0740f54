/*
 * Pairs a presenter that loads the wallet with a view that shows the whole response in one call.
 */
package com.alvozo.transport.ui.user.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.MyWalletResponse;

public interface WalletContract {
    abstract class Presenter extends BasePresenter<WalletContract.View> {
        public abstract void loadWallet();
    }

    interface View extends BaseView {
        void showWallet(MyWalletResponse response);
    }
}
