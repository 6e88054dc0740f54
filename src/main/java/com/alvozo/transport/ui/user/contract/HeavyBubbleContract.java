/*
 * Pairs a presenter that loads the heavy-bubble entries and saves an edited list, using the same
 * bean type both ways, with a view that shows the list and confirms a save.
 */
package com.alvozo.transport.ui.user.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.UpdateHeavyBubbleRequestBean;

import java.util.List;

public interface HeavyBubbleContract {
    abstract class Presenter extends BasePresenter<HeavyBubbleContract.View> {
        public abstract void updateHeavyBubble(List<UpdateHeavyBubbleRequestBean> requestBeanList);

        public abstract void loadHeavyBubbles();
    }

    interface View extends BaseView {
        void showHeavyBubbles(List<UpdateHeavyBubbleRequestBean> bubbleList);
        void showSaveSuccess();
    }
}
