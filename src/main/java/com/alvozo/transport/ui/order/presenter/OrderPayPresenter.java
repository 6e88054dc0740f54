/*
 * Drives the order payment screen. handleAction starts a balance, WeChat or Alipay payment,
 * handlePayment sends the matching confirmation, payOrder commits the order with the user's token,
 * and loadPayAmounts fetches pay tips and the wallet. Each request method first calls
 * showMessage(null) on the view, then passes an RxJava Observer to the OrderPaymentRequest model,
 * and that Observer's onSubscribe hands the Disposable to the base presenter's addDisposable.
 * Results come back in onNext, where most handlers act only on status 200. Most handlers call
 * hideLoading from both onError and onComplete, so it runs on whichever terminal event ends the
 * stream. WeChat payment first needs isWeChatReady to pass, then turns the server's order data
 * into a PayReq that is sent through the application's shared wxApi.
 */
package com.alvozo.transport.ui.order.presenter;

import com.alvozo.transport.application.CustomApplication;
import com.alvozo.transport.bean.CommitOrderByPayResponse;
import com.alvozo.transport.bean.DictionaryByCodeBean;
import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.MyWalletResponse;
import com.alvozo.transport.bean.WeChatOrderBean;
import com.alvozo.transport.ui.order.contract.WalletContract;
import com.alvozo.transport.ui.order.model.OrderPaymentRequest;
import com.alvozo.transport.util.UserPrefs;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

/**
 * The view is held in its own payView field, and every view call in this presenter goes through it.
 */
public class OrderPayPresenter extends WalletContract.Presenter{
    /**
     * Assigned only in the constructor; the anonymous observers reach the view through this field
     * when their results arrive.
     */
    WalletContract.View payView;
    /**
     * A new OrderPaymentRequest is created for each presenter, and all server calls in this class
     * go through it, each with an observer built on the spot.
     */
    OrderPaymentRequest model;

    public OrderPayPresenter(WalletContract.View payView) {
        this.payView = payView;
        model = new OrderPaymentRequest();
    }

    /**
     * 订单处理种类
     *
     * 2：微信支付
     * @param type
     */
    @Override
    public void handleAction(int type,String orderId) {
        // Type 1 calls payWithBalance, 2 starts WeChat pay, and 3 fetches pay info; any other value
        // does nothing.
        switch (type){
            case 1:
                payWithBalance(orderId);
                break;
            case 2:
                // The WeChat order is requested only if the app is installed and supports the API.
                // Otherwise showWeChatNotInstalled is called and no server request is made.
                if(isWeChatReady()){
                    requestWeChatPay(orderId);
                }else{
                    payView.showWeChatNotInstalled();
                }
                break;
            case 3:
                fetchPayInfo(orderId);
                break;
        }
    }

