/*
 * Pairs the recharge presenter with its view. The presenter loads preset amounts by dictionary
 * code, submits a recharge and reloads balances. The view is given the presets, an Alipay trade
 * string or a WeChat order to pay, success with a month, an error text, or notice that WeChat
 * cannot be used.
 */
package com.alvozo.transport.ui.user.contract;

import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseView;
import com.alvozo.transport.bean.DictionaryByCodeBean;
import com.alvozo.transport.bean.WeChatOrderBean;

import java.util.List;

public interface BalanceRechargeContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadRechargeAmounts(String type);
        public abstract void submitRecharge(String payType, String rechargeAmount, String remark);
        public abstract void loadBalance();
        public abstract void loadRewardBalance();
    }

    interface View extends BaseView {
        void showAmountOptions(List<DictionaryByCodeBean> list);
        void showAlipayOrder(String tradeNo);
        void showWechatOrder(WeChatOrderBean wechatOrderBean);
        void showRechargeSuccess(String month);
        void showWechatUnavailable();
        void showPayError(String errorMes);
    }
}
