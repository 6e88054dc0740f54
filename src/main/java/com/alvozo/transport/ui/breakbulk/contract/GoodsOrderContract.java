/*
 * Declares the callbacks of a goods-order detail screen: the loaded detail, a message when there
 * is no data, and separate success and error messages for cancelling the publication. It also
 * declares an empty presenter base typed to that view.
 */
package com.alvozo.transport.ui.breakbulk.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.GoodsOrderDetailResponse;

/**
 * Detail of one goods order, and cancelling its publication.
 */
public interface GoodsOrderContract {

    interface GoodsOrderView extends BaseView {
        void showOrderDetail(GoodsOrderDetailResponse orderDetail);

        void onNoData(String msg);

        void onCancelSuccess(String msg);

        void onCancelError(String msg);
    }

    abstract class GoodsOrderBasePresenter extends BasePresenter<GoodsOrderView> {
    }
}
