package com.alvozo.transport.ui.user.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.AvailableCouponsResponse;
import com.alvozo.transport.bean.DiscountCouponRequestParam;
import com.alvozo.transport.bean.DiscountCouponResponse;
import com.alvozo.transport.bean.ExchangeCouponsRequestParam;
import com.alvozo.transport.bean.GetCouponsRequestParams;

/**
 * Available and discount coupons arrive separately, and only discount coupons carry a first-load
 * flag. showLoading and showLoadError report an exchange; finishLoading ends a list load.
 */
public interface CouponContract {
    abstract class Presenter extends BasePresenter<CouponContract.View> {
        public abstract void checkDiscountCoupon(DiscountCouponRequestParam param, boolean isRefresh);
        public abstract void exchangeCoupons(ExchangeCouponsRequestParam param);
        public abstract void loadAvailableCoupons(GetCouponsRequestParams params);
    }

    interface View extends BaseView {
        void showAvailableCoupons(AvailableCouponsResponse response);
        void showDiscountCoupons(DiscountCouponResponse response, boolean isFirstLoad);
        void showLoadError(String errorMes);
        void showLoading();
        void finishLoading();
    }
}
