package com.alvozo.transport.ui.order.model;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.AddressLogParams;
import com.alvozo.transport.bean.CancelOrderRequestParams;
import com.alvozo.transport.bean.CancelOrderResponse;
import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

/**
 * Loads dictionary entries by code and cancels an order through the API client. cancelOrder builds
 * a new params object from the caller's cause, code, remark and serial, adds a fixed cancel type
 * and the location from UserPrefs, then sends it with the stored user token. Each response or
 * error reaches the caller's observer.
 */
public class OrderCancelRequest {

	private String requestTag;


	public OrderCancelRequest() {
		requestTag = null;
	}
	
	public void loadDictionary(final String dictCode, Observer<HttpResponse<DictionaryByCodeResponse>> callback) {
		AuthApiClient.getInstance().getDictionaryByCode(dictCode)
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}

	public void cancelOrder(String cancelCause, String cancelCode, String cancelRemark,
							final String orderSerial, Observer<HttpResponse<CancelOrderResponse>> callback) {
		AddressLogParams addressLogParams = UserPrefs.getInstance().buildAddressLogParams();
		// A new params object is made on each call, so nothing from an earlier cancellation
		// carries over.
		final CancelOrderRequestParams cancelOrderRequestParams = new CancelOrderRequestParams();
		cancelOrderRequestParams.setCancelCause(cancelCause);
		cancelOrderRequestParams.setCancelCode(cancelCode);
		cancelOrderRequestParams.setCancelRemark(cancelRemark);
		// The cancel type is always this constant here, whatever the caller passes;
		// OrderOperationRequest.cancelOrder sets the same value.
		cancelOrderRequestParams.setCancelType("AF0051301"); 
		cancelOrderRequestParams.setOrderSerial(orderSerial);

		// Location fields come from the address log built from preferences, not from the caller.
		cancelOrderRequestParams.setLatitude(addressLogParams.getLatitude());
		cancelOrderRequestParams.setLongitude(addressLogParams.getLongitude());
		cancelOrderRequestParams.setAddress(addressLogParams.getAddress());
		
		AuthApiClient.getInstance()
				.cancelOrder(UserPrefs.getInstance().getUserToken(), cancelOrderRequestParams)
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}
}
