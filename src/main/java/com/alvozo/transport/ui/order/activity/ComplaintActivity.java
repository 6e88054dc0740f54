/*
 * Lets the user file a complaint on an order by picking a listed reason, typing a note, or both.
 * Only the order id comes from the Intent; the reason list is always requested with one fixed type
 * code. ComplainPresenter answers through showReasons, showError, showMessage, hideLoading and
 * onSubmitSuccess. The commit button turns on once a reason is tapped or the note has text. After
 * a successful submit, a toast is shown and the screen closes, with no event posted.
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
import com.alvozo.transport.ui.order.contract.ComplaintContract;
import com.alvozo.transport.ui.order.presenter.ComplainPresenter;
import com.alvozo.transport.view.ToolBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ComplaintActivity extends BaseMvpActivity implements SwipeRefreshLayout.OnRefreshListener, TextWatcher, ComplaintContract.View, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private CancelOrderAdapter adapter;
    private String orderId;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.rv_reason)
    RecyclerView rvReason;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.tv_text_length)
    TextView tvTextLength;

    /**
     * Only the order id is passed in. The reason type is fixed in loadData instead of coming from
     * the caller.
     */
    public static void start(Activity activity,String orderId) {
        Intent intent = new Intent(activity, ComplaintActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complain;
    }

    @Override
    public BasePresenter createPresenter() {
        return createComplainPresenter();
    }

    public ComplainPresenter createComplainPresenter() {
        return new ComplainPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // orderId is not needed for loading reasons; it is kept for the submit call in
            // onViewClicked.
            orderId = getIntent().getStringExtra("orderId");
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
        // LinearLayoutManager below.
        DividerItemDecoration divider = new DividerItemDecoration(getApplicationContext(), 1);
        divider.setDrawable(android.support.v4.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.custom_divider));
        this.rvReason.addItemDecoration(divider);
        this.rvReason.setLayoutManager(new LinearLayoutManager(this));
        this.rvReason.setItemAnimator(new DefaultItemAnimator());
    }

    private void setupAdapter() {
        // CancelOrderAdapter is reused here, so checked-position handling works the same as on the
        // cancel screen.
        this.adapter = new CancelOrderAdapter(null);
        this.adapter.openLoadAnimation(1);
        this.adapter.setNotDoAnimationCount(3);
        this.rvReason.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(this);
    }

    @Override
    public void showReasons(List<DictionaryByCodeBean> reasonList) {
        // A null list keeps the rows already shown.
        if (reasonList != null) {
            this.adapter.setNewData(reasonList);
        }
    }

    @Override
    public void onSubmitSuccess() {
        // Unlike the cancel screen, no EventBus event is posted before finishing.
        Toast.makeText(getApplicationContext(), "投诉成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showError(String str) {
        // Null or empty messages produce no toast.
        if (!TextUtils.isEmpty(str)) {
            Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(String mes) {
        showLoading(mes);
    }

    @Override
    public void hideLoading() {
        // Clears both the loading display and the refresh spinner, whichever one the pending
        // request started.
        dismissLoading();
        this.swipeRefreshLayout.setRefreshing(false);
    }

    @OnClick({R.id.btn_commit})
    public void onViewClicked() {
        if (this.adapter != null) {
            String reasonName = null;
            String reasonCode = null;
            // A negative checked position leaves name and code null, so the note alone is
            // submitted. For example, with position 0 checked, the first row's name and code are
            // sent with the note.
            if (this.adapter.getCheckedPosition() >= 0) {
                DictionaryByCodeBean dictionaryByCodeBean = this.adapter.getItem(this.adapter.getCheckedPosition());
                reasonCode = dictionaryByCodeBean.getCode();
                reasonName = dictionaryByCodeBean.getName();
            }
            ((ComplainPresenter) this.presenter).submitComplaint(reasonName, reasonCode, this.etReason.getText().toString(), orderId);
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    private void loadData() {
        // Every load, first or pulled, sets the spinner itself and asks for the same fixed type
        // code.
        this.swipeRefreshLayout.setRefreshing(true);
        ((ComplainPresenter) this.presenter).loadComplainReasons("AF00424");
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (this.adapter != null) {
            // Any tapped reason enables commit, even with an empty note.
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
        // Enabled while the note has text or a reason is checked. For example, 5 characters with
        // nothing checked enables it and shows "5/60".
        setCommitEnabled(s.length() > 0 || this.adapter.getCheckedPosition() >= 0);
        int length = s.length();
        this.tvTextLength.setText(length + "/60");
    }

    private void setCommitEnabled(boolean enabled) {
        this.btnCommit.setEnabled(enabled);
        this.btnCommit.setBackgroundResource(enabled ? R.drawable.shape_rectangle_dark_green : R.drawable.shape_rectangle_light_green);
    }
}
