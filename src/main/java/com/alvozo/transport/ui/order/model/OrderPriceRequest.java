package com.alvozo.transport.ui.order.model;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.MyWalletResponse;
import com.alvozo.transport.bean.NowOrderPriceBean;
import com.alvozo.transport.bean.OrderDetailBean;
import com.alvozo.transport.bean.PayChannel;
import com.alvozo.transport.bean.WeChatOrderBean;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the wallet, reloads an order's detail after a price fetch, and requests or confirms
 * WeChat, Alipay and balance payments. The payment methods repeat those in OrderPaymentRequest
 * with the same tokens and PayChannel strings. loadOrderDetailWithPrice is the only chained call:
 * it fetches the current price first, then loads the order detail and delivers only that detail.
 * It sets up its own schedulers instead of using the shared transformer.
 */
public class OrderPriceRequest {

	public OrderPriceRequest() {
	}
	
	public void loadWallet(Observer<HttpResponse<MyWalletResponse>> callback) {
		AuthApiClient.getInstance().getWallet(UserPrefs.getInstance().getUserToken())
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}
	
	/**
	 * orderToken fills the first argument of both getNowOrderPrice and getOrderDetail. If the
	 * price call errors, flatMap never runs and that error reaches the callback instead.
	 * Subscription starts on a new thread, and the last observeOn moves delivery to the Android
	 * main thread.
	 */
	public void loadOrderDetailWithPrice(final String orderToken, final String orderSerial, Observer<HttpResponse<OrderDetailBean>> callback) {
		AuthApiClient.getInstance().getNowOrderPrice(orderToken, orderSerial)
				// the price response is not used; once it arrives the order detail is reloaded
				.flatMap(new Function<HttpResponse<NowOrderPriceBean>, ObservableSource<HttpResponse<OrderDetailBean>>>() {
					@Override
					public ObservableSource<HttpResponse<OrderDetailBean>> apply(HttpResponse<NowOrderPriceBean> nowOrderPriceBean) throws Exception {
						// Runs once per price response; whatever this detail call emits, value or
						// error, is what the callback receives.
						return AuthApiClient.getInstance().getOrderDetail(orderToken, orderSerial);
					}
				}).subscribeOn(Schedulers.newThread())
				.observeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(callback);
	}

	/**
	 * Same call as OrderPaymentRequest.requestWechatPay, with token, serial and the "wx" channel.
	 */
	public void requestWechatPay(String orderSerial, Observer<HttpResponse<WeChatOrderBean>> callback) {
		
		AuthApiClient.getInstance().requestWechatPay(UserPrefs.getInstance().getUserToken(), orderSerial, new PayChannel("wx"))
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}

	/**
	 * Same call as OrderPaymentRequest.requestAlipayPay, using the "ali" channel.
	 */
	public void requestAlipayPay(String orderSerial, Observer<HttpResponse<String>> callback) {
		
		AuthApiClient.getInstance().requestAlipayPay(UserPrefs.getInstance().getUserToken(), orderSerial, new PayChannel("ali"))
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}

	public void confirmWechatPay(String orderSerial, Observer<HttpResponse<String>> callback) {
		
		AuthApiClient.getInstance().confirmWechatPay(UserPrefs.getInstance().getUserToken(), orderSerial, new PayChannel("wx"))
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}

	public void confirmAlipayPay(String orderSerial, Observer<HttpResponse<String>> callback) {
		
		AuthApiClient.getInstance().confirmAlipayPay(UserPrefs.getInstance().getUserToken(), orderSerial, new PayChannel("ali"))
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}

	/**
	 * The only payment call here that sends no PayChannel.
	 */
	public void payWithBalance(String orderSerial, Observer<HttpResponse<String>> callback) {
		
		AuthApiClient.getInstance().payWithBalance(UserPrefs.getInstance().getUserToken(), orderSerial)
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}
}
