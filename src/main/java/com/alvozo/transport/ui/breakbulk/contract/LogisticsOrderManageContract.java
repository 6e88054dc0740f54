/*
 * Declares how a screen listing the shipper's LTL orders is fed: each page with a refresh flag and
 * the total page count, plus an error message. Its item type is the same one the published-goods
 * list uses.
 */
package com.alvozo.transport.ui.breakbulk.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.GoodsManagerItem;

import java.util.List;

/**
 * Paged list of the shipper's LTL orders.
 */
public interface LogisticsOrderManageContract {

    interface GoodsManageListView extends BaseView {
        void showOrders(List<GoodsManagerItem> orders, boolean isRefresh, int totalPages);

        void onShowError(String message);
    }

    abstract class GoodsManageListBasePresenter extends BasePresenter<GoodsManageListView> {
    }
}
