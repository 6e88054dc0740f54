/*
 * Shows the saved common routes for one route type, taken from the launching intent, and lets the
 * user pick, edit, delete or add them. Every load goes through loadRoutes, which turns on the
 * refresh spinner and asks RouteListPresenter for the routes of that type; results come back
 * through the view callbacks below, and only hideLoading turns the spinner off. Tapping a row
 * outside manage mode posts an AddressGroup event and closes every activity above MainActivity. In
 * manage mode the row's edit and delete buttons act instead. A SelectionFlag event with refresh
 * set, a pull-to-refresh or a successful save reloads the list.
 */
package com.alvozo.transport.ui.routes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.AddressBean;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.alvozo.transport.ui.home.event.AddressGroup;
import com.alvozo.transport.ui.routes.adapter.CommonRouteAdapter;
import com.alvozo.transport.ui.routes.contract.RouteDetailContract;
import com.alvozo.transport.ui.routes.model.AddressListHolder;
import com.alvozo.transport.ui.routes.model.SelectionFlag;
import com.alvozo.transport.ui.routes.presenter.RouteListPresenter;
import com.alvozo.transport.util.ActivityStackManager;
import com.alvozo.transport.view.ToolBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @describe 常用路线页面
 */
public class CommonUsedRoutesActivity extends BaseMvpActivity implements SwipeRefreshLayout.OnRefreshListener,
        RouteDetailContract.View, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Toggles the adapter's manage mode. showRouteDetails hides it when the list is empty and
     * shows it when there are routes.
     */
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.rv_routes)
    RecyclerView rvRoutes;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btn_add_route)
    Button btnAddRoute;

    /**
     * Each item is one route, held as a list of AddressBean stops. The first stop's shipper number
     * identifies the route for deletion.
     */
    private CommonRouteAdapter routeAdapter;
    /**
     * Route type from the "commonRouteType" extra, default 0. It is passed to every query and
     * delete, put on AddRouteActivity intents and carried in the AddressGroup event.
     */
    private int routeType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_use_route;
    }

    @Override
    public BasePresenter createPresenter() {
        return createRouteListPresenter();
    }

    /**
     * loadRoutes and the delete dialog cast the presenter back to RouteListPresenter, so
     * createPresenter must keep returning this type.
     */
    public RouteListPresenter createRouteListPresenter() {
        return new RouteListPresenter(this);
    }

    /**
     * Order matters here. routeType must be read before loadRoutes queries with it, and the
     * adapter must exist before loadRoutes calls setEnableLoadMore on it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (toolBar != null) {
            toolBar.setOnBackClickListener(this);
        }
        readRouteType();
        swipeRefreshLayout.setOnRefreshListener(this);
        initRecyclerView();
        initAdapter();
        loadRoutes();
    }

    private void readRouteType() {
        if (getIntent() != null) {
            // A missing extra yields 0, the same as the field's default.
            routeType = getIntent().getIntExtra("commonRouteType", 0);
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Draws the custom_divider drawable between the vertical rows instead of the default
        // divider.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getApplicationContext(),
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(android.support.v4.content.ContextCompat.getDrawable(getApplicationContext(),
                R.drawable.custom_divider));
        rvRoutes.addItemDecoration(itemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rvRoutes.setLayoutManager(layoutManager);
        rvRoutes.setItemAnimator(new DefaultItemAnimator());
        // Whole-row taps are caught by a touch listener on the RecyclerView. Taps on a row's edit
        // and delete views go to onItemChildClick instead.
        rvRoutes.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In manage mode a row tap does nothing. Otherwise the route is posted with
                // routeType when the item exists, and the activities above MainActivity are
                // finished in either case.
                if (!routeAdapter.isManageMode()) {
                    List<AddressBean> addressGroup = routeAdapter.getItem(position);
                    if (addressGroup != null) {
                        EventBus.getDefault().post(new AddressGroup(routeType, addressGroup));
                    }
                    ActivityStackManager.getInstance().finishAbove(MainActivity.class);
                }
            }
        });
    }

    private void initAdapter() {
        // Starts with no data, and showRouteDetails fills it. Load more is switched off again on
        // every loadRoutes.
        routeAdapter = new CommonRouteAdapter(null, getApplicationContext());
        routeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        routeAdapter.setNotDoAnimationCount(3);
        rvRoutes.setAdapter(routeAdapter);
        routeAdapter.setOnItemChildClickListener(this);
        // Binding the adapter to the RecyclerView is what the layout-id form of setEmptyView in
        // showRouteDetails relies on.
        routeAdapter.bindToRecyclerView(rvRoutes);
    }

    /**
     * 加载常用路线
     */
    private void loadRoutes() {
        // Only hideLoading clears this spinner, so the presenter has to call hideLoading on both
        // success and failure.
        swipeRefreshLayout.setRefreshing(true);
        // 禁止加载更多
        routeAdapter.setEnableLoadMore(false);
        ((RouteListPresenter) presenter).queryRoutes(routeType);
    }


    /**
     * Reloads when a SelectionFlag with refresh set is posted. A null flag or one without refresh
     * is ignored.
     */
    @Subscribe
    public void onAddRouteEvent(SelectionFlag flag) {
        if (flag != null && flag.isRefresh()) {
            loadRoutes();
        }
    }

    /**
     * A null list leaves the current rows and the manage button untouched. An empty list clears
     * the rows, shows the empty layout and hides the manage button. A non-empty list replaces the
     * rows and shows the button.
     */
    @Override
    public void showRouteDetails(List<List<AddressBean>> list) {
        if (list != null) {
            if (list.size() == 0) {
                routeAdapter.setNewData(list);
                routeAdapter.setEmptyView(R.layout.empty_view_common_route);
                tvManage.setVisibility(View.GONE);
            } else {
                routeAdapter.setNewData(list);
                tvManage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Queries again after a save so the new route appears in the list.
     */
    @Override
    public void showRouteSaved() {
        Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
        loadRoutes();
    }

    /**
     * A null or blank error shows nothing. The spinner is still left for hideLoading to stop.
     */
    @Override
    public void showRouteError(String error) {
        if (!TextUtils.isEmpty(error)) {
            Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Messages go to the loading indicator, not to a toast.
     */
    @Override
    public void showMessage(String msg) {
        showLoading(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
        swipeRefreshLayout.setRefreshing(false);
    }

    @OnClick({R.id.tv_manage, R.id.btn_add_route})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_manage:
                // Flips manage mode, and the adapter decides which row controls it shows. The
                // row-tap listener checks the same flag.
                if (routeAdapter.isManageMode()) {
                    routeAdapter.setManageMode(false);
                    tvManage.setText("");
                } else {
                    routeAdapter.setManageMode(true);
                    tvManage.setText("");
                }
                break;
            case R.id.btn_add_route:
                // The limit of 10 is checked against the adapter's item count before
                // AddRouteActivity opens to add a route of the same type.
                if (routeAdapter.getItemCount() < 10) {
                    Intent intent = new Intent(this, AddRouteActivity.class);
                    intent.putExtra("commonRouteType", routeType);
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "常用路线最多添加10条", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadRoutes();
    }

    /**
     * tv_edit opens AddRouteActivity with the route at this position wrapped in an
     * AddressListHolder under "data". tv_delete asks for confirmation first.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_edit:
                Intent intent = new Intent(this, AddRouteActivity.class);
                intent.putExtra("commonRouteType", routeType);
                List<List<AddressBean>> data = routeAdapter.getData();
                if (data != null) {
                    intent.putExtra("data", new AddressListHolder(data.get(position)));
                }
                startActivity(intent);
                break;
            case R.id.tv_delete:
                confirmDelete(position);
                break;
        }
    }

    /**
     * Builds a dialog 85% of the screen width with cancel and confirm buttons. Confirm looks up
     * the shipper number only when pressed, deletes only if one exists and closes the dialog
     * either way. The list itself is not reloaded here.
     */
    private void confirmDelete(final int position) {
        View view = getLayoutInflater().inflate(R.layout.dialog_confirm_delete_route, null);
        TextView tvTips = (TextView) view.findViewById(R.id.tvTips);
        tvTips.setText("");
        new TDialog.Builder(getSupportFragmentManager())
                .setDialogView(view)
                .setScreenWidthAspect(this, 0.85f)
                .addOnClickListener(new int[]{R.id.btnCancel, R.id.btnConfirm})
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog dialog) {
                        switch (view.getId()) {
                            case R.id.btnCancel:
                                dialog.dismiss();
                                break;
                            case R.id.btnConfirm:
                                String shipperNo = getShipperNoAt(position);
                                if (!TextUtils.isEmpty(shipperNo)) {
                                    // 删除
                                    ((RouteListPresenter) presenter).deleteRoute(shipperNo, routeType);
                                }
                                dialog.dismiss();
                                break;
                        }
                    }
                }).create().show();
    }

    /**
     * Returns the first stop's shipper number. It returns null when the position has no item, the
     * item is empty or its first stop is null. For example, a route [A, B] yields A's shipper
     * number.
     */
    private String getShipperNoAt(int position) {
        List<AddressBean> addressList = routeAdapter.getItem(position);
        if (addressList != null && addressList.size() > 0) {
            AddressBean address = addressList.get(0);
            if (address != null) {
                return address.getShipperNo();
            }
        }
        return null;
    }
}
