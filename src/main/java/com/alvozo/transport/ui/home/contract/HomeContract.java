/*
 * Declares the callbacks a home-screen view implements: coupons, a re-commit order response, user
 * info, car types and an error text. It pairs them with an abstract presenter typed to that view.
 * The presenter declares no methods of its own, so all of its behaviour comes from BasePresenter.
 */
package com.alvozo.transport.ui.home.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.AvailableCouponsResponse;
import com.alvozo.transport.bean.CarTypeBean;
import com.alvozo.transport.bean.RecommitOrderResponse;
import com.alvozo.transport.bean.UserInfoBean;

import java.util.List;

public interface HomeContract {

    interface HomeView extends BaseView {
        void showCoupons(AvailableCouponsResponse couponResponse);

        void showRecommitOrder(RecommitOrderResponse details);

        /**
         * Takes an error only as plain text, apart from any error handling BaseView declares.
         */
        void showError(String errorMessage);

        void showUserInfo(UserInfoBean userInfoResponse);

        void showCarTypes(List<CarTypeBean> carTypeBeanList);
    }
    abstract class HomePresenter extends BasePresenter<HomeView> {
    }
}
