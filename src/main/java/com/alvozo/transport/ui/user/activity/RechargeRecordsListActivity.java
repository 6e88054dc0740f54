/*
 * Lists the user's recharge records with pull-to-refresh and paging. Tapping a row opens
 * RechargeDetailActivity for that record. initData sets up the toolbar, list and adapter, then
 * loads the first page. A pull-down reloads from page 1 and scrolling to the bottom loads the next
 * page. Both ask WalletDetailPresenter with a request built from pageNum and pageSize.
 * showWalletDetails then replaces or appends rows, advances pageNum and decides whether more pages
 * remain from the size of the batch. hideLoading resets the spinner and load-more.
 */
package com.alvozo.transport.ui.user.activity;

import android.content.Intent;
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

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.FilterConditionBean;
import com.alvozo.transport.bean.MyWalletDetailBean;
import com.alvozo.transport.bean.MyWalletDetailRequestParam;
import com.alvozo.transport.ui.user.contract.WalletDetailContract;
import com.alvozo.transport.ui.user.adapter.WalletDetailAdapter;
import com.alvozo.transport.ui.user.presenter.WalletDetailPresenter;
import com.alvozo.transport.view.ToolBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 我的钱包
 * 充值明细列表
 */
public class RechargeRecordsListActivity extends BaseMvpActivity implements SwipeRefreshLayout.OnRefreshListener,WalletDetailContract.View,
        BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.rvWalletDetail)
    RecyclerView rvWalletDetail;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    private WalletDetailAdapter adapter;
    /**
     * Next page to request: reset to 1 on refresh and raised by one after every response in
     * showWalletDetails.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per page; the end-of-list check in showWalletDetails uses the literal 10, so
     * the two must stay equal.
     */
    private final int pageSize = 10;

    @Override
    public BasePresenter createPresenter() {
        // The load methods cast the presenter back to WalletDetailPresenter, so this must keep
        // returning that type.
        return createWalletDetailPresenter();
    }

    public WalletDetailPresenter createWalletDetailPresenter() {
        return new WalletDetailPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolBar();
        initRecyclerView();
        initAdapter();
        swipeRefreshLayout.setOnRefreshListener(this);
        // Needs the adapter from initAdapter, which loadFirstPage uses at once.
        loadFirstPage();
    }

    private void initRecyclerView() {
        //添加Android自带的分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.custom_divider_recharge_list));
        rvWalletDetail.addItemDecoration(itemDecoration);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvWalletDetail.setLayoutManager(manager);
        //设置动画
        rvWalletDetail.setItemAnimator(new DefaultItemAnimator());
    }

    private void initAdapter() {
        adapter = new WalletDetailAdapter(null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setNotDoAnimationCount(3);   //前3个item不需要执行model加载动画
        // Row taps go to onItemClick, which opens the detail screen.
        adapter.setOnItemClickListener(this);
        adapter.bindToRecyclerView(rvWalletDetail);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, rvWalletDetail);
        rvWalletDetail.setAdapter(adapter);
    }


    private void loadFirstPage() {
        // Restarts at page 1, shows the spinner and turns load-more off so a bottom-scroll request
        // cannot run during the refresh.
        pageNum = 1;
        swipeRefreshLayout.setRefreshing(true);
        adapter.setEnableLoadMore(false);
        MyWalletDetailRequestParam param = new MyWalletDetailRequestParam();
        // Both page requests send a new, empty FilterConditionBean as the filter.
        param.setVo(new FilterConditionBean());
        param.setCurrentPage(pageNum);
        param.setPageSize(pageSize);
        ((WalletDetailPresenter) presenter).loadWalletDetail(param, true);
    }


    //加载下一页，不刷新
    private void loadNextPage() {
        // pageNum is already the next page because showWalletDetails raised it; load-more stays
        // off until the reply arrives.
        adapter.setEnableLoadMore(false);
        MyWalletDetailRequestParam param = new MyWalletDetailRequestParam();
        param.setVo(new FilterConditionBean());
        param.setCurrentPage(pageNum);
        param.setPageSize(pageSize);
        ((WalletDetailPresenter) presenter).loadWalletDetail(param, false);//isRefresh为false
    }


    private void initToolBar() {
        if (toolBar != null) {
            toolBar.setOnBackClickListener(this);
        }
    }


    // 完成更新
    @Override
    public void hideLoading() {
        // Puts both loading states back to idle: load-more on and the spinner off.
        adapter.setEnableLoadMore(true);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {

    }


    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (adapter != null) {
            // The clicked record is passed whole under "data", which RechargeDetailActivity reads
            // back with getSerializableExtra.
            MyWalletDetailBean itemEntity = adapter.getItem(i);
            Intent intent = new Intent(this, RechargeDetailActivity.class);
            intent.putExtra("data", itemEntity);
            startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_records;
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        loadFirstPage();
    }


    @Override
    public void showWalletDetails(List<MyWalletDetailBean> walletDetailBeans, boolean isRefresh) {
        // Loading state is reset first, whatever the batch holds.
        adapter.setEnableLoadMore(true);//开启上拉加载功能
        swipeRefreshLayout.setRefreshing(false);
        // Raised on every response, including empty ones.
        ++pageNum;
        int size = walletDetailBeans != null ? walletDetailBeans.size() : 0;
        // A refresh replaces the rows and shows the "no recharge records yet" empty view when none
        // came back; a load-more appends only non-empty batches.
        if (isRefresh) {
            if (size == 0) {//如果没有获取到数据,显示暂无数据
                View EmptyView = View.inflate(getApplicationContext(), R.layout.empty_view_base, null);
                TextView tv_no_data = (TextView) EmptyView.findViewById(R.id.tv_no_data);
                tv_no_data.setText("您还没有充值明细，快去充值吧");
                adapter.setEmptyView(EmptyView);
                adapter.setNewData(null);
            } else {
                adapter.setNewData(walletDetailBeans);
            }
        } else {
            if (size > 0) {
                adapter.addData(walletDetailBeans);
            }
        }
        // There is no total page count here, so a batch shorter than 10 marks the last page. For
        // example, 25 records arrive as batches of 10, 10 and 5, and the third batch calls
        // loadMoreEnd. With exactly 20 records, the third request returns 0 rows and ends the
        // list.
        if (size < 10) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }


    }
}
