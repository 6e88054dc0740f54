/*
 * Backs the wallet and order-detail payment screen. loadOrderDetail fetches the priced order with
 * the user's token, loadWallet fetches the wallet, handleAction starts a balance, WeChat or Alipay
 * payment, and handlePayment sends the WeChat or Alipay confirmation. Each request method first
 * calls showMessage(null) on the view, sends one request through an OrderPriceRequest model and
 * registers its Disposable with addDisposable. The view field comes from
 * WalletDetailContract.Presenter and is set in the constructor. Every observer here hides loading
 * in both onError and onComplete, so loading ends on whichever event closes the stream.
 */
package com.alvozo.transport.ui.order.presenter;

import com.alvozo.transport.application.CustomApplication;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.MyWalletResponse;
import com.alvozo.transport.bean.OrderDetailBean;
import com.alvozo.transport.bean.WeChatOrderBean;
import com.alvozo.transport.ui.order.contract.WalletDetailContract;
import com.alvozo.transport.ui.order.model.OrderPriceRequest;
import com.alvozo.transport.util.UserPrefs;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class PaymentPresenter extends WalletDetailContract.Presenter{
    /**
     * One OrderPriceRequest for each presenter carries every server call made here.
     */
    private OrderPriceRequest model;

    public PaymentPresenter(WalletDetailContract.View view) {
        this.view = view;
        model = new OrderPriceRequest();
    }

    @Override
    public void loadOrderDetail(String orderId) {
        view.showMessage(null);

        // The token is read from UserPrefs when the call is made and is sent along with the order
        // id.
        model.loadOrderDetailWithPrice(UserPrefs.getInstance().getUserToken(), orderId,
                new Observer<HttpResponse<OrderDetailBean>>() {
                    @Override
                    public void onNext(HttpResponse<OrderDetailBean> response) {
                        // Only status 200 with non-null data is shown, and the return skips the
                        // error path. Everything else, for example status 200 with null data or
                        // status 500, falls through to showError with the response's error info.
                        if(null != response){
                            if(response.getStatus() == 200){
                                OrderDetailBean bean = response.getData();
                                if(null != bean){
                                    view.showOrderDetail(bean);
                                    return;
                                }
                            }

                            view.showError(response.getErrorInfo());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden before the exception message is shown as an error.
                        view.hideLoading();
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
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
                // WeChat pay is requested only if the app is installed and supports the API.
                // Otherwise showWeChatNotInstalled is called and no server request is made.
                if(isWeChatReady()){
                requestWeChatPay(orderId);
                }else{
                    view.showWeChatNotInstalled();
                }
                break;
            case 3:
                fetchPayInfo(orderId);
                break;
        }
    }

    /**
     * Pays from the balance: status 200 calls showLoading, while any other status or a null
     * response shows nothing.
     */
    private void payWithBalance(String orderID) {
        view.showMessage(null);
        model.payWithBalance(orderID, new Observer<HttpResponse<String>>() {
            @Override
            public void onNext(HttpResponse<String> response) {
                if(null != response){
                    if(response.getStatus() == 200){
                        view.showLoading();
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * 检查绑定微信的版本
     * @return
     */
    private boolean isWeChatReady() {
        // Both checks use the shared static CustomApplication.wxApi, and the && skips the support
        // check when the app isn't installed.
        if (CustomApplication.wxApi.isWXAppInstalled() && CustomApplication.wxApi.isWXAppSupportAPI()) {
            return true;
        }

        return false;
    }

    /**
     * Second step of a payment: type 2 confirms WeChat and type 3 confirms Alipay, while type 1
     * and any other value do nothing.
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
     * Confirms an Alipay payment; status 200 calls showLoading, and other statuses show nothing.
     */
    private void confirmAlipayPay(String orderId) {
        view.showMessage(null);
        model.confirmAlipayPay(orderId, new Observer<HttpResponse<String>>() {
            @Override
            public void onNext(HttpResponse<String> response) {
                if(response.getStatus() == 200){
                    view.showLoading();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * 申请支付订单信息
     * @param orderID
     */
    private void fetchPayInfo(String orderID) {
        view.showMessage(null);
        // On 200 the returned string is passed to startAlipay; null data is skipped.
        model.requestAlipayPay(orderID, new Observer<HttpResponse<String>>() {
            @Override
            public void onNext(HttpResponse<String> response) {
                if(null != response){
                    if(response.getStatus() == 200){
                        String value = response.getData();
                        if(null != value){
                            view.startAlipay(value);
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
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * 微信预付款
     */
    private void requestWeChatPay(String orderID) {
        // Reached only from handleAction once isWeChatReady passes; the server answers with the
        // prepay order.
        view.showMessage(null);
        model.requestWechatPay(orderID, new Observer<HttpResponse<WeChatOrderBean>>() {
            @Override
            public void onNext(HttpResponse<WeChatOrderBean> response) {
                if(null != response) {
                    if (response.getStatus() == 200) {
                        WeChatOrderBean bean = response.getData();
                        if (null != bean) {
                            // All seven PayReq fields are copied one to one from the server's
                            // order; none of them is computed on the device.
                            PayReq req = new PayReq();
                            req.appId = bean.getAppid();
                            req.partnerId = bean.getPartnerid();
                            req.prepayId = bean.getPrepayid();
                            req.packageValue = bean.getPackagename();
                            req.nonceStr = bean.getNoncestr();
                            req.timeStamp = bean.getTimestamp();
                            req.sign = bean.getSign();

                            // The request is handed to the WeChat app through the shared wxApi,
                            // and this method does not wait for the payment result.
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
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Confirms a WeChat payment for handlePayment type 2; only status 200 reaches the view,
     * through showLoading.
     */
    private void confirmWechatPay(String orderId) {
        view.showMessage(null);

        model.confirmWechatPay(orderId, new Observer<HttpResponse<String>>() {
            @Override
            public void onNext(HttpResponse<String> response) {
                if(response.getStatus() == 200){
                    view.showLoading();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void loadWallet() {
        view.showMessage(null);


        // Only the getMywallet value of a 200 response with non-null data reaches showWallet; any
        // other outcome just ends loading.
        model.loadWallet(new Observer<HttpResponse<MyWalletResponse>>() {
            @Override
            public void onNext(HttpResponse<MyWalletResponse> response) {
                if(null != response){
                    if(response.getStatus() == 200){

                        MyWalletResponse wallet = response.getData();
                        if(null != wallet){
                            view.showWallet(wallet.getMywallet());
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
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }
}
