/*
 * Shows one status tab of paged logistics orders in a pull-to-refresh list, and sends each row's
 * actions to the payment, unloading, evaluation and confirmation screens. initData reads the tab's
 * status from the arguments and requests the first page, and the presenter answers through
 * showOrders or hideLoading. requestOrders, loadMoreOrders and showOrders share currentPage, the
 * adapter's load-more switch and the refresh spinner: a refresh asks for page 1, and a load-more
 * continues from currentPage. Row taps open the order detail, and operate callbacks whose code
 * matches this tab are dispatched by their button code.
 */
package com.alvozo.transport.ui.breakbulk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.alvozo.transport.ui.breakbulk.adapter.LogisticsOrderManageAdapter;
import com.alvozo.transport.ui.breakbulk.contract.LogisticsOrderManageContract;
import com.alvozo.transport.ui.breakbulk.presenter.GoodsManageListPresenter;
import com.alvozo.transport.ui.order.activity.EvaluationDriverActivity;
import com.alvozo.transport.ui.order.activity.PaymentActivity;
import com.alvozo.transport.ui.order.activity.UnloadingCompleteActivity;
import com.alvozo.transport.ui.order.adapter.OrderManageAdapter;
import com.alvozo.transport.ui.order.event.OrderComment;
import com.alvozo.transport.ui.order.event.DriverEvaluatedEvent;
import com.alvozo.transport.ui.order.event.OrderSearchKey;
import com.alvozo.transport.ui.order.event.OrderSubmitForm;
import com.alvozo.transport.ui.order.fragment.PayModeDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for GoodsManageListPresenter, as the swipe-refresh listener, and as the
 * adapter's click and load-more listener.
 */
