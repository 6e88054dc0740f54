/*
 * Pairs a presenter that loads online coupons, either fresh or as the next page, with a view that
 * receives each response and whether it is the first load.
 */
package com.alvozo.transport.ui.user.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.OnlineCouponsRequestParam;
import com.alvozo.transport.bean.OnlineCouponsResponse;

public interface OnlineCouponContract {
    abstract class Presenter extends BasePresenter<OnlineCouponContract.View> {
        public abstract void loadCoupons(OnlineCouponsRequestParam requestParam, boolean isLoadMore);
    }

    interface View extends BaseView {
        void showOnlineCoupons(OnlineCouponsResponse response, boolean isFirstLoad);
    }
}
