/*
 * Shows a finished order's paid amount and runs a short countdown, after which it posts the order
 * id as an OrderSearchKey event on the default EventBus. initData takes the order id from the
 * launching intent and asks an OrderDetailPresenter for the details. The presenter answers through
 * showOrderDetail, which stores the bean, fills the amount and starts the countdown. Pressing the
 * re-order button cancels the countdown and posts the same event at once. The detail text opens a
 * price breakdown once details have arrived, and onDestroy stops any running countdown.
 */
package com.alvozo.transport.ui.order.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.OrderDetailBean;
import com.alvozo.transport.ui.order.contract.OrderDetailContract;
import com.alvozo.transport.ui.order.event.OrderSearchKey;
import com.alvozo.transport.ui.order.fragment.OrderPriceFragment;
import com.alvozo.transport.ui.order.presenter.OrderDetailPresenter;
import com.alvozo.transport.view.ToolBarView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单完成界面
 */
public class OrderFinishedActivity extends BaseMvpActivity implements SwipeRefreshLayout.OnRefreshListener, OrderDetailContract.View {

    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.btnPlaceOrderAgain)
    Button btnPlaceOrderAgain;
    @BindView(R.id.tv_fact_pay)
    TextView tvFactPay;

    /**
     * Empty when the activity was started without an intent extra. Every request and event is
     * skipped while it is empty; TextUtils.isEmpty also treats a null extra as empty.
     */
    private String orderId;

    // 倒计时
    private Disposable countdownDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_finished;
    }

    @Override
    public BasePresenter createPresenter() {
        // Builds the OrderDetailPresenter that requestOrderDetail later casts presenter to;
        // returning another presenter type would make that cast fail.
        return createOrderDetailPresenter();
    }

    @Override
    public void initData(Bundle bundle) {
        bindToolBar(toolBar);
        orderId = getIntent() != null ? getIntent().getStringExtra("orderId") : "";
        requestOrderDetail();
    }

    public OrderDetailPresenter createOrderDetailPresenter() {
        return new OrderDetailPresenter(this);
    }

    /**
     * Stays null until the first successful load, which is why the detail click checks it before
     * showing the price fragment.
     */
    private OrderDetailBean orderDetail;

    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean) {
        orderDetail = orderDetailBean;
        tvFactPay.setText(String.valueOf(orderDetailBean.getOrderPrice()));
        // Each successful load, including one triggered by a refresh, starts a fresh countdown and
        // replaces the stored disposable.
        startCountdown();
    }

    @Override
    public void showError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showToast(String toast) {
    }

    @Override
    public void showMessage(String msg) {
        showLoading(msg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onCancelSuccess() {
    }

    @Override
    public void showDictionary(DictionaryByCodeResponse dictionaryByCodeResponse) {
    }

    @OnClick({R.id.btnPlaceOrderAgain, R.id.tv_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnPlaceOrderAgain:
                // Disposing first stops the timer, so the completion action cannot post a second
                // OrderSearchKey after this click has already posted one.
                if (countdownDisposable != null) {
                    countdownDisposable.dispose();
                }
                if (!TextUtils.isEmpty(orderId)) {
                    EventBus.getDefault().post(new OrderSearchKey(orderId));
                }
                break;
            case R.id.tv_detail:

                if (orderDetail != null) {
                    OrderPriceFragment.show(orderDetail, getSupportFragmentManager());
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        requestOrderDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    private void startCountdown() {
        // Emits 0 to 5 with the first value at once and then one per second, on the main thread so
        // the button can be updated. The label reads 6 − value, so it shows "6s" at 0 seconds and
        // "1s" at 5 seconds. The stream completes right after the last value, which triggers the
        // event post.
        countdownDisposable = Flowable.intervalRange(0L, 6L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        btnPlaceOrderAgain.setText((6 - aLong) + "s 再下一单");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {

                        if (!TextUtils.isEmpty(orderId)) {
                            EventBus.getDefault().post(new OrderSearchKey(orderId));
                        }
                    }
                }).subscribe();
    }

    /**
     * Does nothing while orderId is empty, so neither the first load nor a refresh reaches the
     * presenter without an id.
     */
    private void requestOrderDetail() {
        if (!TextUtils.isEmpty(orderId)) {
            ((OrderDetailPresenter) presenter).loadOrderDetail(orderId);
        }
    }
}
