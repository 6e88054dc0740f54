/*
 * Shows the result of a completed recharge. start packs the amount, payment way and order id into
 * Intent extras; initData wires the toolbar back button and then copies those extras into three
 * text views, and the finish button just closes the screen.
 */
package com.alvozo.transport.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseActivity;
import com.alvozo.transport.view.ToolBarView;

public class RechargeResultActivity extends BaseActivity {


    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.tv_recharge_amount)
    TextView tvRechargeAmount;
    @BindView(R.id.tv_recharge_way)
    TextView tvRechargeWay;
    @BindView(R.id.tv_recharge_id)
    TextView tvRechargeId;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_result;
    }

    /**
     * The extra keys here must match the ones read in showRechargeInfo; indemnityFees is stored
     * under "amount", so a caller passing 50.00 sees "￥50.00".
     */
    public static void start(Activity activity, String indemnityFees,String payWay,String orderId) {
        Intent intent = new Intent(activity, RechargeResultActivity.class);
        intent.putExtra("amount", indemnityFees);
        intent.putExtra("payWay", payWay);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolBar();
        if (getIntent() != null) {
            showRechargeInfo(getIntent());
        }
    }

    private void showRechargeInfo(Intent intent) {
        // An extra that was never put comes back as null, which string concatenation renders as
        // the text null.
        tvRechargeAmount.setText("￥" + intent.getStringExtra("amount"));
        tvRechargeWay.setText("" + intent.getStringExtra("payWay"));
        tvRechargeId.setText("" + intent.getStringExtra("orderId"));

    }

    private void initToolBar() {
        if (toolBar != null) {
            toolBar.setOnBackClickListener(this);
        }

    }


    @OnClick(R.id.btn_finish)
    public void onViewClicked() {
        finish();
    }
}
