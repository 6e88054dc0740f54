package com.alvozo.transport.ui.order.model;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.HttpResponse;

import io.reactivex.Observer;

import java.util.ArrayList;

/**
 * Fetches the list of comment tag strings for a code and hands the response or error to the
 * caller's observer through RxSchedulers.ioToMain.
 */
public class OrderTagRequest {

	public OrderTagRequest() {
	}

	public void loadCommentTags(String code, Observer<HttpResponse<ArrayList<String>>> callback) {
		AuthApiClient.getInstance().getCommentTags(code)
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}
}
