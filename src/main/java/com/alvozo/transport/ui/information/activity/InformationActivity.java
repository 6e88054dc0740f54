/*
 * Shows a paged, pull-to-refresh list of notices and opens a detail screen for the tapped one.
 * initData wires the RecyclerView, adapter and refresh listener, then loadFirstPage asks the
 * presenter for page 1. Swiping down calls loadFirstPage again, and scrolling to the footer calls
 * loadNextPage. The presenter answers through showInformation, which replaces or appends rows,
 * advances currentPage and tells the adapter whether more pages remain. currentPage and
 * refreshPending are shared by both loaders and showInformation, so a next-page reply that arrives
 * while a refresh is still out is dropped.
 */
package com.alvozo.transport.ui.information.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.InformationItemBean;
import com.alvozo.transport.bean.InformationRequestParam;
import com.alvozo.transport.bean.InformationResponse;
import com.alvozo.transport.bean.InformationVo;
import com.alvozo.transport.ui.information.adapter.InformationAdapter;
import com.alvozo.transport.ui.information.contract.InformationListContract.InformationListView;
import com.alvozo.transport.ui.information.presenter.InformationListPresenter;
import com.alvozo.transport.view.ToolBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

//公告列表
public class InformationActivity extends BaseMvpActivity implements  SwipeRefreshLayout.OnRefreshListener, InformationListView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.rv_information)
    RecyclerView rvInformation;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The page the next request asks for. Reset to 1 on refresh and advanced by showInformation
     * after each non-null response it applies.
     */
    private int currentPage = 1;
    /** True from loadFirstPage until its page arrives; a next page answered meanwhile is dropped. */
    private boolean refreshPending = false;
    /**
     * Sent as the page size of every request; the last-page test in showInformation uses the
     * server's total page count, not this value.
     */
    private final int pageSize = 10;//每页显示条数

    private InformationAdapter adapter;


    @Override
    public BasePresenter createPresenter() {
        return createInformationListPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindToolBar(toolBar);//绑定toolbar
        initRecyclerView();
        initAdapter();
        swipeRefreshLayout.setOnRefreshListener(this);
        // Runs last because it calls adapter.setEnableLoadMore, so the adapter must already exist.
        loadFirstPage();
    }

    private void initRecyclerView() {
        //设置分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.custom_divider));
        rvInformation.addItemDecoration(dividerItemDecoration);
        //给rv初始化布局管理器，默认是竖直显示，也可以设置横向显示
        LinearLayoutManager manager = new LinearLayoutManager(this) ;
        rvInformation.setLayoutManager(manager);
        //设置增加或删除条目的动画
        rvInformation.setItemAnimator(new DefaultItemAnimator());
    }

    private void initAdapter() {
        // Starts with no rows; showInformation supplies them through setNewData or addData.
        adapter = new InformationAdapter(null, getApplicationContext());
        adapter.openLoadAnimation(1);
        adapter.setNotDoAnimationCount(3);
        // Binding lets the adapter place its load-more footer and empty view in this RecyclerView;
        // the listener below calls loadNextPage when the list scrolls to that footer.
        adapter.bindToRecyclerView(rvInformation);
        //开启上拉加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, rvInformation);
        rvInformation.setAdapter(adapter);
        //设置条目点击监听
        adapter.setOnItemClickListener(this);
    }

    //加载第一页
    private void loadFirstPage() {
        currentPage = 1; //每次加载重置为第一页
        // Set before the request goes out, so a late next-page reply cannot overwrite the fresh
        // first page.
        refreshPending = true;
        swipeRefreshLayout.setRefreshing(true);
        // Load-more stays off until showInformation or hideLoading turns it back on, so no next
        // page is asked for while page 1 is loading.
        adapter.setEnableLoadMore(false); //禁用上拉加载更多
        InformationRequestParam requestParam = new InformationRequestParam();
        requestParam.setCurrentPage(currentPage);
        requestParam.setPageSize(pageSize);
        requestParam.setVo(new InformationVo());
        ((InformationListPresenter) presenter).loadList(requestParam, true);
    }

    private void loadNextPage() {
        // Cleared so this reply is not dropped; currentPage already names the next page because
        // showInformation advanced it after the last reply it applied.
        refreshPending = false;
        // Off until the reply or hideLoading re-enables it, so further scrolling sends no second
        // request meanwhile.
        adapter.setEnableLoadMore(false); //禁用上拉加载更多
        InformationRequestParam requestParam = new InformationRequestParam();
        requestParam.setCurrentPage(currentPage);
        requestParam.setPageSize(pageSize);
        requestParam.setVo(new InformationVo());
        ((InformationListPresenter) presenter).loadList(requestParam, false);
    }

    @Override
    public void hideLoading() {
        // Turns both load triggers back on without touching the rows or currentPage.
        adapter.setEnableLoadMore(true);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    public void showInformation(InformationResponse response, boolean isRefresh) {
        // && binds tighter than ||, so this reads response == null || (!isRefresh &&
        // refreshPending); either case returns before currentPage moves.
        if (response == null || !isRefresh && refreshPending) return;
        if (isRefresh) refreshPending = false;
        List<InformationItemBean> data = response.getList();
        int count = 0;
        adapter.setEnableLoadMore(true);
        swipeRefreshLayout.setRefreshing(false);
        // Advances even for an empty page: after page 1 is applied currentPage becomes 2, and the
        // next loadNextPage asks for page 2.
        currentPage ++;
        if (data != null) {
            count = data.size();
        }

        if (isRefresh) {
            // An empty first page clears the old rows and sets the empty view.
            if (count == 0) {
                View emptyView = View.inflate(getApplicationContext(), R.layout.empty_view_base, null);
                ((TextView)emptyView.findViewById(R.id.tv_no_data)).setText("暂无公告");
                adapter.setEmptyView(emptyView);
                adapter.setNewData(null);
            } else {
                adapter.setNewData(data);
            }
        } else if (count > 0) {
            // A next page with no rows adds nothing, but the totalPage test below still runs.
            adapter.addData(data);
        }

        int totalPage = response.getTotalPage();
        // Example: totalPage 3 with page 3 just applied leaves currentPage 4, and 4 > 3 ends
        // loading; after page 2 it is 3, not above 3, so more may load. A totalPage of 0 ends
        // loading after the first reply.
        if (currentPage > totalPage) {
            // isRefresh is passed as the library's gone flag, so the end footer is hidden only
            // when the first page was already the last.
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the field rather than the adapter parameter; getItem gives null for a
        // position outside the data, and the method then returns early.
        InformationItemBean item = this.adapter.getItem(position);
        if (item == null) return;
        Intent intent = new Intent(getApplicationContext(), InformationDetailActivity.class);
        intent.putExtra("title", item.getTitle());
        // url is put only when non-empty, so the detail screen falls back to loading the notice by
        // infoId; these key names must match the ones it reads.
        if (!TextUtils.isEmpty(item.getNoticeUrl())) {
            intent.putExtra("url", item.getNoticeUrl());
        }
        intent.putExtra("infoId", item.getId());
        startActivity(intent);
    }


    @Override
    public void showMessage(String msg) {

    }

    /**
     * Factory used by createPresenter; the casts in the loaders rely on it returning this type.
     */
    public InformationListPresenter createInformationListPresenter() {
        return new InformationListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_information;
    }

}
