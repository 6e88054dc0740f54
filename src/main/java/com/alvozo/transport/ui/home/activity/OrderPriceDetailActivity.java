/*
 * Shows the price breakdown of an order. The amounts arrive as a sticky OrderPriceDetailBean on
 * EventBus and are written into labels, with the route's stops listed below them. The city and
 * service extras from launch are read only when the fee-rules link opens the city price page.
 */
package com.alvozo.transport.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseActivity;
import com.alvozo.transport.bean.OrderPriceDetailBean;
import com.alvozo.transport.bean.ShipperLineDtoList;
import com.alvozo.transport.ui.webview.WebViewActivity;
import com.alvozo.transport.util.DecimalUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Price breakdown of the order being built on the home screen, handed over as a sticky
 * OrderPriceDetailBean; the fee-rules link opens the city's price page.
 */
public class OrderPriceDetailActivity extends BaseActivity {

    public static void launch(Activity activity, String cityName, String cityCode, String serviceCode) {
        Intent intent = new Intent(activity, OrderPriceDetailActivity.class);
        intent.putExtra("cityName", cityName);
        intent.putExtra("cityCode", cityCode);
        intent.putExtra("serviceCode", serviceCode);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_price_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        findViewById(R.id.view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_fee_rules).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                // Extras are read when the link is tapped, so one missing from the launch reaches
                // WebViewActivity as null.
                WebViewActivity.startForCity(OrderPriceDetailActivity.this, intent.getStringExtra("cityName"),
                        intent.getStringExtra("cityCode"), intent.getStringExtra("serviceCode"), 2);
            }
        });
    }

    /**
     * Sticky delivery means a bean posted before this screen subscribed still arrives once it
     * does, and on the main thread, so views are set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onOrderPriceDetailEvent(OrderPriceDetailBean bean) {
        setText(R.id.tv_car_type_name, getString(R.string.text_price_car_type, bean.getCarTypeName()));
        setText(R.id.tv_distance, getString(R.string.text_price_distance, amount(bean.getDistance())));
        setText(R.id.tv_starting_price, getString(R.string.text_price_starting,
                amount(bean.getStartingPriceKm()), amount(bean.getStartingPrice())));
        setText(R.id.tv_over_price, getString(R.string.text_price_over, amount(bean.getOverPrice())));
        setText(R.id.tv_order_price, getString(R.string.text_price_order, amount(bean.getOrderPrice())));
        setText(R.id.tv_coupon_price, getString(R.string.text_price_coupon, amount(bean.getCouponPrice())));
        setText(R.id.tv_online_coupon_price, getString(R.string.text_price_online_coupon, amount(bean.getOnlineCouponPrice())));
        setText(R.id.tv_total_price, getString(R.string.text_price_total, amount(bean.getTotalPrice())));
        LinearLayout llRoute = findViewById(R.id.ll_route);
        // Cleared first so that a later bean replaces the stops instead of appending to them.
        llRoute.removeAllViews();
        // A null stop list leaves the route area empty; otherwise each stop becomes one line
        // showing its origin name.
        if (bean.getLists() != null) {
            for (ShipperLineDtoList stop : bean.getLists()) {
                TextView tvStop = new TextView(this);
                tvStop.setText(stop.getOriginName());
                llRoute.addView(tvStop);
            }
        }
    }

    /**
     * Hands the double's Java string form to DecimalUtils.getIntegerPart: 12.5 becomes "12.5" and
     * 3.0 becomes "3.0", and values of ten million or more come out in E notation, such as
     * "1.0E7".
     */
    private String amount(double value) {
        return DecimalUtils.getIntegerPart(String.valueOf(value));
    }

    /**
     * Assumes each id names a TextView in this layout; a missing id makes findViewById return null
     * and this line throw.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
