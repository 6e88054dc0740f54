package com.alvozo.transport.ui.order.model;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.AddressLogParams;
import com.alvozo.transport.bean.ComplainRequestParams;
import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

/**
 * Loads dictionary entries by code and submits complaints about an order. submitComplaint puts the
 * content and business text into a params object, adds the location from UserPrefs, then sends it
 * with the user token and the order serial.
 */
public class OrderComplaintRequest {

	private String requestTag;

	public OrderComplaintRequest() {
		requestTag = null;
	}

	public void loadDictionary(final String dictCode, Observer<HttpResponse<DictionaryByCodeResponse>> callback) {
		AuthApiClient.getInstance().getDictionaryByCode(dictCode)
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}

	public void submitComplaint(String complaintType, String complaintBusiness, String complaintContent,
								final String orderSerial, Observer<HttpResponse<String>> callback) {
		AddressLogParams addressLogParams = UserPrefs.getInstance().buildAddressLogParams();

		// The constructor takes content first and business second, the reverse of this method's
		// parameter order; swapping them would send each text in the other's field.
		final ComplainRequestParams complainRequestParams = new ComplainRequestParams(complaintContent, complaintBusiness);
		complainRequestParams.setLatitude(addressLogParams.getLatitude());
		complainRequestParams.setLongitude(addressLogParams.getLongitude());
		complainRequestParams.setAddress(addressLogParams.getAddress());
		// The order serial travels as its own argument, outside the params object.
		AuthApiClient.getInstance()
				.submitComplaint(UserPrefs.getInstance().getUserToken(), orderSerial, complainRequestParams)
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}
}
