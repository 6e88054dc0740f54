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
import io.reactivex.l;
import io.reactivex.n;
import io.reactivex.schedulers.Schedulers;

/**
 * Payment methods repeat those in OrderPaymentRequest with the same channel literals. Change both
 * classes together.
 */
public class OrderPriceRequest {

	public OrderPriceRequest() {
	}
	
	public void loadWallet(n<HttpResponse<MyWalletResponse>> callback) {
		AuthApiClient.getInstance().getWallet(UserPrefs.getInstance().getUserToken())
				.a(RxSchedulers.ioToMain())
				.c(callback);
	}
	
	/**
	 * Two requests run in sequence. The callback receives only the order detail, never the price
	 * response. This chain does not use RxSchedulers.ioToMain(); instead it ends with
	 * AndroidSchedulers.mainThread(), so the callback is delivered on the Android main thread.
	 */
	public void loadOrderDetailWithPrice(final String orderToken, final String orderSerial, n<HttpResponse<OrderDetailBean>> callback) {
		AuthApiClient.getInstance().getNowOrderPrice(orderToken, orderSerial)
				// the price response is not used; once it arrives the order detail is reloaded
				.a(new Function<HttpResponse<NowOrderPriceBean>, l<HttpResponse<OrderDetailBean>>>() {
					@Override
					public l<HttpResponse<OrderDetailBean>> apply(HttpResponse<NowOrderPriceBean> nowOrderPriceBean) throws Exception {
						return AuthApiClient.getInstance().getOrderDetail(orderToken, orderSerial);
					}
				}).b(Schedulers.c())
				.a(Schedulers.b())
				.a(AndroidSchedulers.mainThread())
				.c(callback);
	}

	/**
	 * Must use the same "wx" literal as confirmWechatPay and OrderPaymentRequest.
	 */
	public void requestWechatPay(String orderSerial, n<HttpResponse<WeChatOrderBean>> callback) {
		
		AuthApiClient.getInstance().requestWechatPay(UserPrefs.getInstance().getUserToken(), orderSerial, new PayChannel("wx"))
				.a(RxSchedulers.ioToMain())
				.c(callback);
	}

	/**
	 * Must use the same "ali" literal as confirmAlipayPay and OrderPaymentRequest.
	 */
	public void requestAlipayPay(String orderSerial, n<HttpResponse<String>> callback) {
		
		AuthApiClient.getInstance().requestAlipayPay(UserPrefs.getInstance().getUserToken(), orderSerial, new PayChannel("ali"))
				.a(RxSchedulers.ioToMain())
				.c(callback);
	}

	public void confirmWechatPay(String orderSerial, n<HttpResponse<String>> callback) {
		
		AuthApiClient.getInstance().confirmWechatPay(UserPrefs.getInstance().getUserToken(), orderSerial, new PayChannel("wx"))
				.a(RxSchedulers.ioToMain())
				.c(callback);
	}

	public void confirmAlipayPay(String orderSerial, n<HttpResponse<String>> callback) {
		
		AuthApiClient.getInstance().confirmAlipayPay(UserPrefs.getInstance().getUserToken(), orderSerial, new PayChannel("ali"))
				.a(RxSchedulers.ioToMain())
				.c(callback);
	}

	/**
	 * Sends no PayChannel, so one call covers both providers.
	 */
	public void cancelPayment(String orderSerial, n<HttpResponse<String>> callback) {
		
		AuthApiClient.getInstance().cancelPayment(UserPrefs.getInstance().getUserToken(), orderSerial)
				.a(RxSchedulers.ioToMain())
				.c(callback);
	}
}
