/*
 * Shows an order's price, driver details and payment choices, and passes the chosen payment to
 * PaymentPresenter. start posts the order id as a sticky OrderTag before launching. onPaymentEvent
 * picks that id up and asks for the order detail, while initData asks for the wallet; the
 * presenter answers through showOrderDetail and showWallet. Three checkboxes act as one radio
 * group by clearing each other in onCheckedChanged, which leaves payType at 1 (balance), 2
 * (WeChat) or 3 (Alipay). Confirming hands payType and orderId to presenter.handleAction. For
 * Alipay, startAlipay runs the SDK off the main thread and payHandler brings the result back.
 */
package com.alvozo.transport.ui.order.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.alvozo.transport.R;
import com.alvozo.transport.pay.PayResult;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.bean.MyWalletBean;
import com.alvozo.transport.bean.OrderDetailBean;
import com.alvozo.transport.ui.order.contract.WalletDetailContract;
import com.alvozo.transport.ui.order.event.OrderPlaceholderFour;
import com.alvozo.transport.ui.order.event.OrderSortOption;
import com.alvozo.transport.ui.order.event.OrderTag;
import com.alvozo.transport.ui.order.event.OrderToggle;
import com.alvozo.transport.ui.order.presenter.PaymentPresenter;
import com.alvozo.transport.ui.order.fragment.OrderPriceFragment;
import com.alvozo.transport.ui.user.activity.BalanceRechargeActivity;
import com.alvozo.transport.view.ToolBarView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.idlestar.ratingstar.RatingStarView;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click and checked-change listener, so every view callback lands in onClick or
 * onCheckedChanged, which switch on the view id.
 */
public class PaymentActivity extends BaseMvpActivity<PaymentPresenter> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, WalletDetailContract.View {

    @BindView(R.id.toolBar)
    ToolBarView toolBar;

    //司机信息
    @BindView(R.id.cl_driver_info)
    ConstraintLayout clDriverInfo;
    //移动头像
    @BindView(R.id.ivUser)
    ImageView ivUser;
    //移动车头照
    @BindView(R.id.ivCar)
    ImageView ivCar;
    //移动司机姓名
    @BindView(R.id.tvDriverName)
    TextView tvDriverName;
    //移动车牌
    @BindView(R.id.tvCarNumber)
    TextView tvCarNumber;
    //车型
    @BindView(R.id.tvCarInfo)
    TextView tvCarInfo;
    //移动车评
    @BindView(R.id.ratingBar)
    RatingStarView ratingBar;
    //移动电话
    @BindView(R.id.tvCallPhone)
    TextView tvCallPhone;
    /**
     * fillOrderDetail swaps this icon between a gray and a normal drawable, depending on whether
     * the order has a driver id.
     */
    @BindView(R.id.ivCallPhone)
    ImageView ivCallPhone;
    //联系司机
    @BindView(R.id.linCallPhone)
    LinearLayout linCallPhone;
    //查看回单
    @BindView(R.id.linLookReceipt)
    ConstraintLayout linLookReceipt;

    //实付金额
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    //查看费用明细
    @BindView(R.id.tv_look_price_detail)
    TextView tvLookPriceDetail;

    //微信
    @BindView(R.id.clWeChat)
    ConstraintLayout clWeChat;
    @BindView(R.id.imgWeChat)
    ImageView imgWeChat;
    @BindView(R.id.tvWeChat)
    TextView tvWeChat;
    @BindView(R.id.tvWeChatTips)
    TextView tvWeChatTips;
    @BindView(R.id.cbWeChatPay)
    CheckBox cbWeChatPay;

    //支付宝
    @BindView(R.id.clAli)
    ConstraintLayout clAli;
    @BindView(R.id.imgAli)
    ImageView imgAli;
    @BindView(R.id.tvAliPay)
    TextView tvAliPay;
    @BindView(R.id.tvAliPayTips)
    TextView tvAliPayTips;
    @BindView(R.id.cbAliPay)
    CheckBox cbAliPay;

