package com.alvozo.transport.ui.order.model;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.AddTipsRequestParams;
import com.alvozo.transport.bean.AddressLogParams;
import com.alvozo.transport.bean.CancelOrderRequestParams;
import com.alvozo.transport.bean.CancelOrderResponse;
import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.OrderTrackResponse;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

/**
 * Covers actions on an order in progress: tracking, waiting for a new driver, adding tips, loading
 * dictionary entries by type, and cancelling. Every call except the dictionary lookup sends the
 * user token stored in UserPrefs. Waiting for a new driver and cancelling also take location from
 * the UserPrefs address log: the first sends that log with the serial set on it, and the second
 * copies it into new cancel params. Each method subscribes the caller's observer through
 * RxSchedulers.ioToMain.
 */
public class OrderOperationRequest {

	public OrderOperationRequest() {
	}
	
	/**
	 * Only the token and serial are sent; no location is attached.
	 */
	public void loadOrderTrack(final String orderSerial,
							   Observer<HttpResponse<OrderTrackResponse>> callback) {
		AuthApiClient.getInstance().getOrderTrack(UserPrefs.getInstance().getUserToken(), orderSerial)
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}

	public void waitForNewDriver(final String orderSerial, Observer<HttpResponse<String>> callback) {
		AddressLogParams addressLogParams = UserPrefs.getInstance().buildAddressLogParams();
		// The serial travels on the address log rather than as a separate argument.
		addressLogParams.setOrderSerial(orderSerial);

		AuthApiClient.getInstance()
				.waitForNewDriver(UserPrefs.getInstance().getUserToken(), addressLogParams)
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}

	/**
	 * The caller's tip params are sent as given, and no location is added, unlike cancelOrder and
	 * waitForNewDriver.
	 */
	public void addTips(AddTipsRequestParams addTipsRequestParams,
						Observer<HttpResponse<String>> callback) {
		AuthApiClient.getInstance()
				.addTips(UserPrefs.getInstance().getUserToken(), addTipsRequestParams)
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}

	/**
	 * Looks up by type, unlike the loadDictionary methods in other request classes, which look up
	 * by code.
	 */
	public void loadDictionaryByType(final String type, Observer<HttpResponse<DictionaryByCodeResponse>> callback) {
		AuthApiClient.getInstance().getDictionaryByType(type)
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}

	/**
	 * Builds params the same way as OrderCancelRequest.cancelOrder: the caller's cause, code,
	 * remark and serial, plus a fixed type and a location from preferences.
	 */
	public void cancelOrder(String cancelCause, String cancelCode, String cancelRemark,
							final String orderSerial, Observer<HttpResponse<CancelOrderResponse>> callback) {
		AddressLogParams addressLogParams = UserPrefs.getInstance().buildAddressLogParams();

		final CancelOrderRequestParams cancelOrderRequestParams = new CancelOrderRequestParams();
		cancelOrderRequestParams.setCancelCause(cancelCause);
		cancelOrderRequestParams.setCancelCode(cancelCode);
		cancelOrderRequestParams.setCancelRemark(cancelRemark);
		// Same fixed cancel type as OrderCancelRequest.cancelOrder, so the two methods send
		// identical params for identical input.
		cancelOrderRequestParams.setCancelType("AF0051301"); 
		cancelOrderRequestParams.setOrderSerial(orderSerial);

		cancelOrderRequestParams.setLatitude(addressLogParams.getLatitude());
		cancelOrderRequestParams.setLongitude(addressLogParams.getLongitude());
		cancelOrderRequestParams.setAddress(addressLogParams.getAddress());
		
		AuthApiClient.getInstance()
				.cancelOrder(UserPrefs.getInstance().getUserToken(), cancelOrderRequestParams)
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}
}
