package com.alvozo.transport.ui.order.model;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.AddFavoriteDriverBean;
import com.alvozo.transport.bean.AddressLogParams;
import com.alvozo.transport.bean.ConfirmResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.OrderManagerResponse;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.n;

/**
 * Every method returns void. Results come back only through the callback.
 */
public class OrderManageRequest {

	public OrderManageRequest() {
	}
	
	/**
	 * Sends the order serial together with the current location snapshot. confirmArrival builds
	 * its request the same way.
	 */
	public void confirmOrder(final String category, final String orderSerial, n<HttpResponse<ConfirmResponse>> callback) {
		AddressLogParams addressLogParams = UserPrefs.getInstance().buildAddressLogParams();
		addressLogParams.setOrderSerial(orderSerial);
		AuthApiClient.getInstance().confirmOrder(category, addressLogParams)
				.a(RxSchedulers.ioToMain())
				.c(callback);
	}

	/**
	 * Page, size and status are passed through unchecked, so range and paging rules are left to
	 * the server.
	 */
	public void loadOrderList(String mode, int page, int size, String orderStatus,
							  n<HttpResponse<OrderManagerResponse>> callback) {
		AuthApiClient.getInstance()
				.getOrderList(mode, page, size, orderStatus)
				.a(RxSchedulers.ioToMain())
				.c(callback);
	}

	/**
	 * The user token is read from UserPrefs at each call and sent as the second argument.
	 */
	public void loadFavoriteDriver(String category, n<HttpResponse<AddFavoriteDriverBean>> callback) {
		AuthApiClient.getInstance().getFavoriteDriver(category, UserPrefs.getInstance().getUserToken())
				.a(RxSchedulers.ioToMain())
				.c(callback);
	}

	public void confirmArrival(String category, String orderSerial, n<HttpResponse<ConfirmResponse>> callback) {
		AddressLogParams addressLogParams = UserPrefs.getInstance().buildAddressLogParams();
		addressLogParams.setOrderSerial(orderSerial);
		AuthApiClient.getInstance()
				.confirmArrival(category, addressLogParams)
				.a(RxSchedulers.ioToMain())
				.c(callback);
	}
}
