/*
 * Declares what a subscribed-goods view must handle: the goods list, the end of a refresh, a
 * successful delete, an error text and a heavy-bubble list. It pairs them with an abstract
 * presenter typed to that view, which adds no methods to BasePresenter.
 */
package com.alvozo.transport.ui.home.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.SubscribeGoodsItemBean;
import com.alvozo.transport.bean.UpdateHeavyBubbleRequestBean;

import java.util.List;

public interface SubscribeContract {

    interface SubscribeView extends BaseView {
        void showSubscribeGoods(List<SubscribeGoodsItemBean> itemBeans);

        /**
         * Signalled apart from data delivery, so a refresh that ends in an error can still be
         * marked finished.
         */
        void finishRefresh();
        void onDeleteSuccess();

        void showSubscribeError(String s);

        void showHeavyBubbles(List<UpdateHeavyBubbleRequestBean> s);
    }

    abstract class SubscribePresenter extends BasePresenter<SubscribeView> {

    }
}
