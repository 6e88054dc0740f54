/*
 * Declares the callbacks the company verification view must implement, plus an empty abstract
 * presenter base typed to that view.
 */
package com.alvozo.transport.ui.logistics.company.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.UserInfoBean;

public interface CompanyVerifyContract {
    interface CompanyVerifyView extends BaseView {
        void showUserInfo(UserInfoBean userInfoBean);

        void showReviewHint();

        void showSaveSuccess();
    }

    /**
     * Adds nothing to BasePresenter beyond fixing its view type.
     */
    abstract class BaseVerifyPresenter extends BasePresenter<CompanyVerifyView> {
    }
}
