/*
 * Shows a paged, pull-to-refresh list of goods orders for one order type, taken from the fragment
 * arguments, and routes per-row operations to other screens. initData sets up the RecyclerView and
 * adapter before any load. loadFirstPage and loadNextPage then build the same filtered request,
 * differing only in the page number and the refresh flag passed to GoodsManagePresenter. The
 * presenter answers through showOrders or hideLoading; both re-enable load-more and stop the
 * refresh spinner. showOrders also advances currentPage, the only paging state the two load paths
 * share.
 */
package com.alvozo.transport.ui.breakbulk.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseLazyFragment;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.GoodsManageFilterParams;
import com.alvozo.transport.bean.GoodsManageRequestParams;
import com.alvozo.transport.bean.GoodsManagerItem;
import com.alvozo.transport.ui.breakbulk.activity.GoodsOrderDetailActivity;
import com.alvozo.transport.ui.breakbulk.adapter.GoodsManageAdapter;
import com.alvozo.transport.ui.breakbulk.contract.GoodsManageContract;
import com.alvozo.transport.ui.breakbulk.presenter.GoodsManagePresenter;
import com.alvozo.transport.ui.order.activity.EvaluationDriverActivity;
import com.alvozo.transport.ui.order.activity.PaymentActivity;
import com.alvozo.transport.ui.order.activity.UnloadingCompleteActivity;
import com.alvozo.transport.ui.order.adapter.OrderManageAdapter;
import com.alvozo.transport.ui.order.event.DriverEvaluatedEvent;
import com.alvozo.transport.ui.order.event.OrderComment;
import com.alvozo.transport.ui.order.event.OrderSearchKey;
import com.alvozo.transport.ui.order.event.OrderSubmitForm;
import com.alvozo.transport.ui.order.fragment.PayModeDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh listener, presenter view, adapter click listeners and
 * OrderManageAdapter.OnOperateListener, so every callback works on the same adapter, currentPage
 * and orderType fields.
 */
