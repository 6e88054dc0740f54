/*
 * Lists the user's favorite drivers and lets the user add one by phone number. initData sets up
 * the list and pull-to-refresh and asks FavoritePresenter for the drivers. showDrivers then fills
 * the adapter, and hideLoading stops the spinner. The add button opens a dialog only while fewer
 * than three rows of view type 1 are listed, and a failed request shows its message and reloads
 * the list. Location events delivered on the main thread pass the current position to the adapter.
 */
package com.alvozo.transport.ui.user.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.bean.DriverBean;
import com.alvozo.transport.ui.user.contract.DriverListContract;
import com.alvozo.transport.ui.user.adapter.FavoriteDriverListAdapter;
import com.alvozo.transport.ui.user.presenter.FavoritePresenter;
import com.alvozo.transport.ui.home.event.LocationInfo;
import com.alvozo.transport.view.ToolBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏的司机
 */
public class FavoriteDriverActivity extends BaseMvpActivity implements SwipeRefreshLayout.OnRefreshListener, DriverListContract.View {
    private FavoriteDriverListAdapter adapter;
    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.rvFavoriteDriver)
    RecyclerView rvFavoriteDriver;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btnAddDriver)
    Button btnAddDriver;
    private int currentPage = 1; // 当前页
    private final int pageSize = 10; // 每页的数量

    public FavoritePresenter createPresenter() {
        return new FavoritePresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 绑定工具栏
        bindToolBar(toolBar);
        setupRecyclerView();
        setupAdapter();
        swipeRefreshLayout.setOnRefreshListener(this);
        loadFavoriteDrivers();
    }

    private void setupRecyclerView() {

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(android.support.v4.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.custom_divider));
        rvFavoriteDriver.addItemDecoration(dividerItemDecoration);

        // 设置 LinearLayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvFavoriteDriver.setLayoutManager(linearLayoutManager);
        // 设置动画
        rvFavoriteDriver.setItemAnimator(new DefaultItemAnimator());
    }

    private void setupAdapter() {
        adapter = new FavoriteDriverListAdapter(getApplicationContext(), null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setNotDoAnimationCount(3);
        adapter.bindToRecyclerView(rvFavoriteDriver); // 绑定到 RecyclerView
        rvFavoriteDriver.setAdapter(adapter);
    }

    private void loadFavoriteDrivers() {
        // Resets the page to 1, shows the spinner and turns load-more off before asking the
        // presenter; hideLoading later stops the spinner.
        currentPage = 1;
        swipeRefreshLayout.setRefreshing(true);
        adapter.setEnableLoadMore(false);

        ((FavoritePresenter) presenter).loadFavoriteDrivers();
    }

    @Override
    public void showDrivers(ArrayList<DriverBean> aflcUserNearbyDrivers) {

        // Expects a non-null list, because size() is called on it directly. The empty view is
        // installed before setNewData, so an empty list shows the add-driver layout instead of
        // blank space.
        if (aflcUserNearbyDrivers.size() == 0) { // 无数据时显示添加收藏司机界面

            View notDataView = View.inflate(getApplicationContext(), R.layout.empty_view_favorite_driver, null);
            adapter.setEmptyView(notDataView);
            adapter.setNewData(aflcUserNearbyDrivers);
        } else {

            adapter.setNewData(aflcUserNearbyDrivers);
        }
    }

    @Override
    public void showLoadError(String msg) {

        // A null or empty message skips the toast, but the list is reloaded in either case.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_SHORT).show();
        }
        loadFavoriteDrivers();
    }

    @Override
    public void showNotice(String msg) {

        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(String message) {
        showLoading(message);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
        // Also stops the pull-to-refresh spinner that loadFavoriteDrivers started.
        swipeRefreshLayout.setRefreshing(false);
    }

    @OnClick({R.id.btnAddDriver})
    public void addDriverClick() {
        if (adapter != null) {
            int count = 0;
            // Only rows of view type 1 count toward the limit; rows of any other type are skipped.
            // Example: three type-1 rows give count 3, so the toast appears instead of the dialog.
            int rows = adapter.getItemCount();
            // 统计视图类型为 1 的条目数
            for (int i = 0; i < rows; i++) {

                if (adapter.getItemViewType(i) == 1) {
                    count += 1;
                }
            }
            if (count < 3) {
                showAddDriverDialog();
            } else {
                Toast.makeText(getApplicationContext(), "最多只能收藏3名司机", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChangedEvent(LocationInfo info) {
        if (info != null) {
            // Wraps the event's latitude and longitude in a LatLonPoint for the adapter; a null
            // event is ignored.
            adapter.setCurrentLocation(new LatLonPoint(info.getLatitude(), info.getLongitude()));
        }
    }

    private void showAddDriverDialog() {
        View v = getLayoutInflater().inflate(R.layout.dialog_add_favorite_driver, null);
        new TDialog.Builder(getSupportFragmentManager())
                .setDialogView(v)
                .addOnClickListener(new int[]{R.id.btnCancel, R.id.btnAddDriver})
                .setDimAmount(0.6f)
                .setOnViewClickListener(new OnViewClickListener() {

                    @Override
                    public void onViewClick(BindViewHolder holder, View view, TDialog dialog) {
                        switch (view.getId()) {
                            case R.id.btnAddDriver:
                                EditText etPhone = (EditText) holder.getView(R.id.etPhone);
                                String phone = etPhone.getText().toString();
                                // A number is accepted when it is non-empty and has at least 11
                                // characters, so "12345678901" passes while a 10-character entry
                                // only shows the toast. The dialog closes in both cases.
                                if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
                                    ((FavoritePresenter) presenter).addFavoriteDriver(phone);
                                } else {
                                    Toast.makeText(getApplicationContext(), "请输入正确的手机号码！", Toast.LENGTH_SHORT).show();
                                }
                                dialog.dismiss();
                                break;
                            case R.id.btnCancel:
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the whole list through the same path as the first load.
        loadFavoriteDrivers();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favorite_driver;
    }
}
