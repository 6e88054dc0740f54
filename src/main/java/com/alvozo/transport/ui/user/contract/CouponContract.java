package com.alvozo.transport.ui.user.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.AvailableCouponsResponse;
import com.alvozo.transport.bean.DiscountCouponResponse;

/**
 * Available and discount coupons arrive separately, and only discount coupons carry a first-load
 * flag. The loading state is driven through showLoading and finishLoading.
 */
public interface CouponContract {
    abstract class Presenter extends BasePresenter<CouponContract.View> {
    }

    interface View extends BaseView {
        void showAvailableCoupons(AvailableCouponsResponse response);
        void showDiscountCoupons(DiscountCouponResponse response, boolean isFirstLoad);
        void showLoadError(String errorMes);
        void showLoading();
        void finishLoading();
    }
}