public class GoodsManageFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, GoodsManageContract.GoodsManageView,
        OrderManageAdapter.OnOperateListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Argument key read by initData. Its value becomes the filter's parent order status and is
     * compared with each OrderSubmitForm code in onOperate. The field is not final, so reassigning
     * it changes the key for every instance.
     */
    public static String ORDER_TYPE = "orderType";
    @BindView(R.id.rvOrders)
    RecyclerView rvOrders;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private GoodsManageAdapter adapter;
    /**
     * The page the next request asks for; a delivered refresh sets it to 2 and every other
     * delivered page increments it.
     */
    private int currentPage = 1;
    /**
     * Sent as the page size on both load paths, so the first page and later pages are cut the same
     * way.
     */
    private final int pageSize = 10;
    /**
     * Stays null until initData finds arguments; while it is null, loadNextPage sends nothing and
     * initData makes no first request.
     */
    private String orderType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_manage;
    }

    @Override
    public BasePresenter createPresenter() {
        // Both load methods cast the inherited presenter field to GoodsManagePresenter, so
        // whatever supplies it must keep returning that type.
        return buildPresenter();
    }

    public GoodsManagePresenter buildPresenter() {
        return new GoodsManagePresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        swipeRefreshLayout.setOnRefreshListener(this);
        // The recycler and adapter must exist before loadFirstPage runs, because it disables
        // load-more on the adapter; without arguments no request is made and the list stays empty.
        setupRecyclerView();
        setupAdapter();
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderType = bundle.getString(ORDER_TYPE);
            loadFirstPage();
        }
    }

    private void setupAdapter() {
        adapter = new GoodsManageAdapter(getHostContext());
        adapter.openLoadAnimation(1);
        adapter.setNotDoAnimationCount(3);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.bindToRecyclerView(rvOrders);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, rvOrders);
        rvOrders.setAdapter(adapter);
    }

    /**
     * Vertical list with the custom_divider drawable drawn between rows.
     */
    private void setupRecyclerView() {
        //设置下划线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getHostContext(), LinearLayoutManager.VERTICAL);
        //获取分隔线
        Drawable divider = android.support.v4.content.ContextCompat.getDrawable(getHostContext(), R.drawable.custom_divider);
        //设置分隔线样式
        dividerItemDecoration.setDrawable(divider);

        rvOrders.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvOrders.setLayoutManager(layoutManager);
        rvOrders.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Always asks for page 1 with isRefresh true, so showOrders replaces the rows and resets
     * currentPage to 2. Load-more is switched off while the refresh runs so a scroll cannot fire a
     * page request at the same time; showOrders or hideLoading switches it back on.
     */
    private void loadFirstPage() {
        swipeRefreshLayout.setRefreshing(true);
        adapter.setEnableLoadMore(false);

        GoodsManageRequestParams requestParams = new GoodsManageRequestParams();

        requestParams.setCurrentPage(1);
        requestParams.setPageSize(pageSize);

        GoodsManageFilterParams filterParams = new GoodsManageFilterParams();
        // Both load paths send the same filter, data type "1" plus this fragment's orderType as
        // parent status, so appended pages belong to the same list as the refreshed first page.
        filterParams.setOrderDataType("1");
        filterParams.setParentOrderStatus(orderType);

        requestParams.setVo(filterParams);

        ((GoodsManagePresenter) presenter).loadGoodsManage(requestParams, true);
    }

    /**
     * Called from the adapter's load-more callback with the current value of currentPage; e.g.
     * after a refresh it asks for page 2, and once that page arrives the next call asks for page
     * 3. Load-more is disabled until the response comes back so the same page is not requested
     * twice.
     */
    private void loadNextPage() {
        if (orderType != null) {
            adapter.setEnableLoadMore(false);

            GoodsManageRequestParams requestParams = new GoodsManageRequestParams();

            requestParams.setCurrentPage(currentPage);
            requestParams.setPageSize(pageSize);

            GoodsManageFilterParams filterParams = new GoodsManageFilterParams();
            filterParams.setOrderDataType("1");
            filterParams.setParentOrderStatus(orderType);

            requestParams.setVo(filterParams);

            ((GoodsManagePresenter) presenter).loadGoodsManage(requestParams, false);
        }
    }

    /**
     * Serves both load paths: isRefresh chooses replace or append, and totalPage decides whether
     * load-more stays open. Trace: a refresh with totalPage 1 sets currentPage to 2, and 2 > 1
     * calls loadMoreEnd; with totalPage 3 it calls loadMoreComplete, and the next scroll asks for
     * page 2.
     */
    @Override
    public void showOrders(List<GoodsManagerItem> data, boolean isRefresh, int totalPage) {
        adapter.setEnableLoadMore(true);
        swipeRefreshLayout.setRefreshing(false);
        currentPage = isRefresh ? 2 : currentPage + 1;
        // A null list is treated exactly like an empty one.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // An empty refresh clears the existing rows and sets the empty view; otherwise the
            // existing rows are replaced by the refreshed rows.
            if (size == 0) {
                adapter.setNewData(null);
                View emptyView = View.inflate(getHostContext(), R.layout.empty_view_order_manager, null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.setNewData(data);
            }
        } else {
            // An empty later page adds nothing but has already advanced currentPage above.
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // isRefresh is passed as BaseQuickAdapter's gone flag, so a refresh that already reaches
        // the last page hides the end footer instead of showing it.
        if (currentPage > totalPage) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showInfo(String msg) {

    }

    /**
     * If the presenter calls this instead of showOrders, currentPage is left unchanged, so the
     * next load-more asks for the same page again.
     */
    @Override
    public void hideLoading() {
        adapter.setEnableLoadMore(true);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // The swipe gesture reloads from page 1 through the same path initData uses.
        loadFirstPage();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Opens GoodsOrderDetailActivity with "orderId" (the row's order serial, or an empty string
     * when it is null) and "orderType". If the position has no item, orderId is left out but the
     * activity still starts.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (this.adapter != null) {
            Intent intent = new Intent(getActivity(), GoodsOrderDetailActivity.class);
            GoodsManagerItem item = (GoodsManagerItem) this.adapter.getItem(position);
            if (item != null) {
                intent.putExtra("orderId", item.getOrderSerial() != null ? item.getOrderSerial() : "");
            }
            intent.putExtra("orderType", this.orderType);
            startActivity(intent);
        }
    }

    /**
     * Delivered on the main thread; reloads page 1 so the list reflects the evaluation that was
     * just made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvaluationDriverSuccessEvent(DriverEvaluatedEvent order) {
        loadFirstPage();
    }

    /**
     * Opened from onOperate for code AF0080705.
     */
    public void showReceiptDialog(String orderCode) {
        // Shows dialog_sure_receipt at 85% of the screen width. The listener only receives clicks
        // on the two registered ids, btnCancel and btnConfirm, and each one dismisses the dialog.
        View view = getLayoutInflater().inflate(R.layout.dialog_sure_receipt, null);
        new com.timmy.tdialog.TDialog.Builder(getFragmentManager())
                .setDialogView(view)
                .setScreenWidthAspect(getActivity(), 0.85f)
                .addOnClickListener(R.id.btnCancel, R.id.btnConfirm)
                .setOnViewClickListener(new com.timmy.tdialog.listener.OnViewClickListener() {
                    @Override
                    public void onViewClick(com.timmy.tdialog.base.BindViewHolder viewHolder, View view, com.timmy.tdialog.TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.btnConfirm://确定
                                tDialog.dismiss();
                                break;
                            case R.id.btnCancel://取消
                                tDialog.dismiss();
                                break;
                        }
                    }
                }).create().show();
    }

    /**
     * Opened from onOperate for code AF0080703.
     */
    public void showReceivableDialog(String orderCode) {
        // Same construction as showReceiptDialog, using the dialog_sure_receivable layout.
        View view = getLayoutInflater().inflate(R.layout.dialog_sure_receivable, null);
        new com.timmy.tdialog.TDialog.Builder(getFragmentManager())
                .setDialogView(view)
                .setScreenWidthAspect(getActivity(), 0.85f)
                .addOnClickListener(R.id.btnCancel, R.id.btnConfirm)
                .setOnViewClickListener(new com.timmy.tdialog.listener.OnViewClickListener() {
                    @Override
                    public void onViewClick(com.timmy.tdialog.base.BindViewHolder viewHolder, View view, com.timmy.tdialog.TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.btnConfirm://确定
                                tDialog.dismiss();
                                break;
                            case R.id.btnCancel://取消
                                tDialog.dismiss();
                                break;
                        }
                    }
                }).create().show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Events whose code differs from this fragment's orderType are ignored. For matching events
     * the button code selects the action, and a code matching no case does nothing.
     */
    @Override
    public void onOperate(OrderSubmitForm event) {
        if (event == null) return;
        if (orderType.equals(event.getCode())) {
            String code = event.getButtonCode();
            // The event's button code is the operation code; in every branch getOrderSerial()
            // carries the order value.
            switch (code) {
                case "AF0080701"://评价车辆和司机，跳转到评价司机界面
                    EvaluationDriverActivity.start(getActivity(), event.getOrderSerial(), 1);
                    break;
                // Both codes post an OrderSearchKey carrying the order serial on the default
                // EventBus instead of opening a screen.
                case "AF00808":
                case "AF00807":
                    org.greenrobot.eventbus.EventBus.getDefault().post(new OrderSearchKey(event.getOrderSerial()));
                    break;
                case "AF00801":
                    // An AF00801 event opens the pay-mode dialog only when the order status also
                    // contains "AF00801"; otherwise it goes to PaymentActivity.
                    if (event.getOrderStatus().contains("AF00801")) {
                        PayModeDialogFragment fragment = new PayModeDialogFragment();
                        Bundle bundle = new Bundle();
                        // The amount and the order id go in as strings, and the dialog is shown on
                        // the child fragment manager, so it is attached to this fragment rather
                        // than to the activity.
                        bundle.putString("totalAmount", event.getTotalAmount());
                        bundle.putString("orderId", event.getOrderSerial());
                        // The address text is passed as a Serializable under "location".
                        bundle.putSerializable("location", event.getAddressText());
                        fragment.setArguments(bundle);
                        fragment.show(getChildFragmentManager(), "payMode");
                    } else {
                        PaymentActivity.start(getActivity(), event.getOrderSerial());
                    }
                    break;
                case "AF0080703"://待编辑的应收款单，显示确认对话框
                    showReceivableDialog(event.getOrderSerial());
                    break;
                case "AF0080705"://待收款的，显示确认收款对话框
                    showReceiptDialog(event.getOrderSerial());
                    break;
                case "AF0080607HZ"://跳转到卸货完成的确认界面
                    // The Intent carries no extras; the order id travels in the OrderComment
                    // posted just after.
                    startActivity(new Intent(getActivity(), UnloadingCompleteActivity.class));
                    OrderComment orderComment = new OrderComment();
                    orderComment.setOrderId(event.getOrderSerial());
                    // Posted sticky so UnloadingCompleteActivity still receives the order id if it
                    // subscribes after this post.
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(orderComment);
                    break;
            }
        }
    }
}
