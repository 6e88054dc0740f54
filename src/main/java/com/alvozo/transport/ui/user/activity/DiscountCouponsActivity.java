/*
 * Shows the user's coupons in one of two modes, picked from the launch intent. Without request
 * parameters it pages through the user's coupons from the presenter, with pull-to-refresh,
 * scroll-to-load-more and redemption of a typed coupon code. With parameters it loads the coupons
 * usable for that request in one call and lets the user pick one. Presenter results come back
 * through the CouponContract.View callbacks, which fill the adapter, stop the refresh spinner and
 * manage load-more. A picked coupon, or the no-coupon button, is posted on the default EventBus
 * before the screen closes.
 */
package com.alvozo.transport.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.bean.AflcCoupon;
import com.alvozo.transport.bean.AvailableCouponsResponse;
import com.alvozo.transport.bean.DiscountCouponFilterBean;
import com.alvozo.transport.bean.DiscountCouponItemBean;
import com.alvozo.transport.bean.DiscountCouponRequestParam;
import com.alvozo.transport.bean.DiscountCouponResponse;
import com.alvozo.transport.bean.ExchangeCouponsRequestParam;
import com.alvozo.transport.bean.GetCouponsRequestParams;
import com.alvozo.transport.util.UserPrefs;
import com.alvozo.transport.ui.user.contract.CouponContract;
import com.alvozo.transport.ui.user.adapter.DiscountCouponsAdapter;
import com.alvozo.transport.ui.user.presenter.CouponPresenter;
import com.alvozo.transport.view.ToolBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class DiscountCouponsActivity extends BaseMvpActivity implements SwipeRefreshLayout.OnRefreshListener, CouponContract.View, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.et_coupon_number)
    EditText etCouponNumber;
    @BindView(R.id.btn_exchange)
    Button btnExchange;
    @BindView(R.id.btn_rules)
    Button btnRules;
    @BindView(R.id.tv_view_used)
    TextView tvViewUsed;
    @BindView(R.id.btn_unused_coupon)
    Button btnUnusedCoupon;
    @BindView(R.id.recycler_view)
    RecyclerView rvDiscountCoupons;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Next page to request; it is reset to 1 on each fresh load and raised by one for each page of
     * the paged list received.
     */
    private int currentPage = 1; // 当前页
    private final int pageSize = 10; // 每页的数量
    private DiscountCouponsAdapter adapter;
    /**
     * Passed to the adapter in selection mode. initData replaces it with the intent extra, which
     * is null if the caller left the extra out.
     */
    private String selectedCouponId = ""; // 选中的优惠券id
    /**
     * Null means browse mode and non-null means selection mode; most branches below depend on this
     * field.
     */
    private GetCouponsRequestParams requestParams = null; // 携带过来的请求参数

    /**
     * 启动优惠券页面
     *
     * @param selectedCouponId 已选择的优惠券Id
     * @param params           携带过来的请求参数
     */
    public static void launch(Activity activity, String selectedCouponId, GetCouponsRequestParams params) {
        // These extra keys must match the ones initData reads back, where the params object is
        // read with getSerializableExtra.
        Intent intent = new Intent(activity, DiscountCouponsActivity.class);
        intent.putExtra("selectedCouponId", selectedCouponId);
        intent.putExtra("requestParams", params);
        activity.startActivity(intent);
    }

    public CouponPresenter createPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvViewUsed.setText(Html.fromHtml(getResources().getString(R.string.text_view_used_coupon)));
        bindToolBar(toolBar);
        // The adapter must exist before either load below runs, because loadUnusedCoupons and the
        // result callbacks call methods on it.
        setupCouponInput();
        setupRecyclerView();
        setupAdapter();

        if (getIntent() != null) {
            selectedCouponId = getIntent().getStringExtra("selectedCouponId");
            requestParams = (GetCouponsRequestParams) getIntent().getSerializableExtra("requestParams");
        }
        // 加载数据
        if (requestParams == null) { // 没有携带请求参数，加载未使用的优惠券

            // In browse mode the link to used and expired coupons is shown and the no-coupon
            // button is hidden; selection mode reverses both.
            tvViewUsed.setVisibility(View.VISIBLE);
            btnUnusedCoupon.setVisibility(View.GONE);
            loadUnusedCoupons(); // 加载未使用的优惠券
        } else { // 携带了请求参数，加载可用的优惠券

            tvViewUsed.setVisibility(View.GONE);
            btnUnusedCoupon.setVisibility(View.VISIBLE);
            loadAvailableCoupons(); // 加载可用的优惠券
        }
    }

    /***
     * 加载可用的优惠券
     */
    private void loadAvailableCoupons() {
        // showAvailableCoupons does not stop this spinner; finishLoading does.
        swipeRefreshLayout.setRefreshing(true);
        ((CouponPresenter) presenter).loadAvailableCoupons(requestParams);
    }

    /**
     * 设置优惠券号编辑框
     */
    private void setupCouponInput() {

        etCouponNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any text, even spaces, enables the exchange button and gives it the dark
                // background; clearing the field disables it and switches to the light one.
                if (s.length() > 0) {
                    btnExchange.setEnabled(true);
                    btnExchange.setBackgroundResource(R.drawable.btn_coupon_exchange_dark_bg);
                } else {
                    btnExchange.setEnabled(false);
                    btnExchange.setBackgroundResource(R.drawable.btn_coupon_exchange_light_bg);
                }
            }
        });
    }


    private void setupRecyclerView() {

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(android.support.v4.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.custom_divider));

        rvDiscountCoupons.addItemDecoration(dividerItemDecoration);

        // 设置 LinearLayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvDiscountCoupons.setLayoutManager(linearLayoutManager);
        // 设置动画
        rvDiscountCoupons.setItemAnimator(new DefaultItemAnimator());

        // 设置SwipeRefreshLayout下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void setupAdapter() {
        // The adapter gets the same status code that the paged requests send as their filter.
        adapter = new DiscountCouponsAdapter(null, "AF046401");
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The first three rows are shown without the fade-in animation.
        adapter.setNotDoAnimationCount(3);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.bindToRecyclerView(rvDiscountCoupons); // 绑定到 RecyclerView
        rvDiscountCoupons.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more only pages in browse mode; in selection mode the whole list arrives at
                // once and is marked as ended.
                if (requestParams == null) {
                    loadMoreCoupons(); // 加载更多
                }
            }
        }, rvDiscountCoupons);
    }

    /**
     * 优惠券红包--未使用的
     */
    private void loadUnusedCoupons() {
        // Starts again from page 1. Load-more stays off until showDiscountCoupons or
        // finishLoading turns it back on, so a scroll can't request a later page while page 1 is
        // still loading. The true flag passed below makes the response replace the list instead of
        // appending to it.
        currentPage = 1;
        swipeRefreshLayout.setRefreshing(true);
        adapter.setEnableLoadMore(false);
        DiscountCouponRequestParam param = new DiscountCouponRequestParam();
        param.setCurrentPage(currentPage);
        param.setPageSize(pageSize);
        DiscountCouponFilterBean bean = new DiscountCouponFilterBean();
        bean.setUserId(UserPrefs.getInstance().getUserId());
        bean.setCouponStatus("AF046401");
        param.setVo(bean);
        ((CouponPresenter) presenter).checkDiscountCoupon(param, true);
    }

    private void loadMoreCoupons() {

        // Repeats the mode check made by the load-more listener, so a direct call cannot page in
        // selection mode either.
        if (requestParams != null) return;

        // Load-more stays off until the response arrives, so scrolling cannot request the same
        // page twice; the previous response already advanced currentPage.
        adapter.setEnableLoadMore(false);
        DiscountCouponRequestParam param = new DiscountCouponRequestParam();
        param.setCurrentPage(currentPage);
        param.setPageSize(pageSize);
        DiscountCouponFilterBean bean = new DiscountCouponFilterBean();
        bean.setUserId(UserPrefs.getInstance().getUserId());
        bean.setCouponStatus("AF046401");
        param.setVo(bean);
        ((CouponPresenter) presenter).checkDiscountCoupon(param, false);
    }

    @Override
    public void showMessage(String message) {
        // Maps the contract's message callback onto the base class's loading display that takes a
        // message.
        showLoading(message);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads whichever mode the screen is in, starting from page 1 in
        // browse mode.
        if (requestParams == null) {
            loadUnusedCoupons();
        } else {
            loadAvailableCoupons();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 如果是选择优惠券
        if (this.adapter != null && requestParams != null && this.adapter.getItem(position).isCanUse()) {
            EventBus.getDefault().post(this.adapter.getItem(position));
            finish();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.cl_item:

                break;
        }
    }

    @Override
    public void showDiscountCoupons(DiscountCouponResponse response, boolean fresh) {

        // A null response leaves the spinner, load-more and the page counter exactly as they were.
        if (response == null) {
            return;
        }

        List<DiscountCouponItemBean> couponList = response.getList();
        // Load-more is turned back on here because loadUnusedCoupons and loadMoreCoupons turned it
        // off before sending the request.
        adapter.setEnableLoadMore(true);
        swipeRefreshLayout.setRefreshing(false);
        // The counter is advanced before the end check below, so it names the next page to fetch.
        // Example: page 1 of 3 arrives, currentPage becomes 2, and 2 <= 3 keeps load-more going;
        // after page 3 it becomes 4, and 4 > 3 ends it.
        currentPage += 1;

        int rows = couponList != null ? couponList.size() : 0;// 当前页数据个数
        // A fresh load replaces the list, and an empty first page installs the no-coupons empty
        // view. A later page only appends, so an empty later page changes nothing.
        if (fresh) {
            if (rows == 0) {
                View notDataView = View.inflate(getApplicationContext(), R.layout.empty_view_coupon, null);
                ImageView ivTag = (ImageView) notDataView.findViewById(R.id.iv_tag);
                TextView tvNoData = (TextView) notDataView.findViewById(R.id.tv_no_data);
                tvNoData.setText("暂无优惠券");
                ivTag.setImageResource(R.drawable.yhqt);
                adapter.setEmptyView(notDataView);
                adapter.setNewData(null);
            } else {
                adapter.setNewData(couponList);
            }
        } else {
            if (rows > 0) {
                adapter.addData(couponList);
            }
        }

        int totalPage = response.getTotalPage(); // 总页数
        // With totalPage 1 the first response already ends paging, and passing fresh as true hides
        // the end footer when the whole list fits on one page.
        if (currentPage > totalPage) { // 数据全部加载完毕
            adapter.loadMoreEnd(fresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @OnClick({R.id.btn_exchange, R.id.btn_rules, R.id.tv_view_used, R.id.btn_unused_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exchange:

                // The typed text is sent as it is, together with a new AflcCoupon.
                String couponNum = etCouponNumber.getText().toString(); // 优惠券号
                ExchangeCouponsRequestParam param = new ExchangeCouponsRequestParam();
                param.setCouponNum(couponNum);
                param.setAflcCoupon(new AflcCoupon());
                ((CouponPresenter) presenter).exchangeCoupons(param);
                break;
            case R.id.btn_rules:
                break;
            case R.id.tv_view_used:
                // Reachable only in browse mode, where this link is visible.
                startActivity(new Intent(getApplicationContext(), OverdueAndUsedCouponsActivity.class)); // 查看已用完和已过期的优惠券
                break;
            case R.id.btn_unused_coupon:

                // Posts a new bean instead of a list item and then closes; this button is visible
                // only in selection mode.
                EventBus.getDefault().post(new DiscountCouponItemBean()); // 发布：优惠券
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
        // Shows the redemption success toast, then reloads the current mode from the start.
        Toast.makeText(getApplicationContext(), "兑换成功", Toast.LENGTH_SHORT).show();
        if (requestParams == null) {
            loadUnusedCoupons();
        } else {
            loadAvailableCoupons();
        }
    }

    @Override
    public void showLoadError(String msg) {
        // The same fixed text is shown whatever msg holds.
        Toast.makeText(getApplicationContext(), "优惠券码不正确或失效", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finishLoading() {
        // Undoes the loading state set by the load methods: it stops the spinner and turns
        // load-more back on.
        this.swipeRefreshLayout.setRefreshing(false);
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void showAvailableCoupons(AvailableCouponsResponse response) {

        if (response != null) {
            // The whole list of usable coupons comes in one response, so no page counter is used
            // here.
            List<DiscountCouponItemBean> couponList = response.getAflcCouponUseDtos();
            int rows = couponList != null ? couponList.size() : 0;
            if (rows == 0) {
                View notDataView = View.inflate(getApplicationContext(), R.layout.empty_view_base, null);
                ImageView ivTag = (ImageView) notDataView.findViewById(R.id.iv_tag);
                TextView tvNoData = (TextView) notDataView.findViewById(R.id.tv_no_data);
                tvNoData.setText("空空，无可用优惠券");
                ivTag.setImageResource(R.drawable.yhqt);
                adapter.setEmptyView(notDataView);
                adapter.setNewData(null);
            } else {
                // The selected id and expired mode are set before setNewData, so the new rows are
                // drawn with them.
                adapter.setSelectedId(selectedCouponId);
                adapter.setExpiredMode(true);
                adapter.setNewData(couponList);
                // Marks paging as ended at once, because this list is already complete.
                adapter.loadMoreEnd(); // 数据全部加载完毕
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount_coupons;
    }
}