    /**
     * Pays the order from the balance: status 200 calls showLoading, any other status passes the
     * error info to showError, and a null response is ignored.
     */
    private void payWithBalance(String orderId) {
        payView.showMessage(null);
        model.payWithBalance(orderId, new Observer<HttpResponse<String>>() {
            @Override
            public void onNext(HttpResponse<String> response) {
                if(null != response){
                    if(response.getStatus() == 200){
                        payView.showLoading();
                    }else{
                        payView.showError(response.getErrorInfo());
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registers the subscription with the base presenter's addDisposable as soon as
                // the request is subscribed, before any result arrives.
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                // Under the RxJava Observer contract only one of onError and onComplete ends the
                // stream, so hiding loading in both covers success and failure alike.
                payView.hideLoading();
            }

            @Override
            public void onComplete() {
                payView.hideLoading();
            }
        });
    }

    /**
     * 检查绑定微信的版本
     * @return
     */
    private boolean isWeChatReady() {
        // The && short-circuits, so the API-support check runs only when the app is installed;
        // both checks go through the static wxApi held by CustomApplication.
        if (CustomApplication.wxApi.isWXAppInstalled() && CustomApplication.wxApi.isWXAppSupportAPI()) {
            return true;
        }

        return false;
    }

    /**
     * Sends the confirmation step for a payment that was already started: type 2 confirms WeChat
     * and type 3 confirms Alipay, while type 1 and any other value do nothing.
     */
    public void handlePayment(int type,String orderId) {
        switch (type){
            case 2:
                confirmWechatPay(orderId);
                break;
            case 3:
                confirmAlipayPay(orderId);
                break;
        }
    }

    /**
     * 支付订单
     * @param orderId
     */
    @Override
    public void payOrder(String orderId,String type) {
        payView.showMessage(null);
        // The user token is read from UserPrefs at call time, so it is whatever is stored when
        // payOrder runs; the type string is passed through unchanged.
        model.commitOrderByPay(UserPrefs.getInstance().getUserToken(), orderId, type, new Observer<HttpResponse<CommitOrderByPayResponse>>() {
            @Override
            public void onNext(HttpResponse<CommitOrderByPayResponse> response) {
                // On 200, hideLoading and then showLoading are called in that order; any other
                // status leaves the view untouched until onError or onComplete.
                if(response.getStatus() == 200){
                    payView.hideLoading();
                    payView.showLoading();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                payView.hideLoading();
            }

            @Override
            public void onComplete() {
                payView.hideLoading();
            }
        });
    }

    /**
     * Confirms an Alipay payment; only status 200 reaches the view through showLoading, and other
     * statuses show nothing.
     */
    private void confirmAlipayPay(String orderId) {
        payView.showMessage(null);
        model.confirmAlipayPay(orderId, new Observer<HttpResponse<String>>() {
            @Override
            public void onNext(HttpResponse<String> response) {
                if(response.getStatus() == 200){
                    payView.showLoading();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                payView.hideLoading();
            }

            @Override
            public void onComplete() {
                payView.hideLoading();
            }
        });
    }

    /**
     * 申请支付订单信息
     * @param orderID
     */
    private void fetchPayInfo(String orderID) {
        payView.showMessage(null);
        // On 200 the returned string is passed to startAlipay; null data is skipped.
        model.requestAlipayPay(orderID, new Observer<HttpResponse<String>>() {
            @Override
            public void onNext(HttpResponse<String> response) {
                if(null != response){
                    if(response.getStatus() == 200){
                        String value = response.getData();
                        if(null != value){
                            payView.startAlipay(value);
                        }
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
            @Override
            public void onError(Throwable e) {
                payView.hideLoading();
            }

            @Override
            public void onComplete() {
                payView.hideLoading();
            }
        });
    }

    /**
     * 微信预付款
     */
    private void requestWeChatPay(String orderID) {
        // Asks the server for a WeChat prepay order; handleAction calls it only after
        // isWeChatReady passes.
        payView.showMessage(null);
        model.requestWechatPay(orderID, new Observer<HttpResponse<WeChatOrderBean>>() {
            @Override
            public void onNext(HttpResponse<WeChatOrderBean> response) {
                if(null != response) {
                    if (response.getStatus() == 200) {
                        WeChatOrderBean bean = response.getData();
                        if (null != bean) {
                            // The seven fields are copied one to one from the server's order into
                            // the SDK's PayReq; none of them is computed or signed on the device.
                            PayReq req = new PayReq();
                            req.appId= bean.getAppid();
                            req.partnerId= bean.getPartnerid();
                            req.prepayId= bean.getPrepayid();
                            req.packageValue = bean.getPackagename();
                            req.nonceStr= bean.getNoncestr();
                            req.timeStamp= bean.getTimestamp();
                            req.sign= bean.getSign();

                            // sendReq hands the request to the WeChat app; this method neither
                            // waits for nor reads the payment result.
                            CustomApplication.wxApi.sendReq(req);
                        }
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                payView.hideLoading();
            }

            @Override
            public void onComplete() {
                payView.hideLoading();
            }
        });
    }

    /**
     * Confirms a WeChat payment for handlePayment type 2; only status 200 reaches the view,
     * through showLoading.
     */
    private void confirmWechatPay(String orderId) {
        payView.showMessage(null);

        model.confirmWechatPay(orderId, new Observer<HttpResponse<String>>() {
            @Override
            public void onNext(HttpResponse<String> response) {
                if(response.getStatus() == 200){
                    payView.showLoading();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                payView.hideLoading();
            }

            @Override
            public void onComplete() {
                payView.hideLoading();
            }
        });
    }

    @Override
    public void loadPayAmounts() {
        payView.showMessage(null);

        // Two dictionary codes are requested in one comma-separated string, and the response
        // exposes them through getSendGoodsPay and getReceiveGoodsPay.
        model.loadDictionary("AF00407,AF00408", new Observer<HttpResponse<DictionaryByCodeResponse>>() {
            @Override
            public void onNext(HttpResponse<DictionaryByCodeResponse> dictionaryByCodeResponseHttpResponse) {
                if(null != dictionaryByCodeResponseHttpResponse){
                    if(dictionaryByCodeResponseHttpResponse.getStatus() == 200){
                        DictionaryByCodeResponse response = dictionaryByCodeResponseHttpResponse.getData();
                        if(null != response){
                            // The send-goods value goes to showShipmentPayTips and the receive-goods
                            // value to showDeliveryPayTips. Either may be missing without affecting the
                            // other.
                            DictionaryByCodeBean bean = response.getSendGoodsPay();
                            if(null != bean){
                                payView.showShipmentPayTips(bean.getValue());
                            }
                            DictionaryByCodeBean resultBean = response.getReceiveGoodsPay();
                            if(null != resultBean){
                                payView.showDeliveryPayTips(resultBean.getValue());
                            }
                        }
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            // This observer's error and completion handlers are empty, so it never hides loading;
            // the wallet request below does that.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });


        // Started right after the dictionary request without waiting for it, because the code does
        // not chain the two calls.
        model.loadWallet(new Observer<HttpResponse<MyWalletResponse>>() {
            @Override
            public void onNext(HttpResponse<MyWalletResponse> response) {
                if(null != response){
                    if(response.getStatus() == 200){

                        MyWalletResponse wallet = response.getData();
                        if(null != wallet){
                            // Only the getMywallet value of a 200 response with non-null data is
                            // passed to showWallet.
                            payView.showWallet(wallet.getMywallet());
                        }
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                payView.hideLoading();
            }

            @Override
            public void onComplete() {
                payView.hideLoading();
            }
        });
    }
}
