/*
 * Pairs a presenter that loads wallet detail rows, either fresh or as more rows, with a view that
 * gets each batch as a list and whether it is the first load.
 */
package com.alvozo.transport.ui.user.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.MyWalletDetailBean;
import com.alvozo.transport.bean.MyWalletDetailRequestParam;

import java.util.List;

public interface WalletDetailContract {
    abstract class Presenter extends BasePresenter<WalletDetailContract.View> {
        public abstract void loadWalletDetail(MyWalletDetailRequestParam requestParam, boolean isLoadMore);
    }

    interface View extends BaseView {
        void showWalletDetails(List<MyWalletDetailBean> walletDetailList, boolean isFirstLoad);
    }
}
