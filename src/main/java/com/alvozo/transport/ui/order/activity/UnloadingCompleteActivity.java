/*
 * Shows an order whose unloading is complete and lets the user view receipts, call service, file a
 * claim or confirm receipt. A sticky OrderComment event supplies the order id, which is passed to
 * OrderDetailPresenter. The answer arrives through showOrderDetail, which fills the route list,
 * payment line, goods and driver details and may start a countdown to automatic confirmation.
 * orderId, payStatus and receiptUrls are set there and read later by onClick and onCancelSuccess.
 * The countdown subscription is held in disposable and disposed in onDestroy.
 */
package com.alvozo.transport.ui.order.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.OrderAddressBean;
import com.alvozo.transport.bean.OrderDetailBean;
import com.alvozo.transport.ui.order.contract.OrderDetailContract;
import com.alvozo.transport.ui.order.adapter.RouteListAdapter;
import com.alvozo.transport.ui.order.event.OrderComment;
import com.alvozo.transport.ui.order.event.OrderConfirmEvent;
import com.alvozo.transport.ui.order.presenter.OrderDetailPresenter;
import com.alvozo.transport.ui.photo.PhotoViewActivity;
import com.alvozo.transport.util.DateUtils;
import com.alvozo.transport.util.UserPrefs;
import com.alvozo.transport.view.ToolBarView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.idlestar.ratingstar.RatingStarView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnloadingCompleteActivity extends BaseMvpActivity implements View.OnClickListener, OrderDetailContract.View {
  @BindView(R.id.toolBar)
  ToolBarView toolBar;
  @BindView(R.id.tvCarNumber)
  TextView tvCarNumber;
  @BindView(R.id.tvCarInfo)
  TextView tvCarInfo;
  @BindView(R.id.ivCar)
  ImageView ivCar;
  @BindView(R.id.ivUser)
  ImageView ivUser;
  @BindView(R.id.tvDriverName)
  TextView tvDriverName;
  @BindView(R.id.ratingBar)
  RatingStarView ratingBar;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.rvRoute)
  RecyclerView rvRoute;
  @BindView(R.id.tv_actual_payment_title)
  TextView tvActualPaymentPriceTitle;
  @BindView(R.id.tv_actual_payment_price)
  TextView tvActualPaymentPrice;
  @BindView(R.id.tv_pay_way)
  TextView tvPayWay;
  @BindView(R.id.tvTransportationCharge)
  TextView tvTransportationCharge;

  @BindView(R.id.tvUseCarTime)
  TextView tvUseCarTime;
  @BindView(R.id.tvOrderCompleteTime)
  TextView tvOrderCompleteTime;

  @BindView(R.id.tvCarType)
  TextView tvCarType;
  @BindView(R.id.tvGoodsName)
  TextView tvGoodsName;
  @BindView(R.id.tvGoodsInfo)
  TextView tvGoodsInfo;
  @BindView(R.id.tvOtherService)
  TextView tvOtherService;

  @BindView(R.id.linLookReceipt)
  LinearLayout linLookReceipt;
  @BindView(R.id.ivLookReceipt)
  ImageView ivLookReceipt;
  @BindView(R.id.tvLookReceipt)
  TextView tvLookReceipt;

  @BindView(R.id.linService)
  LinearLayout linService;
  @BindView(R.id.ivService)
  ImageView ivService;
  @BindView(R.id.tvService)
  TextView tvService;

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
   * Recreated by initRouteList on every detail load, so rows from an earlier load are discarded
   * rather than added to.
   */
  private RouteListAdapter adapter;
  /**
   * Holds only the most recent countdown subscription; onDestroy disposes it.
   */
  private Disposable disposable;
  private String orderId;
  /**
   * Null until showOrderDetail runs. While it is null or empty, the receipt click shows a toast
   * instead of opening the viewer.
   */
  private ArrayList<String> receiptUrls = null;
  /**
   * Starts empty so onCancelSuccess takes its default branch if details never loaded.
   * showOrderDetail may set it to null, which that switch also handles.
   */
  private String payStatus = "";

  /**
   * Sticky, so an event posted before this activity subscribed is still delivered. Main thread,
   * because it triggers a load that updates views. A null event is ignored, and an empty order id
   * leaves orderId empty, so nothing loads.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onUploadingCompleteEvent(OrderComment event) {
    if (event != null) {
      orderId = event.getOrderId();
      loadOrderDetail();
    }
  }

  /**
   * Called by the event handler and by the countdown completion. Without an order id it does
   * nothing.
   */
  private void loadOrderDetail() {
    if (!TextUtils.isEmpty(orderId)) {
      ((OrderDetailPresenter) presenter).loadOrderDetail(orderId);
    }
  }

  @Override
  public BasePresenter createPresenter() {
    return createOrderDetailPresenter();
  }

  public OrderDetailPresenter createOrderDetailPresenter() {
    return new OrderDetailPresenter(this);
  }

  @Override
  public void showDictionary(DictionaryByCodeResponse bean) {

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_unloading_complete;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    bindToolBar(toolBar);
    bindClickListeners();
    initRouteList();
  }

  private void initRouteList() {
    adapter = new RouteListAdapter(null);
    rvRoute.setLayoutManager(new LinearLayoutManager(this));
    rvRoute.setAdapter(adapter);
  }

  /**
   * The container, icon and text of each action all route to onClick, so a tap anywhere on the row
   * does the same thing.
   */
  private void bindClickListeners() {
    linLookReceipt.setOnClickListener(this);
    ivLookReceipt.setOnClickListener(this);
    tvLookReceipt.setOnClickListener(this);

    linService.setOnClickListener(this);
    ivService.setOnClickListener(this);
    tvService.setOnClickListener(this);

    linClaim.setOnClickListener(this);
    ivClaim.setOnClickListener(this);
    tvClaim.setOnClickListener(this);

    linConfirm.setOnClickListener(this);
    tvConfirm.setOnClickListener(this);
  }

  /**
   * Sorts the list in place by viaOrder ascending and leaves a null list alone. Collections.sort
   * is stable, so stops with equal viaOrder keep their received order. For viaOrder values 2, 0, 1
   * the result is 0, 1, 2.
   */
  private void sortAddresses(List<OrderAddressBean> addresses) {
    if (addresses != null) {
      Collections.sort(addresses, new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
          return compareViaOrder((OrderAddressBean) o1, (OrderAddressBean) o2);
        }

        public int compareViaOrder(OrderAddressBean o1, OrderAddressBean o2) {
          if (o1.getViaOrder() > o2.getViaOrder()) {
            return 1;
          } else if (o1.getViaOrder() < o2.getViaOrder()) {
            return -1;
          } else {
            return 0;
          }
        }
      });
    }
  }

  @Override
  public void showOrderDetail(OrderDetailBean responseBean) {
    // Assumes responseBean itself is non-null. The addresses are sorted before getLastUnloadTime
    // reads the last one, so that stop is the one with the highest viaOrder.
    final List<OrderAddressBean> addresses = responseBean.getAddresses();
    sortAddresses(addresses);
    if (addresses != null) {
      // A fresh adapter on each load stops a reload, such as the one after the countdown ends,
      // from duplicating route rows.
      initRouteList();
      adapter.addData(addresses);
    }

    responseBean.getOrderStatus();

    // 显示支付方式
    payStatus = responseBean.getPayStatus();
    String payTimeType = responseBean.getPayTimeType();
    String payWay = responseBean.getPayWay();
    // A null or empty status, or any code other than the two below, leaves the price and
    // payment-way views unchanged.
    if (!TextUtils.isEmpty(payStatus)) {
      switch (payStatus) {
        case "AF00801": // 未支付
          tvActualPaymentPriceTitle.setText("未支付：");
          tvActualPaymentPrice.setText(String.format(getString(R.string.text_yuan),
              String.valueOf(responseBean.getOrderPrice())));
          if (!TextUtils.isEmpty(payTimeType)) {
            if (payTimeType.equals("1")) {
              // 支付的方式
              tvPayWay.setText("(发货时付款)");
            } else {
              tvPayWay.setText("(发货时付款)");
            }
          }
          break;
        case "AF00802": // 已支付
          // Paid orders show factPay rather than the order price shown for unpaid ones. An
          // unrecognised payWay leaves the way text unchanged.
          tvActualPaymentPriceTitle.setText("实际支付：");
          tvActualPaymentPrice.setText(String.format(getString(R.string.text_yuan),
              String.valueOf(responseBean.getFactPay())));
          if (!TextUtils.isEmpty(payWay)) {
            switch (payWay) {
              case "AF0041801":
                tvPayWay.setText("(钱包支付)");
                break;
              case "AF0041802":
                tvPayWay.setText("(微信支付)");
                break;
              case "AF0041803":
                tvPayWay.setText("(支付宝支付)");
                break;
              case "AF0041804":
                tvPayWay.setText("(现金支付)");
                break;
              default:
                break;
            }
          }
          break;
        default:
          break;
      }
    }

    // An empty formatted result leaves the view unchanged.
    String useCarTimeJsonStr = DateUtils.formatTimestamp(responseBean.getUseCarTime(), "yyyy-MM-dd HH:mm:ss");
    if (!TextUtils.isEmpty(useCarTimeJsonStr)) {
      tvUseCarTime.setText(useCarTimeJsonStr);
    }
    // 系统会在最后一站卸货完成时间算起第 X 小时后"订单自动确认完成"（倒计时）
    long autoComplateTime = responseBean.getAutoComplateTime();
    if (autoComplateTime == 0) {
      // 采用默认配置为 4 个小时
      autoComplateTime = 4L;
    }
    // 最后一站卸货时间 + N个小时 - 当前的时间大于 1秒钟则会执行倒计时
    long rightNow = getLastUnloadTime(addresses);
    long restTimeMillis = autoComplateTime * 60L * 60L * 1000L + rightNow;
    long diffTimeMillis = restTimeMillis - System.currentTimeMillis();
    if (diffTimeMillis > 1000) {
      startCountdown(diffTimeMillis);
    }

    String usedCarTypeName = responseBean.getUsedCarTypeName();
    if (!TextUtils.isEmpty(usedCarTypeName)) {
      tvCarType.setText(usedCarTypeName);
    }

    String goodsName = responseBean.getGoodsName();
    if (TextUtils.isEmpty(goodsName)) {
      goodsName = "无";
    }
    tvGoodsName.setText(goodsName);

    String goodsWeight = responseBean.getGoodsWeight();
    String goodsVolume = responseBean.getGoodsVolume();
    // Weight and volume are joined with a comma when both exist. Either one alone is shown
    // otherwise, and the placeholder is used when both are empty.
    if (!TextUtils.isEmpty(goodsWeight) && !TextUtils.isEmpty(goodsVolume)) {
      tvGoodsInfo.setText(goodsWeight + "," + goodsVolume);
    } else if (!TextUtils.isEmpty(goodsWeight)) {
      tvGoodsInfo.setText(goodsWeight);
    } else if (!TextUtils.isEmpty(goodsVolume)) {
      tvGoodsInfo.setText(goodsVolume);
    } else {
      tvGoodsInfo.setText("无");
    }

    String extraName = responseBean.getExtraName();
    if (TextUtils.isEmpty(extraName)) {
      extraName = "无";
    }
    tvOtherService.setText(extraName);

    double orderPrice = responseBean.getOrderPrice();
    if (orderPrice > 0) {
      tvTransportationCharge.setText(String.format(getString(R.string.text_unit), String.valueOf(orderPrice)));
    }

    fillCarInfo(responseBean);

    // The cast needs the bean to return an ArrayList or null. Any other List type throws
    // ClassCastException here, after the views above are already filled.
    receiptUrls = (ArrayList<String>) responseBean.getReceiptUrls();
  }

  /**
   * Reads the completion time of the last address in the already sorted list, and returns 0 when
   * there are fewer than two addresses.
   */
  private long getLastUnloadTime(List<OrderAddressBean> addresses) {
    long rightNow = 0;
    if (addresses != null && addresses.size() >= 2) {
      rightNow = addresses.get(addresses.size() - 1).getComplateUnloadTime();
    }
    return rightNow;
  }

  /**
   * intervalRange emits 0, 1 and so on, up to one less than the whole minutes remaining: the first
   * tick at once, then one per minute. It would complete after its last tick, so the merged empty
   * source, which completes only after durationMillis, holds completion back until the full
   * duration has passed. With under a minute left no tick is emitted.
   */
  private void startCountdown(final long durationMillis) {
    // one tick per remaining minute
    disposable = Flowable.intervalRange(
        0, durationMillis / 1000 / 60, 0, 1, TimeUnit.MINUTES)
        .mergeWith(Flowable.<Long>empty().delay(durationMillis, TimeUnit.MILLISECONDS))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(new Consumer<Long>() {
          @Override
          public void accept(Long t) throws Exception {
            // Counts whole minutes left from the starting duration. With 10,830,000 ms the 30
            // spare seconds are dropped, giving 180. Tick 0 then shows 3 hours 0 minutes and tick
            // 1 shows 2 hours 59 minutes.
            long remainIntervalS = durationMillis / 1000;
            long remainInterval2S = remainIntervalS / 60;
            long tt = remainInterval2S - t;

            long hour = 0;
            long minute = tt;
            if (minute >= 60) {
              hour = minute / 60;
              minute = minute % 60;
            }

            String fmTime = hour + "小时" + minute + "分钟";
            tvOrderCompleteTime.setText(String.format(getString(R.string.text_order_complete_time), fmTime));
          }
        })
        .doOnComplete(new Action() {
          // Runs once the full duration has elapsed. It reloads the order to pick up its new state and
          // clears the countdown text.
          @Override
          public void run() throws Exception {
            loadOrderDetail();
            tvOrderCompleteTime.setText("");
          }
        })
        .subscribe();
  }

  /**
   * Fills the driver card. Empty values leave their views unchanged, except the car type, which is
   * set to empty text.
   */
  private void fillCarInfo(OrderDetailBean responseBean) {
    String carNumber = responseBean.getCarNumber();
    if (!TextUtils.isEmpty(carNumber)) {
      tvCarNumber.setText(carNumber);
    }
    responseBean.getCarBrand();
    responseBean.getCarSpec();
    String carTypeName = responseBean.getCarTypeName();
    if (TextUtils.isEmpty(carTypeName)) {
      carTypeName = "";
    }
    tvCarInfo.setText(carTypeName);

    String driverName = responseBean.getDriverName();
    if (!TextUtils.isEmpty(driverName)) {
      tvDriverName.setText(driverName);
    }

    String evaluateScore = responseBean.getEvaluateScore();
    // A null score makes Float.valueOf throw NullPointerException and a non-numeric one
    // NumberFormatException. Either way the bar falls back to 5 stars.
    try {
      ratingBar.setRating(Float.valueOf(evaluateScore));
    } catch (Exception e) {
      e.printStackTrace();
      ratingBar.setRating(5);
    }

    String driverHeadUrl = responseBean.getDriverHeadUrl();
    if (!TextUtils.isEmpty(driverHeadUrl)) {
      // Any value with no http anywhere in it is treated as a relative name and given the fixed
      // image host as a prefix. A value containing http anywhere is used unchanged.
      if (!driverHeadUrl.contains("http")) {
        driverHeadUrl = "http://files.example/images/" + driverHeadUrl;
      }

      RequestOptions options = new RequestOptions().circleCrop().placeholder(R.drawable.wodesj_tx_def).error(R.drawable.wodesj_tx_def);
      // Loading through the application context ties the request to the application rather than to
      // this activity's lifecycle.
      Glide.with(getApplicationContext())
          .load(driverHeadUrl)
          .apply(options)
          .into(ivUser);
    }

    String servicePic = responseBean.getServicePic();
    if (!TextUtils.isEmpty(servicePic)) {
      Glide.with(getApplicationContext())
          .load(servicePic)
          .into(ivCar);
    }
  }

  @Override
  public void showError(String message) {
    if (!TextUtils.isEmpty(message)) {
      Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onCancelSuccess() {
    // Does nothing without an order id. Otherwise it posts OrderConfirmEvent, opens the evaluation
    // screen with mode 2, also opens payment only for the unpaid status code, and closes this
    // screen.
    if (!TextUtils.isEmpty(orderId)) {
      OrderConfirmEvent orderConfirmEvent = new OrderConfirmEvent();
      EventBus.getDefault().post(orderConfirmEvent);
      EvaluationDriverActivity.start(UnloadingCompleteActivity.this,
          orderId, 2);

      // A switch on a null String throws NullPointerException, so a null status is mapped to the
      // empty default.
      switch (payStatus == null ? "" : payStatus) {
        case "AF00801": // 未支付
          PaymentActivity.start(UnloadingCompleteActivity.this, orderId);
          break;
        case "AF00802": // 已支付
          break;
        default:
          break;
      }

      finish();
    }
  }

  @Override
  public void showLoading() {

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
  public void showToast(String toastStr) {

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.linLookReceipt:
      case R.id.ivLookReceipt:
      case R.id.tvLookReceipt:
        // The list and source type 1 go to PhotoViewActivity as extras. With no receipts, a toast
        // says the driver has not uploaded an electronic receipt.
        if (receiptUrls != null && receiptUrls.size() > 0) {
          Intent intent = new Intent(this, PhotoViewActivity.class);
          intent.putStringArrayListExtra("data_name", receiptUrls);
          intent.putExtra("from_type", 1);
          startActivity(intent);
        } else {
          Toast.makeText(getApplicationContext(), "司机未上传电子回单", Toast.LENGTH_SHORT).show();
        }
        break;
      case R.id.linService:
      case R.id.ivService:
      case R.id.tvService:
        callPhone(UserPrefs.getInstance().getServicePhoneNumber());
        break;
      case R.id.linClaim:
      case R.id.ivClaim:
      case R.id.tvClaim:
        // Only null stops a claim here; an empty order id is still passed to GoodsClaimActivity.
        if (orderId == null){
          return;
        }
        Intent intent = new Intent(getApplicationContext(),GoodsClaimActivity.class);
        intent.putExtra("orderId",orderId);
        startActivity(intent);
        break;
      case R.id.linConfirm:
      case R.id.tvConfirm:
        if (!TextUtils.isEmpty(orderId)) {
          ((OrderDetailPresenter) presenter).confirmReceipt(orderId);
        }
        break;
      default:
        break;
    }
  }

  /**
   * ACTION_CALL dials without a prompt and needs the CALL_PHONE permission. A missing permission
   * or a missing handler throws; the exception is caught and only printed, so the tap then does
   * nothing visible.
   */
  private void callPhone(String content) {
    try {
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_CALL);
      intent.setData(Uri.parse("tel:" + content));
      startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when no countdown was started. Disposing stops further ticks and the completion action,
    // which would otherwise update views and reload the order after the activity is gone.
    if (disposable != null) {
      disposable.dispose();
    }
  }
}
