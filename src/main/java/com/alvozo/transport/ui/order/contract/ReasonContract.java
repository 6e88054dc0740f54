package com.alvozo.transport.ui.order.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;

import java.util.ArrayList;

/**
 * Presenter refers to View declared below. Order inside an interface does not matter.
 */
public interface ReasonContract {

    public static abstract class Presenter extends BasePresenter<ReasonContract.View> {
        public abstract void loadReasons();
    }

    public interface View extends BaseView {
        void showOptions(ArrayList<String> arrayList);
    }
}
