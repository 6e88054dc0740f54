/*
 * Pairs the password reset presenter base with a view that gets one callback, onStepResult. In the
 * activities shown, step 1 means a code was sent, step 2 means the code was accepted, and step 3
 * ends the reset.
 */
package com.alvozo.transport.ui.login.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;

public interface PasswordResetContract {


    abstract class PasswordResetPresenter extends BasePresenter<PasswordResetView>{


    }

    interface PasswordResetView extends BaseView{

        void onStepResult(int result);
    }

}
