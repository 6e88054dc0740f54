/*
 * Declares what a screen that adds or edits one common goods entry is told. Add failures arrive
 * through showError and edit failures through onEditFailed.
 */
package com.alvozo.transport.ui.breakbulk.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;

/**
 * Adding and editing one common goods entry.
 */
public interface AddCommonGoodsContract {

    interface AddCommonGoodsView extends BaseView {
        void onAddSuccess();

        void showError(String msg);

        void onEditSuccess();

        void onEditFailed(String msg);
    }

    /**
     * Empty base that concrete presenters extend to get BasePresenter typed to this view.
     */
    abstract class AddCommonGoodsBasePresenter extends BasePresenter<AddCommonGoodsView> {
    }
}
