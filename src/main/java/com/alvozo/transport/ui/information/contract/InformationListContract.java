/*
 * Pairs the list screen with its presenter: loadList takes the page request plus a refresh flag,
 * and the view gets the reply with that flag back through showInformation, which uses it to choose
 * between replacing and appending rows.
 */
package com.alvozo.transport.ui.information.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.InformationRequestParam;
import com.alvozo.transport.bean.InformationResponse;

public interface InformationListContract {
    interface InformationListView extends BaseView {
        void showInformation(InformationResponse response, boolean isRefresh);
    }

    abstract  class AbstractInformationListPresenter extends BasePresenter<InformationListView> {
        public abstract void loadList(InformationRequestParam requestParam, boolean refresh);
    }
}
