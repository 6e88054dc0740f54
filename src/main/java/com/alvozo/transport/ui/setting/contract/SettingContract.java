/*
 * Declares the settings view's callbacks, a toast message and a bind-success notice, plus an empty
 * abstract presenter base typed to that view.
 */
package com.alvozo.transport.ui.setting.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;

public interface SettingContract {
    interface SettingView extends BaseView {

        void showToast(String message);

        void onBindSuccess();
    }

    abstract class SettingPresenter extends BasePresenter<SettingView> {
    }
}