    //余额优享支付
    @BindView(R.id.clBalance)
    ConstraintLayout clBalance;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.cbPrivilegePay)
    CheckBox cbPrivilegePay;
    @BindView(R.id.tvImmRecharge)
    TextView tvImmRecharge;

    //取消运单
    @BindView(R.id.linCancelOrder)
    LinearLayout linCancelOrder;
    @BindView(R.id.ivCancelOrder)
    ImageView ivCancelOrder;
    @BindView(R.id.tvCancelOrder)
    TextView tvCancelOrder;
    //货损
    @BindView(R.id.linClaim)
    LinearLayout linClaim;
    @BindView(R.id.ivClaim)
    ImageView ivClaim;
    @BindView(R.id.tvClaim)
    TextView tvClaim;

    @BindView(R.id.linConfirm)
    LinearLayout linConfirm;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    /**
     * Opens showNotPayDialog, whose two buttons both only dismiss it.
     */
    @BindView(R.id.tv_can_not_pay)
    TextView tvCanNotPay;

    /**
     * Set only by onPaymentEvent and null until then; the cancel, claim and confirm actions in
     * onClick do nothing while it is empty.
     */
    private String orderId;
    //支付类型
    private int payType = -1;
    /**
     * String form of the order price, set in showOrderDetail; while it is null, confirming does
     * nothing, and at confirm time Double.valueOf parses it back for the balance check.
     */
    private String orderPrice;
    /**
     * Stays 0 until showWallet receives a non-null wallet, so until then any positive price counts
     * as more than the balance.
     */
    private double balance = 0;

    /**
     * Numeric price used by the balance checkbox; it is 0 before the order loads, so checking
     * balance then never opens the recharge dialog, because 0 < 0 is false.
     */
    private double priceAmount = 0;

    /**
     * Null until showOrderDetail runs; the receipt and price-detail taps are ignored while it is
     * null.
     */
    private OrderDetailBean orderDetail = null;

    private String driverMobile;//司机电话

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    /**
     * The sticky post comes first so the event is already waiting when the new screen registers;
     * EventBus keeps only the latest sticky OrderTag, so a later start replaces it. A null
     * activity posts and starts nothing.
     */
    public static void start(Activity activity, String orderId) {
        if (activity != null) {
            EventBus.getDefault().postSticky(new OrderTag(orderId));
            activity.startActivity(new Intent(activity, PaymentActivity.class));
        }
    }

    @Override
    public PaymentPresenter createPresenter() {
        return createPaymentPresenter();
    }

    /**
     * Gives the presenter this activity as its view, so its results come back through the View
     * callbacks below.
     */
    public PaymentPresenter createPaymentPresenter() {
        return new PaymentPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindToolBar(toolBar);
        // Only the wallet is requested here; the order detail is requested once the sticky
        // OrderTag arrives in onPaymentEvent.
        bindListeners();
        presenter.loadWallet();
    }

    /**
     * 支付事件
     *
     * @param toggle
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayStatusEvent(OrderSortOption toggle) {
        // Uses the pay type carried by the event together with the current orderId, which is still
        // null if no OrderTag has arrived.
        presenter.handlePayment(toggle.getPayType(), orderId);
    }

    //去充值
    @OnClick(R.id.tvImmRecharge)
    public void immedRechargeClick() {
        // Opens the recharge screen directly, without the OrderPlaceholderFour post that the
        // recharge dialog makes.
        startActivity(new Intent(getApplicationContext(), BalanceRechargeActivity.class));
    }

    @OnClick(R.id.clWeChat)
    public void clWeChatClick() {
        // A row tap only ever checks its box and never unchecks it, so tapping rows cannot leave
        // all three methods cleared; onCheckedChanged then clears the other two.
        if (!cbWeChatPay.isChecked()) {
            cbWeChatPay.setChecked(true);
        }
    }

    @OnClick(R.id.clAli)
    public void clAliClick() {
        if (!cbAliPay.isChecked()) {
            cbAliPay.setChecked(true);
        }
    }

    @OnClick(R.id.clBalance)
    public void clBalanceClick() {
        if (!cbPrivilegePay.isChecked()) {
            cbPrivilegePay.setChecked(true);
        }
    }

    @OnClick(R.id.tv_can_not_pay)
    public void cannnotpay() {
        showNotPayDialog();
    }

    /**
     * Sticky so that the order id published by start before this screen existed is still
     * delivered. A null order id leaves orderId null and skips loading the order.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPaymentEvent(OrderTag event) {
        orderId = event.getOrderId();
        if (orderId != null) {
            presenter.loadOrderDetail(orderId);
        }
    }

    //余额充值
    public void showRechargeDialog() {
        // Reuses the confirm-payment layout and replaces its tip text and confirm-button label.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_confirm_payment, null);
        final TextView tvTips = dialogView.findViewById(R.id.tvTips);
        tvTips.setText("余额不足，请充值！");
        final Button btnConfirm = dialogView.findViewById(R.id.btnConfirm);
        btnConfirm.setText(R.string.btn_recharge);
        TDialog tDialog = new TDialog.Builder(getSupportFragmentManager())
                .setDialogView(dialogView)
                .setScreenWidthAspect(PaymentActivity.this, 0.85f)
                .addOnClickListener(new int[]{R.id.btnCancel, R.id.btnConfirm})
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder baseHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.btnCancel:
                                tDialog.dismiss();
                                break;
                            case R.id.btnConfirm://充值
                                // Confirm posts an OrderPlaceholderFour to the bus before opening
                                // the recharge screen; cancel only closes the dialog.
                                OrderPlaceholderFour toggle = new OrderPlaceholderFour();
                                EventBus.getDefault().post(toggle);
                                startActivity(new Intent(getApplicationContext(), BalanceRechargeActivity.class));
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create();
        tDialog.show();
    }

    public void showConfirmPayDialog(String price) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_confirm_payment, null);
        final TextView tvTips = dialogView.findViewById(R.id.tvTips);
        // The price string fills the resource's format placeholder as it is, so an order priced
        // 120.0 shows "120.0".
        tvTips.setText(String.format(getResources().getString(R.string.dialog_tip_confirm_pay), price));

        TDialog tDialog = new TDialog.Builder(getSupportFragmentManager())
                .setDialogView(dialogView)
                .setScreenWidthAspect(PaymentActivity.this, 0.85f)
                .addOnClickListener(new int[]{R.id.btnCancel, R.id.btnConfirm})
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder baseHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.btnCancel:
                                tDialog.dismiss();
                                break;
                            case R.id.btnConfirm://确认支付
                                // payType and orderId are read when the button is pressed; which
                                // of this screen's callbacks (startAlipay, showWeChatNotInstalled,
                                // showLoading, showError) follows is up to the presenter.
                                presenter.handleAction(payType, orderId);
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create();
        tDialog.show();
    }

    private void bindListeners() {
        // Listeners are attached before the clWeChat performClick below, so that default click
        // goes through onCheckedChanged and sets payType to 2.
        cbPrivilegePay.setOnCheckedChangeListener(this);
        cbWeChatPay.setOnCheckedChangeListener(this);
        cbAliPay.setOnCheckedChangeListener(this);
        //默认微信支付
        clWeChat.performClick();

        //查看回单
        linLookReceipt.setOnClickListener(this);
        //查看费用明细
        tvLookPriceDetail.setOnClickListener(this);
        //移动电话
        linCallPhone.setOnClickListener(this);
        // The icon, the text and the row of each action share one listener, so a tap on any part
        // reaches the same case in onClick.
        ivCallPhone.setOnClickListener(this);
        tvCallPhone.setOnClickListener(this);
        //取消运单
        linCancelOrder.setOnClickListener(this);
        ivCancelOrder.setOnClickListener(this);
        tvCancelOrder.setOnClickListener(this);
        //货损
        linClaim.setOnClickListener(this);
        ivClaim.setOnClickListener(this);
        tvClaim.setOnClickListener(this);

        linConfirm.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }


    @Override
    public void showOrderDetail(OrderDetailBean orderDetail) {
        // Kept as a string of the double, so 120.5 becomes "120.5".
        this.orderPrice = String.valueOf(orderDetail.getOrderPrice());
        this.orderDetail = orderDetail;
        fillOrderDetail(orderDetail);
        String orderStatus = orderDetail.getOrderStatus();
        // A switch on a String needs a non-null status. The three listed codes show cancel and
        // hide claim; every other code does the reverse.
        switch (orderStatus) {
            case "AF00804":
            case "AF0080601HZ":
            case "AF0080602HZ":
                linClaim.setVisibility(View.GONE);
                linCancelOrder.setVisibility(View.VISIBLE);
                break;
            default:
                linClaim.setVisibility(View.VISIBLE);
                linCancelOrder.setVisibility(View.GONE);
                break;
        }

        //支付状态 AF00802 已付款
        String payStatus = orderDetail.getPayStatus();
        // Only the paid code shows a toast and closes the screen; the unpaid code and any other
        // value leave it open.
        switch (payStatus) {
            case "AF00801":
                break;
            case "AF00802":
                Toast.makeText(getApplicationContext(), "已付款", Toast.LENGTH_SHORT).show();
                finish();
                break;
            default:
                break;
        }
    }

    //填充运单明细
    private void fillOrderDetail(OrderDetailBean detailDto) {
        //司机信息
        if (TextUtils.isEmpty(detailDto.getDriverId())) {//未接单
            // With no driver id, the driver card is hidden and the phone icon turns gray, but
            // driverMobile is still taken from the detail below.
            clDriverInfo.setVisibility(View.GONE);
            ivCallPhone.setImageResource(R.drawable.paidanz_dianhua_gray);
        } else {
            clDriverInfo.setVisibility(View.VISIBLE);
            ivCallPhone.setImageResource(R.drawable.paidanz_dianhua);
        }
        //总费用
        priceAmount = detailDto.getOrderPrice();
        // Shows the raw double text, so 120.0 appears as "120.0" with no currency formatting.
        tvOrderPrice.setText(String.valueOf(detailDto.getOrderPrice()));
        driverMobile = detailDto.getDriverMobile();

        String carNumber = detailDto.getCarNumber();
        if (!TextUtils.isEmpty(carNumber)) {
            tvCarNumber.setText(carNumber);
        }
        detailDto.getCarBrand();
        detailDto.getCarSpec();
        String carTypeName = detailDto.getCarTypeName();
        //车型
        tvCarInfo.setText(TextUtils.isEmpty(carTypeName) ? "" : carTypeName);
        String driverName = detailDto.getDriverName();
        if (!TextUtils.isEmpty(driverName)) {
            tvDriverName.setText(driverName);
        }
        //司机评分
        String driverScore = detailDto.getEvaluateScore();

        try {
            // A missing score shows 5 stars; an unparsable value such as "abc" throws
            // NumberFormatException, which the catch turns into 5 stars too.
            float score = TextUtils.isEmpty(driverScore) ? 5.0f : Float.valueOf(driverScore);
            ratingBar.setRating(score);
        } catch (Exception e) {
            e.printStackTrace();
            ratingBar.setRating(5.0f);
        }

        //司机头像
        String driverHeadUrl = detailDto.getDriverHeadUrl();
        if (!TextUtils.isEmpty(driverHeadUrl)) {
            // Any value that contains "http", https included, is used as is; any other value is
            // treated as a relative path and gets a fixed base address in front.
            if (!driverHeadUrl.contains("http")) {
                driverHeadUrl = "http://static.example/images/" + driverHeadUrl;
            }
            // Crops the avatar to a circle and shows the default avatar both while it loads and if
            // loading fails.
            RequestOptions options = new RequestOptions()
                    .circleCrop()
                    .placeholder(R.drawable.wodesj_tx_def)
                    .error(R.drawable.wodesj_tx_def);
            Glide.with(getApplicationContext()).load(driverHeadUrl).apply(options).into(ivUser);
        }
        //服务图片 车头照
        String servicePic = detailDto.getServicePic();
        if (!TextUtils.isEmpty(servicePic)) {
            // The car photo gets no base-address prefix; an empty value leaves ivCar unchanged.
            Glide.with(getApplicationContext()).load(servicePic).into(ivCar);
        }
    }


    @Override
    public void showError(String message) {
        // Empty or null messages show nothing.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the checked event acts. Unchecking a sibling fires this method again with isChecked
        // false, and that call does nothing, so the calls stop there. For example, checking Alipay
        // sets 3 and clears the other two.
        switch (buttonView.getId()) {
            case R.id.cbWeChatPay://微信
                if (isChecked) {
                    payType = 2;
                    cbPrivilegePay.setChecked(false);
                    cbAliPay.setChecked(false);
                }
                break;
            case R.id.cbPrivilegePay://余额
                if (isChecked) {
                    payType = 1;
                    cbWeChatPay.setChecked(false);
                    cbAliPay.setChecked(false);
                    // Balance stays selected even when short: with balance 50 and price 80,
                    // payType becomes 1 and the recharge dialog opens.
                    if (balance < priceAmount) {
                        showRechargeDialog();
                    }
                }
                break;
            case R.id.cbAliPay://支付宝
                if (isChecked) {
                    payType = 3;
                    cbPrivilegePay.setChecked(false);
                    cbWeChatPay.setChecked(false);
                }
                break;
        }
    }

    /**
     * Posts a paid OrderToggle and closes this screen.
     */
    @Override
    public void showLoading() {
        // The OrderToggle is not sticky, so only subscribers registered at this moment receive it
        // before the screen finishes.
        OrderToggle toggle = new OrderToggle();
        toggle.setPaid(true);
        EventBus.getDefault().post(toggle);
        finish();
    }

    @Override
    public void showWeChatNotInstalled() {
        Toast.makeText(getApplicationContext(), "请先安装微信APP或升级到最新版本！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startAlipay(final String payInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread; true asks
        // the SDK to show its own loading UI.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                final PayTask alipay = new PayTask(PaymentActivity.this);
                final Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("msp", result.toString());

                // The result map goes back through payHandler with what = 1, so the presenter and
                // the toasts run on the main thread.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A result that arrives after the screen has gone is dropped with the screen.
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 1: {//支付宝支付结果
                    // msg.obj is the Map returned by payV2, so this unchecked cast matches what
                    // the worker thread sends.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // Only status "9000" counts as success, and only then is the payment reported
                    // with type 3 (Alipay); every other status shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功，将信息提交到后台
                        presenter.handlePayment(3, orderId);
                        Toast.makeText(getApplicationContext(), "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };


    @Override
    public void showWallet(MyWalletBean wallet) {
        if (wallet != null) {
            // A null wallet leaves balance at 0 and the label unchanged; a balance of 36.5 shows
            // as "可用余额36.5元".
            balance = wallet.getBalance();
            tvBalance.setText("可用余额" + String.valueOf(wallet.getBalance()) + "元");
        }
    }

    @Override
    public void showMessage(String message) {
        // Passes the message to the base class's showLoading(String), which is a different method
        // from the no-argument showLoading above.
        showLoading(message);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linLookReceipt: //查看回单
            case R.id.tv_look_price_detail://费用明细
                // The receipt row and the price-detail text both open the same price fragment for
                // the loaded order.
                if (orderDetail != null) {
                    OrderPriceFragment.show(orderDetail, getSupportFragmentManager());
                }
                break;
            case R.id.linCallPhone:
            case R.id.ivCallPhone:
            case R.id.tvCallPhone://移动电话
                // Only an 11-character number is dialed; anything else is ignored silently.
                // ACTION_CALL places the call with no dialer step, which Android allows only with
                // the CALL_PHONE permission; without it the refusal is caught and printed.
                if (!TextUtils.isEmpty(driverMobile) && driverMobile.length() == 11) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + driverMobile));
                    try {
                        startActivity(intent);
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.linCancelOrder://取消运单
            case R.id.ivCancelOrder:
            case R.id.tvCancelOrder:
                // Cancelling always passes reason code "AF00416", which also picks the dialog's
                // special text.
                if (!TextUtils.isEmpty(orderId)) {
                    showCancelOrderDialog("AF00416");
                }
                break;
            case R.id.linClaim://我要理赔
            case R.id.ivClaim:
            case R.id.tvClaim:
                if (TextUtils.isEmpty(orderId)) {
                    return;
                }
                // The claim screen receives the order id under the extra key "orderId".
                Intent intent = new Intent(getApplicationContext(), GoodsClaimActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            case R.id.linConfirm:
            case R.id.tvConfirm://确认支付
                if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(orderPrice)) {
                    // Balance payments are checked again here, so a short balance opens the
                    // recharge dialog instead of the confirm dialog; with balance 50 and
                    // orderPrice "80.0", recharge opens. WeChat and Alipay skip this check.
                    if (payType == 1) {//余额支付
                        if (balance < Double.valueOf(orderPrice)) {
                            showRechargeDialog();
                            return;
                        }
                    }
                    showConfirmPayDialog(orderPrice);
                }
                break;
        }
    }

    //取消运单
    private void showCancelOrderDialog(final String reasonType) {
        // The dialog layout is inflated with the application context rather than the activity.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_sure_cancel_order, null);
        final TextView tvMessage = (TextView) view.findViewById(R.id.tvMessage);
        final Button btnWait = (Button) view.findViewById(R.id.btnWait);
        // Only reason "AF00416" swaps in the HTML tip and relabels the wait button; any other
        // reason keeps the layout's own text.
        if ("AF00416".equals(reasonType)) {
            tvMessage.setText(Html.fromHtml(getString(R.string.text_cancel_order_tips)));
            btnWait.setText(R.string.text_continue_use);
        }

        TDialog tDialog = new TDialog.Builder(getSupportFragmentManager())
                .setDialogView(view)
                .addOnClickListener(new int[]{R.id.btnCancel, R.id.btnWait})
                .setScreenWidthAspect(this, 0.85f)
                .setDimAmount(0.6f)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder baseHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.btnCancel: //取消运单
                                // Here btnCancel goes ahead with cancelling by opening
                                // CancelOrderActivity with the reason and orderId, while btnWait
                                // only closes the dialog and keeps the order.
                                CancelOrderActivity.start(PaymentActivity.this, reasonType, orderId);
                                tDialog.dismiss();
                                break;
                            case R.id.btnWait: //继续使用
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create();
        tDialog.show();
    }

    private void showNotPayDialog() {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_con_not_pay, null);
        // Both buttons only dismiss, so this dialog just shows information and changes no state.
        TDialog tDialog = new TDialog.Builder(getSupportFragmentManager())
                .setDialogView(view)
                .addOnClickListener(new int[]{R.id.btnCancel, R.id.btnWait})
                .setScreenWidthAspect(this, 0.85f)
                .setDimAmount(0.6f)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder baseHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.btnCancel:
                                tDialog.dismiss();
                                break;
                            case R.id.btnWait:
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create();
        tDialog.show();
    }


}
