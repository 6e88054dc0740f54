/*
 * Bottom-docked dialog showing the price breakdown of one order. show packs the order detail into
 * the arguments, and onCreateView inflates and binds the layout, then reads the detail back.
 * onViewCreated writes each amount and hides fee rows that have no positive value, and onStart
 * sizes and places the window. With no detail in the arguments, the layout keeps its own texts.
 */
package com.alvozo.transport.ui.order.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.OrderDetailBean;

import org.greenrobot.eventbus.EventBus;

public class OrderPriceFragment extends DialogFragment {

    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_starting_price_title)
    TextView tvStartingPriceTitle;
    @BindView(R.id.tv_starting_price)
    TextView tvStartingPrice;
    @BindView(R.id.rl_starting_price)
    RelativeLayout rlStartingPrice;
    @BindView(R.id.tv_over_fee_km)
    TextView tvOverFeeKm;
    @BindView(R.id.tv_over_fee)
    TextView tvOverFee;
    @BindView(R.id.tv_order_fee)
    TextView tvOrderFee;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.tv_discount_coupon)
    TextView tvDiscountCoupon;
    @BindView(R.id.tv_yuan_1)
    TextView tvYuan1;
    @BindView(R.id.tv_online_coupon)
    TextView tvOnlineCoupon;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_unloadingFee)
    TextView tvUnloadingFee;
    @BindView(R.id.tv_other_price)
    TextView tvOtherPrice;
    @BindView(R.id.cl_tips)
    ConstraintLayout clTips;
    @BindView(R.id.cl_unloading_fee)
    ConstraintLayout clUnloadingFee;
    @BindView(R.id.cl_other_price)
    ConstraintLayout clOtherPrice;
    @BindView(R.id.cl_discount)
    ConstraintLayout clDiscount;
    @BindView(R.id.cl_online_coupon)
    ConstraintLayout clOnlineCoupon;
    private View rootView;
    private Unbinder unbinder;
    /**
     * Set only in onCreateView, which runs before onViewCreated reads it.
     */
    private OrderDetailBean orderDetail = null;

    /**
     * The detail travels in the arguments rather than a field, because a fragment recreated by the
     * system gets its arguments back; the tag identifies the dialog in the fragment manager.
     */
    public static void show(OrderDetailBean orderDetail, FragmentManager fragmentManager) {
        OrderPriceFragment dialogFragment = new OrderPriceFragment();
        Bundle args = new Bundle();
        args.putSerializable("ORDER_DETAIL", orderDetail);
        dialogFragment.setArguments(args);
        dialogFragment.show(fragmentManager, "OrderPriceFragment");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Removing the title has to happen before the dialog's content view is installed, which
        // comes after onCreateView returns, so this call cannot move to onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.dialog_order_price_detail, container, false);
        // The unbinder is kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.orderDetail = (OrderDetailBean) arguments.getSerializable("ORDER_DETAIL");
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (orderDetail == null) {
            return;
        }
        tvPrice.setText(orderDetail.getOrderPrice() + "");
        tvOrderFee.setText((orderDetail.getStartPrice() + orderDetail.getOutMileagePrice()) + "元");
        tvCarType.setText(orderDetail.getUsedCarTypeName() + "");
        tvStartingPrice.setText(orderDetail.getStartPrice() + "元");
        // The included and extra mileage go into the row titles; a start mileage of 5 gives
        // "起步价(含5公里)".
        tvStartingPriceTitle.setText("起步价(含" + orderDetail.getStartMileage() + "公里)");
        tvOverFee.setText(orderDetail.getOutMileagePrice() + "元");
        tvOverFeeKm.setText("超里程费(超出" + orderDetail.getOutMileage() + "公里)");
        // Deductions get a "-" prefix and additions a "+", with "-0" or "+0" when the value is
        // empty or null; a preferential price of "12.5" shows as "-12.5".
        tvDiscountCoupon.setText(!TextUtils.isEmpty(orderDetail.getPreferentialPrice()) ?
                "-" + orderDetail.getPreferentialPrice() : "-0");
        tvOnlineCoupon.setText(!TextUtils.isEmpty(orderDetail.getReward()) ?
                "-" + orderDetail.getReward() : "-0");
        tvUnloadingFee.setText(!TextUtils.isEmpty(orderDetail.getUnloadingFee()) ?
                "+" + orderDetail.getUnloadingFee() : "+0");
        tvTips.setText(!TextUtils.isEmpty(orderDetail.getTip()) ?
                "+" + orderDetail.getTip() : "+0");
        tvOtherPrice.setText(!TextUtils.isEmpty(orderDetail.getDriverChangeFee()) ?
                "+" + orderDetail.getDriverChangeFee() : "+0");
        // Each optional row is shown only when the same value parses above zero, so its text is
        // set even when the row stays hidden.
        setLayoutVisibility(clTips, orderDetail.getTip());
        setLayoutVisibility(clUnloadingFee, orderDetail.getUnloadingFee());
        setLayoutVisibility(clOtherPrice, orderDetail.getDriverChangeFee());
        setLayoutVisibility(clDiscount, orderDetail.getPreferentialPrice());
        setLayoutVisibility(clOnlineCoupon, orderDetail.getReward());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so its layout is changed here. It is docked at the
        // bottom at full width, and its background is replaced by colour 0, which is fully
        // transparent, so the layout's own background shows.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    // 设置显示隐藏
    private void setLayoutVisibility(ConstraintLayout layout,String value) {
        try {
            if (!TextUtils.isEmpty(value)) {
                if (Double.valueOf(value) > 0) {
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
            } else {
                layout.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
