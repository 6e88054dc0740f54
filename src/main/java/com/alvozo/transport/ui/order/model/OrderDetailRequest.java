package com.alvozo.transport.ui.order.model;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.AddressLogParams;
import com.alvozo.transport.bean.ConfirmReceiptResponse;
import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.EvaluationDriverRequestParams;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.OrderDetailBean;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

/**
 * Wraps the order detail screen's server calls: loading an order's detail, confirming receipt,
 * evaluating the driver, and reading dictionary entries by code or by type. Receipt confirmation
 * and evaluation both take their location from the UserPrefs address log. The first sends that log
 * itself with the order serial set on it. The second copies its coordinates and address onto the
 * caller's evaluation params. No call here sends the user token from preferences.
 */
public class OrderDetailRequest {

	public OrderDetailRequest() {}

	/**
	 * The category and serial are forwarded in that order, and the detail bean arrives wrapped in
	 * the response.
	 */
	public void loadOrderDetail(final String category, final String orderSerial, Observer<HttpResponse<OrderDetailBean>> callback) {
		AuthApiClient.getInstance().getOrderDetail(category, orderSerial)
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}

	public void confirmReceipt(String category, final String orderSerial, Observer<HttpResponse<ConfirmReceiptResponse>> callback) {
		AddressLogParams addressLogParams = UserPrefs.getInstance().buildAddressLogParams();
		// The serial is set on the address log just built, and that log is then sent for the given
		// category.
		addressLogParams.setOrderSerial(orderSerial);
		AuthApiClient.getInstance().confirmReceipt(category, addressLogParams)
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}

	public void submitEvaluation(String mode, EvaluationDriverRequestParams evaluationDriverRequestParams,
								 Observer<HttpResponse<String>> callback) {
		AddressLogParams addressLogParams = UserPrefs.getInstance().buildAddressLogParams();
		// Modifies the caller's params, overwriting any location already on them before the
		// mode-specific evaluation call.
		evaluationDriverRequestParams.setLatitude(addressLogParams.getLatitude());
		evaluationDriverRequestParams.setLongitude(addressLogParams.getLongitude());
		evaluationDriverRequestParams.setAddress(addressLogParams.getAddress());
		AuthApiClient.getInstance().evaluateDriver(mode, evaluationDriverRequestParams)
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}


	/**
	 * The value is passed as the dictionary code to getDictionaryByCode.
	 */
	public void loadDictionary(final String category, Observer<HttpResponse<DictionaryByCodeResponse>> callback) {
		AuthApiClient.getInstance().getDictionaryByCode(category)
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}


	/**
	 * Same shape as loadDictionary, but the value is sent to getDictionaryByType.
	 */
	public void loadDictionaryByType(final String category, Observer<HttpResponse<DictionaryByCodeResponse>> callback) {
		AuthApiClient.getInstance().getDictionaryByType(category)
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}
}