public class LogisticsOrderManageFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener,
        LogisticsOrderManageContract.GoodsManageListView, OrderManageAdapter.OnOperateListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Argument key for the tab's status code. The value "all" means no status filter is sent.
     */
    public static String ORDER_TYPE = "orderType";

    @BindView(R.id.rvOrders)
    RecyclerView rvOrders;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private LogisticsOrderManageAdapter adapter;
    /**
     * The next page to request. A delivered refresh sets it to 2, and every other successful
     * response, even an empty one, advances it.
     */
    private int currentPage = 1;
    /**
     * The same page size is used for both refresh and load-more requests, so page numbers line up
     * between them.
     */
    private final int pageSize = 10;
    /**
     * Status filter for this tab, read once from the arguments. While it is null, requestOrders
     * only stops the spinner and loadMoreOrders does nothing.
     */
    private String orderType;

    @Override
    public BasePresenter createPresenter() {
        return createGoodsManageListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_manage;
    }

    /**
     * The presenter gets this fragment as its view. Both request paths cast presenter back to this
     * type, so createPresenter must keep returning a GoodsManageListPresenter.
     */
    public GoodsManageListPresenter createGoodsManageListPresenter() {
        return new GoodsManageListPresenter(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // 下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);
        // The list and the adapter are set up before any request, because requestOrders and
        // showOrders use the adapter.
        initRecyclerView();
        initAdapter();
        // 刷新数据
        Bundle bundle = getArguments();
        // Without arguments nothing is loaded. A later pull-to-refresh then stops at once, because
        // orderType stays null.
        if (bundle != null) {
            orderType = bundle.getString(ORDER_TYPE);
            requestOrders();
        }
    }

    private void initAdapter() {
        adapter = new LogisticsOrderManageAdapter(getFragmentContext());
        // Rows after the first three animate as they appear.
        adapter.openLoadAnimation(1);
        adapter.setNotDoAnimationCount(3); // 从第几个开始动画
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.bindToRecyclerView(rvOrders);
        // Scrolling rvOrders to its end calls loadMoreOrders, which requests currentPage as the
        // last response left it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreOrders();
            }
        }, rvOrders);
        rvOrders.setAdapter(adapter);
    }

    /**
     * 初始化Recyclerview
     */
    private void initRecyclerView() {

        DividerItemDecoration decoration = new DividerItemDecoration(getFragmentContext(), DividerItemDecoration.VERTICAL);
        // 设置divider
        decoration.setDrawable(ContextCompat.getDrawable(getFragmentContext(), R.drawable.custom_divider));
        rvOrders.addItemDecoration(decoration);
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // 确定这个RecyclerView的布局函数
        rvOrders.setLayoutManager(layoutManager);
        // Item增加、移除动画
        rvOrders.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Refresh path. Load-more is switched off while the spinner runs, page 1 is always requested,
     * and passing true makes showOrders replace the rows instead of appending them.
     */
    private void requestOrders() {
        if (orderType == null) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        swipeRefreshLayout.setRefreshing(true);
        adapter.setEnableLoadMore(false);
        GoodsManageRequestParams requestParams = new GoodsManageRequestParams();
        requestParams.setCurrentPage(1);
        requestParams.setPageSize(pageSize);
        GoodsManageFilterParams filterParams = new GoodsManageFilterParams();
        filterParams.setOrderDataType("2");
        // For the "all" tab an empty status is sent; any other tab value is sent unchanged.
        filterParams.setParentOrderStatus(orderType.equals("all") ? "" : orderType);
        requestParams.setVo(filterParams);
        ((GoodsManageListPresenter) presenter).loadGoodsManageList(requestParams, true);
    }

    /**
     * 加载更多数据
     */
    private void loadMoreOrders() {
        // Load-more is off until showOrders or hideLoading turns it back on, so only one page
        // request is in flight from this path. After a refresh currentPage is 2, and after one
        // more page it is 3. Passing false makes showOrders append the rows.
        if (orderType != null) {
            adapter.setEnableLoadMore(false);
            GoodsManageRequestParams requestParams = new GoodsManageRequestParams();
            requestParams.setCurrentPage(currentPage);
            requestParams.setPageSize(pageSize);
            GoodsManageFilterParams filterParams = new GoodsManageFilterParams();
            filterParams.setOrderDataType("2");
            filterParams.setParentOrderStatus(orderType.equals("all") ? "" : orderType);
            requestParams.setVo(filterParams);
            ((GoodsManageListPresenter) presenter).loadGoodsManageList(requestParams, false);
        }
    }

    @Override
    public void onShowError(String message) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showOrders(List<GoodsManagerItem> orders, boolean isRefresh, int totalPages) {
        // A page arriving while a refresh is still spinning is dropped. It is neither appended to
        // the list that is about to be replaced, nor does it advance currentPage.
        if (!isRefresh && swipeRefreshLayout.isRefreshing()) {
            return;
        }
        adapter.setEnableLoadMore(true);
        swipeRefreshLayout.setRefreshing(false);
        currentPage = isRefresh ? 2 : currentPage + 1;
        // A null list counts as empty. An empty load-more page adds no rows, yet the page number
        // still advances.
        int size = orders == null ? 0 : orders.size();
        if (isRefresh) {
            // An empty first page installs the empty view and clears the old rows.
            if (size == 0) {
                View emptyView = View.inflate(getFragmentContext(), R.layout.empty_view_order_manager, null);
                adapter.setEmptyView(emptyView);
                adapter.setNewData(orders);
            } else {
                adapter.setNewData(orders);
            }
        } else {
            if (size > 0) {
                adapter.addData(orders);
            }
        }
        // With totalPages 3: the refresh sets currentPage to 2, and 2 ≤ 3 leaves load-more open.
        // Page 2 sets it to 3, which is still open. Page 3 sets it to 4, and 4 > 3 ends load-more.
        // A refresh with totalPages 1 ends it at once.
        if (currentPage > totalPages) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Resets only the loading state and leaves the rows and currentPage unchanged, so the next
     * load-more asks for the same page again.
     */
    @Override
    public void hideLoading() {
        adapter.setEnableLoadMore(true);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * A pull gesture always restarts from page 1 through requestOrders.
     */
    @Override
    public void onRefresh() {
        requestOrders();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the fragment's adapter field, which the parameter of the same name shadows. A
        // missing serial is sent as an empty orderId. If no item is found at the position, the
        // detail still opens with only the orderType extra.
        if (this.adapter != null) {
            Intent intent = new Intent(getActivity(), GoodsOrderDetailActivity.class);
            GoodsManagerItem orderViewBean = (GoodsManagerItem) this.adapter.getItem(position);
            if (orderViewBean != null) {
                intent.putExtra("orderId", orderViewBean.getOrderSerial() != null ? orderViewBean.getOrderSerial() : "");
            }
            intent.putExtra("orderType", orderType);
            startActivity(intent);
        }
    }

    /**
     * Any DriverEvaluatedEvent reloads from page 1 on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvaluationDriverSuccessEvent(DriverEvaluatedEvent event) {
        // 刷新数据
        requestOrders();
    }

    public void showSureReceiptDialog(String orderId) {
        View view = getLayoutInflater().inflate(R.layout.dialog_sure_receipt, null);
        // The dialog takes 85% of the screen width, and both its cancel and confirm buttons
        // dismiss it.
        new com.timmy.tdialog.TDialog.Builder(getFragmentManager())
                .setDialogView(view)
                .setScreenWidthAspect(getActivity(), 0.85f)
                .addOnClickListener(new int[]{R.id.btnCancel, R.id.btnConfirm})
                .setOnViewClickListener(new com.timmy.tdialog.listener.OnViewClickListener() {
                    @Override
                    public void onViewClick(com.timmy.tdialog.base.BindViewHolder viewHolder, View view, com.timmy.tdialog.TDialog dialog) {
                        switch (view.getId()) {
                            case R.id.btnCancel:
                                dialog.dismiss();
                                break;
                            case R.id.btnConfirm:
                                dialog.dismiss();
                                break;

                            default:
                                break;
                        }

                    }
                })
                .create()
                .show();
    }

    public void showSureReceivableDialog(String orderId) {
        View view = getLayoutInflater().inflate(R.layout.dialog_sure_receivable, null);
        // Built the same way as showSureReceiptDialog, but with the receivable layout.
        new com.timmy.tdialog.TDialog.Builder(getFragmentManager())
                .setDialogView(view)
                .setScreenWidthAspect(getActivity(), 0.85f)
                .addOnClickListener(new int[]{R.id.btnCancel, R.id.btnConfirm})
                .setOnViewClickListener(new com.timmy.tdialog.listener.OnViewClickListener() {
                    @Override
                    public void onViewClick(com.timmy.tdialog.base.BindViewHolder viewHolder, View view, com.timmy.tdialog.TDialog dialog) {
                        switch (view.getId()) {
                            case R.id.btnCancel:
                                dialog.dismiss();
                                break;
                            case R.id.btnConfirm:
                                dialog.dismiss();
                                break;

                            default:
                                break;
                        }

                    }
                })
                .create()
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * getButtonCode carries the action code and getOrderSerial the order id. getTotalAmount
     * carries the amount and getAddressText the location. Only events whose code equals this
     * fragment's orderType are handled, so other instances ignore them.
     */
    @Override
    public void onOperate(OrderSubmitForm event) {
        // A null event is ignored before orderType is compared.
        if (event == null) return;
        if (orderType.equals(event.getCode())) {
            // Button codes that have no case fall through to default and do nothing.
            switch (event.getButtonCode()) {
                case "AF00801":
                    // An order status containing the code opens the pay-mode dialog. Otherwise
                    // payment starts directly for the order id.
                    if (event.getOrderStatus().contains("AF00801")) {
                        PayModeDialogFragment fragment = new PayModeDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("totalAmount", event.getTotalAmount());
                        bundle.putString("orderId", event.getOrderSerial());
                        // The address text is put in as a Serializable under "location", and the
                        // amount and serial go under "totalAmount" and "orderId".
                        bundle.putSerializable("location", event.getAddressText());
                        fragment.setArguments(bundle);
                        // Shown with the child fragment manager, so the dialog's lifetime follows
                        // this fragment.
                        fragment.show(getChildFragmentManager(), "payMode");
                    } else {
                        // 立即支付
                        PaymentActivity.start(getActivity(), event.getOrderSerial());
                    }
                    break;
                case "AF0080607HZ":
                    // 卸完货
                    startActivity(new Intent(getActivity(), UnloadingCompleteActivity.class));
                    // Posted as sticky, so the OrderComment carrying the order id stays available
                    // to a subscriber that registers after UnloadingCompleteActivity starts.
                    OrderComment orderComment = new OrderComment();
                    orderComment.setOrderId(event.getOrderSerial());
                    EventBus.getDefault().postSticky(orderComment);
                    break;
                // Both codes lead to the same action: an OrderSearchKey carrying the order serial,
                // posted to every current EventBus subscriber.
                case "AF00807":
                case "AF00808":
                    EventBus.getDefault().post(new OrderSearchKey(event.getOrderSerial()));
                    break;
                case "AF0080701":
                    // 评价
                    EvaluationDriverActivity.start(getActivity(), event.getOrderSerial(), 1);
                    break;
                case "AF0080703":
                    showSureReceivableDialog(event.getOrderSerial());
                    break;
                case "AF0080705":
                    showSureReceiptDialog(event.getOrderSerial());
                    break;
                default:
                    break;
            }
        }
    }

}
