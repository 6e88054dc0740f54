package com.alvozo.transport.ui.order.model;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.AddFavoriteDriverBean;
import com.alvozo.transport.bean.AddressLogParams;
import com.alvozo.transport.bean.ConfirmResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.OrderManagerResponse;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

/**
 * Issues order-list actions: confirming an order, loading a page of orders filtered by status,
 * calling addFavoriteDriver, and confirming arrival. Both confirmations build an address log from
 * UserPrefs, set the order serial on it and send it for the given category. Each result goes to
 * the caller's observer.
 */
public class OrderManageRequest {

	public OrderManageRequest() {
	}
	
	public void confirmOrder(final String category, final String orderSerial, Observer<HttpResponse<ConfirmResponse>> callback) {
		AddressLogParams addressLogParams = UserPrefs.getInstance().buildAddressLogParams();
		addressLogParams.setOrderSerial(orderSerial);
		AuthApiClient.getInstance().confirmOrder(category, addressLogParams)
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}

	/**
	 * No range check is made here; page, size and status are forwarded as given.
	 */
	public void loadOrderList(String mode, int page, int size, String orderStatus,
							  Observer<HttpResponse<OrderManagerResponse>> callback) {
		AuthApiClient.getInstance()
				.getOrderList(mode, page, size, orderStatus)
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}

	/**
	 * Sends the category together with the stored user token, and the reply is typed as
	 * AddFavoriteDriverBean.
	 */
	public void loadFavoriteDriver(String category, Observer<HttpResponse<AddFavoriteDriverBean>> callback) {
		AuthApiClient.getInstance().addFavoriteDriver(category, UserPrefs.getInstance().getUserToken())
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}

	/**
	 * Same steps as confirmOrder, sent to confirmArrival instead.
	 */
	public void confirmArrival(String category, String orderSerial, Observer<HttpResponse<ConfirmResponse>> callback) {
		AddressLogParams addressLogParams = UserPrefs.getInstance().buildAddressLogParams();
		addressLogParams.setOrderSerial(orderSerial);
		AuthApiClient.getInstance()
				.confirmArrival(category, addressLogParams)
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}
}
