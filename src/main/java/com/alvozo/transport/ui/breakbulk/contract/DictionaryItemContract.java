package com.alvozo.transport.ui.breakbulk.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.DictionaryByCodeBean;

import java.util.List;

/**
 * Receipt options and remark tags of the LTL extra services, read from the data dictionary.
 */
public interface DictionaryItemContract {

    interface DictionaryItemView extends BaseView {
        void showDictionaries(List<DictionaryByCodeBean> receiptList, List<DictionaryByCodeBean> remarksList);
    }

    abstract class DictionaryItemBasePresenter extends BasePresenter<DictionaryItemView> {
    }
}
