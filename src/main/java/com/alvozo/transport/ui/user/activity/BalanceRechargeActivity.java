/*
 * Runs the balance top-up screen. Presets from the presenter fill a three-column grid whose last
 * cell is a custom amount entry. Tapping a cell, or closing the keyboard after typing, sets both
 * the amount to pay and the amount credited. The pay button sends the pay mode and amount to the
 * presenter, which answers with either an Alipay order or a WeChat order. The Alipay order is paid
 * on a worker thread and reported back through mHandler; the WeChat order goes to the shared
 * WeChat API object. mPresetSelected, mAmount and mMustPay are the state shared by the grid
 * listener, the keyboard callbacks and the EventBus handlers.
 */
package com.alvozo.transport.ui.user.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.alvozo.transport.R;
import com.alvozo.transport.pay.PayResult;
import com.alvozo.transport.application.CustomApplication;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.DictionaryByCodeBean;
import com.alvozo.transport.bean.WeChatOrderBean;
import com.alvozo.transport.ui.order.event.OrderPlaceholderThree;
import com.alvozo.transport.ui.order.event.OrderSortOption;
import com.alvozo.transport.ui.order.event.OrderToggle;
import com.alvozo.transport.ui.user.adapter.GridSpacingItemDecoration;
import com.alvozo.transport.ui.user.adapter.RechargeAmountAdapter;
import com.alvozo.transport.ui.user.contract.BalanceRechargeContract;
import com.alvozo.transport.ui.user.entity.StringHolder;
import com.alvozo.transport.ui.user.presenter.RechargePresenter;
import com.alvozo.transport.util.DecimalUtils;
import com.alvozo.transport.util.DensityUtils;
import com.alvozo.transport.util.KeyboardUtils;
import com.alvozo.transport.view.ToolBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceRechargeActivity extends BaseMvpActivity<RechargePresenter>
        implements KeyboardUtils.KeyboardListener, BalanceRechargeContract.View {
    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.tv_recharge_amount)
    TextView tvRechargeAmount;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.cl_wechat)
    ConstraintLayout clWechat;
    @BindView(R.id.divider2)
    View divider2;
    @BindView(R.id.img_ali)
    ImageView imgAli;
    @BindView(R.id.tv_ali)
    TextView tvAli;
    @BindView(R.id.cb_ali)
    CheckBox cbAli;
    @BindView(R.id.btn_pay_amount)
    Button btnPayAmount;
    @BindView(R.id.rv_amount)
    RecyclerView rvAmount;

    private RechargeAmountAdapter mAdapter;
    private InputMethodManager imm;

    /**
     * Latest text from the custom entry, set by the StringHolder event and read only when the
     * keyboard hides.
     */
    private String mAmount = "0";
    /**
     * Amount to pay, as a decimal string. The pay button requires it to parse as a BigDecimal
     * above zero, and the result screen shows it.
     */
    private String mMustPay = "0.00";
    /**
     * "1" means the WeChat row and "0" the Alipay row; on the result screen only "1" is mapped to
     * WeChat.
     */
    private String payMode = "1";
    /**
     * True after a preset item is tapped, until the custom entry is tapped or its text changes.
     */
    private boolean mPresetSelected = false;

    /**
     * Built on the thread that creates the activity, so the Alipay result posted from the pay
     * thread is handled there; message 1 carries the result map.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A result that arrives after the screen has gone is dropped with the screen.
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only the status string 9000 counts as paid, and then the balance is reloaded
                    // before the toast; any other status shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        presenter.loadBalance();
                        Toast.makeText(getApplicationContext(), "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_recharge;
    }

    @Override
    public RechargePresenter createPresenter() {
        return createRechargePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolBar();

        KeyboardUtils.getInstance().observeKeyboard(this, this);

        initRecyclerView();
        initAdapter();

        loadDictionary();

        // Simulates one tap on the WeChat box at start; payMode already defaults to "1", the
        // WeChat mode.
        cbWechat.performClick();
    }

    private void initRecyclerView() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        rvAmount.addItemDecoration(new GridSpacingItemDecoration(DensityUtils.dpToPx(getApplicationContext(), 4.0F)));
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 3);
        rvAmount.setLayoutManager(manager);
        rvAmount.setItemAnimator(new DefaultItemAnimator());
        rvAmount.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the tapped cell first. The last position is the custom entry,
                // matching the item types set in assignItemTypes.
                mAdapter.setSelectedPosition(position);
                EditText etAmount = (EditText) view.findViewById(R.id.etAmount);
                // Custom cell: focuses its field and clears the shown amounts to 0.00, so nothing
                // is payable until the keyboard closes with a typed amount.
                if (position == adapter.getItemCount() - 1) {
                    etAmount.requestFocus();
                    etAmount.setFocusable(true);
                    etAmount.setFocusableInTouchMode(true);
                    mPresetSelected = false;
                    resetAmount();
                } else {
                    mPresetSelected = true;
                    // Preset cell: hides the keyboard only if the grid is attached to a window,
                    // and mPresetSelected stays true so that onKeyboardHidden leaves these amounts
                    // alone.
                    IBinder windowToken = rvAmount.getWindowToken();
                    if (windowToken != null) {
                        imm.hideSoftInputFromWindow(windowToken, 0);
                    }
                    // Item value has the form "amount,bonusRate"
                    String smValue = mAdapter.getItem(position).getValue();

                    String[] smArray = smValue.split(",");
                    if (smArray != null && smArray.length == 2) {
                        try {
                            String m = smArray[0];
                            String s = smArray[1];
                            double base = Double.valueOf(m);
                            double giftPercent = Double.valueOf(s);
                            // Credit is the bonus truncated to whole units plus the base:
                            // "100,0.1" gives 10 + 100 = 110, and "50,0.15" gives 7 + 50 = 57. A
                            // base that is not a whole number makes Integer.valueOf throw; the
                            // exception is caught below, and the texts and mMustPay stay as they
                            // were.
                            int totalAmount = (int) (base * giftPercent) + Integer.valueOf(m);
                            // Only the base is charged; the bonus appears only in the credited
                            // amount.
                            mMustPay = m;
                            btnPayAmount.setText("支付￥" + DecimalUtils.formatDecimal(mMustPay));
                            tvRechargeAmount.setText(DecimalUtils.formatDecimal(totalAmount));
                        } catch (Exception x) {
                            x.printStackTrace();
                        }
                    }
                }

            }
        });
    }

    /**
     * Sets mMustPay back to zero as well, so the pay button refuses until a new amount is set.
     */
    private void resetAmount() {
        tvRechargeAmount.setText("0.00");
        btnPayAmount.setText("支付");
        mMustPay = "0.00";
    }

    private void initAdapter() {
        mAdapter = new RechargeAmountAdapter(null, getApplicationContext());
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setNotDoAnimationCount(3);
        rvAmount.setAdapter(mAdapter);
    }

    public RechargePresenter createRechargePresenter() {
        return new RechargePresenter(this);
    }

    private void initToolBar() {
        if (toolBar != null) {
            toolBar.setOnBackClickListener(this);
        }
    }

    private void loadDictionary() {
        // The preset list comes back through showAmountOptions.
        presenter.loadRechargeAmounts("AF011");
    }

    @Override
    public void showMessage(String message) {
        showLoading(message);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showAmountOptions(List<DictionaryByCodeBean> list) {
        mAdapter.setNewData(assignItemTypes(list));
    }

    @Override
    public void showAlipayOrder(String tradeNo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the result map
        // goes back through mHandler as message 1.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BalanceRechargeActivity.this);
                Map<String, String> result = alipay.payV2(tradeNo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void showWechatOrder(WeChatOrderBean wechatOrderBean) {
        // A null order sends nothing and shows nothing; otherwise each order field is copied into
        // the request as it is.
        if (wechatOrderBean != null) {
            PayReq req = new PayReq();

            req.appId = wechatOrderBean.getAppid();
            req.partnerId = wechatOrderBean.getPartnerid();
            req.prepayId = wechatOrderBean.getPrepayid();
            req.packageValue = wechatOrderBean.getPackagename();
            req.nonceStr = wechatOrderBean.getNoncestr();
            req.timeStamp = wechatOrderBean.getTimestamp();
            req.sign = wechatOrderBean.getSign();

            CustomApplication.wxApi.sendReq(req);
        }
    }

    @Override
    public void showRechargeSuccess(String month) {
        // Posts a paid OrderToggle event and closes this screen. It then opens the result screen
        // with mMustPay, the payment name chosen by payMode, and the given month.
        OrderToggle orderToggle = new OrderToggle();
        orderToggle.setPaid(true);
        EventBus.getDefault().post(orderToggle);
        finish();
        RechargeResultActivity.start(this, mMustPay, payMode.equals("1") ? "微信" : "支付宝", month);
    }

    @Override
    public void showPayError(String errorMes) {
        if (!TextUtils.isEmpty(errorMes)) {
            Toast.makeText(getApplicationContext(), errorMes, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showWechatUnavailable() {
        Toast.makeText(getApplicationContext(), "请先安装微信APP或升级到最新版本！", Toast.LENGTH_SHORT).show();
    }

    /**
     * Marks every item as type 0 except the last, which becomes type 1, the custom entry that the
     * grid listener checks for. A one-item list holds only the custom entry, and null gives an
     * empty list.
     */
    private List<DictionaryByCodeBean> assignItemTypes(List<DictionaryByCodeBean> list) {
        List<DictionaryByCodeBean> result = new ArrayList<>();

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                DictionaryByCodeBean e = list.get(i);

                // The last item is the custom amount entry
                if (i < list.size() - 1) {
                    e.setItemType(0);
                } else {
                    e.setItemType(1);
                }
                result.add(e);
            }
        }
        return result;
    }

    @OnClick({2131297210, 2131296669, 2131297511, 2131296362, 2131296440, 2131296668, 2131297248, 2131296395,
            2131296355, 2131296334})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_wechat:
            case R.id.img_wechat:
            case R.id.tv_wechat:
            case R.id.cb_wechat:
                // Choosing either row unchecks the other box, so the two boxes act as a single
                // choice tied to payMode.
                cbWechat.setChecked(true);
                cbAli.setChecked(false);
                payMode = "1";
                break;
            case R.id.cl_ali:
            case R.id.img_ali:
            case R.id.tv_ali:
            case R.id.cb_ali:
                payMode = "0";
                cbWechat.setChecked(false);
                cbAli.setChecked(true);
                break;
            case R.id.btn_pay_amount:
                // Pays only when mMustPay is above zero, passing payMode, the adapter's selected
                // code and mMustPay in that order; "0.00" shows the prompt toast instead.
                if (new BigDecimal(mMustPay).compareTo(new BigDecimal("0")) > 0) {
                    presenter.submitRecharge(payMode, mAdapter.getSelectedCode(), mMustPay);
                } else {
                    Toast.makeText(getApplicationContext(), "请选择或输入充值金额！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onKeyboardShown(int height) {
        // The credited label must hold a plain number here. When it reads zero, as after a
        // custom-cell tap, the labels are reset again.
        double amount = Double.valueOf(tvRechargeAmount.getText().toString());
        if (amount == 0d) {
            resetAmount();
        }
    }

    @Override
    public void onKeyboardHidden(int height) {
        // A preset tap has already set its own amounts, so only a custom entry is recomputed here.
        if (mPresetSelected) {
            return;
        }
        BigDecimal originalA = new BigDecimal(TextUtils.isEmpty(mAmount) ? "0" : mAmount);
        BigDecimal per = new BigDecimal("10");
        // Round the custom amount up to a multiple of ten
        originalA = originalA.divide(per).setScale(0, BigDecimal.ROUND_UP).multiply(per).setScale(0);
        String amount = originalA.toString();
        mAdapter.setCustomAmount(amount);

        try {
            String ajaxValue = mAdapter.getItem(mAdapter.getItemCount() - 1).getValue();
            if (ajaxValue != null) {
                String[] smArray = ajaxValue.split(",");
                if (smArray != null && smArray.length == 2) {
                    String s = smArray[1];
                    // The custom item's value supplies the bonus rate after the comma: 30 with
                    // rate "0.1" gives 3.0 + 30, shown as 33.0. Unlike the preset path, the bonus
                    // is not truncated here.
                    String totalAmount = originalA.multiply(new BigDecimal(s)).add(originalA).toString();
                    mMustPay = amount;
                    btnPayAmount.setText("支付￥" + amount);
                    tvRechargeAmount.setText(totalAmount);
                }
            }
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(OrderPlaceholderThree event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeAmountTextChangedEvent(StringHolder event) {
        if (event != null) {
            // Stores the typed text and marks the entry as custom, so the next keyboard close
            // recomputes from it.
            mAmount = event.getText();
            mPresetSelected = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayStatusEvent(OrderSortOption event) {
        if (event != null) {
            // Any non-null OrderSortOption event triggers loadRewardBalance.
            presenter.loadRewardBalance();
        }
    }
}
