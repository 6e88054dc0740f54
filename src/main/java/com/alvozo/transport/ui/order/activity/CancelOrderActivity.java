/*
 * Lets the user cancel an order by picking a listed reason, typing a note, or both. initData reads
 * a reason code and an order id from the Intent and starts the first reason load. It then wires
 * the text watcher, pull-to-refresh, toolbar and list. CancelOrderPresenter answers through
 * showReasons, showError, showMessage, hideLoading and onSubmitSuccess. The commit button turns on
 * once a reason is tapped or the note has text. After a successful cancel, a ServiceFlags event is
 * posted and the screen closes.
 */
package com.alvozo.transport.ui.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.DictionaryByCodeBean;
import com.alvozo.transport.ui.order.adapter.CancelOrderAdapter;
import com.alvozo.transport.ui.order.contract.CancelOrderContract;
import com.alvozo.transport.ui.order.event.ServiceFlags;
import com.alvozo.transport.ui.order.presenter.CancelOrderPresenter;
import com.alvozo.transport.view.ToolBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CancelOrderActivity extends BaseMvpActivity implements SwipeRefreshLayout.OnRefreshListener, TextWatcher, CancelOrderContract.View, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private CancelOrderAdapter adapter;
    private String code;
    @BindView(R.id.et_reason)
    EditText etReason;
    private String orderId;
    @BindView(R.id.rv_reason)
    RecyclerView rvReason;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.tv_text_length)
    TextView tvTextLength;

    /**
     * initData reads the extras back under the same keys; a missing extra arrives there as null.
     */
    public static void start(Activity activity, String code, String orderId) {
        Intent intent = new Intent(activity, CancelOrderActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_order;
    }

    @Override
    public BasePresenter createPresenter() {
        return createCancelOrderPresenter();
    }

    public CancelOrderPresenter createCancelOrderPresenter() {
        return new CancelOrderPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both extras are read before loadData, because the reason request uses code. orderId is
        // kept for the commit call.
        if (getIntent() != null) {
            this.code = getIntent().getStringExtra("code");
            this.orderId = getIntent().getStringExtra("orderId");
            //刷新数据
            loadData();
        }
        this.etReason.addTextChangedListener(this);
        this.swipeRefreshLayout.setOnRefreshListener(this);
        bindToolBar(this.toolBar);
        setupRecyclerView();
        setupAdapter();
    }

    private void setupRecyclerView() {
        // Orientation 1 is DividerItemDecoration.VERTICAL, which matches the vertical
        // LinearLayoutManager. The custom drawable replaces the default divider line.
        DividerItemDecoration divider = new DividerItemDecoration(getApplicationContext(), 1);
        divider.setDrawable(android.support.v4.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.custom_divider));
        this.rvReason.addItemDecoration(divider);
        this.rvReason.setLayoutManager(new LinearLayoutManager(this));
        this.rvReason.setItemAnimator(new DefaultItemAnimator());
    }

    private void setupAdapter() {
        // The adapter starts with no rows until showReasons fills it. Registering this activity as
        // item click listener makes a tap mark the checked reason.
        this.adapter = new CancelOrderAdapter(null);
        this.adapter.openLoadAnimation(1);
        this.adapter.setNotDoAnimationCount(3);
        this.rvReason.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(this);
    }

    @Override
    public void showReasons(List<DictionaryByCodeBean> list) {
        // A null list leaves the current rows in place instead of clearing them.
        if (list != null) {
            this.adapter.setNewData(list);
        }
    }

    @Override
    public void onSubmitSuccess() {
        Toast.makeText(getApplicationContext(), "取消成功", Toast.LENGTH_SHORT).show();
        // The event is posted before finish, so its subscribers learn of the cancellation while
        // this screen closes.
        EventBus.getDefault().post(new ServiceFlags(true));
        finish();
    }

    @Override
    public void showError(String str) {
        // Null or empty messages are ignored, so no blank toast is shown.
        if (!TextUtils.isEmpty(str)) {
            Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(String mes) {
        // Progress messages from the presenter are shown through the base activity's loading
        // display.
        showLoading(mes);
    }

    @Override
    public void hideLoading() {
        // Both the loading display and the refresh spinner are cleared, since either a load or a
        // submit may be pending.
        dismissLoading();
        this.swipeRefreshLayout.setRefreshing(false);
    }

    @OnClick({R.id.btn_commit})
    public void onViewClicked() {
        if (this.adapter != null) {
            String reasonName = null;
            String reasonCode = null;
            // A negative checked position means no reason was picked, so name and code stay null
            // and only the note is sent. For example, with position 2 checked, row 2's name and
            // code are sent along with the typed text.
            if (this.adapter.getCheckedPosition() >= 0) {
                DictionaryByCodeBean dictionaryByCodeBean = this.adapter.getItem(this.adapter.getCheckedPosition());
                reasonCode = dictionaryByCodeBean.getCode();
                reasonName = dictionaryByCodeBean.getName();
            }
            ((CancelOrderPresenter) this.presenter).cancelOrder(reasonName, reasonCode, this.etReason.getText().toString(), this.orderId);
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    private void loadData() {
        // The spinner is turned on by hand so that the first load, which no swipe started, shows
        // it too.
        this.swipeRefreshLayout.setRefreshing(true);
        ((CancelOrderPresenter) this.presenter).loadCancelReasons(this.code);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (this.adapter != null) {
            // Picking any reason enables commit, even when the note is empty.
            this.adapter.setCheckedPosition(position);
            setCommitEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Commit stays on while the note has text or a reason is checked. Clearing the note with
        // no reason picked turns it off. The counter shows the length out of 60, so 12 characters
        // shows "12/60".
        setCommitEnabled(s.length() > 0 || this.adapter.getCheckedPosition() >= 0);
        int length = s.length();
        this.tvTextLength.setText(length + "/60");
    }

    private void setCommitEnabled(boolean enabled) {
        this.btnCommit.setEnabled(enabled);
        // The background follows the state: dark green when enabled, light green when not.
        this.btnCommit.setBackgroundResource(enabled ? R.drawable.shape_rectangle_dark_green : R.drawable.shape_rectangle_light_green);
    }
}
