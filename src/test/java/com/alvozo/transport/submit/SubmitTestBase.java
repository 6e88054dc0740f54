package com.alvozo.transport.submit;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.alvozo.transport.AppTestBase;
import com.alvozo.transport.backend.OrderRoutes;
import com.alvozo.transport.backend.WalletRoutes;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.bean.OrderDetailBean;
import com.alvozo.transport.bean.OrderParamsBean;
import com.alvozo.transport.bean.ShipperLineDtoList;
import com.alvozo.transport.ui.order.activity.OrderConfirmationActivity;
import com.alvozo.transport.util.UserPrefs;

import java.math.BigDecimal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/** The order confirmation and pay screens as a signed-in shipper reaches them. */
abstract class SubmitTestBase extends AppTestBase {

    /** The confirmation screen as "call a car now" on the home tab opens it: the order sticky, then the screen. */
    OrderConfirmationActivity confirm(OrderParamsBean order) {
        EventBus.getDefault().postSticky(order);
        return launch(OrderConfirmationActivity.class, null);
    }

    /** A 6 km order of a small van in Guangzhou: start price 30 for 5 km, 4 a further km; 34 in all. */
    static OrderParamsBean order() {
        OrderParamsBean order = new OrderParamsBean();
        order.setServiceCode("AF01701");
        order.setBelongCity("440100");
        order.setUsedCarType("AF01801");
        order.setUsedCarName("小面包车");
        order.setDistance(5.8);
        order.setStartingPrice(30);
        order.setStartingPriceKm(5);
        order.setOverPrice(4);
        order.setOrderPrice(34);
        order.setTotalAmount(34);
        order.setCouponId("");
        order.setShipperLineDtoList(Arrays.asList(stop(1, "广州塔", "23.119293,113.321206"),
                stop(2, "北京路步行街", "23.129163,113.264435")));
        return order;
    }

    static ShipperLineDtoList stop(int type, String name, String coordinate) {
        ShipperLineDtoList stop = new ShipperLineDtoList(type);
        stop.setOriginName(name);
        stop.setOrigin(name);
        stop.setOriginCoordinate(coordinate);
        // as the map picker fills them; the home tab routes and prices by these
        String[] latLng = coordinate.split(",");
        stop.setLatitude(Double.parseDouble(latLng[0]));
        stop.setLongtitude(Double.parseDouble(latLng[1]));
        return stop;
    }

    static OrderRoutes orders() {
        backend();
        return OrderRoutes.instance;
    }

    /** The user's orders in the backend, oldest first. */
    static List<OrderRoutes.Order> ordersOf(String mobile) {
        List<OrderRoutes.Order> mine = new ArrayList<>();
        for (OrderRoutes.Order order : new ArrayList<>(orders().orders.values())) {
            if (mobile.equals(order.mobile)) {
                mine.add(order);
            }
        }
        return mine;
    }

    /** The order as the app's own detail call reads it back from the backend. */
    static OrderDetailBean detail(String serial) {
        return AuthApiClient.getInstance().getOrderDetail(UserPrefs.getInstance().getUserToken(), serial)
                .blockingFirst().getData();
    }

    /** Gives the user a wallet holding the amount. */
    static WalletRoutes.Wallet wallet(String mobile, String balance) {
        backend();
        WalletRoutes.Wallet wallet = new WalletRoutes.Wallet();
        wallet.balance = new BigDecimal(balance);
        WalletRoutes.instance.wallets.put(mobile, wallet);
        return wallet;
    }

    /** The dialog (TDialog or the pay sheet) added last to the screen. */
    static DialogFragment dialog(FragmentActivity activity) {
        idle();
        DialogFragment last = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.isAdded()) {
                last = (DialogFragment) fragment;
            }
        }
        if (last == null) {
            throw new AssertionError("no dialog shown");
        }
        return last;
    }

    /** Taps the view of the last dialog. */
    static void tap(FragmentActivity activity, int id) {
        dialog(activity).getView().findViewById(id).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    /** Waits until the activity starts a screen; returns its name. */
    static String started(Activity activity) {
        return awaitNext(activity).getComponent().getClassName();
    }
}
