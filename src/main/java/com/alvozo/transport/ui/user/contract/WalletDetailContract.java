package com.alvozo.transport.ui.user.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.MyWalletDetailBean;

import java.util.List;

/**
 * The view receives wallet detail entries as a list, with a first-load flag.
 */
public interface WalletDetailContract {
    abstract class Presenter extends BasePresenter<WalletDetailContract.View> {
    }

    interface View extends BaseView {
        void showWalletDetails(List<MyWalletDetailBean> walletDetailList, boolean isFirstLoad);
    }
}
