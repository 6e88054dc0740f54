/*
 * Groups the goods-list screen's view, model and presenter types. The model takes an RxJava
 * Observer with a request bean and pushes the HTTP response into that observer, and the view
 * receives the resulting GoodsListBean. The abstract presenter only binds BasePresenter to this
 * view type.
 */
package com.alvozo.transport.ui.home.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.GoodsListBean;
import com.alvozo.transport.bean.GoodsListRequestBean;
import com.alvozo.transport.bean.HttpResponse;

import io.reactivex.Observer;

public interface GoodsListContract {
    interface GoodsListView extends BaseView {
        void showGoodsList(GoodsListBean goodsListResponse);
    }

    interface GoodsListModel {
        /**
         * Returns nothing: the result, or an error, goes to the observer the caller passes in.
         */
        void requestGoodsList(Observer<HttpResponse<GoodsListBean>> responseObservable, GoodsListRequestBean goodsListRequest);
    }

    abstract class GoodsListPresenter extends BasePresenter<GoodsListView> {

    }
}
