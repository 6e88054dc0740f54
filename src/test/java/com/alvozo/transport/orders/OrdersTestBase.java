package com.alvozo.transport.orders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvozo.transport.AppTestBase;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.backend.OrderRoutes;
import com.alvozo.transport.bean.OrderParamsBean;
import com.alvozo.transport.util.UserPrefs;
import com.google.gson.Gson;

/** Order screens as a signed-in shipper reaches them, with orders in the backend's order store. */
abstract class OrdersTestBase extends AppTestBase {

    static OrderRoutes orders() {
        backend();
        return OrderRoutes.instance;
    }

    /** The signed-in user places that order through the app's own submit call. */
    static OrderRoutes.Order submitOrder() {
        OrderParamsBean params = new Gson().fromJson(ORDER, OrderParamsBean.class);
        String serial = AuthApiClient.getInstance().submitOrder(UserPrefs.getInstance().getUserToken(), params)
                .blockingFirst().getData();
        return orders().find(serial);
    }

    /** An order of that user from Tianhe to Baiyun as the confirmation screen submits it: 51, a 10 coupon, 41 to pay; unpaid. */
    static OrderRoutes.Order placeOrder(String mobile) {
        return orders().addOrder(mobile, ORDER);
    }

    static final String ORDER = "{\"usedCarName\":\"小面包车\",\"goodsName\":\"家具\",\"distance\":12,\"startingPrice\":30,\"startingPriceKm\":5,"
                + "\"overPrice\":3,\"orderPrice\":51,\"couponPrice\":10,\"totalAmount\":41,\"isFirst\":\"0\",\"shipperLineDtoList\":["
                + "{\"originName\":\"天河城\",\"origin\":\"广州市天河城\",\"originCoordinate\":\"23.132,113.322\"},"
                + "{\"originName\":\"白云机场\",\"origin\":\"广州市白云机场\",\"originCoordinate\":\"23.392,113.299\"}]}";

    /** Paid, then moved on by the driver's side to the given status. */
    static OrderRoutes.Order placeOrderAt(String mobile, String status) {
        OrderRoutes.Order order = placeOrder(mobile);
        orders().markPaid(order, "AF0041801");
        if (!"AF00804".equals(status)) {
            orders().driverMove(order, status);
        }
        return order;
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at the position, laid out as on a phone screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }
}
