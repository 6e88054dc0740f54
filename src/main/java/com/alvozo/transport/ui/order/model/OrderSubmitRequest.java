package com.alvozo.transport.ui.order.model;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.OrderParamsBean;

import io.reactivex.Observer;

/**
 * Submits a new order in a given mode with the caller's params, and holds an order token string
 * that callers set and read through plain accessors.
 */
public class OrderSubmitRequest {

	/**
	 * Starts null; submitOrder does not read it.
	 */
	private String orderToken;

	public OrderSubmitRequest() {

	}


	
	/**
	 * Params are sent unchanged, with no location or stored token added.
	 */
	public void submitOrder(String mode, OrderParamsBean orderParams,
							Observer<HttpResponse<String>> callback) {
		AuthApiClient.getInstance()
				.submitOrder(mode, orderParams)
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}

	public String getOrderToken() {
		return orderToken;
	}

	public void setOrderToken(String orderToken) {
		this.orderToken = orderToken;
	}
}
