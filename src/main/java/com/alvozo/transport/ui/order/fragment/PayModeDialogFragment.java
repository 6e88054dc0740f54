/*
 * Shows a bottom dialog where the user picks how to pay for one order, then either pays online now
 * or books the vehicle with payment at shipment or delivery. showPayMode puts the amount and order
 * id in the arguments; onCreateView reads them, binds the views, creates an OrderPayPresenter and
 * asks it to load pay amounts. The five check boxes act as one radio group through
 * onCheckedChanged, which sets payType, deliveryType and goPayment, and btnConfirmClick reads
 * those fields to choose between the presenter's payOrder and a confirmation dialog that calls
 * handleAction. The presenter answers through the WalletContract.View methods, and EventBus events
 * are received from onStart until onDestroy.
 */
package com.alvozo.transport.ui.order.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.alvozo.transport.R;
import com.alvozo.transport.pay.PayResult;
import com.alvozo.transport.bean.Location;
import com.alvozo.transport.bean.MyWalletBean;
import com.alvozo.transport.ui.order.activity.OrderTrackActivity;
import com.alvozo.transport.ui.order.contract.WalletContract;
import com.alvozo.transport.ui.order.event.OrderAddress;
import com.alvozo.transport.ui.order.event.OrderSortOption;
import com.alvozo.transport.ui.order.event.OrderToggle;
import com.alvozo.transport.ui.order.presenter.OrderPayPresenter;
import com.alvozo.transport.ui.user.activity.BalanceRechargeActivity;
import com.alvozo.transport.util.ActivityStackManager;
import com.alvozo.transport.view.LoadingDialog;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayModeDialogFragment extends DialogFragment implements CompoundButton.OnCheckedChangeListener, WalletContract.View {
  private View rootView;
  private Unbinder unbinder;
  @BindView(R.id.imgClose)
  ImageView imgClose;
  @BindView(R.id.imgTag)
  ImageView imgTag;
  @BindView(R.id.textPrice)
  TextView textPrice;
  @BindView(R.id.tvBalance)
  TextView tvBalance;
  @BindView(R.id.linImmedPay)
  LinearLayout linImmedPay;
  @BindView(R.id.linPayMode)
  LinearLayout linPayMode;
  @BindView(R.id.cbPrivilegePay)
  CheckBox cbPrivilegePay;
  @BindView(R.id.cbWeChatPay)
  CheckBox cbWeChatPay;
  @BindView(R.id.cbAliPay)
  CheckBox cbAliPay;
  @BindView(R.id.cbShipmentPay)
  CheckBox cbShipmentPay;
  @BindView(R.id.cbDeliveryPay)
  CheckBox cbDeliveryPay;
  @BindView(R.id.btnConfirm)
  Button btnConfirm;
  @BindView(R.id.tvImmRecharge)
  TextView tvImmRecharge;
  @BindView(R.id.clWeChat)
  ConstraintLayout clWeChat;
  @BindView(R.id.clAli)
  ConstraintLayout clAli;
  @BindView(R.id.clBalance)
  ConstraintLayout clBalance;
  @BindView(R.id.linDeliveryPay)
  LinearLayout linDeliveryPay;
  @BindView(R.id.linShipmentPay)
  LinearLayout linShipmentPay;
  @BindView(R.id.tvShipmentPayTips)
  TextView tvShipmentPayTips;
  @BindView(R.id.tvDeliveryPayTips)
  TextView tvDeliveryPayTips;
  protected OrderPayPresenter presenter;
  private LoadingDialog loadingDialog;

  /**
   * Whether linPayMode is shown; immedPayClick flips it, and picking shipment or delivery pay sets
   * it false.
   */
  private boolean payModeExpanded = true;
  /**
   * True while an online mode (balance, WeChat or Alipay) is checked, false after shipment or
   * delivery pay; only updatePayButtonText writes it, and btnConfirmClick branches on it.
   */
  private boolean goPayment = false;
  /**
   * 1 for the balance box (cbPrivilegePay), 2 for WeChat, 3 for Alipay, -1 until one is checked;
   * shipment and delivery choices leave the last online value in place.
   */
  private int payType = -1;
  private String orderId;
  /**
   * Sent to payOrder: "1" when shipment pay is checked, "0" when delivery pay is checked.
   */
  private String deliveryType = "1";
  /**
   * Kept as text for display and parsed with Double.valueOf each time it is compared with balance.
   */
  private String totalAmount = "0.00";
  /**
   * Set by showWallet; it stays 0.0 until the wallet arrives, so before then any positive amount
   * counts as more than the balance.
   */
  private double balance = 0.0;
  /**
   * Read from the arguments and forwarded in the OrderAddress event posted by showLoading.
   */
  private Location location;

  /**
   * Only the amount and order id go into the arguments, and the sheet is shown under the tag
   * "payMode".
   */
  public static void showPayMode(String totalAmount, String orderId, FragmentManager fragmentManager) {
    PayModeDialogFragment payModeDialogFragment = new PayModeDialogFragment();
    Bundle args = new Bundle();
    args.putString("totalAmount", totalAmount);
    args.putString("orderId", orderId);
    payModeDialogFragment.setArguments(args);
    payModeDialogFragment.show(fragmentManager, "payMode");

  }

  /**
   * Receives the Alipay result on the main thread, because startAlipay runs PayTask on a worker
   * thread and posts the result here.
   */
  @SuppressLint("HandlerLeak")
  private Handler payHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      // A result that arrives after the sheet has gone is dropped with the sheet.
      if (getActivity() == null) {
        return;
      }
      // Only what == 1, the Alipay result sent by startAlipay, is handled. Other messages are
      // dropped.
      switch (msg.what) {
        case 1:
        {
          // msg.obj is the map returned by payV2 in startAlipay.
          PayResult payResult = new PayResult((Map<String, String>) msg.obj);
          payResult.getResult();
          String resultStatus = payResult.getResultStatus();
          // "9000" is the Alipay status for a successful payment
          if (TextUtils.equals(resultStatus, "9000")) {
            // 3 is the same code onCheckedChanged gives the Alipay box, so the presenter is told
            // the order was paid that way.
            presenter.handlePayment(3, orderId);
            Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
          } else {
            Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
          }
          break;
        }
      }
    }
  };

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    Dialog dialog = getDialog();
    // The no-title feature has to be requested before the dialog gets its content, which happens
    // after this method returns.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    rootView = inflater.inflate(R.layout.dialog_pay_mode, container, false);
    // The bound fields are null until this call, so it must come before textPrice is set or the
    // presenter uses the view.
    unbinder = ButterKnife.bind(this, rootView);
    presenter = new OrderPayPresenter(this);
    Bundle bundle = getArguments();
    if (bundle != null) {
      totalAmount = bundle.getString("totalAmount");
      orderId = bundle.getString("orderId");
      location = (Location) bundle.getSerializable("location");
      // Without arguments the price label is left as laid out and totalAmount stays "0.00".
      textPrice.setText(totalAmount);
    }
    presenter.loadPayAmounts();
    return rootView;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupListeners();
  }

  private void setupListeners() {
    cbPrivilegePay.setOnCheckedChangeListener(this);
    cbWeChatPay.setOnCheckedChangeListener(this);
    cbAliPay.setOnCheckedChangeListener(this);
    cbShipmentPay.setOnCheckedChangeListener(this);
    cbDeliveryPay.setOnCheckedChangeListener(this);
    // The click runs clWeChatClick through the bound listener, which checks cbWeChatPay; since the
    // listeners were set just above, onCheckedChanged then sets payType 2 and goPayment true,
    // making WeChat the default choice.
    clWeChat.performClick();

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
    org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this);
    if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
      org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
    if (presenter != null) {
      presenter.detachView();
    }
  }

  /**
   * The event's pay type is passed straight through as the payment type code.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPayStatusEvent(OrderSortOption event) {
    presenter.handlePayment(event.getPayType(), orderId);
  }

  /**
   * Asks the presenter for a payment of the given type for this sheet's order.
   */
  public void requestPay(int payType) {
    presenter.handlePayment(payType, orderId);
  }

  @Override
  public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    WindowManager.LayoutParams attributes = window.getAttributes();
    attributes.gravity = Gravity.BOTTOM;
    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
    window.setAttributes(attributes);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this);
    if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
      org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }
  }

  @OnClick(R.id.tvImmRecharge)
  public void immedRechargeClick() {
    startActivity(new Intent(getActivity(), BalanceRechargeActivity.class));
  }

  @OnClick(R.id.linImmedPay)
  public void immedPayClick() {
    if (payModeExpanded) {
      linPayMode.setVisibility(View.GONE);
      imgTag.setImageDrawable(getResources().getDrawable(R.drawable.ddqr_bbs_right));
      payModeExpanded = false;
    } else {
      linPayMode.setVisibility(View.VISIBLE);
      imgTag.setImageDrawable(getResources().getDrawable(R.drawable.ddqr_fukuan_down));
      payModeExpanded = true;
    }
  }

  @OnClick(R.id.imgClose)
  public void imgCloseClick() {
    getDialog().dismiss();
  }

  @OnClick(R.id.btnConfirm)
  public void btnConfirmClick() {
    if (goPayment) {
      if (payType == 1 && balance < Double.valueOf(totalAmount)) {
        showInsufficientBalanceDialog();
      } else {
        showConfirmPaymentDialog(totalAmount);
      }
    } else {
      presenter.payOrder(orderId, deliveryType);
    }
  }

  @OnClick(R.id.clWeChat)
  public void clWeChatClick() {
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

  @OnClick(R.id.linShipmentPay)
  public void linShipmentPayClick() {
    if (!cbShipmentPay.isChecked()) {
      cbShipmentPay.setChecked(true);
    }
  }

  @OnClick(R.id.linDeliveryPay)
  public void linDeliveryPayClick() {
    if (!cbDeliveryPay.isChecked()) {
      cbDeliveryPay.setChecked(true);
    }
  }

  /**
   * Reuses the confirm-payment layout with a new tip and the confirm button relabelled; confirm
   * opens the recharge screen. Called from btnConfirmClick and when the balance box is checked.
   */
  public void showInsufficientBalanceDialog() {
    View view = getLayoutInflater().inflate(R.layout.dialog_confirm_payment, null);
    TextView tvTips = (TextView) view.findViewById(R.id.tvTips);
    tvTips.setText("余额不足，请充值！");
    Button btnConfirm = (Button) view.findViewById(R.id.btnConfirm);
    btnConfirm.setText(R.string.btn_recharge);
    new TDialog.Builder(getFragmentManager())
      .setDialogView(view)
      .setScreenWidthAspect(getActivity(), 0.85f)
      .addOnClickListener(new int[]{R.id.btnCancel, R.id.btnConfirm})
      .setOnViewClickListener(new OnViewClickListener() {
        @Override
        public void onViewClick(BindViewHolder viewHolder, View view, TDialog dialog) {
          switch (view.getId()) {
            case R.id.btnCancel:
              dialog.dismiss();
              break;
            case R.id.btnConfirm:
              startActivity(new Intent(getActivity(), BalanceRechargeActivity.class));
              dialog.dismiss();
              break;
          }
        }
      })
      .create()
      .show();
  }

  /**
   * The tip is the dialog_tip_confirm_pay format filled with the amount; confirm passes the
   * current payType and order id to handleAction.
   */
  public void showConfirmPaymentDialog(String totalAmount) {
    View view = getLayoutInflater().inflate(R.layout.dialog_confirm_payment, null);
    TextView tvTips = (TextView) view.findViewById(R.id.tvTips);
    String s = String.format(getResources().getString(R.string.dialog_tip_confirm_pay), totalAmount);
    tvTips.setText(s);
    new TDialog.Builder(getFragmentManager())
      .setDialogView(view)
      .setScreenWidthAspect(getActivity(), 0.85f)
      .addOnClickListener(new int[]{R.id.btnCancel, R.id.btnConfirm})
      .setOnViewClickListener(new OnViewClickListener() {
        @Override
        public void onViewClick(BindViewHolder viewHolder, View view, TDialog dialog) {
          switch (view.getId()) {
            case R.id.btnCancel:
              dialog.dismiss();
              break;
            case R.id.btnConfirm:
              presenter.handleAction(payType, orderId);
              dialog.dismiss();
              break;
          }
        }
      })
      .create()
      .show();
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    switch (buttonView.getId()) {
      case R.id.cbPrivilegePay:
        if (isChecked) {
          payType = 1;
          cbWeChatPay.setChecked(false);
          cbAliPay.setChecked(false);
          cbShipmentPay.setChecked(false);
          cbDeliveryPay.setChecked(false);
          updatePayButtonText(true);
          // Warns at once when the balance cannot cover the amount, not only when the user
          // confirms.
          if (balance < Double.valueOf(totalAmount)) {
            showInsufficientBalanceDialog();
          }
        } else {
          updatePayButtonText(true);
        }
        break;
      case R.id.cbWeChatPay:
        if (isChecked) {
          payType = 2;
          cbPrivilegePay.setChecked(false);
          cbAliPay.setChecked(false);
          cbShipmentPay.setChecked(false);
          cbDeliveryPay.setChecked(false);
          updatePayButtonText(true);
        }
        break;
      case R.id.cbAliPay:
        if (isChecked) {
          payType = 3;
          cbPrivilegePay.setChecked(false);
          cbWeChatPay.setChecked(false);
          cbShipmentPay.setChecked(false);
          cbDeliveryPay.setChecked(false);
          updatePayButtonText(true);
        }
        break;
      case R.id.cbShipmentPay:
        // Clearing a checked balance box first re-enters this method and sets goPayment true;
        // updatePayButtonText(false) runs afterwards in this branch, so false is what remains.
        if (isChecked) {
          cbPrivilegePay.setChecked(false);
          cbWeChatPay.setChecked(false);
          cbAliPay.setChecked(false);
          cbDeliveryPay.setChecked(false);
          tvShipmentPayTips.setVisibility(View.VISIBLE);
          deliveryType = "1";
          updatePayButtonText(false);
          // The online pay list is hidden because it does not apply to pay-on-shipment.
          linPayMode.setVisibility(View.GONE);
          imgTag.setImageDrawable(getResources().getDrawable(R.drawable.ddqr_bbs_right));
          payModeExpanded = false;
        } else {
          tvShipmentPayTips.setVisibility(View.GONE);
        }
        break;
      case R.id.cbDeliveryPay:
        if (isChecked) {
          cbPrivilegePay.setChecked(false);
          cbWeChatPay.setChecked(false);
          cbAliPay.setChecked(false);
          cbShipmentPay.setChecked(false);
          tvDeliveryPayTips.setVisibility(View.VISIBLE);
          deliveryType = "0";
          updatePayButtonText(false);
          linPayMode.setVisibility(View.GONE);
          imgTag.setImageDrawable(getResources().getDrawable(R.drawable.ddqr_bbs_right));
          payModeExpanded = false;
        } else {
          tvDeliveryPayTips.setVisibility(View.GONE);
        }
        break;
    }
  }

  /**
   * Keeps goPayment and the confirm button's label in step: go-payment text for online modes,
   * call-car text otherwise.
   */
  private void updatePayButtonText(boolean goPayment) {
    this.goPayment = goPayment;
    if (goPayment) {
      btnConfirm.setText(R.string.btn_go_payment);
    } else {
      btnConfirm.setText(R.string.btn_call_car);
    }
  }

  @Override
  public void showLoading() {
    ActivityStackManager.getInstance().finishCurrent();
    startActivity(new Intent(getActivity(), OrderTrackActivity.class));
    OrderAddress orderAddress = new OrderAddress();
    orderAddress.setOrderId(orderId);
    orderAddress.setLocation(location);
    EventBus.getDefault().postSticky(orderAddress);
  }

  @Override
  public void showError(String errorMsg) {
    // Empty or null messages are not shown.
    if (!TextUtils.isEmpty(errorMsg)) {
      Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void showWeChatNotInstalled() {
    Toast.makeText(getActivity(), "请先安装微信APP或升级到最新版本！", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void startAlipay(final String payInfo) {
    Runnable payRunnable = new Runnable() {
      @Override
      public void run() {
        PayTask alipay = new PayTask(getActivity());
        Map<String, String> result = alipay.payV2(payInfo, true);
        Log.i("msp", result.toString());
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        payHandler.sendMessage(msg);
      }
    };
    new Thread(payRunnable).start();
  }

  @Override
  public void showWallet(MyWalletBean myWalletBean) {
    // A null wallet leaves the previous balance and label unchanged.
    if (myWalletBean != null) {
      balance = myWalletBean.getBalance();
      tvBalance.setText("可用余额" + String.valueOf(myWalletBean.getBalance()) + "元");
    }
  }

  @Override
  public void showShipmentPayTips(String errorMsg) {
    // An empty message keeps the text already in the tip.
    if (!TextUtils.isEmpty(errorMsg)) {
      tvShipmentPayTips.setText(errorMsg);
    }
  }

  @Override
  public void showDeliveryPayTips(String errorMsg) {
    if (!TextUtils.isEmpty(errorMsg)) {
      tvDeliveryPayTips.setText(errorMsg);
    }
  }

  @Override
  public void showMessage(String msg) {
    showLoadingDialog(msg);
  }

  @Override
  public void hideLoading() {
    dismissLoadingDialog();
  }

  @Override
  public void showLoading(String msg) {
    showLoadingDialog(msg);
  }

  /**
   * The dialog is created once, so only the message from the first call is used; later calls just
   * show it again if hidden.
   */
  public void showLoadingDialog(String msg) {
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(getContext(), msg);
    }
    if (!loadingDialog.isShowing()) {
      loadingDialog.show();
    }
  }

  /**
   * Does nothing if the dialog was never created or is already hidden.
   */
  public void dismissLoadingDialog() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  /**
   * Only a paid toggle reloads the balance and amounts.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPayResultEvent(OrderToggle event) {
    if (event != null && event.isPaid()) {
      presenter.loadPayAmounts();
    }
  }
}
