/*
 * Pairs a view that shows dictionary rows, errors and a submit-success callback with a presenter.
 * The presenter loads goods-claim types by a type code and submits one goods claim built from a
 * single params object.
 */
package com.alvozo.transport.ui.order.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.SubmitGoodsClaimRequestParams;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.DictionaryByCodeBean;

import java.util.List;

public interface DictionaryContract {
    interface View extends BaseView {
        void showDictionaries(List<DictionaryByCodeBean> dictionaryByCodeBeans);

        void showError(String str);

        /**
         * Signals that the goods claim submitted through submitGoodsClaim has succeeded.
         */
        void onSubmitSuccess();
    }

    public static abstract class Presenter extends BasePresenter<DictionaryContract.View> {
        public abstract void loadGoodsClaimType(String typeCode);
        public abstract void submitGoodsClaim(SubmitGoodsClaimRequestParams params);
    }
}
