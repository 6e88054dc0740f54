/*
 * Shows a paged list of coupons filtered by the couponStatus argument, with pull-to-refresh and
 * load-more. requestFirstPage (run on init and on refresh) and requestNextPage (run when the
 * adapter asks for more) each build a request for page pageNum, 10 rows per page, and pass it to
 * CouponPresenter with a refresh flag. The presenter answers through showDiscountCoupons or
 * finishLoading, and both of them stop the refresh spinner and turn load-more back on. pageNum is
 * shared by the two requests: a refresh resets it to 1 and each delivered response moves it
 * forward by one.
 */
package com.alvozo.transport.ui.user.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseLazyFragment;
import com.alvozo.transport.bean.AvailableCouponsResponse;
import com.alvozo.transport.bean.DiscountCouponFilterBean;
import com.alvozo.transport.bean.DiscountCouponItemBean;
import com.alvozo.transport.bean.DiscountCouponRequestParam;
import com.alvozo.transport.bean.DiscountCouponResponse;
import com.alvozo.transport.ui.user.adapter.DiscountCouponsAdapter;
import com.alvozo.transport.ui.user.contract.CouponContract;
import com.alvozo.transport.ui.user.presenter.CouponPresenter;
import com.alvozo.transport.util.UserPrefs;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Description：failure or used 优惠券列表管理者
 */
public class OverdueAndUsedCouponsFragment extends BaseLazyFragment
        implements SwipeRefreshLayout.OnRefreshListener, CouponContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView rvDiscountCoupons;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private DiscountCouponsAdapter adapter;

    /**
     * Holds the next page to request. It starts at 1 and is moved forward only by
     * showDiscountCoupons.
     */
    private int pageNum = 1;
    private final int pageSize = 10;
    /**
     * Stays empty when no argument is given. It is sent as the request filter and also handed to
     * the adapter.
     */
    private String couponStatus = "";

    /**
     * The base class keeps the result as a BasePresenter, and the request methods cast it back to
     * CouponPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return createCouponPresenter();
    }

    public CouponPresenter createCouponPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_overdue_and_used_coupons;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            //优惠券状态
            this.couponStatus = bundle.getString("couponStatus", "");
        }

        initRecyclerView();
        initAdapter();

        requestFirstPage();
    }

    private void initRecyclerView() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getHostContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getHostContext(), R.drawable.custom_divider));
        rvDiscountCoupons.addItemDecoration(dividerItemDecoration);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvDiscountCoupons.setLayoutManager(layoutManager);
        rvDiscountCoupons.setItemAnimator(new DefaultItemAnimator());

        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initAdapter() {
        // The adapter starts with no rows, and the first page fills it through setNewData.
        adapter = new DiscountCouponsAdapter(null, couponStatus);
        adapter.openLoadAnimation(2);
        adapter.setNotDoAnimationCount(3);
        adapter.bindToRecyclerView(rvDiscountCoupons);
        rvDiscountCoupons.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestNextPage();
            }
        }, rvDiscountCoupons);
    }

    private void requestFirstPage() {
        // Reset before the request, so the response moves pageNum to 2, the page that the next
        // load-more will ask for.
        this.pageNum = 1;
        swipeRefreshLayout.setRefreshing(true);
        // Load-more is off while a page is in flight, so scrolling cannot start a second request
        // at the same time. showDiscountCoupons() or finishLoading() turns it back on.
        adapter.setEnableLoadMore(false);

        DiscountCouponRequestParam param = new DiscountCouponRequestParam();
        param.setCurrentPage(pageNum);
        param.setPageSize(pageSize);

        DiscountCouponFilterBean vo = new DiscountCouponFilterBean();
        vo.setUserId(UserPrefs.getInstance().getUserId());
        vo.setCouponStatus(couponStatus);
        param.setVo(vo);

        ((CouponPresenter) presenter).checkDiscountCoupon(param, true);
    }

    private void requestNextPage() {
        // pageNum is not changed here. It already points at the page after the one most recently
        // delivered.
        adapter.setEnableLoadMore(false);

        DiscountCouponRequestParam param = new DiscountCouponRequestParam();
        param.setCurrentPage(pageNum);
        param.setPageSize(pageSize);

        DiscountCouponFilterBean vo = new DiscountCouponFilterBean();
        vo.setUserId(UserPrefs.getInstance().getUserId());
        vo.setCouponStatus(couponStatus);
        param.setVo(vo);

        ((CouponPresenter) presenter).checkDiscountCoupon(param, false);
    }

    @Override
    public void onRefresh() {
        requestFirstPage();
    }

    @Override
    public void showDiscountCoupons(DiscountCouponResponse response, boolean isRefresh) {
        // A null response returns before the spinner stops and before load-more is turned back on,
        // so both stay as they were.
        if (response == null) return;

        List<DiscountCouponItemBean> discountCoupons = response.getList();
        adapter.setEnableLoadMore(true);
        swipeRefreshLayout.setRefreshing(false);

        // Worked example: a refresh sends page 1 and the reply moves pageNum to 2. With totalPage
        // 1, 2 > 1 and the list ends. With totalPage 3 more loading is allowed and the next
        // request asks for page 2.
        pageNum = pageNum + 1;

        // A null list counts as zero new rows.
        int newDataCount = discountCoupons == null ? 0 : discountCoupons.size();
        if (isRefresh) {
            // An empty first page installs the empty view, and setNewData(null) removes rows left
            // from before the refresh.
            if (newDataCount == 0) {
                View levelView = View.inflate(getHostContext(), R.layout.empty_view_base, null);
                //设置图片
                ImageView ivTag = (ImageView) levelView.findViewById(R.id.iv_tag);
                TextView noDataText = (TextView) levelView.findViewById(R.id.tv_no_data);
                noDataText.setText("暂无优惠券");
                ivTag.setImageResource(R.drawable.yhqt);
                adapter.setEmptyView(levelView);
                adapter.setNewData(null);
            } else {
                adapter.setNewData(discountCoupons);
            }
        } else {
            // An empty later page adds no rows, but pageNum has still moved forward.
            if (newDataCount > 0) {
                adapter.addData(discountCoupons);
            }
        }
        int totalPage = response.getTotalPage();
        if (pageNum > totalPage) {
            // BaseQuickAdapter's loadMoreEnd hides the end-of-list footer when its argument is
            // true, so a list that a refresh fills completely shows no footer.
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showAvailableCoupons(AvailableCouponsResponse response) {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Ends the spinner and turns load-more back on without touching pageNum, so the next load-more
     * asks for the same page again.
     */
    @Override
    public void finishLoading() {
        swipeRefreshLayout.setRefreshing(false);
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoadError(String msg) {

    }

    @Override
    public void showMessage(String msg) {

    }
}
