package com.alvozo.transport.ui.user.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.UpdateUserInfoRequestParam;
import com.alvozo.transport.bean.UserInfoBean;

/**
 * Sending a code, checking a code and updating the info each have their own success and error
 * callback, so each step can show its own message.
 */
public interface UserInfoContract {
    abstract class Presenter extends BasePresenter<UserInfoContract.View> {
        public abstract void loadUserInfo();

        public abstract void updateUserInfo(UpdateUserInfoRequestParam param);

        public abstract void checkSmsCode(UpdateUserInfoRequestParam param);
    }

    interface View extends BaseView {
        void showUserInfo(UserInfoBean bean);
        void showCodeSendError(String errorMes);
        void showCodeCheckError(String errorMes);
        void showUpdateError(String errorMes);
        void showUserInfoUpdated();
        void showRefreshing();
        void finishRefreshing();
        void showCodeSent();
        void showCodeVerified();
    }
}
