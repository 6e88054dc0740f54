/*
 * Shows the signed-in user's online reward coupons as a paged list with pull-to-refresh, and a
 * header with the amount used and the amount still available. initData sets up the toolbar, list
 * and adapter, then loads the first page. A pull-down calls onRefresh, which calls loadFirstPage,
 * and scrolling to the bottom calls loadNextPage. Both send the presenter a request built from
 * pageNum, pageSize and the user id, with a flag that says whether the list is being refreshed.
 * showOnlineCoupons then fills or extends the list and advances pageNum, and hideLoading puts the
 * spinner and load-more back to idle.
 */
package com.alvozo.transport.ui.user.activity;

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
import com.alvozo.transport.bean.OnlineCouponsBean;
import com.alvozo.transport.bean.OnlineCouponsItemBean;
import com.alvozo.transport.bean.OnlineCouponsRequestParam;
import com.alvozo.transport.bean.OnlineCouponsResponse;
import com.alvozo.transport.bean.OnlineCouponsVo;
import com.alvozo.transport.ui.user.contract.OnlineCouponContract;
import com.alvozo.transport.ui.user.presenter.OnlineCouponsPresenter;
import com.alvozo.transport.ui.user.adapter.OnlineCouponsAdapter;
import com.alvozo.transport.util.UserPrefs;
import com.alvozo.transport.view.ToolBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 我的优惠金
 * 在线 -- 优惠金列表
 */
