/*
 * Drives the order confirmation screen through its dialogs and child screens, and checks what it
 * shows and what the backend receives after 下一步. Each test signs in a user, posts the sticky order
 * from order() and launches the screen through confirm(). Dialog views are reached through
 * dialog() and tap(), which act on the last dialog fragment added, so each tap must follow the
 * click that opened the intended dialog. Child screens are caught with next() and launched with
 * follow(), and their results come back on the confirmation screen. Placed orders are read back
 * through ordersOf() and detail().
 */
package com.alvozo.transport.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvozo.transport.R;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.bean.ExtraServiceBean;
import com.alvozo.transport.bean.ExtraServiceDtoList;
import com.alvozo.transport.bean.GetCouponsRequestParams;
import com.alvozo.transport.bean.OrderDetailBean;
import com.alvozo.transport.bean.OrderParamsBean;
import com.alvozo.transport.ui.order.activity.ExtraServiceActivity;
import com.alvozo.transport.ui.order.activity.GiveDriverMessageActivity;
import com.alvozo.transport.ui.order.activity.OrderConfirmationActivity;
import com.alvozo.transport.ui.order.adapter.ExtraServiceAdapter;
import com.alvozo.transport.ui.user.activity.DiscountCouponsActivity;
import com.alvozo.transport.util.UserPrefs;
import com.suke.widget.SwitchButton;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;


/** Reviewing the order on the confirmation screen and submitting it. */
public class ConfirmOrderTest extends SubmitTestBase {

    @Test
    public void goodsPresetsTipAndFavouriteDriversGoIntoTheSubmittedOrder() {
        signIn("13700005101");
        // The fixture order is 5.8 km with a start price of 30 for 5 km and 4 per further km. The
        // screen shows these fields of the sticky order as 5.8公里, 4.0元 and 34.0.
        OrderConfirmationActivity screen = confirm(order());
        assertEquals("小面包车", text(screen, R.id.tvCarName));
        assertEquals("现在", text(screen, R.id.tvUsedTime));
        assertEquals("5.8公里", text(screen, R.id.tv_predict_distance));
        assertEquals("4.0元", text(screen, R.id.tv_overstep_price));
        assertEquals("34.0", text(screen, R.id.tvTotalAmount));

        screen.findViewById(R.id.tvGoodsName).performClick();
        // The dialog's GridView is never laid out under the test, so cell 1 is built from the
        // adapter and its button clicked directly. Its listener still writes the preset's name
        // back to the screen.
        GridView presets = (GridView) dialog(screen).getView().findViewById(R.id.gridView);
        presets.getAdapter().getView(1, null, presets).findViewById(R.id.btnName).performClick();
        idle();
        assertEquals("Appliances", text(screen, R.id.tvGoodsName));

        // The weight dialog uses the goods-info input, and its confirm copies the typed text
        // unchanged, so 3 stays 3 with no unit added.
        screen.findViewById(R.id.tvGoodsWeight).performClick();
        ((EditText) dialog(screen).getView().findViewById(R.id.etGoodsInfo)).setText("3");
        tap(screen, R.id.btnConfirm);
        assertEquals("3", text(screen, R.id.tvGoodsWeight));

        screen.findViewById(R.id.btnAddTip).performClick();
        GridView tips = (GridView) dialog(screen).getView().findViewById(R.id.gridView);
        // Item 2 of the tip grid is worth 20. Adding it to 34 gives the 54.0 total and the
        // 预估价34.0+小费20.0 line.
        tips.performItemClick(null, 2, 2);
        tap(screen, R.id.btnConfirm);
        assertEquals("54.0", text(screen, R.id.tvTotalAmount));
        assertEquals("预估价34.0+小费20.0", text(screen, R.id.tv_amount_tip));

        ((SwitchButton) screen.findViewById(R.id.switchButton)).toggle(false);
        // The switch is turned off before submitting, and the placed order then reads isFirst 1
        // along with the goods and tip picked above.
        screen.findViewById(R.id.btnNext).performClick();
        waitUntil(() -> ordersOf("13700005101").size() == 1);
        // detail() reads the order back through the app's own detail call, so these checks cover
        // what the backend stored and not only what the screen showed. factPay is the 54 total
        // with the tip.
        OrderDetailBean placed = detail(ordersOf("13700005101").get(0).serial);
        assertEquals("Appliances", placed.getGoodsName());
        assertEquals("3", placed.getGoodsWeight());
        assertEquals("20.0", placed.getTip());
        assertEquals("1", placed.getIsFirst());
        assertEquals(54, placed.getFactPay(), 0);
    }

