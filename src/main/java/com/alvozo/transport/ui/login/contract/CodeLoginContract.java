/*
 * Pairs the code-login presenter base with its view interface. The view adds showProgress and
 * hideProgress to BaseView, and the presenter base declares nothing of its own.
 */
package com.alvozo.transport.ui.login.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;

public interface CodeLoginContract {

    abstract class CodeLoginPresenter extends BasePresenter<CodeLoginView> {


    }

    interface CodeLoginView extends BaseView{
        void showProgress();
        void hideProgress();
    }
}
