/*
 * Robolectric tests that drive the order detail, cancel, complaint and goods-claim screens, then
 * check what the screens show and what the app's requests changed on the backend's
 * OrderRoutes.Order objects. Each test signs in with its own phone number and places an order,
 * some at a given status. It then launches a screen with the order's serial as the orderId extra.
 * When a click starts another screen, the test takes that intent from next and launches it, so the
 * cancel flow runs from the detail screen into the cancel screen with whatever extras the detail
 * screen supplied.
 */
package com.alvozo.transport.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvozo.transport.R;
import com.alvozo.transport.backend.OrderRoutes;
import com.alvozo.transport.ui.order.activity.CancelOrderActivity;
import com.alvozo.transport.ui.order.activity.ComplaintActivity;
import com.alvozo.transport.ui.order.activity.GoodsClaimActivity;
import com.alvozo.transport.ui.order.activity.OrderDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;

/** Jobs 3 to 6: order detail, cancel with a reason, complaint, goods claim with a photo. */
public class OrderAfterSaleTest extends OrdersTestBase {

    @Test
    public void detailShowsTheOrderAndCancelsItWithAReason() {
        // Each test signs in with a number no other test uses, so orders from other tests do not
        // reach this user's screens.
        signIn("15600000611");
        OrderRoutes.Order order = placeOrder("15600000611");
        OrderDetailActivity detail = launch(OrderDetailActivity.class, new Intent().putExtra("orderId", order.serial));
        // The detail fields fill in after loading, so the test waits for the order id text to
        // equal the serial before reading any other field.
        waitUntil(() -> order.serial.equals(text(detail, R.id.tv_order_id)));
        // Only containment is checked for the goods name, not equality.
        assertTrue(text(detail, R.id.tv_good_name).contains("家具"));
        // the amount charged: 51 less the 10 coupon
        assertEquals("41.0 yuan", text(detail, R.id.tv_actual_payment_price));
        // The bottom bar must be visible for the order as placed before the cancel click.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lin_bottom).getVisibility());

        detail.findViewById(R.id.btnCancelOrder).performClick();
        // The cancel click only starts an intent; launching it here gives the cancel screen the
        // extras the detail screen put in.
        CancelOrderActivity cancel = launch(CancelOrderActivity.class, next(detail));
        RecyclerView reasons = cancel.findViewById(R.id.rv_reason);
        // Three reasons are expected; clicking index 1 picks the second, and the typed remark is
        // sent with it.
        waitUntil(() -> rows(reasons) == 3);
        row(reasons, 1).performClick();
        ((EditText) cancel.findViewById(R.id.et_reason)).setText("地址填错了");
        cancel.findViewById(R.id.btn_commit).performClick();
        // The cancel screen finishing is the sign that the submission was answered.
        waitUntil(cancel::isFinishing);
        assertEquals("取消成功", toast());
        // On the backend the status changes, the cancel code is the one for the second reason, and
        // the typed text is kept as cancelRemark.
        assertEquals("AF00808", order.status);
        assertEquals("AF0041702", order.cancelCode);
        assertEquals("地址填错了", order.cancelRemark);

        // A fresh detail screen for the now cancelled order must show the place-again button.
        OrderDetailActivity again = launch(OrderDetailActivity.class, new Intent().putExtra("orderId", order.serial));
        waitUntil(() -> again.findViewById(R.id.btnPlaceOrderAgain).getVisibility() == View.VISIBLE);
    }

    @Test
    public void cancellingALoadedOrderIsRefused() {
        signIn("15600000612");
        OrderRoutes.Order order = placeOrderAt("15600000612", "AF0080605HZ");
        // The cancel screen is launched directly, with the code and orderId extras given by hand.
        CancelOrderActivity cancel = launch(CancelOrderActivity.class, new Intent()
                .putExtra("code", "AF00416").putExtra("orderId", order.serial));
        RecyclerView reasons = cancel.findViewById(R.id.rv_reason);
        waitUntil(() -> rows(reasons) == 3);
        row(reasons, 0).performClick();
        cancel.findViewById(R.id.btn_commit).performClick();
        // The refusal toast is awaited, and the order must keep the status it was placed at.
        waitUntil(() -> "订单已装货，不能取消".equals(toast()));
        assertEquals("AF0080605HZ", order.status);
    }

    @Test
    public void complaintReachesTheBackend() {
        signIn("15600000613");
        OrderRoutes.Order order = placeOrderAt("15600000613", "AF0080603HZ");
        ComplaintActivity complaint = launch(ComplaintActivity.class, new Intent().putExtra("orderId", order.serial));
        RecyclerView reasons = complaint.findViewById(R.id.rv_reason);
        // The complaint screen offers four reasons; the first is chosen.
        waitUntil(() -> rows(reasons) == 4);
        row(reasons, 0).performClick();
        ((EditText) complaint.findViewById(R.id.et_reason)).setText("态度很差");
        complaint.findViewById(R.id.btn_commit).performClick();
        // Exactly one complaint entry must reach the order, and it must contain the typed text.
        waitUntil(() -> order.complaints.size() == 1);
        assertTrue(order.complaints.get(0).contains("态度很差"));
    }

    @Test
    public void goodsClaimUploadsThePhotoAndReportsTheClaim() throws IOException {
        signIn("15600000614");
        OrderRoutes.Order order = placeOrderAt("15600000614", "AF0080607HZ");
        GoodsClaimActivity claim = launch(GoodsClaimActivity.class, new Intent().putExtra("orderId", order.serial));
        RecyclerView types = claim.findViewById(R.id.rv_goods_claim_type);
        // Three claim types are expected; the first is chosen.
        waitUntil(() -> rows(types) == 3);
        row(types, 0).performClick();

        claim.findViewById(R.id.lin_sample).performClick();
        // The sample area opens a TDialog; its gallery button must start an ACTION_PICK intent,
        // found with the dialog helper from the list test.
        OrderListAndTrackTest.dialog(claim).findViewById(R.id.btnPictureGallery).performClick();
        Intent pick = next(claim);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // No gallery runs under Robolectric, so the test returns the pick result itself, with a
        // file Uri pointing at the PNG from photo().
        shadowOf(claim).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        RecyclerView pictures = claim.findViewById(R.id.rv_goods_picture);
        // After one picked photo the picture list must reach two rows.
        waitUntil(() -> rows(pictures) == 2);

        ((EditText) claim.findViewById(R.id.et_remark)).setText("箱子压坏了");
        claim.findViewById(R.id.btnNext).performClick();
        waitUntil(() -> order.claims.size() == 1);
        // The claim is JSON text with claimType set to the code of the first type row.
        assertTrue(order.claims.get(0).contains("\"claimType\":\"AF02101\""));
        // claimPic1 must be eight digits, a slash and a name without quote or comma, for example
        // "claimPic1":"12345678/x.png".
        assertTrue(order.claims.get(0).matches(".*\"claimPic1\":\"\\d{8}/[^\",]+\".*"));
        waitUntil(() -> "提交成功！".equals(toast()));
    }

    /**
     * Writes a 40 by 30 solid red PNG to a temp file at quality 100, so the picker result points
     * at a real image the app can read.
     */
    private static File photo() throws IOException {
        File file = File.createTempFile("claim", ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Other test classes reuse this helper. The id must name a TextView on the activity, or the
     * cast or the getText call throws.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
