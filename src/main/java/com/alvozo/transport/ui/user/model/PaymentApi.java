/*
 * Drives top-up payments for the stored user: it loads dictionary entries, creates a recharge
 * order, fetches an Alipay or WeChat pay order for it, and later confirms the payment. The two
 * create methods chain two requests with flatMap and save the order id returned by the first in
 * rechargeOrderId. The confirm methods send whatever that field holds. A create call must
 * therefore have received its first response before the matching confirm, and both must go through
 * the same PaymentApi instance.
 */
package com.alvozo.transport.ui.user.model;

import com.alvozo.transport.bean.CreateRechargeRequestParam;
import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.PayChannel;
import com.alvozo.transport.bean.WeChatOrderBean;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class PaymentApi {
    /**
     * Shared between creation and confirmation. It stays null until a create call's first response
     * arrives, and each later create overwrites it, so only the latest order can be confirmed.
     */
    private String rechargeOrderId=null;
    public String getRechargeOrderId() {
        return rechargeOrderId;
    }

    //查询系统据字典
    public void loadDictionary(String type, Observer<HttpResponse<DictionaryByCodeResponse>> observer) {
        // The dictionary lookup is the only call here made without the user token.
        AuthApiClient.getInstance()
                .getDictionaryByCode(type)
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }

    //创建支付宝订单
    public void createAliRecharge(String payType, String rechargeAmount, String phone, Observer<HttpResponse<String>> observer) {
        // The request is built from the stored user id and phone, the literal "0", the amount, the
        // phone argument, payType and the literal "1", in constructor order. The phone argument
        // fills the slot that createWeChatRecharge fills with its remark. If the create request
        // fails, flatMap never runs and rechargeOrderId keeps its old value. Because the last
        // observeOn decides where downstream events are delivered, the observer's callbacks run on
        // the Android main thread; the io hop in between only relays.
        AuthApiClient.getInstance()
                .createRechargeOrder(UserPrefs.getInstance().getUserToken(),new CreateRechargeRequestParam(UserPrefs.getInstance().getUserId(), UserPrefs.getInstance().getUserPhone(),"0",rechargeAmount,phone,payType,"1"))
                .flatMap(new Function<HttpResponse<String>, Observable<HttpResponse<String>>>() {
                    @Override
                    public Observable<HttpResponse<String>> apply(HttpResponse<String> getCreateRechargeResponseHttpResponse) throws Exception {
                        // The create response's data is stored as the order id before the
                        // pay-order request is built, so confirmAliPayment can reuse it. The
                        // observer sees only the pay-order response, never the create response.
                        rechargeOrderId = getCreateRechargeResponseHttpResponse.getData();
                        return AuthApiClient.getInstance().getAliPayOrder(UserPrefs.getInstance().getUserToken(),rechargeOrderId,new PayChannel("ali"));
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //确定支付宝支付
    public void confirmAliPayment(Observer<HttpResponse<String>> observer) {
        // Sends rechargeOrderId as it stands now; if no create call on this instance has got its
        // first response, that value is null.
        AuthApiClient.getInstance()
                .confirmAlipayPay(UserPrefs.getInstance().getUserToken(),rechargeOrderId,new PayChannel("ali"))
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }

    //创建微信订单
    public void createWeChatRecharge(String payType, String rechargeAmount, String remark, Observer<HttpResponse<WeChatOrderBean>> observer) {
        // Mirrors createAliRecharge with the same threads and field handling. Here the remark
        // fills the slot where that method puts its phone argument, and a WeChatOrderBean pay
        // order is fetched for the "wx" channel.
        AuthApiClient.getInstance()
                .createRechargeOrder(UserPrefs.getInstance().getUserToken(),new CreateRechargeRequestParam(UserPrefs.getInstance().getUserId(), UserPrefs.getInstance().getUserPhone(),"0",rechargeAmount,remark,payType,"1"))
                .flatMap(new Function<HttpResponse<String>, Observable<HttpResponse<WeChatOrderBean>>>() {
                    @Override
                    public Observable<HttpResponse<WeChatOrderBean>> apply(HttpResponse<String> getCreateRechargeResponseHttpResponse) throws Exception {
                        // Overwrites any id left by an earlier Alipay or WeChat creation on this
                        // instance.
                        rechargeOrderId = getCreateRechargeResponseHttpResponse.getData();
                        return AuthApiClient.getInstance().getWeChatPayOrder(UserPrefs.getInstance().getUserToken(),rechargeOrderId,new PayChannel("wx"));
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //确定微信支付
    public void confirmWeChatPayment(Observer<HttpResponse<String>> observer) {
        // Like confirmAliPayment, this reads the one shared field, so an order last created
        // through createAliRecharge would be the id sent here.
        AuthApiClient.getInstance()
                .confirmWechatPay(UserPrefs.getInstance().getUserToken(),rechargeOrderId,new PayChannel("wx"))
                .compose(RxSchedulers.ioToMain())
                .subscribe(observer);
    }
}