    @Test
    public void tipIsCappedAt200AndCannotStartWithZero() {
        signIn("13700005102");
        OrderConfirmationActivity screen = confirm(order());
        screen.findViewById(R.id.btnAddTip).performClick();
        EditText amount = (EditText) dialog(screen).getView().findViewById(R.id.etOtherAmount);
        amount.setText("350");
        // The tip field caps typed amounts: 350 is replaced by 200 at once. 05 is cleared
        // completely rather than trimmed, so a leading zero never survives.
        assertEquals("200", amount.getText().toString());
        amount.setText("05");
        assertEquals("", amount.getText().toString());
        amount.setText("150");
        tap(screen, R.id.btnConfirm);
        // A typed tip of 150 is added to the 34 estimate, which gives 184.0.
        assertEquals("184.0", text(screen, R.id.tvTotalAmount));

        screen.findViewById(R.id.btnAddTip).performClick();
        // Reopening the tip dialog and confirming with nothing chosen drops the tip. The total
        // goes back to 34.0 and the tip line is hidden.
        tap(screen, R.id.btnConfirm);
        assertEquals("34.0", text(screen, R.id.tvTotalAmount));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_amount_tip).getVisibility());
    }

    @Test
    public void claimRulesDialogShowsTheRulesOfTheDictionary() {
        signIn("13700005103");
        OrderConfirmationActivity screen = confirm(order());
        screen.findViewById(R.id.tvClaimRules).performClick();
        // Only the start of the rules text is checked, and the full text is passed as the failure
        // message.
        String rules = ((TextView) dialog(screen).getView().findViewById(R.id.tvRules)).getText().toString();
        assertTrue(rules, rules.startsWith("货物在运输途中发生丢失或损坏"));
        tap(screen, R.id.ivClose);
        // ivClose removes the dialog fragment instead of hiding it, so the screen is left with no
        // fragments.
        assertTrue(screen.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void extraServicesPickedForTheCarComeBackToTheOrder() {
        signIn("13700005104");
        OrderConfirmationActivity screen = confirm(order());
        screen.findViewById(R.id.linExtraService).performClick();
        // The services screen loads its list asynchronously, so the test waits for all five cells
        // before reading or tapping any of them.
        ExtraServiceActivity services = follow(next(screen), ExtraServiceActivity.class);
        GridView grid = (GridView) services.findViewById(R.id.gvAdditionService);
        waitUntil(() -> grid.getAdapter().getCount() == 5);
        assertEquals("(30元)", serviceText(grid, 0, R.id.tvRemark));
        assertEquals("(与司机议价)", serviceText(grid, 3, R.id.tvRemark));
        // The detail list is not laid out either, so its first row is built from the adapter with
        // no parent.
        assertEquals("需要搬运详细说明：",
                ((TextView) ((ListView) services.findViewById(R.id.lvExtraServiceDetail)).getAdapter()
                        .getView(0, null, null).findViewById(R.id.tvTitle)).getText().toString());

        // tapService builds a fresh cell for each tap, which works because the checked state is
        // held in the adapter's items and not in the cell views.
        tapService(grid, 0);
        tapService(grid, 1);
        tapService(grid, 4);
        // Picking cell 1 unchecks cell 0, which leaves cells 1 and 4 checked.
        ExtraServiceAdapter adapter = (ExtraServiceAdapter) grid.getAdapter();
        assertFalse("carrying and carrying upstairs exclude each other", adapter.getItems().get(0).isChecked());
        services.findViewById(R.id.btnConfirm).performClick();
        idle();
        assertTrue(services.isFinishing());
        // The summary joins the checked service names with a space after each one, which is why
        // the text ends in a space.
        assertEquals("搬运上楼 回单 ", text(screen, R.id.tvExtraService));

        screen.findViewById(R.id.btnNext).performClick();
        waitUntil(() -> ordersOf("13700005104").size() == 1);
        // The submitted parameters are read from the sticky OrderParamsBean on EventBus. They
        // carry exactly the two extra ids checked here, one for each pick left checked.
        List<ExtraServiceDtoList> sent = EventBus.getDefault().getStickyEvent(OrderParamsBean.class).getExtraServiceDtoList();
        assertEquals(Arrays.asList("2b988d6a75314914ae5fdf724e10b1c9", "5c317cf599748d296a59954fb5740313"),
                Arrays.asList(sent.get(0).getExtraId(), sent.get(1).getExtraId()));
    }

    @Test
    public void returnMoneyIsAskedCappedAt20000AndKeptWithTheService() {
        signIn("13700005105");
        OrderConfirmationActivity screen = confirm(order());
        screen.findViewById(R.id.linExtraService).performClick();
        ExtraServiceActivity services = follow(next(screen), ExtraServiceActivity.class);
        GridView grid = (GridView) services.findViewById(R.id.gvAdditionService);
        waitUntil(() -> grid.getAdapter().getCount() == 5);
        // Cell 2 asks for a return amount in a dialog before it counts as picked.
        tapService(grid, 2);
        EditText money = (EditText) dialog(services).getView().findViewById(R.id.etOtherAmount);
        money.setText("30000000000"); // too long for an int
        // The eleven-digit input and 25000 below both end as 20000, so the cap holds whether or
        // not the text parses as an int.
        assertEquals("20000", money.getText().toString());
        money.setText("25000");
        assertEquals("20000", money.getText().toString());
        tap(services, R.id.btnConfirm);
        // Confirming writes the amount into the cell's remark as (20000元).
        assertEquals("(20000元)", serviceText(grid, 2, R.id.tvRemark));
        services.findViewById(R.id.btnConfirm).performClick();
        idle();

        screen.findViewById(R.id.linExtraService).performClick();
        // Opening the services screen again shows cell 2 still checked with its 20000 amount, so
        // the choice made on the first visit is kept.
        ExtraServiceActivity again = follow(next(screen), ExtraServiceActivity.class);
        GridView restored = (GridView) again.findViewById(R.id.gvAdditionService);
        waitUntil(() -> restored.getAdapter().getCount() == 5);
        ExtraServiceBean kept = ((ExtraServiceAdapter) restored.getAdapter()).getItems().get(2);
        assertTrue(kept.isChecked());
        assertEquals("20000", kept.getReturnMoney());
    }

    @Test
    public void messageToTheDriverFromHistoryAndTagsBecomesTheRemark() {
        signIn("13700005106");
        OrderParamsBean earlier = order();
        earlier.setRemark("电梯直达");
        // An earlier order with a remark is placed through the API, which gives the driver-message
        // history one entry to offer.
        String serial = AuthApiClient.getInstance().submitOrder(UserPrefs.getInstance().getUserToken(), earlier)
                .blockingFirst().getData();
        // The earlier order is marked paid because an unpaid order blocks a new submit, as
        // PayOrderTest's unpaid-order test shows, and the second order below has to go through.
        orders().markPaid(orders().find(serial), "AF0041801");

        OrderConfirmationActivity screen = confirm(order());
        screen.findViewById(R.id.linDriverMessage).performClick();
        GiveDriverMessageActivity message = follow(next(screen), GiveDriverMessageActivity.class);
        ListView history = (ListView) message.findViewById(R.id.lvHistory);
        // The history adapter is set only once its data arrives, so the wait checks for null
        // first.
        waitUntil(() -> history.getAdapter() != null && history.getAdapter().getCount() == 1);
        history.performItemClick(null, 0, 0);
        EditText text = (EditText) message.findViewById(R.id.etMessage);
        // The cursor is moved to the end so that the tag lands after the history text. Tag 3 then
        // adds a comma and Food.
        text.setSelection(text.length());
        ((ViewGroup) message.findViewById(R.id.flowLayout)).getChildAt(3).performClick();
        assertEquals("电梯直达,Food", text.getText().toString());
        // The counter reads 9: four characters for 电梯直达, one for the comma and four for Food.
        assertEquals("9", text(message, R.id.tvTextLength));
        message.findViewById(R.id.btnConfirm).performClick();
        idle();
        assertTrue(message.isFinishing());
        assertEquals("电梯直达,Food", text(screen, R.id.tvDriverMessage));

        screen.findViewById(R.id.btnNext).performClick();
        // The earlier order is still in the backend, so the wait is for 2 orders. Because ordersOf
        // returns the oldest first, index 1 is the order just placed.
        waitUntil(() -> ordersOf("13700005106").size() == 2);
        assertEquals("电梯直达,Food", detail(ordersOf("13700005106").get(1).serial).getSendWord());
    }

    @Test
    public void chosenCouponIsTakenOffTheTotal() {
        signIn("13700005107");
        GetCouponsRequestParams forOrder = new GetCouponsRequestParams();
        forOrder.setTotalAmount("34");
        forOrder.setSerivceCode("AF01701");
        EventBus.getDefault().postSticky(order());
        // The screen is launched directly, with a coupon request for the 34 total and the order's
        // service code, so the coupon screen can offer coupons that fit.
        OrderConfirmationActivity screen = launch(OrderConfirmationActivity.class,
                new Intent().putExtra("couponRequestParams", forOrder));
        screen.findViewById(R.id.cl_coupon).performClick();
        DiscountCouponsActivity coupons = follow(next(screen), DiscountCouponsActivity.class);
        RecyclerView list = (RecyclerView) coupons.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // RecyclerView creates no row views until it is measured and laid out. Without these two
        // steps, findViewByPosition(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        list.getLayoutManager().findViewByPosition(0).performClick();
        idle();
        // 15% off 34 is 5.1, rounded up to 6
        assertEquals("-6.0", text(screen, R.id.tv_coupon_amount));
        // Taking 6 off 34 leaves 28.0.
        assertEquals("28.0", text(screen, R.id.tvTotalAmount));
    }

    /**
     * Reads a text view inside a freshly built grid cell, because the grid is not laid out and has
     * no child views to read.
     */
    private static String serviceText(GridView grid, int position, int id) {
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(id)).getText().toString();
    }

    /**
     * Clicks the cell's linService area and then lets the main looper run, so the adapter's
     * checked state and any dialog it opens are in place before the next step.
     */
    private static void tapService(GridView grid, int position) {
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.linService).performClick();
        idle();
    }
}
