/*
 * Robolectric tests for the end of an order: confirming receipt, paying, rating the driver, the
 * finished order screen, IM-driven tracking refresh, and viewing and deleting photos. The test
 * instance subscribes to EventBus only around the step that posts. It collects OrderSearchKey and
 * PhotoPositionEvent posts into events so assertions can read them. Screens are reached by
 * following the intents that clicks start, using follow, next and awaitNext. Backend orders are
 * advanced with orders().driverMove, or by setting status directly.
 */
package com.alvozo.transport.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alvozo.transport.R;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.backend.OrderRoutes;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.alvozo.transport.ui.order.activity.EvaluationDriverActivity;
import com.alvozo.transport.ui.order.activity.ManageOrderActivity;
import com.alvozo.transport.ui.order.activity.OrderDetailActivity;
import com.alvozo.transport.ui.order.activity.OrderFinishedActivity;
import com.alvozo.transport.ui.order.activity.OrderTrackActivity;
import com.alvozo.transport.ui.order.activity.PaymentActivity;
import com.alvozo.transport.ui.order.activity.UnloadingCompleteActivity;
import com.alvozo.transport.ui.order.event.OrderSearchKey;
import com.alvozo.transport.ui.photo.GoodsClaimPhotoViewActivity;
import com.alvozo.transport.ui.photo.PhotoPositionEvent;
import com.alvozo.transport.ui.photo.PhotoViewActivity;
import com.alvozo.transport.util.UserPrefs;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

/** Job 7 (receipt photos, confirm receipt, rate the driver, pay on delivery, finished order), job 8 (IM message), job 9 (photos). */
public class OrderReceiptAndMessagesTest extends OrdersTestBase {

    /**
     * JUnit makes a new instance for each test, so the list starts empty and each test reads its
     * event at index 0.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * EventBus calls these only while this instance is registered; they only record the event.
     */
    @Subscribe
    public void onOrderAgain(OrderSearchKey event) {
        events.add(event);
    }

    @Subscribe
    public void onPhotoDeleted(PhotoPositionEvent event) {
        events.add(event);
    }

