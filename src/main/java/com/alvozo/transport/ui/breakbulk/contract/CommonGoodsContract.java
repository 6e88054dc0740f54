/*
 * Declares what a paged common-goods list screen receives: each loaded response with a refresh
 * flag, and the outcome of a delete. It also declares an empty presenter base typed to that view.
 */
package com.alvozo.transport.ui.breakbulk.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.CommonGoodsResponse;

/**
 * Paged list of common goods, and deleting one of them.
 */
public interface CommonGoodsContract {

    interface CommonGoodsView extends BaseView {
        void onCommonGoodsLoaded(CommonGoodsResponse response, boolean isRefresh);

        void onDeleteSuccess();

        void onDeleteError(String msg);
    }

    abstract class CommonGoodsBasePresenter extends BasePresenter<CommonGoodsView> {
    }
}
