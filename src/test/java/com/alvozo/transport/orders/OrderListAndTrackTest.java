/*
 * Robolectric tests for the order list and tracking screens, plus helpers the other order test
 * classes reuse. The list test finds each tab's RecyclerView through the fragment whose orderType
 * argument equals the wanted status. It then checks the rows and the intents that row clicks
 * start. The tracking tests open OrderTrackActivity from a list row's intent or with an empty
 * intent. They count statusFollowing requests to tell when the app has fetched tracking data
 * again. Backend orders are changed through orders() between steps, and the test reads their
 * fields back.
 */
package com.alvozo.transport.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvozo.transport.R;
import com.alvozo.transport.backend.OrderRoutes;
import com.alvozo.transport.ui.order.activity.ManageOrderActivity;
import com.alvozo.transport.ui.order.activity.OrderDetailActivity;
import com.alvozo.transport.ui.order.activity.OrderTrackActivity;
import com.alvozo.transport.ui.order.event.OrderAddress;
import com.timmy.tdialog.TDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** Job 1 (order list with tabs and actions, favourite driver) and job 2 (tracking, tip, driver change). */
public class OrderListAndTrackTest extends OrdersTestBase {

    @Test
    public void listShowsTheUsersOrdersPerTabAndOpensTheirScreens() {
        signIn("15600000601");
        // One unpaid order, one at a driver status, and one under another number: only the first
        // two belong to this user, so the all tab must show two rows.
        OrderRoutes.Order unpaid = submitOrder();
        OrderRoutes.Order running = placeOrderAt("15600000601", "AF0080602HZ");
        placeOrder("15600000699");
        ManageOrderActivity activity = launch(ManageOrderActivity.class, null);

        RecyclerView all = waitForTab(activity, "all");
        waitUntil(() -> rows(all) == 2);
        // The running order is expected first and the unpaid one second.
        assertEquals("司机赶往提货地", text(row(all, 0), R.id.tvOrderStatus));
        assertEquals(running.driverName, text(row(all, 0), R.id.tvDriverName));
        assertEquals("待付款", text(row(all, 1), R.id.tvOrderStatus));
        assertEquals("天河城", text(row(all, 1), R.id.tvStartAddress));
        // The countdown is matched by pattern, 23 hours and 50-some minutes, because it keeps
        // ticking while the test runs.
        waitUntil(() -> text(row(all, 1), R.id.tvCountDown).matches("付款倒计时：23时5\\d分\\d\\d秒"));

        // The favourite click must change that row's label to the favourited text.
        row(all, 0).findViewById(R.id.linFavorite).performClick();
        waitUntil(() -> "已收藏".equals(text(row(all, 0), R.id.tv_favorite)));

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView inService = waitForTab(activity, "AF00806HZ");
        waitUntil(() -> rows(inService) == 1);

        // The running row must open tracking, while the unpaid row opens detail with its serial as
        // orderId.
        row(all, 0).performClick();
        assertEquals(OrderTrackActivity.class.getName(), next(activity).getComponent().getClassName());
        row(all, 1).performClick();
        Intent detail = next(activity);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(unpaid.serial, detail.getStringExtra("orderId"));
    }

    @Test
    public void trackingShowsTheDriverAndAddsATipWhileWaiting() {
        signIn("15600000602");
        OrderRoutes.Order waiting = placeOrderAt("15600000602", "AF00804");
        ManageOrderActivity list = launch(ManageOrderActivity.class, null);
        RecyclerView all = waitForTab(list, "all");
        waitUntil(() -> rows(all) == 1);
        // Requests are counted before the click, so the wait only passes on a new statusFollowing
        // call from the track screen.
        int tracked = asked("POST /aflc-order/aflcMyOrderApi/statusFollowing");
        row(all, 0).performClick();
        OrderTrackActivity track = launch(OrderTrackActivity.class, next(list));
        waitUntil(() -> asked("POST /aflc-order/aflcMyOrderApi/statusFollowing") > tracked);

        track.findViewById(R.id.ivTips).performClick();
        View dialog = dialog(track);
        ((EditText) dialog.findViewById(R.id.etOtherAmount)).setText("10");
        dialog.findViewById(R.id.btnConfirm).performClick();
        waitUntil(() -> waiting.tip == 10);
        waitUntil(() -> "加小费成功".equals(toast()));

        // After the backend moves the order to a driver status, a newly launched track screen must
        // show the order's driver name.
        orders().driverMove(waiting, "AF0080601HZ");
        OrderTrackActivity taken = launch(OrderTrackActivity.class, new Intent());
        // The name is read after driverMove, then compared with the screen text.
        String driver = waiting.driverName;
        waitUntil(() -> driver.equals(((TextView) taken.findViewById(R.id.tvDriverName)).getText().toString()));
    }

    @Test
    public void afterTheDriverGaveTheOrderUpTheUserKeepsWaiting() {
        signIn("15600000603");
        OrderRoutes.Order order = placeOrderAt("15600000603", "AF0080608HZ");
        OrderAddress opened = new OrderAddress();
        opened.setOrderId(order.serial);
        // The order id reaches the track screen only through this sticky event, since the launch
        // intent is empty.
        EventBus.getDefault().postSticky(opened);
        OrderTrackActivity track = launch(OrderTrackActivity.class, new Intent());
        // The reassignment card must be showing before the waiting option is clicked.
        waitUntil(() -> track.findViewById(R.id.cv_driver_reassignment).isShown());
        int tracked = asked("POST /aflc-order/aflcMyOrderApi/statusFollowing");
        track.findViewById(R.id.lin_waiting_driver).performClick();
        // the app reads the order again after the answer, having shown any error first
        waitUntil(() -> "AF00804".equals(order.status) && order.driverName == null
                && asked("POST /aflc-order/aflcMyOrderApi/statusFollowing") > tracked);
        // No toast at all is allowed, so no error may have been shown.
        assertNull(toast());
    }

    /** The list of the tab showing orders of that status, once the tab has loaded. */
    static RecyclerView waitForTab(ManageOrderActivity activity, String status) {
        // A one-element array lets the lambda store the match, since a lambda cannot assign a
        // local. Fragments without a view yet are skipped. If several match, the last one wins.
        // The wait ends only once a list is found, so the result is non-null.
        RecyclerView[] found = new RecyclerView[1];
        waitUntil(() -> {
            for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
                if (tab.getView() != null && status.equals(tab.getArguments().getString("orderType"))) {
                    found[0] = tab.getView().findViewById(R.id.rvOrders);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static View dialog(android.support.v4.app.FragmentActivity activity) {
        // The lookup runs after idle(). A missing dialog fails the test with an AssertionError
        // rather than handing a null to the caller.
        idle();
        View shown = shownDialog(activity);
        if (shown == null) {
            throw new AssertionError("no dialog shown");
        }
        return shown;
    }

    /** The view of the dialog the screen shows, or null. */
    static View shownDialog(android.support.v4.app.FragmentActivity activity) {
        // Returns the first TDialog fragment that has a view; dialogs without a view are passed
        // over.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TDialog && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    static String text(View row, int id) {
        // A null row fails here with a clear assertion rather than a NullPointerException.
        assertNotNull(row);
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
