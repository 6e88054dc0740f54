package com.alvozo.transport.ui.order.model;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.HttpResponse;

import io.reactivex.n;

import java.util.ArrayList;

/**
 * Fetches comment tags for a code. Unlike most requests here, no user token is sent.
 */
public class OrderTagRequest {

	public OrderTagRequest() {
	}

	public void loadCommentTags(String code, n<HttpResponse<ArrayList<String>>> callback) {
		AuthApiClient.getInstance().getCommentTags(code)
				.a(RxSchedulers.ioToMain())
				.c(callback);
	}
}
