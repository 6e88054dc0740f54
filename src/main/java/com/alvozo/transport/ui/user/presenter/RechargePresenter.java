/*
 * Runs the balance top-up screen with a single PaymentApi instance. loadRechargeAmounts shows the
 * recharge amount options from a dictionary lookup. submitRecharge picks Alipay or WeChat by
 * payType, and each pay path creates an order and hands the resulting pay order to the view.
 * loadBalance and loadRewardBalance confirm the Alipay and WeChat payment, respectively, for the
 * order id that PaymentApi saved during creation. They must therefore follow a pay call on this
 * presenter whose order response has arrived.
 */
package com.alvozo.transport.ui.user.presenter;

import com.alvozo.transport.application.CustomApplication;
import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.WeChatOrderBean;
import com.alvozo.transport.ui.user.contract.BalanceRechargeContract;
import com.alvozo.transport.ui.user.model.PaymentApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RechargePresenter extends BalanceRechargeContract.Presenter {
    /**
     * This one instance holds the order id across calls; replacing it would lose the id that the
     * confirm calls send.
     */
    private PaymentApi paymentApi;

    public RechargePresenter(BalanceRechargeContract.View view) {
        this.view = view;
        paymentApi = new PaymentApi();
    }

    @Override
    public void loadRechargeAmounts(String type) {
        view.showMessage(null);
        paymentApi.loadDictionary(type, new Observer<HttpResponse<DictionaryByCodeResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
               addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<DictionaryByCodeResponse> dictionaryByCodeResponseHttpResponse) {
                handleResponse(dictionaryByCodeResponseHttpResponse);
            }

            private void handleResponse(HttpResponse<DictionaryByCodeResponse> dictionaryByCodeResponseHttpResponse) {
                if (dictionaryByCodeResponseHttpResponse != null ) {
                    if (dictionaryByCodeResponseHttpResponse.getStatus() == 200){
                        DictionaryByCodeResponse dictionaryByCodeResponse = dictionaryByCodeResponseHttpResponse.getData();
                        // Only the recharge-amount list from the dictionary data reaches the view.
                        view.showAmountOptions(dictionaryByCodeResponse.getRechargeAmounts());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void submitRecharge(String payType, String rechargeAmount, String remark) {
        // Any payType other than "0" or "1" falls to default and does nothing, with no message to
        // the view.
        switch (payType){
            case "0": //支付宝支付
                payWithAli(payType,rechargeAmount,remark);
                break;
            case "1": //微信支付
                // WeChat availability is checked before any request, so no order is created when
                // it fails.
                if(isWeChatAvailable()){
                    payWithWeChat(payType,rechargeAmount,remark);
                }
                else{
                    view.showWechatUnavailable();
                }
                break;
            default:
                break;
        }
    }

    private boolean isWeChatAvailable(){
        // Both conditions must hold: the WeChat app is installed and passes its supported-API
        // check. This reads the static wxApi on CustomApplication, which must already be set.
        return CustomApplication.wxApi.isWXAppInstalled() && CustomApplication.wxApi.isWXAppSupportAPI();
    }

    private void payWithWeChat(String payType, String rechargeAmount, String remark) {
        view.showMessage(null);
        paymentApi.createWeChatRecharge(payType, rechargeAmount, remark, new Observer<HttpResponse<WeChatOrderBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<WeChatOrderBean> wechatOrderHttpResponse) {
                handleResponse(wechatOrderHttpResponse);
            }

            private void handleResponse(HttpResponse<WeChatOrderBean> wechatOrderHttpResponse) {
                if (wechatOrderHttpResponse != null ) {
                    // A 200 reply with null data shows nothing; any other status shows the
                    // server's error info through showPayError.
                    if (wechatOrderHttpResponse.getStatus() == 200){
                        WeChatOrderBean wechatOrder = wechatOrderHttpResponse.getData();
                        if (wechatOrder !=null){
                            view.showWechatOrder(wechatOrder);
                        }
                    }
                    else{
                        view.showPayError(wechatOrderHttpResponse.getErrorInfo());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Loading is hidden first, then the pay error shows the throwable's message, which
                // may be null.
                view.hideLoading();
                view.showPayError(throwable.getMessage());
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    private void payWithAli(String payType, String rechargeAmount, String remark) {
        view.showMessage(null);
        // The remark argument fills createAliRecharge's phone slot.
        paymentApi.createAliRecharge(payType, rechargeAmount, remark, new Observer<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<String> getPayOrderResponseHttpResponse) {
                handleResponse(getPayOrderResponseHttpResponse);
            }

            private void handleResponse(HttpResponse<String> getPayOrderResponseHttpResponse) {
                if (getPayOrderResponseHttpResponse != null ) {
                    // Same rule as the WeChat path: 200 with a non-null order shows it, 200 with
                    // null does nothing, and any other status goes to showPayError.
                    if (getPayOrderResponseHttpResponse.getStatus() == 200){
                        String aliOrder = getPayOrderResponseHttpResponse.getData();
                        if (aliOrder !=null){
                            view.showAlipayOrder(aliOrder);
                        }
                    }
                    else{
                        view.showPayError(getPayOrderResponseHttpResponse.getErrorInfo());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideLoading();
                view.showPayError(throwable.getMessage());
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void loadBalance() {
        view.showMessage(null);
        // Confirms the Alipay payment for the order id saved by the latest creation on this
        // PaymentApi.
        paymentApi.confirmAliPayment( new Observer<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<String> getPayOrderResultResponseHttpResponse) {
                handleResponse(getPayOrderResultResponseHttpResponse);
            }

            private void handleResponse(HttpResponse<String> getPayOrderResultResponseHttpResponse) {
                // Non-200 replies show nothing; the only visible outcome is hideLoading from
                // onComplete.
                if (getPayOrderResultResponseHttpResponse.getStatus() == 200){
                    // The id is read when the callback runs, so a creation that finished in
                    // between makes this report the newer id.
                    view.showRechargeSuccess(paymentApi.getRechargeOrderId());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void loadRewardBalance() {
        view.showMessage(null);
        // Same shape as loadBalance, but confirms through the WeChat endpoint using the same
        // shared order id.
        paymentApi.confirmWeChatPayment( new Observer<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResponse<String> getPayOrderResultResponseHttpResponse) {
                handleResponse(getPayOrderResultResponseHttpResponse);
            }

            private void handleResponse(HttpResponse<String> getPayOrderResultResponseHttpResponse) {
                if (getPayOrderResultResponseHttpResponse.getStatus() == 200){
                    view.showRechargeSuccess(paymentApi.getRechargeOrderId());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

}
