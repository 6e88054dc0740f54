package com.alvozo.transport.ui.order.model;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.AddressLogParams;
import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.SubmitGoodsClaimRequestParams;
import com.alvozo.transport.util.UserPrefs;

import io.reactivex.Observer;

/**
 * Loads dictionary entries by code and submits goods claims through the API client. Before a claim
 * is sent, the latitude, longitude and address from the UserPrefs address log are written onto the
 * caller's params object, so that object is modified. The stored user token goes with the request.
 */
public class GoodsClaimRequest {

	private String requestTag;

	public GoodsClaimRequest() {
		requestTag = null;
	}

	public void loadDictionary(final String dictCode, Observer<HttpResponse<DictionaryByCodeResponse>> callback) {
		AuthApiClient.getInstance().getDictionaryByCode(dictCode)
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}

	public void submitGoodsClaim(SubmitGoodsClaimRequestParams submitGoodsClaimRequestParams,
								 Observer<HttpResponse<String>> callback) {
		// Overwrites any location the caller already put on the params with the values built from
		// preferences, so location set by the caller is lost.
		AddressLogParams addressLogParams = UserPrefs.getInstance().buildAddressLogParams();
		submitGoodsClaimRequestParams.setLatitude(addressLogParams.getLatitude());
		submitGoodsClaimRequestParams.setLongitude(addressLogParams.getLongitude());
		submitGoodsClaimRequestParams.setAddress(addressLogParams.getAddress());
		// The token comes from UserPrefs at call time, so a token change before this line takes
		// effect in this request.
		AuthApiClient.getInstance()
				.submitGoodsClaim(UserPrefs.getInstance().getUserToken(), submitGoodsClaimRequestParams)
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}
}
