/*
 * Binds order summaries into list rows: convert hands each order to bindOrder, which fills in
 * driver details, start and end addresses, price, status label, action buttons and either the
 * trade time or the appointment time. Status and pay-status strings are matched by substring
 * against fixed codes to decide which parts show, which button codes appear and whether a payment
 * countdown runs. Countdown timers are kept on each ViewHolder and in a shared SparseArray, so
 * cancelAllCountDowns can stop them together. A tapped button is packed into an OrderSubmitForm
 * and passed to the listener registered through setOnOperateListener.
 */
package com.alvozo.transport.ui.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.OrderAddressBean;
import com.alvozo.transport.bean.OrderManagerBean;
import com.alvozo.transport.ui.order.event.OrderSubmitForm;
import com.alvozo.transport.util.DateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderManageAdapter extends BaseQuickAdapter<OrderManagerBean, OrderManageAdapter.ViewHolder> {

    private Context context;
    /**
     * Row holder that also keeps the row's running countdown, so a rebound row can cancel its old
     * timer before starting a new one.
     */
    public static class ViewHolder extends BaseViewHolder {

        public CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
        }
    }


    private OnOperateListener listener = null;
    /**
     * Offset subtracted, together with the trade time, from the current clock when working out how
     * much of the countdown is left.
     */
    private long baseTimeMillis;
    /**
     * Set by setOrderStatusFilter. It hides the payment button when it equals AF00808 and is
     * copied into each OrderSubmitForm.
     */
    private String orderStatusFilter;

    public OrderManageAdapter(Context context) {
        super(R.layout.item_order_manager);
        this.context = context;
        // Created here so startCountDown can register timers without a null check.
        countDownTimers = new SparseArray();
    }

    public void setOrderStatusFilter(String order_status) {
        this.orderStatusFilter = order_status;
    }

    @Override
    protected void convert(ViewHolder helper, OrderManagerBean orderManagerBean) {
        bindOrder(helper, orderManagerBean);
    }

    /**
     * 绑定订单数据
     */
    protected void bindOrder(final ViewHolder holder,
                             final OrderManagerBean bean) {
        // Driver info is bound first because it also sets up the countdown view, and it may return
        // early for statuses that show no driver.
        bindDriverInfo(holder, bean);
        bindAddresses(holder, bean);
        holder.setText(R.id.tvOrderPrice, "¥" + bean.getTotalAmount());
        String status = bean.getStatus();
        // A null status shows an empty label, and codes getStatusText does not know also give an
        // empty label.
        holder.setText(R.id.tvOrderStatus, status == null ? "" : getStatusText(status));
        bindFlowButtons(holder, bean);
        // Order class 1 is labelled and timed by its trade time, and every other class uses the
        // booked use-car time.
        if (bean.getOrderClass() == 1) {
            holder.setText(R.id.tvUseCarType, R.string.text_current_time);
            holder.setText(R.id.tvTime, DateUtils.formatTimestamp(bean.getTradeTime(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            holder.setText(R.id.tvUseCarType, R.string.text_appointment_time);
            holder.setText(R.id.tvTime, DateUtils.formatTimestamp(bean.getUseCarTime(), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    private void startCountDown(long tradeTime, ViewHolder holder) {
        // The remaining time is 24 hours minus the time elapsed since baseTimeMillis plus
        // tradeTime. For example, with baseTimeMillis at 0 and a trade 23 hours ago, 86,400,000 −
        // 82,800,000 leaves 3,600,000 ms, which is one hour.
        long countDownLeftTimeMid = 24L * 60L * 60L * 1000L - (System.currentTimeMillis() - baseTimeMillis - tradeTime);
        // Rows are recycled, so any timer left from an earlier order on this holder is stopped
        // before a new one is made.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        if (countDownLeftTimeMid > 0) {
            // Ticks once per second until the remaining time runs out, writing the formatted time
            // into tvCountDown each time.
            holder.countDownTimer = new CountDownTimer(countDownLeftTimeMid, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.setText(R.id.tvCountDown, "付款倒计时：" + DateUtils.formatDuration(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    holder.setText(R.id.tvCountDown, "付款倒计时：00时00分00秒");
                }
            };


            holder.countDownTimer.start();
            // Keyed by the hash of the row's countdown view, so rebinding the same row replaces
            // its entry instead of adding a second one.
            countDownTimers.put(holder.getView(R.id.tvCountDown).hashCode(), holder.countDownTimer);
        } else {
            // Once the 24 hours have passed, the text is fixed at zero and no timer is started.
            holder.setText(R.id.tvCountDown, "付款倒计时：00时00分00秒");
        }
    }

    private SparseArray<CountDownTimer> countDownTimers;

    /**
     * Cancels every timer registered so far. The entries remain in the array afterwards.
     */
    public void cancelAllCountDowns() {
        if (countDownTimers == null) {
            return;
        }

        for (int i = 0, length = countDownTimers.size(); i < length; i++) {
            CountDownTimer cdt = countDownTimers.get(countDownTimers.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    private void bindFlowButtons(final ViewHolder holder, final OrderManagerBean bean) {

        String payStatus = bean.getPayStatus();
        final String status = bean.getStatus();

        View view = holder.getView(R.id.linFlowLayout);

        // A null or empty array hides the whole button area.
        final String[] orderButtons = getButtonCodes(payStatus, status);


        if (orderButtons != null && orderButtons.length > 0) {
            view.setVisibility(View.VISIBLE);
            TagFlowLayout tagFlowLayout = holder.getView(R.id.tagFlowLayout);
            // Each code becomes one button whose text comes from getButtonText, and codes with no
            // mapped text give an empty label.
            tagFlowLayout.setAdapter(new TagAdapter<String>(orderButtons) {
                @Override
                public View getView(FlowLayout parent, int position, String tag) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_layout_ordermanage_button, tagFlowLayout, false);
                    tv.setText(getButtonText(tag));
                    return tv;
                }
            });
            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The OrderSubmitForm carries the clicked button code, the order status, the
                    // total amount, the order serial, and in code the current status filter.
                    OrderSubmitForm orderSubmitForm = new OrderSubmitForm();
                    // position indexes the same array the TagAdapter was built from, so the code
                    // always matches the tapped button.
                    orderSubmitForm.setButtonCode(orderButtons[position]);
                    orderSubmitForm.setOrderStatus(status);
                    orderSubmitForm.setTotalAmount(String.valueOf(bean.getTotalAmount()));
                    orderSubmitForm.setOrderSerial(bean.getOrderSerial());
                    orderSubmitForm.setAddressText(formatAddresses(bean.getAddresses()));
                    orderSubmitForm.setAddresses(bean.getAddresses());
                    orderSubmitForm.setCode(orderStatusFilter);
                    if (listener != null) {
                        listener.onOperate(orderSubmitForm);
                    }

                    // Returning true marks the tap as handled.
                    return true;
                }
            });
        } else {
            view.setVisibility(View.GONE);
        }

    }

    /**
     * Codes not listed fall through the switch and yield an empty string.
     */
    private String getButtonText(String buttonCode) {
        String result = "";
        switch (buttonCode) {
            case "AF00808":
                result = "重新下单";
                break;
            case "AF0080703":
                result = "确认回单";
                break;
            case "AF0080705":
                result = "确认回款";
                break;
            case "AF0080607HZ":
                result = "确认收货";
                break;
            case "AF00801":
                result = "去付款";
                break;
            case "AF0080702":
                result = "已评价";
                break;
            case "AF00807":
                result = "再次下单";
                break;
            case "AF0080701":
                result = "去评价";
                break;
            case "AF0080704":
                result = "已回单";
                break;
            case "AF0080706":
                result = "已回款";
                break;
        }
        return result;
    }

    private String[] getButtonCodes(String payStatus, String orderStatus) {

        // An empty or null status produces no buttons, and bindFlowButtons treats the null return
        // like an empty array.
        if (TextUtils.isEmpty(orderStatus)) {
            return null;
        }

        // Buttons appear in the order the checks run. Because contains is a substring test, a
        // status holding AF0080701 also matches AF00807 and gets both buttons.
        List<String> codeList = new ArrayList<>();
        if (orderStatus.contains("AF0080607HZ")) {//确认收货
            codeList.add("AF0080607HZ");
        }

        if (orderStatus.contains("AF0080703")) {// 确认回单
            codeList.add("AF0080703");
        }
        if (orderStatus.contains("AF0080705")) {//  确认回款
            codeList.add("AF0080705");
        }
        if (orderStatus.contains("AF0080701")) {//  去评价
            codeList.add("AF0080701");
        }

        if (orderStatus.contains("AF0080702")) {//  已评价
            // 已评价不显示按钮
        }
        if (orderStatus.contains("AF0080704")) {//  已回单
            codeList.add("AF0080704");
        }
        if (orderStatus.contains("AF0080706")) {//  已回款
            codeList.add("AF0080706");
        }


        if (orderStatus.contains("AF00807")) {
            codeList.add("AF00807");
        }
        if (orderStatus.contains("AF00808")) {
            codeList.add("AF00808");
        }

        // The payment button checks both status strings, is left out while the filter is AF00808,
        // and when added it always comes last.
        if ((orderStatus.contains("AF00801") || payStatus.contains("AF00801")) && !"AF00808".equals(orderStatusFilter)) {//  去付款
            codeList.add("AF00801");
        }

        // Copied into an array because both the TagAdapter and the click listener look up buttons
        // by position.
        String[] codeArr = new String[codeList.size()];
        for (int i = 0; i < codeList.size(); i++) {
            codeArr[i] = codeList.get(i);
        }
        return codeArr;
    }

    private String formatAddresses(List<OrderAddressBean> addresses) {
        return null;
    }

    /**
     * 绑定地址数据
     */
    private void bindAddresses(ViewHolder holder, OrderManagerBean bean) {
        List<OrderAddressBean> addresses = bean.getAddresses();
        // Needs at least a start and an end: the first entry is the start and the last is the end.
        // tvMoreAddress shows only when stops lie between them, for example with three addresses.
        if (addresses != null && addresses.size() >= 2) {
            if (addresses.size() > 2) {
                holder.setVisible(R.id.tvMoreAddress, true);
            } else {
                holder.setVisible(R.id.tvMoreAddress, false);
            }

            OrderAddressBean startBean = addresses.get(0);
            if (startBean != null) {
                holder.setText(R.id.tvStartAddress, startBean.getViaAddressName());
            }
            OrderAddressBean endBean = addresses.get(addresses.size() - 1);
            if (endBean != null) {
                holder.setText(R.id.tvEndAddress, endBean.getViaAddressName());
            }
        }
    }

    /**
     * 绑定司机信息
     */
    private void bindDriverInfo(final ViewHolder holder,
                                final OrderManagerBean bean) {
        // The panel is hidden first so each rebind starts from hidden, and it is shown again only
        // at the end of the non-empty-status path.
        holder.getView(R.id.clDriverInfo).setVisibility(View.GONE);
        String status = bean.getStatus();
        if (!TextUtils.isEmpty(status)) {
            // Only orders whose status contains AF00801 get a visible countdown.
            if (status.contains("AF00801")) {
                holder.getView(R.id.tvCountDown).setVisibility(View.VISIBLE);
                long tradeTime = bean.getTradeTime();
                startCountDown(tradeTime, holder);
            } else {
                holder.getView(R.id.tvCountDown).setVisibility(View.GONE);
            }
            // These statuses keep the driver panel hidden. For AF00801 the countdown has already
            // been started above.
            if (status.contains("AF00804") || status.contains("AF00808") || status.contains("AF00801")) {
                return;
            }

            String url = bean.getHeadPictureUrl();
            String driverName = bean.getDriverName();
            String isVipCar = bean.getIsVipCar();
            if (!TextUtils.isEmpty(driverName)) {
                // The VIP case shows a fixed drawable and hides the car group. Otherwise the
                // driver's photo is loaded circle-cropped, with a default avatar shown while
                // loading or on error.
                if (status.contains("AF0080601HZ") && !TextUtils.isEmpty(isVipCar) && isVipCar.equals("1")) {
                    holder.setVisible(R.id.group_car, false);
                    holder.setVisible(R.id.tv_vip, true);
                    Glide.with(context).load(R.drawable.paidanz_hehuor).into((ImageView) holder.getView(R.id.ivDriverPic));
                } else {
                    holder.setVisible(R.id.group_car, true);
                    holder.setVisible(R.id.tv_vip, false);
                    RequestOptions requestOptions = new RequestOptions()
                            .circleCrop()
                            .placeholder(R.drawable.wodesj_tx_def)
                            .error(R.drawable.wodesj_tx_def);
                    Glide.with(context)
                            .load(url)
                            .apply(requestOptions)
                            .into((ImageView) holder.getView(R.id.ivDriverPic));
                }
                // Favourited drivers get a red label and no click listener on linFavorite. Other
                // drivers have linFavorite registered for the adapter's item-child click handling.
                if (bean.isEnshrine()) {
                    holder.setTextColor(R.id.tv_favorite, Color.parseColor("#ed373e"));
                    holder.setText(R.id.tv_favorite, "已收藏");
                    holder.setImageResource(R.id.iv_favorite, R.drawable.hongxin);
                    holder.setBackgroundRes(R.id.linFavorite, R.drawable.bg_collect_bt);
                    holder.getView(R.id.linFavorite).setOnClickListener(null);
                } else {
                    holder.setText(R.id.tv_favorite, "未收藏");
                    holder.setTextColor(R.id.tv_favorite, Color.parseColor("#CCCCCC"));
                    holder.setImageResource(R.id.iv_favorite, R.drawable.wodesj_weishouc);
                    holder.setBackgroundRes(R.id.linFavorite, R.drawable.bg_collect_bt_no);
                    holder.addOnClickListener(R.id.linFavorite);
                }

                holder.setText(R.id.tvDriverName, !TextUtils.isEmpty(bean.getDriverName()) ? bean.getDriverName() : "");
                holder.setText(R.id.tvCarType, !TextUtils.isEmpty(bean.getCarType()) ? bean.getCarType() : "");
            } else {
                // Without a driver name, the VIP-style placeholder is shown instead of driver
                // details.
                holder.setVisible(R.id.group_car, false);
                holder.setVisible(R.id.tv_vip, true);
                Glide.with(context).load(R.drawable.paidanz_hehuor).into((ImageView) holder.getView(R.id.ivDriverPic));
            }

            // The call button is registered for child clicks on every path that reaches the panel.
            holder.addOnClickListener(R.id.ivCallPhone);
            holder.getView(R.id.clDriverInfo).setVisibility(View.VISIBLE);
        }

    }

    private String getStatusText(String statusCode) {
        String result = "";
        // Exact codes are matched first. The default branch then checks substrings, so a composite
        // status containing any of the six AF00807xx codes gets the same label as AF00807.
        switch (statusCode) {
            case "AF00801":
                result = "待付款";
                break;
            case "AF00802":
                result = "已付款";
                break;
            case "AF00803":
                result = "已退款";
                break;
            case "AF00804":
                result = "派单中";
                break;
            case "AF00806HZ":
                result = "服务中";
                break;
            case "AF0080601HZ":
                result = "司机已接单";
                break;
            case "AF0080602HZ":
                result = "司机赶往提货地";
                break;
            case "AF0080603HZ":
                result = "司机已到提货地";
                break;
            case "AF0080604HZ":
                result = "司机已装货";
                break;
            case "AF0080605HZ":
                result = "运输中";
                break;
            case "AF0080606HZ":
                result = "司机已到目的地";
                break;
            case "AF0080607HZ":
                result = "司机已卸货";
                break;
            case "AF00807":
                result = "已完成";
                break;
            case "AF00808":
                result = "已取消";
                break;
            case "AF0080608HZ":
                result = "车主改派";
                break;
            default:
                if (statusCode.contains("AF0080701") || statusCode.contains("AF0080702")
                        || statusCode.contains("AF0080703") || statusCode.contains("AF0080704") ||
                        statusCode.contains("AF0080705") || statusCode.contains("AF0080706")
                        ) {
                    result = "已完成";
                } else {
                    result = "";
                }
                break;
        }
        return result;
    }


    /**
     * With no listener set, button taps still build the form, but nothing receives it.
     */
    public void setOnOperateListener(OnOperateListener listener) {
        this.listener = listener;
    }


    /**
     * 订单按钮点击回调
     */
    public interface OnOperateListener {
        void onOperate(OrderSubmitForm submitForm);
    }

}
