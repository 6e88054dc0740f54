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

import io.reactivex.n;

/**
 * Every method returns void. Results come back only through the callback.
 */
public class OrderPaymentRequest {

	public OrderPaymentRequest() {
	}

	public void loadWallet(n<HttpResponse<MyWalletResponse>> callback) {
		AuthApiClient.getInstance().getWallet(UserPrefs.getInstance().getUserToken())
				.a(RxSchedulers.ioToMain())
				.c(callback);
	}

	/**
	 * Despite its name, this uses getDictionaryByType, not getDictionaryByCode as the other
	 * loadDictionary methods do.
	 */
	public void loadDictionary(String type, n<HttpResponse<DictionaryByCodeResponse>> callback) {
		AuthApiClient.getInstance().getDictionaryByType(type)
				.a(RxSchedulers.ioToMain())
				.c(callback);
	}

	/**
	 * Request and confirm for the same provider must use the same channel literal: "wx" here and
	 * in confirmWechatPay.
	 */
	public void requestWechatPay(String orderSerial, n<HttpResponse<WeChatOrderBean>> callback) {
		AuthApiClient.getInstance().requestWechatPay(UserPrefs.getInstance().getUserToken(), orderSerial, new PayChannel("wx"))
				.a(RxSchedulers.ioToMain())
				.c(callback);
	}

	/**
	 * Uses "ali", the same literal as confirmAlipayPay.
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
	 * Sends no PayChannel, so the same call covers either provider.
	 */
	public void cancelPayment(String orderSerial, n<HttpResponse<String>> callback) {
		AuthApiClient.getInstance().cancelPayment(UserPrefs.getInstance().getUserToken(), orderSerial)
				.a(RxSchedulers.ioToMain())
				.c(callback);
	}

	/**
	 * Sends no user token. Only category, account type and serial are passed.
	 */
	public void commitOrderByPay(String category, String accountType, final String orderSerial,
								 n<HttpResponse<CommitOrderByPayResponse>> callback) {
		AuthApiClient.getInstance().commitOrderByPay(category, accountType, orderSerial)
				.a(RxSchedulers.ioToMain())
				.c(callback);
	}
}
