/*
 * Bottom-anchored dialog that lists the logistics companies passed in its arguments and reports
 * the user's choice. onCreateView reads the list and position from the arguments and sizes a top
 * spacer; onViewCreated then builds the RecyclerView and adapter from that list. Tapping a row
 * posts a CompanySelectionModel on the default EventBus and closes the dialog. Tapping the phone
 * icon starts a call, and tapping the spacer closes the dialog. The presenter is created in
 * onCreateView and detached in onDestroy.
 */
package com.alvozo.transport.ui.breakbulk.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.LogisticsCompanyItemBean;
import com.alvozo.transport.bean.LogisticsCompanyResponse;
import com.alvozo.transport.ui.breakbulk.adapter.DialogLogisticsCompanyListAdapter;
import com.alvozo.transport.ui.breakbulk.contract.LogisticsCompanyContract;
import com.alvozo.transport.ui.breakbulk.model.CompanySelectionModel;
import com.alvozo.transport.ui.breakbulk.presenter.LogisticsCompanyPresenter;
import com.alvozo.transport.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class LogisticsCompanyDialogFragment extends DialogFragment implements LogisticsCompanyContract.LogisticsCompanyView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.view_top)
    View viewTop;
    private View contentView;
    private Unbinder unbinder;
    private LogisticsCompanyPresenter presenter;
    private DialogLogisticsCompanyListAdapter adapter;
    /**
     * Stays null until the arguments supply "data"; the adapter receives it as it is.
     */
    private ArrayList<LogisticsCompanyItemBean> companyList = null;
    /**
     * Read from the "position" argument; it stays 0 when there are no arguments.
     */
    private int position = 0;

    /**
     * Runs each time the dialog becomes visible, after its window exists. The window is anchored
     * to the bottom at full width with a transparent background, so only the layout's own drawing
     * shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        //设置window大小位置
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        //设置window透明背景
        window.setBackgroundDrawable(new ColorDrawable(0));
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //去除标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = inflater.inflate(R.layout.dialog_fragment_logistics_company_list, container, false);
        // Fills recyclerView and viewTop through the Butter Knife binding; the returned Unbinder
        // is released in onDestroy.
        unbinder = ButterKnife.bind(this, contentView);
        // The spacer takes 20% of the screen height less the status bar. For example, 1920 - 60 =
        // 1860 px gives a spacer of 372 px.
        int screenHeight = ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.getStatusBarHeight(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.2));
        viewTop.setLayoutParams(params);
        presenter = new LogisticsCompanyPresenter(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getParcelableArrayList returns null when "data" is absent, and that null is what the
            // adapter is built from.
            companyList = arguments.getParcelableArrayList("data");
            position = arguments.getInt("position");
        }
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        initAdapter();
    }

    /**
     * Releases the view bindings, any EventBus registration and the presenter's hold on this view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Adds the dialog with commitAllowingStateLoss, so showing it after the host has saved its
     * state does not throw. super.show is not called, so reflection first sets DialogFragment's
     * private mDismissed to false and mShownByMe to true, the flags the standard show() sets. If
     * the reflection fails, the exception is printed and the dialog is still added.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            Class cls = Class.forName("android.support.v4.app.DialogFragment");
            Constructor localConstructor = cls.getConstructor(new Class[]{});
            Object o = localConstructor.newInstance(new Object[]{});
            Field mDismissedField = cls.getDeclaredField("mDismissed");
            mDismissedField.setAccessible(true);
            mDismissedField.set(this, false);
            Field mShownByMeField = cls.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void showCompanies(LogisticsCompanyResponse data, boolean isRefresh) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    /**
     * Subscribers receive the clicked company together with its adapter position. The dialog
     * closes even when the adapter is null.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (this.adapter != null) {
            // The company and its clicked index are posted before dismiss() is called.
            LogisticsCompanyItemBean item = (LogisticsCompanyItemBean) this.adapter.getItem(position);
            CompanySelectionModel model = new CompanySelectionModel();
            model.setCompany(item);
            model.setIndex(position);
            org.greenrobot.eventbus.EventBus.getDefault().post(model);
        }
        dismiss();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks on iv_call_phone are handled, and a null or empty mobile number is ignored.
        switch (view.getId()) {
            case R.id.iv_call_phone://call phone
                if (this.adapter != null) {
                    LogisticsCompanyItemBean item = (LogisticsCompanyItemBean) this.adapter.getItem(position);
                    String mobile = item.getMobile();
                    if (!TextUtils.isEmpty(mobile)) {
                        dialPhone(mobile);
                    }
                }
                break;
        }
    }

    /**
     * ACTION_CALL with a tel: URI dials straight away and needs the CALL_PHONE permission. Any
     * exception, such as a SecurityException when the permission is missing or no activity
     * handling the intent, is printed and no call is made.
     */
    private void dialPhone(String phone) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.CALL");
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Vertical list with the custom_divider drawable drawn between rows.
     */
    private void initRecyclerView() {
        //设置下划线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        //获取分隔线
        Drawable divider = android.support.v4.content.ContextCompat.getDrawable(getContext(), R.drawable.custom_divider);
        //设置分隔线样式
        dividerItemDecoration.setDrawable(divider);

        recyclerView.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Builds the adapter from companyList as read from the arguments and registers this fragment
     * for both row clicks and child-view clicks.
     */
    private void initAdapter() {
        adapter = new DialogLogisticsCompanyListAdapter(companyList, getContext());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Bound to the spacer above the list, so tapping the area above the companies closes the
     * dialog.
     */
    @OnClick(R.id.view_top)
    public void onViewClicked() {
        dismiss();
    }
}
