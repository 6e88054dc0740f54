package com.alvozo.transport.ui.breakbulk.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.DictionaryByCodeBean;

import java.util.List;

/**
 * Creating an LTL order or a goods publication, and the loading time slots offered for it.
 */
public interface LogisticsOrderContract {

    interface CommitOrderView extends BaseView {
        void onPublishSuccess();

        void showError(String msg);

        void setTimeOptions(List<DictionaryByCodeBean> dictList, boolean showAll);
    }

    abstract class PublishGoodsContractPresenter extends BasePresenter<CommitOrderView> {
    }
}
