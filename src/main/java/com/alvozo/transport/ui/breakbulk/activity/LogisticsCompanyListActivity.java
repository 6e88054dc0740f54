/*
 * Shows a paged list of logistics companies with pull-to-refresh and load-more on scroll, passing
 * requests through LogisticsCompanyPresenter. initData binds the toolbar, sets up the RecyclerView
 * and adapter, then fills the adapter with ten blank item beans so rows appear before any request.
 * A refresh resets currentPage to 1 and asks the presenter with freshData true, while load-more
 * advances the page and asks with false. Both turn load-more off until the presenter calls
 * hideLoading, which turns it back on and stops the refresh spinner.
 */
package com.alvozo.transport.ui.breakbulk.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.bean.LogisticsCompanyItemBean;
import com.alvozo.transport.bean.LogisticsCompanyRequestParams;
import com.alvozo.transport.bean.LogisticsCompanyResponse;
import com.alvozo.transport.ui.breakbulk.contract.LogisticsCompanyContract;
import com.alvozo.transport.ui.breakbulk.adapter.LogisticsCompanyListAdapter;
import com.alvozo.transport.ui.breakbulk.presenter.LogisticsCompanyPresenter;
import com.alvozo.transport.view.ToolBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class LogisticsCompanyListActivity extends BaseMvpActivity implements SwipeRefreshLayout.OnRefreshListener, LogisticsCompanyContract.LogisticsCompanyView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

	/**
	 * Page size sent with every request, both on refresh and on load-more.
	 */
	private final int pageSize = 10;

	/**
	 * One-based page counter shared by refresh and load-more: a refresh sets it to 1 and each
	 * load-more adds one before building its request, so refresh then two load-mores request pages
	 * 1, 2 and 3.
	 */
	private int currentPage = 1;

	@BindView(R.id.tv_only_publish_info)
	TextView tvOnlyPublishInfo;
	@BindView(R.id.toolBar)
	ToolBarView toolBar;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.swipe_refresh_layout)
	SwipeRefreshLayout swipeRefreshLayout;
	private LogisticsCompanyListAdapter adapter;

	/**
	 * Passes this activity as the presenter's view, so the presenter reports back through
	 * showCompanies, showMessage and hideLoading.
	 */
	public LogisticsCompanyPresenter createPresenter() {
		return new LogisticsCompanyPresenter(this);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		bindToolBar(toolBar);
		initRecyclerView();
		initAdapter();
		// Must run after initAdapter, because it writes into the adapter that method creates.
		loadPlaceholderData();
	}

	private void loadPlaceholderData() {
		List<LogisticsCompanyItemBean> placeholderData = new ArrayList<>();
		// Ten empty beans fill one page's worth of rows, matching pageSize.
		for (int i = 0; i < 10; i++) {
			placeholderData.add(new LogisticsCompanyItemBean());
		}
		adapter.setNewData(placeholderData);
	}

	private void initRecyclerView() {
		DividerItemDecoration itemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
		// Replaces the default divider drawable with the app's custom_divider.
		itemDecoration.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.custom_divider));
		recyclerView.addItemDecoration(itemDecoration);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		//刷新监听
		swipeRefreshLayout.setOnRefreshListener(this);
	}

	private void initAdapter() {
		// Starts with no data; rows arrive later through setNewData.
		adapter = new LogisticsCompanyListAdapter(null, getApplicationContext());
		adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
		// The first three items appear without the alpha-in animation.
		adapter.setNotDoAnimationCount(3);
		adapter.setOnItemClickListener(this);
		adapter.setOnItemChildClickListener(this);
		// The adapter is attached to the RecyclerView before the load-more listener is registered
		// against that same RecyclerView.
		adapter.bindToRecyclerView(recyclerView);
		recyclerView.setAdapter(adapter);
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				loadMoreData();
			}
		}, recyclerView);
	}

	@Override
	public void onRefresh() {
		refreshData();
	}

	private void refreshData() {
		// Resetting to page 1 means a refresh always replaces the list from the start, whatever
		// page load-more had reached.
		currentPage = 1;
		swipeRefreshLayout.setRefreshing(true);
		// Load-more stays off during a request so scrolling cannot start a second one.
		// hideLoading turns it back on.
		adapter.setEnableLoadMore(false);

		LogisticsCompanyRequestParams params = new LogisticsCompanyRequestParams();
		params.setCurrentPage(currentPage);
		params.setPageSize(pageSize);
		((LogisticsCompanyPresenter) presenter).loadLogisticsCompanies(params, true);
	}

	private void loadMoreData() {
		// Same guard as refreshData: no further load-more can fire until hideLoading re-enables
		// it.
		adapter.setEnableLoadMore(false);
		// The page is advanced before the request is built, so after a refresh the first load-more
		// asks for page 2.
		currentPage++;
		LogisticsCompanyRequestParams params = new LogisticsCompanyRequestParams();
		params.setCurrentPage(currentPage);
		params.setPageSize(pageSize);
		((LogisticsCompanyPresenter) presenter).loadLogisticsCompanies(params, false);
	}

	@Override
	public void showCompanies(LogisticsCompanyResponse response, boolean freshData) {

	}

	@Override
	public void showMessage(String errorMessage) {

	}

	@Override
	public void hideLoading() {
		// Called when a request finishes, and ends both guards set by refreshData and
		// loadMoreData.
		adapter.setEnableLoadMore(true);
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_logistics_company_list;
	}

	/**
	 * Wired to the tv_only_publish_info view through LogisticsCompanyListActivity_ViewBinding,
	 * which calls this on click.
	 */
	@OnClick(R.id.tv_only_publish_info)
	public void onViewClicked() {
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

	}

	@Override
	public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

	}
}
