package com.alvozo.transport.ui.order.model;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.CommitOrderByPayResponse;
import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.MyWalletResponse;
import com.alvozo.transport.bean.PayChannel;
import com.alvozo.transport.bean.WeChatOrderBean;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

/**
 * Drives payment for an order: reading the user's wallet, loading payment dictionaries by type,
 * requesting and confirming WeChat or Alipay payments, paying from balance, and committing an
 * order with a chosen account type. The WeChat and Alipay calls differ only in endpoint and in the
 * PayChannel string, "wx" or "ali". They send the order serial and the stored user token.
 * Requesting a payment and confirming it are separate calls, so the caller has to order them.
 */
public class OrderPaymentRequest {

	public OrderPaymentRequest() {
	}

	/**
	 * Sends only the stored user token; the wallet response goes to the observer.
	 */
	public void loadWallet(Observer<HttpResponse<MyWalletResponse>> callback) {
		AuthApiClient.getInstance().getWallet(UserPrefs.getInstance().getUserToken())
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}

	/**
	 * Despite the method name, this calls getDictionaryByType.
	 */
	public void loadDictionary(String type, Observer<HttpResponse<DictionaryByCodeResponse>> callback) {
		AuthApiClient.getInstance().getDictionaryByType(type)
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}

	/**
	 * The request reply here is a WeChatOrderBean, while the Alipay request reply is a plain
	 * string.
	 */
	public void requestWechatPay(String orderSerial, Observer<HttpResponse<WeChatOrderBean>> callback) {
		AuthApiClient.getInstance().requestWechatPay(UserPrefs.getInstance().getUserToken(), orderSerial, new PayChannel("wx"))
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}

	public void requestAlipayPay(String orderSerial, Observer<HttpResponse<String>> callback) {
		AuthApiClient.getInstance().requestAlipayPay(UserPrefs.getInstance().getUserToken(), orderSerial, new PayChannel("ali"))
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}

	/**
	 * Confirmation uses the same "wx" channel as the request, so the two stay paired.
	 */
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
	 * Balance payment sends no PayChannel, only the token and the serial.
	 */
	public void payWithBalance(String orderSerial, Observer<HttpResponse<String>> callback) {
		AuthApiClient.getInstance().payWithBalance(UserPrefs.getInstance().getUserToken(), orderSerial)
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}

	/**
	 * Sends category, account type and serial, with no user token from preferences.
	 */
	public void commitOrderByPay(String category, String accountType, final String orderSerial,
								 Observer<HttpResponse<CommitOrderByPayResponse>> callback) {
		AuthApiClient.getInstance().commitOrderByPay(category, accountType, orderSerial)
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}
}
