/*
 * Declares the single callback through which a goods-name picker receives data-dictionary entries,
 * and an empty presenter base typed to that view for concrete presenters to extend.
 */
package com.alvozo.transport.ui.breakbulk.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.DictionaryByCodeBean;

import java.util.List;

/**
 * Goods name tags read from the data dictionary.
 */
public interface DictionaryContract {

    interface ChooseGoodsNameView extends BaseView {
        void onDictionaryLoaded(List<DictionaryByCodeBean> beans);
    }

    abstract class DictionaryBasePresenter extends BasePresenter<ChooseGoodsNameView> {
    }
}
