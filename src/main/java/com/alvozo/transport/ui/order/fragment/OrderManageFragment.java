/*
 * Shows one status tab of the user's orders as a paged, pull-to-refresh list, and turns taps on
 * rows and row buttons into the next step for each order. initData reads the tab's status code
 * from the arguments, and loadOrders asks the presenter for page 1. The presenter answers through
 * showOrders, which replaces or appends rows and advances pageIndex; reaching the end of the list
 * fetches the next page through loadMoreOrders. Row taps go to onItemClick, and row buttons reach
 * onOperate through the adapter's OnOperateListener, opening detail, tracking, unloading, payment
 * or evaluation screens or a confirm dialog. Confirm dialogs call the presenter, and the success
 * callbacks reload from page 1; some screens get the order id through sticky EventBus events
 * rather than intent extras.
 */
package com.alvozo.transport.ui.order.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseLazyFragment;
import com.alvozo.transport.bean.OrderManagerBean;
import com.alvozo.transport.ui.order.activity.EvaluationDriverActivity;
import com.alvozo.transport.ui.order.activity.ManageOrderActivity;
import com.alvozo.transport.ui.order.activity.OrderDetailActivity;
import com.alvozo.transport.ui.order.activity.OrderTrackActivity;
import com.alvozo.transport.ui.order.activity.PaymentActivity;
import com.alvozo.transport.ui.order.activity.UnloadingCompleteActivity;
import com.alvozo.transport.ui.order.adapter.OrderManageAdapter;
import com.alvozo.transport.ui.order.contract.OrderManagerContract;
import com.alvozo.transport.ui.order.event.OrderAddress;
import com.alvozo.transport.ui.order.event.OrderComment;
import com.alvozo.transport.ui.order.event.DriverEvaluatedEvent;
import com.alvozo.transport.ui.order.event.OrderSearchKey;
import com.alvozo.transport.ui.order.event.OrderSubmitForm;
import com.alvozo.transport.ui.order.presenter.OrderManagerPresenter;
import com.alvozo.transport.util.UserPrefs;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单管理
 */
