/*
 * Shows the user's wallet: balance, recharged and presented amounts, integral and coupon count,
 * filled in when the presenter calls showWallet. Every load goes through loadWallet, and the
 * swipe-refresh spinner serves as the loading indicator, switched on by showMessage and off by
 * hideLoading. Taps on the wallet tiles start other activities from the application context.
 * createPresenter builds the presenter that loadWallet later casts back to WalletPresenter, so
 * both must agree on that type.
 */
package com.alvozo.transport.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.bean.MyWalletBean;
import com.alvozo.transport.bean.MyWalletResponse;
import com.alvozo.transport.ui.order.event.OrderToggle;
import com.alvozo.transport.ui.user.contract.WalletContract;
import com.alvozo.transport.ui.user.presenter.WalletPresenter;
import com.alvozo.transport.util.DecimalUtils;
import com.alvozo.transport.view.ToolBarView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Wallet overview. It loads balances through WalletPresenter and reloads on pull-to-refresh and on
 * paid OrderToggle events.
 */
public class MyWalletActivity extends BaseMvpActivity implements SwipeRefreshLayout.OnRefreshListener, WalletContract.View {

    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.tv_balance_account)
    TextView tvBalanceAccount;
    @BindView(R.id.tv_recharge_amount)
    TextView tvRechargeAmount;
    @BindView(R.id.tv_presented_amount)
    TextView tvPresentedAmount;
    @BindView(R.id.lin_recharge)
    LinearLayout linRecharge;
    @BindView(R.id.tv_integral_count)
    TextView tvIntegralCount;
    @BindView(R.id.lin_integral)
    LinearLayout linIntegral;
    @BindView(R.id.tv_discount_coupon_count)
    TextView tvDiscountCouponCount;
    @BindView(R.id.lin_discount_coupon)
    LinearLayout linDiscountCoupon;
    @BindView(R.id.tv_billing_records_Count)
    TextView tvBillingRecordsCount;
    @BindView(R.id.lin_billing_records)
    LinearLayout linBillingRecords;
    @BindView(R.id.lin_online_discount)
    LinearLayout linOnlineDiscount;
    @BindView(R.id.tv_wallet_detail)
    TextView tvWalletDetail;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    /**
     * Sets up the toolbar and pull-to-refresh, then starts the first load; results come back
     * through showWallet.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initToolBar();
        swipeRefreshLayout.setOnRefreshListener(this);
        loadWallet();
    }

    /**
     * Single entry point for the first load, pull-to-refresh and paid events; the cast holds only
     * while createPresenter returns a WalletPresenter.
     */
    private void loadWallet(){
        ((WalletPresenter) presenter).loadWallet();
    }

    public WalletPresenter createWalletPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return createWalletPresenter();
    }
    private void initToolBar() {
        if (toolBar != null) {
            toolBar.setOnBackClickListener(this);
        }
    }
    /**
     * A null response leaves every view as it was. The coupon count is written before the wallet
     * block, so it still updates when getMywallet returns null: a count of 3 is formatted into
     * text_sheet while the amounts keep their old text.
     */
    @Override
    public void showWallet(MyWalletResponse t) {
        if (t != null) {
            tvDiscountCouponCount.setText(String.format(getString(R.string.text_sheet), String.valueOf(t.getCouponCount())));
            showWalletAmounts(t.getMywallet());
        }
    }

    /**
     * 显示资金信息
     */
    private void showWalletAmounts(MyWalletBean bean) {
        // Without a wallet bean, the amounts and integral keep their previous text.
        if (bean == null) {
            return;
        }
        // All three money values go through DecimalUtils.formatDecimal, so their display format is
        // set in one place.
        tvBalanceAccount.setText(DecimalUtils.formatDecimal(bean.getBalance()));
        tvRechargeAmount.setText(DecimalUtils.formatDecimal(bean.getTotalEchargeAmount()));
        tvPresentedAmount.setText(DecimalUtils.formatDecimal(bean.getPresentedAmount()));
        // The integral is formatted into the text_integral string resource rather than shown bare.
        tvIntegralCount.setText(String.format(getString(R.string.text_integral), String.valueOf(bean.getIntegral())));
    }
    @Override
    public void showMessage(String msg) {
        swipeRefreshLayout.setRefreshing(true);

    }

    /**
     * Stops the spinner whether a pull gesture or showMessage started it.
     */
    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Each matched id starts its screen with an Intent built on the application context.
     */
    @OnClick({R.id.lin_recharge, R.id.lin_integral, R.id.lin_discount_coupon, R.id.lin_billing_records, R.id.lin_online_discount, R.id.tv_wallet_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_recharge:
                startActivity(new Intent(getApplicationContext(), BalanceRechargeActivity.class));
                break;
            case R.id.lin_discount_coupon:
                startActivity(new Intent(getApplicationContext(), DiscountCouponsActivity.class));
                break;
            case R.id.lin_billing_records:
                startActivity(new Intent(getApplicationContext(), BillingRecordsActivity.class));
                break;
            case R.id.lin_online_discount:
                startActivity(new Intent(getApplicationContext(), OnlineCouponsActivity.class));
                break;
            case R.id.tv_wallet_detail:
                startActivity(new Intent(getApplicationContext(), RechargeRecordsListActivity.class));
                break;
        }
    }

    /**
     * The pull gesture has already shown the spinner; hideLoading is what clears it.
     */
    @Override
    public void onRefresh() {
        loadWallet();
    }


    /**
     * Runs on the main thread, so loadWallet and the view updates it leads to stay on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(OrderToggle orderEvent) {
        // Only paid toggles reload the wallet. A null event is ignored.
        if (orderEvent != null && orderEvent.isPaid()) {
            loadWallet();
        }
    }
}