public class OnlineCouponsActivity extends BaseMvpActivity implements SwipeRefreshLayout.OnRefreshListener,OnlineCouponContract.View {
    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.rvOnlineCoupons)
    RecyclerView rvOnlineCoupons;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_amount_limit)
    TextView tvAmountLimit;

    private OnlineCouponsAdapter adapter;
    /**
     * Next page to request: loadFirstPage resets it to 1, and showOnlineCoupons raises it after
     * each handled response, so loadNextPage can send it unchanged.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per page, sent with every request.
     */
    private final int pageSize = 10;

    @Override
    public BasePresenter createPresenter() {
        // The load methods cast the shared presenter field back to OnlineCouponsPresenter, so this
        // must keep returning that type.
        return createOnlineCouponsPresenter();
    }

    public OnlineCouponsPresenter createOnlineCouponsPresenter() {
        return new OnlineCouponsPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolBar();
        initRecyclerView();
        initAdapter();
        swipeRefreshLayout.setOnRefreshListener(this);
        // Must come after initAdapter, because loadFirstPage calls adapter.setEnableLoadMore.
        loadFirstPage();
    }

    private void initRecyclerView() {
        //添加Android自带的分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.custom_divider_recharge_list));
        rvOnlineCoupons.addItemDecoration(itemDecoration);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvOnlineCoupons.setLayoutManager(manager);
        rvOnlineCoupons.setItemAnimator(new DefaultItemAnimator());
    }

    private void initAdapter() {
        // Starts empty; rows arrive later through setNewData or addData in showOnlineCoupons.
        adapter = new OnlineCouponsAdapter(null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setNotDoAnimationCount(3);   //前3个item不需要执行model加载动画
        // The adapter is bound to this list before the load-more listener is registered against
        // the same RecyclerView.
        adapter.bindToRecyclerView(rvOnlineCoupons);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, rvOnlineCoupons);
        rvOnlineCoupons.setAdapter(adapter);
    }

    private void loadFirstPage() {
        // A refresh always restarts at page 1 and turns load-more off while it runs, so a
        // bottom-scroll request cannot overlap it.
        pageNum = 1;
        swipeRefreshLayout.setRefreshing(true);
        adapter.setEnableLoadMore(false);
        OnlineCouponsRequestParam param = new OnlineCouponsRequestParam();
        param.setCurrentPage(pageNum);
        param.setPageSize(pageSize);
        OnlineCouponsVo filter = new OnlineCouponsVo();
        filter.setAccountId(UserPrefs.getInstance().getUserId());
        // The filter carries only the current user's id from UserPrefs.
        param.setVo(filter);
        ((OnlineCouponsPresenter) presenter).loadCoupons(param,true);
    }

    private void loadNextPage(){
        // Load-more stays off until a response or hideLoading turns it back on, which stops
        // repeated requests for the same page.
        adapter.setEnableLoadMore(false);
        OnlineCouponsRequestParam param = new OnlineCouponsRequestParam();
        param.setCurrentPage(pageNum);
        param.setPageSize(pageSize);
        OnlineCouponsVo filter = new OnlineCouponsVo();
        filter.setAccountId(UserPrefs.getInstance().getUserId());
        param.setVo(filter);
        ((OnlineCouponsPresenter) presenter).loadCoupons(param,false);
    }


    private void initToolBar() {
        if (toolBar != null) {
            toolBar.setOnBackClickListener(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_coupons;
    }


    // 完成更新
    @Override
    public void hideLoading() {
        // Puts both loading states back to idle: load-more on and the pull-to-refresh spinner off.
        adapter.setEnableLoadMore(true);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {

    }

    //下拉刷新
    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    public void showOnlineCoupons(OnlineCouponsResponse onlineCouponsResponse, boolean isRefresh) {
        // A null response changes nothing on screen.
        if(onlineCouponsResponse==null){
            return;
        }
        List<OnlineCouponsBean> serviceList = onlineCouponsResponse.getList();
        int size = 0;
        // Header totals and rows are read from the first bean only; a null or empty list leaves
        // the header, the rows and pageNum as they were.
        if(serviceList != null && serviceList.size() > 0){
            String rewardSumAll = serviceList.get(0).getRewardSumAll();
            tvAmountLimit.setText("已使用（元）：" + (TextUtils.isEmpty(rewardSumAll)?"0.0":rewardSumAll));//已使用累计（元）
            try {
                String rewardMax = serviceList.get(0).getRewardMax();
                // Available amount is rewardMax minus rewardSumAll, with empty strings read as
                // 0.0. For example, max "50" and used "12.5" give 37.5, and used "60" gives -10,
                // which is clamped to 0. Text that is not a number throws, and the catch shows
                // "0.0".
                double res = Double.valueOf(TextUtils.isEmpty(rewardMax)?"0.0":rewardMax) - Double.valueOf(TextUtils.isEmpty(rewardSumAll)?"0.0":rewardSumAll);//优惠额度 - 已使用累计优惠
                if(res < 0){
                    res = 0;
                }
                tvAmount.setText(String.valueOf(res));
            } catch (Exception e) {
                e.printStackTrace();
                tvAmount.setText("0.0");

            }


            List<OnlineCouponsItemBean> aflcUserRewardList = serviceList.get(0).getAflcUserRewardList();
            adapter.setEnableLoadMore(true);//开启上拉加载功能
            swipeRefreshLayout.setRefreshing(false);
            // Raised once per handled response, even when it holds no rows.
            ++pageNum;
            size = aflcUserRewardList != null ? aflcUserRewardList.size() : 0;
            // A refresh replaces the rows and shows the "no online reward coupons" empty view when
            // there are none; a load-more only appends, and only when rows arrived.
            if(isRefresh){
                if(size==0){//如果没有获取到数据,显示暂无数据
                    View EmptyView = View.inflate(getApplicationContext(), R.layout.empty_view_base, null);
                    TextView tv_no_data = (TextView) EmptyView.findViewById(R.id.tv_no_data);
                    tv_no_data.setText("您还没有在线奖励优惠金！");
                    adapter.setNewData(null);
                    adapter.setEmptyView(EmptyView);
                }else{
                    adapter.setNewData(aflcUserRewardList);
                }
            }else{
                if(size>0){
                    adapter.addData(aflcUserRewardList);
                }
            }
            int totalPage = onlineCouponsResponse.getTotalPage();
            // With totalPage 3, the third response raises pageNum to 4, which is greater than 3,
            // so loadMoreEnd stops further requests. isRefresh is passed as the library's gone
            // flag, so after a first-page load the end footer is hidden.
            if(pageNum>totalPage){
                adapter.loadMoreEnd(isRefresh);
            }else{
                adapter.loadMoreComplete();
            }
        }
    }
}
