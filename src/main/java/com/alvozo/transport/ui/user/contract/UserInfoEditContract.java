/*
 * Pairs a presenter that loads the account status, submits a BodyVerifyInfo and shows or hides the
 * loading state itself with a view. The view has a separate method for each part of the user info
 * (basic, nickname, gender, birthday and region) plus a save confirmation.
 */
package com.alvozo.transport.ui.user.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.BodyVerifyInfo;
import com.alvozo.transport.bean.UserInfoBean;

public interface UserInfoEditContract {
    abstract class Presenter extends BasePresenter<UserInfoEditContract.View> {
        public abstract void showLoadingMessage(String msg);

        public abstract void hideLoading();

        public abstract void loadAccountStatus();

        public abstract void submitVerifyInfo(BodyVerifyInfo requestParam);
    }

    interface View extends BaseView {
        void showBasicInfo(UserInfoBean userInfo);
        void showNicknameInfo(UserInfoBean userInfo);
        void showGenderInfo(UserInfoBean userInfo);
        void showBirthdayInfo(UserInfoBean userInfo);
        void showRegionInfo(UserInfoBean userInfo);
        void showSaveSuccess();
    }
}
