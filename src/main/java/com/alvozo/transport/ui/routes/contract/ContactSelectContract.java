/*
 * Contact selection contract: the view receives a contact list with a refresh flag, a check state
 * per contact id, a selected index and error text.
 */
package com.alvozo.transport.ui.routes.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.ContactBean;

import java.util.List;

public interface ContactSelectContract {
    interface View extends BaseView {
        void showContacts(List<ContactBean> addrList, boolean needRefresh);
        void showContactChecked(String contactId, boolean isSelected);
        void showSelectedIndex(int position);
        void showContactError(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