public class OrderManageFragment extends BaseLazyFragment<OrderManagerPresenter>
        implements OrderManagerContract.View, BaseQuickAdapter.OnItemChildClickListener, OrderManageAdapter.OnOperateListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * Both views are assigned by OrderManageFragment_ViewBinding from the inflated layout and set
     * back to null by its unbind.
     */
    @BindView(R.id.rvOrders)
    RecyclerView rvOrders;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Status code of this tab, read from the arguments in initData; it filters the adapter, goes
     * with every list request and decides which fragment acts on an onOperate call. While it is
     * null, loadOrders and loadMoreOrders send nothing.
     */
    private String queryStatus;
    private OrderManageAdapter adapter;

    /**
     * Next page to request, counting from 1: loadOrders resets it to 1 and each showOrders call
     * adds 1, so once page 1 has arrived the next load-more asks for page 2.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;

    @Override
    public void hideLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        swipeRefreshLayout.setOnRefreshListener(this);
        // The adapter must exist before loadOrders runs, because loadOrders sets its status filter
        // and load-more flag; hence the fixed order of these calls.
        initRecyclerView();
        initAdapter();
        Bundle data = getArguments();
        // Without arguments no status is set, so the list stays empty and neither refresh nor
        // load-more sends a request.
        if (data != null) {
            this.queryStatus = data.getString(ManageOrderActivity.orderTypeKey);
            loadOrders();
        }
    }

    private void initAdapter() {
        adapter = new OrderManageAdapter(getHostContext());
        adapter.openLoadAnimation(1);
        adapter.setNotDoAnimationCount(3);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // The load-more listener is handed the bound RecyclerView, so binding has to come before
        // it.
        adapter.bindToRecyclerView(rvOrders);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreOrders();
            }
        }, rvOrders);
        rvOrders.setAdapter(adapter);
        adapter.setOnOperateListener(this);
    }

    @Override
    public void showError(String result) {

    }

    @Override
    public void showMessage(String message) {

    }

    private void initRecyclerView() {
        DividerItemDecoration divider = new DividerItemDecoration(getHostContext(), LinearLayoutManager.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(getHostContext(), R.drawable.custom_divider);
        divider.setDrawable(dividerDrawable);
        rvOrders.addItemDecoration(divider);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvOrders.setLayoutManager(manager);
        rvOrders.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Starts over from page 1 and shows the refresh spinner. Load-more stays off until showOrders
     * or showToast turns it back on, so a scroll during the request cannot fire a second load with
     * the old pageIndex.
     */
    private void loadOrders() {
        if (queryStatus != null) {
            adapter.setOrderStatusFilter(queryStatus);
            pageIndex = 1;
            swipeRefreshLayout.setRefreshing(true);
            adapter.setEnableLoadMore(false);
            presenter.loadOrderList(queryStatus, pageIndex, pageSize, true);
        }
    }

    /**
     * Requests the current pageIndex without changing it; showOrders advances it. Turning
     * load-more off first stops another request from firing while this one is pending.
     */
    private void loadMoreOrders() {
        if (queryStatus != null) {
            adapter.setEnableLoadMore(false);
            presenter.loadOrderList(queryStatus, pageIndex, pageSize, false);
        }
    }

    /**
     * Callback for both kinds of request: fromRefresh chooses between replacing and appending
     * rows, and totalPage decides whether more pages remain.
     */
    @Override
    public void showOrders(List<OrderManagerBean> orders, boolean fromRefresh, int totalPage) {
        adapter.setEnableLoadMore(true);
        swipeRefreshLayout.setRefreshing(false);
        // Incremented even when the page came back empty.
        pageIndex += 1;
        int itemCount = orders == null ? 0 : orders.size();
        if (fromRefresh) {
            // An empty refresh sets the empty view and clears the rows already in the adapter.
            if (itemCount == 0) {
                View emptyView = View.inflate(getHostContext(), R.layout.empty_view_order_manager, null);
                adapter.setEmptyView(emptyView);
                adapter.setNewData(null);
            } else {
                adapter.setNewData(orders);
            }

        } else if (itemCount > 0) {
            adapter.addData(orders);
        }

        // Example with totalPage 3: after page 1, pageIndex is 2, so the footer reports load
        // complete; after page 3 it is 4 and loading ends. loadMoreEnd receives fromRefresh, so
        // the end footer is hidden when everything came in one refresh and shown after a
        // load-more.
        if (pageIndex > totalPage) {
            adapter.loadMoreEnd(fromRefresh);
        } else {
            adapter.loadMoreComplete();
        }

    }

    /**
     * Stops the spinner and turns load-more back on without touching the rows or pageIndex, so the
     * next scroll or pull asks for the same page again.
     */
    @Override
    public void showToast(String message) {
        adapter.setEnableLoadMore(true);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Reloads page 1 so the rows show the new state; showArrivalConfirmed and showActionResult do
     * the same, while showPayResult and the error callbacks only toast, skipping empty messages.
     */
    @Override
    public void showOrderConfirmed() {
        Toast.makeText(getHostContext(), "确认回款成功", Toast.LENGTH_SHORT).show();
        loadOrders();
    }

    @Override
    public void showConfirmOrderError(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getHostContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showArrivalConfirmed() {
        Toast.makeText(getHostContext(), "确认回单成功", Toast.LENGTH_SHORT).show();
        loadOrders();
    }

    @Override
    public void showPayResult(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getHostContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showActionResult(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getHostContext(), "" + message, Toast.LENGTH_SHORT).show();
        }
        loadOrders();
    }

    @Override
    public void showLoadError(String throwable) {
        if (!TextUtils.isEmpty(throwable)) {
            Toast.makeText(getHostContext(), "" + throwable, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefresh() {
        loadOrders();
    }

    /**
     * Rows are routed by substring checks on the status, in this order. AF00801, AF00807 or
     * AF00808 open the detail screen with the id as an extra (empty if null), AF0080607HZ opens
     * the unloading screen, and anything else opens tracking. Because contains is used, a longer
     * status that holds one of these codes also matches.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        OrderManageAdapter adapter = (OrderManageAdapter) adapter1;
        OrderManagerBean item = adapter.getData().get(position);
        String orderId = item.getOrderSerial();
        String stateCode = item.getStatus();
        if (stateCode.contains("AF00801") ||
                stateCode.contains("AF00807") ||
                stateCode.contains("AF00808")) {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("orderId", orderId == null ? "" : orderId);
            startActivity(intent);
        } else if (stateCode.contains("AF0080607HZ")) {
            startActivity(new Intent(getActivity(), UnloadingCompleteActivity.class));
            OrderComment address = new OrderComment();
            address.setOrderId(orderId);
            // The id goes out as a sticky event after startActivity. A sticky post keeps the
            // latest event of its type, so the new screen still receives it when it registers
            // later, after this method has returned.
            EventBus.getDefault().postSticky(address);
        } else {
            startActivity(new Intent(getActivity(), OrderTrackActivity.class));
            OrderAddress address = new OrderAddress();
            address.setOrderId(orderId);
            EventBus.getDefault().postSticky(address);
        }
    }

    @Subscribe
    public void onOrderManageButtonClickEvent(OrderSubmitForm event) {

    }
    /**
     * MAIN thread mode is required because loadOrders touches views; a completed driver evaluation
     * reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvaluationDriverSuccessEvent(DriverEvaluatedEvent event) {
        loadOrders();
    }

    /**
     * 弹出确认回单的对话框
     *
     * @param orderId 订单号
     */
    public void showReceiptDialog(final String orderId) {
        // The dialog is 85% of the screen width, and only the two button ids are registered for
        // clicks. Cancel just dismisses; Confirm passes the id to presenter.confirmOrder and
        // dismisses without waiting. The list is not reloaded here; showOrderConfirmed does that
        // when it is called.
        View view = getLayoutInflater().inflate(R.layout.dialog_sure_receipt, null);
        new TDialog.Builder(getFragmentManager())
                .setDialogView(view)
                .setScreenWidthAspect(getActivity(), 0.85f)
                .addOnClickListener(new int[]{R.id.btnCancel, R.id.btnConfirm})
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.btnCancel:
                                tDialog.dismiss();
                                break;
                            case R.id.btnConfirm:
                                presenter.confirmOrder(orderId);
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * 弹出确认回款的对话框
     *
     * @param orderId 订单号
     */
    public void showReceivableDialog(final String orderId) {
        // Same button rules as the receipt dialog. Here Confirm calls presenter.confirmArrival.
        View view = getLayoutInflater().inflate(R.layout.dialog_sure_receivable, null);
        new TDialog.Builder(getFragmentManager())
                .setDialogView(view)
                .setScreenWidthAspect(getActivity(), 0.85f)
                .addOnClickListener(new int[]{R.id.btnCancel, R.id.btnConfirm})
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.btnCancel:
                                tDialog.dismiss();
                                break;
                            case R.id.btnConfirm:
                                presenter.confirmArrival(orderId);
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * The adapter is created only in initData, hence the null check; cancelling its countdowns
     * stops their timers from outliving the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.cancelAllCountDowns();
        }
    }

    @Override
    public OrderManagerPresenter createPresenter() {
        return new OrderManagerPresenter(this);
    }

    /**
     * Entry point for row buttons: a null form, or one whose code belongs to another tab, is
     * dropped. The switch matches the button code by exact string equality, unlike the contains
     * checks in onItemClick, and codes not listed do nothing.
     */
    @Override
    public void onOperate(OrderSubmitForm orderSubmitForm) {
        if (orderSubmitForm == null) {
            return;
        }
        if (!queryStatus.equals(orderSubmitForm.getCode())) {
            // 重要：用来保证每个Fragment只相应一个事件
            return;
        }
        // getButtonCode carries the action code, and in every branch getOrderSerial the order id.
        switch (orderSubmitForm.getButtonCode()) {
            case "AF0080607HZ": {
                startActivity(new Intent(getActivity(), UnloadingCompleteActivity.class));
                OrderComment comment = new OrderComment();
                comment.setOrderId(orderSubmitForm.getOrderSerial());
                EventBus.getDefault().postSticky(comment);
                break;
            }
            case "AF0080703":
                showReceivableDialog(orderSubmitForm.getOrderSerial());
                break;
            case "AF0080705":
                showReceiptDialog(orderSubmitForm.getOrderSerial());
                break;
            case "AF0080701":
                // 跳转至评价页面
                EvaluationDriverActivity.start(getActivity(), orderSubmitForm.getOrderSerial(),1);
                break;
            // These two codes post a plain, non-sticky OrderSearchKey with the order serial, so
            // only subscribers registered at that moment receive it.
            case "AF00807":
            case "AF00808":
                EventBus.getDefault().post(new OrderSearchKey(orderSubmitForm.getOrderSerial()));
                break;
            // When the order status contains AF00801, a pay-mode dialog opens as a child fragment
            // with the amount, id and address text in its arguments; otherwise the payment screen
            // opens directly.
            case "AF00801":
                // 弹出支付方式对话框或跳转至支付页面
                if (!orderSubmitForm.getOrderStatus().contains("AF00801")) {
                    PaymentActivity.start(getActivity(), orderSubmitForm.getOrderSerial());
                    break;
                }
                else{
                    PayModeDialogFragment fragment=new PayModeDialogFragment();
                    Bundle bundle=new Bundle();
                    bundle.putString("totalAmount",orderSubmitForm.getTotalAmount());
                    bundle.putString("orderId",orderSubmitForm.getOrderSerial());
                    bundle.putSerializable("location",orderSubmitForm.getAddressText());              //存储位置
                    fragment.setArguments(bundle);
                    fragment.show(getChildFragmentManager(),"payMode");
                }
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read by position from the fragment's own adapter field.
        OrderManagerBean item = this.adapter.getItem(position);
        switch (view.getId()) {
            case R.id.ivCallPhone:
                // The row's mobile number is preferred, with the stored service number as a
                // fallback. Hyphens are dropped, so "010-1234" dials "tel:0101234". ACTION_CALL
                // places the call without a dialer screen, and Android requires the CALL_PHONE
                // permission for it.
                String tel = item.getMobile();
                if (TextUtils.isEmpty(tel)) {
                    tel = UserPrefs.getInstance().getServicePhoneNumber();
                }
                if (!TextUtils.isEmpty(tel)) {
                    // 拨打电话
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + tel.replace("-", "")));
                    startActivity(intent);
                }
                break;
            // Adds the driver to favorites by mobile number; rows without a number are ignored.
            case R.id.linFavorite:
                if (item != null) {
                    String phone = item.getMobile();
                    if (!TextUtils.isEmpty(phone)) {
                        presenter.addFavoriteDriver(phone);
                    }
                }
        }
    }
}
