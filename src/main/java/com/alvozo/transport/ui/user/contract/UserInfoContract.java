package com.alvozo.transport.ui.user.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.UpdateUserInfoRequestParam;
import com.alvozo.transport.bean.UserInfoBean;

/**
 * Phone, email and name each have their own error callback, so each field can show its own
 * message. Navigation targets are also handled by the view.
 */
public interface UserInfoContract {
    abstract class Presenter extends BasePresenter<UserInfoContract.View> {
        public abstract void loadUserInfo();

        public abstract void updateUserInfo(UpdateUserInfoRequestParam param);

        public abstract void submitUserInfo(UpdateUserInfoRequestParam param);
    }

    interface View extends BaseView {
        void showUserInfo(UserInfoBean bean);
        void showPhoneError(String errorMes);
        void showEmailError(String errorMes);
        void showNameError(String errorMes);
        void showLoading();
        void showRefreshing();
        void navigateToLogin();
        void navigateToEdit();
        void navigateToWallet();
    }
}
