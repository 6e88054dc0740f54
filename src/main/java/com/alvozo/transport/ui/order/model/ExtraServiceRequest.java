/*
 * Fetches extra-service options for a category from the API client, and separately keeps a draft
 * object that callers set and read back. The network call goes through RxSchedulers.ioToMain
 * before the caller's observer subscribes, and that observer receives the response or error.
 */
package com.alvozo.transport.ui.order.model;

import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.bean.ExtraServiceBean;
import com.alvozo.transport.bean.ExtraServiceDtoList;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.ui.order.event.ExtraServiceDraft;

import io.reactivex.Observer;

import java.util.ArrayList;

public class ExtraServiceRequest {

	/**
	 * Set to null by the constructor and not otherwise touched in this class.
	 */
	private ArrayList<ExtraServiceDtoList> extraServices;
	private ExtraServiceDraft draft;

	public ExtraServiceRequest() {
		extraServices = null;
	}

	/**
	 * The category is forwarded unchanged; results arrive as a response wrapping a list of
	 * ExtraServiceBean.
	 */
	public void loadExtraServices(String category, Observer<HttpResponse<ArrayList<ExtraServiceBean>>> callback) {
		AuthApiClient.getInstance().getExtraServices(category)
				.compose(RxSchedulers.ioToMain())
				.subscribe(callback);
	}

	public ExtraServiceDraft getDraft() {
		return draft;
	}

	public void setDraft(ExtraServiceDraft draft) {
		this.draft = draft;
	}
}
