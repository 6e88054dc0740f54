/*
 * Declares how a screen listing the shipper's published goods is fed: each page of items with a
 * refresh flag and the total page count. Plain messages arrive through showInfo.
 */
package com.alvozo.transport.ui.breakbulk.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.GoodsManagerItem;

import java.util.List;

/**
 * Paged list of the shipper's published goods.
 */
public interface GoodsManageContract {

    interface GoodsManageView extends BaseView {
        void showOrders(List<GoodsManagerItem> data, boolean isRefresh, int totalPage);

        void showInfo(String msg);
    }

    abstract class GoodsManageBasePresenter extends BasePresenter<GoodsManageView> {
    }
}
