/*
 * Pairs the login presenter base with its view. The view adds account and password error messages
 * and progress show/hide on top of BaseView, and the presenter base adds no members.
 */
package com.alvozo.transport.ui.login.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;

public interface LoginContract {

    abstract class LoginPresenter extends BasePresenter<LoginView>{

    }

    interface LoginView extends BaseView{
        void showAccountError(String msg);
        void showPasswordError(String msg);
        void showProgress();
        void hideProgress();
    }
}