    @Test
    public void receiptIsConfirmedThenTheDriverRatedTheOrderPaidAndTheFinishedOrderShown() {
        signIn("15600000621");
        OrderRoutes.Order order = placeOrder("15600000621");
        // The order is committed through the API client with the signed-in token and the argument
        // "0", blocking until the first response, before the driver moves it.
        AuthApiClient.getInstance().commitOrderByPay(UserPrefs.getInstance().getUserToken(), order.serial, "0").blockingFirst();
        // driverMove gets an empty first list and the receipt path as the second; that path is
        // checked later in the photo viewer intent.
        orders().driverMove(order, "AF0080607HZ", Collections.emptyList(), Arrays.asList("20240501/receipt.jpg"));
        ManageOrderActivity list = launch(ManageOrderActivity.class, null);
        RecyclerView all = OrderListAndTrackTest.waitForTab(list, "all");
        waitUntil(() -> rows(all) == 1);
        TagFlowLayout actions = row(all, 0).findViewById(R.id.tagFlowLayout);
        // The first action in the row's tag layout must be confirm receipt; firstText digs down to
        // its text.
        assertEquals("确认收货", firstText(actions));
        actions.getChildAt(0).performClick();
        UnloadingCompleteActivity unloading = launch(UnloadingCompleteActivity.class, next(list));
        // The unloading screen must show the same 41.0 yuan paid amount as the detail screen.
        waitUntil(() -> "41.0 yuan".equals(OrderAfterSaleTest.text(unloading, R.id.tv_actual_payment_price)));
        unloading.findViewById(R.id.linLookReceipt).performClick();
        Intent receipt = next(unloading);
        assertEquals(PhotoViewActivity.class.getName(), receipt.getComponent().getClassName());
        // Only the ending of the receipt path is checked, since the viewer receives it with a
        // prefix.
        assertTrue(receipt.getStringArrayListExtra("data_name").get(0).endsWith("/20240501/receipt.jpg"));
        unloading.findViewById(R.id.linConfirm).performClick();
        // Confirming receipt must move the backend order to AF0080701.
        waitUntil(() -> order.status.equals("AF0080701"));

        // unpaid: the payment screen opens over the rating screen
        PaymentActivity pay = follow(awaitNext(unloading), PaymentActivity.class);
        // After the payment intent, the next one from the unloading screen must be the rating
        // screen.
        EvaluationDriverActivity rate = follow(next(unloading), EvaluationDriverActivity.class);
        waitUntil(() -> "41.0".equals(OrderAfterSaleTest.text(pay, R.id.tvOrderPrice)));
        RecyclerView tags = rate.findViewById(R.id.rvTag);
        // The rating form is used only once three tags have loaded and the driver name is filled.
        waitUntil(() -> rows(tags) == 3 && !((TextView) rate.findViewById(R.id.tvDriverName)).getText().toString().isEmpty());
        ((RatingBar) rate.findViewById(R.id.ratingBarGrade)).setRating(3);
        EditText text = rate.findViewById(R.id.etContent);
        text.setText("来晚了");
        // With the short text the submit button stays disabled; after the longer text and a tag
        // click, the submission goes through.
        assertFalse(rate.findViewById(R.id.btnEvaluation).isEnabled());
        text.setText("来晚了半小时，态度还好");
        row(tags, 0).performClick();
        rate.findViewById(R.id.btnEvaluation).performClick();
        waitUntil(() -> order.status.equals("AF0080702"));
        // A rating of 3 is sent as the string "3.0", and the chosen tag's text must appear in the
        // evaluation.
        assertTrue(order.evaluation.contains("\"starLevel\":\"3.0\""));
        assertTrue(order.evaluation.contains("迟到"));

        // Registering before the finished screen launches lets the event it posts land in events.
        EventBus.getDefault().register(this);
        OrderFinishedActivity finished = launch(OrderFinishedActivity.class, awaitNext(rate));
        waitUntil(() -> "41.0".equals(((TextView) finished.findViewById(R.id.tv_fact_pay)).getText().toString()));
        waitUntil(() -> !events.isEmpty());
        // The event's keyword must equal the order serial.
        assertEquals(order.serial, ((OrderSearchKey) events.get(0)).getKeyword());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void imMessageAboutTheOrderRefreshesTrackingOrAsksAboutNoDriver() {
        signIn("15600000622");
        OrderRoutes.Order order = placeOrderAt("15600000622", "AF00804");
        MainActivity main = launch(MainActivity.class, null);
        click(main.findViewById(R.id.iv_active));
        // The orders icon on the main screen must start the order list screen.
        ManageOrderActivity list = follow(next(main), ManageOrderActivity.class);
        RecyclerView all = OrderListAndTrackTest.waitForTab(list, "all");
        waitUntil(() -> rows(all) == 1);
        // A baseline count, so the wait below needs a new statusFollowing request from the track
        // screen.
        int before = trackRequests();
        row(all, 0).performClick();
        OrderTrackActivity track = launch(OrderTrackActivity.class, next(list));
        waitUntil(() -> trackRequests() > before);

        // the server tells the app by IM: a driver took the order, then (type 8) that none is found
        int loaded = trackRequests();
        orders().driverMove(order, "AF0080601HZ");
        waitUntil(() -> trackRequests() > loaded);
        orders().noDriverFound(order);
        // After noDriverFound the track screen must show a TDialog.
        waitUntil(() -> OrderListAndTrackTest.shownDialog(track) != null);
        TextView wait = OrderListAndTrackTest.dialog(track).findViewById(R.id.btnWait);
        // Only the ending of the wait button's text is checked.
        assertTrue(wait.getText().toString().endsWith("继续等待"));
    }

    @Test
    public void receiptPhotosAreViewedFromTheDetailAndAClaimPhotoDeleted() {
        signIn("15600000623");
        OrderRoutes.Order order = placeOrderAt("15600000623", "AF0080607HZ");
        // A mutable ArrayList, because putStringArrayListExtra takes an ArrayList.
        ArrayList<String> paths = new ArrayList<>(Arrays.asList("20240501/a.jpg", "20240501/b.jpg", "20240501/c.jpg"));
        orders().driverMove(order, "AF0080607HZ", Collections.emptyList(), paths);
        order.status = "AF0080702"; // since received and rated
        ManageOrderActivity list = launch(ManageOrderActivity.class, null);
        RecyclerView all = OrderListAndTrackTest.waitForTab(list, "all");
        waitUntil(() -> rows(all) == 1);
        row(all, 0).performClick();
        OrderDetailActivity detail = follow(next(list), OrderDetailActivity.class);
        RecyclerView pictures = detail.findViewById(R.id.rv_order_pic);
        waitUntil(() -> rows(pictures) == 3);
        // Clicking the second picture must open the viewer on page 1 of all three.
        row(pictures, 1).performClick();
        PhotoViewActivity viewer = follow(next(detail), PhotoViewActivity.class);
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        EventBus.getDefault().register(this);
        // The claim photo viewer is launched directly on the third photo, index 2.
        GoodsClaimPhotoViewActivity claimPhotos = launch(GoodsClaimPhotoViewActivity.class, new Intent()
                .putStringArrayListExtra("data_name", paths).putExtra("position", 2));
        claimPhotos.findViewById(R.id.iv_delete).performClick();
        EventBus.getDefault().unregister(this);
        // The delete click must post the event before the test unregisters, carrying index 2, and
        // the pager must drop to two pages.
        assertEquals(2, ((PhotoPositionEvent) events.get(0)).getPosition());
        assertEquals(2, ((ViewPager) claimPhotos.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    private static int trackRequests() {
        // The number of statusFollowing requests the backend has received so far.
        return asked("POST /aflc-order/aflcMyOrderApi/statusFollowing");
    }

    private static String firstText(TagFlowLayout actions) {
        // Tags are wrapped in layouts, so the loop follows first children down until it reaches a
        // TextView.
        android.view.View tag = actions.getChildAt(0);
        while (!(tag instanceof TextView)) {
            tag = ((android.view.ViewGroup) tag).getChildAt(0);
        }
        return ((TextView) tag).getText().toString();
    }

}
