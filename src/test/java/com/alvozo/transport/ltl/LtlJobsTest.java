/*
 * Runs the LTL jobs end to end through the UI, picking a route on the map picker, pricing by
 * weight and volume, choosing a company, ordering or publishing, adding extra services, managing
 * common goods and browsing the order lists. The result of each job is then checked in what
 * LtlRoutes stored. The private helpers form a small driver: next checks which screen an intent
 * targets, launch turns that intent into a live activity, and open launches and idles. row lays a
 * RecyclerView out at 1080 px wide so that its view holders exist, and dialogView finds views
 * inside TDialog fragments. newest re-parses each stored record as JSON and keeps the last one met
 * for a phone number, so tests read orders and goods by number.
 */
package com.alvozo.transport.ltl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvozo.transport.AppTestBase;
import com.alvozo.transport.R;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.backend.LtlRoutes;
import com.alvozo.transport.bean.AddCommonGoodsRequestParams;
import com.alvozo.transport.ui.breakbulk.activity.AddCommonGoodsActivity;
import com.alvozo.transport.ui.breakbulk.activity.ChooseGoodsNameActivity;
import com.alvozo.transport.ui.breakbulk.activity.CommitLogisticsOrderActivity;
import com.alvozo.transport.ui.breakbulk.activity.CommonSendGoodsActivity;
import com.alvozo.transport.ui.breakbulk.activity.GoodsManageActivity;
import com.alvozo.transport.ui.breakbulk.activity.GoodsOrderDetailActivity;
import com.alvozo.transport.ui.breakbulk.activity.LogisticsExtraServiceActivity;
import com.alvozo.transport.ui.breakbulk.activity.PublishGoodsInfoActivity;
import com.alvozo.transport.ui.breakbulk.fragment.GoodsManageFragment;
import com.alvozo.transport.ui.breakbulk.fragment.LogisticsOrderManageFragment;
import com.alvozo.transport.ui.breakbulk.fragment.SendLogisticsFragment;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.alvozo.transport.ui.home.activity.SelectAddrActivity;
import com.alvozo.transport.ui.login.activity.LoginPhoneActivity;
import com.alvozo.transport.ui.order.activity.ManageOrderActivity;
import com.alvozo.transport.util.UserPrefs;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;
import com.google.gson.JsonParser;
import com.timmy.tdialog.TDialog;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The LTL jobs as a user runs them: send cargo, order, publish, extra services, common goods, lists. */
public class LtlJobsTest extends AppTestBase {

    @Test
    public void sendsCargoToAChosenCompanyAndFindsTheOrderInTheList() {
        signIn("13900070001");
        SendLogisticsFragment send = sendTab();
        routeGuangzhouToShanghai(send);
        // Both weight and volume are set, since the price needs a route and both sizes.
        type(send.getView(), R.id.et_goods_weight, "200");
        type(send.getView(), R.id.et_goods_volume, "0.5");
        // nearest branch first: 顺达 (R1); weight decides: 200 kg at 0.9575 yuan/kg
        waitUntil(() -> "191.50".equals(text(send.getView(), R.id.tv_price)));

        // The company choice lives in a child fragment of the send tab, tagged
        // companyDialogFragment, which appears once the route is set.
        Fragment companies = send.getChildFragmentManager().findFragmentByTag("companyDialogFragment");
        // Picks the second company; the price for the same 200 kg drops to 171.50.
        click(row(companies.getView(), R.id.recycler_view, 1));
        waitUntil(() -> "171.50".equals(text(send.getView(), R.id.tv_price)));

        click(send.getView().findViewById(R.id.tv_commit));
        // The commit screen receives the chosen company and the price shown on the send tab.
        Activity commit = launch(next(send.getActivity(), CommitLogisticsOrderActivity.class));
        assertEquals("捷运零担", text(commit, R.id.tv_logistics_company_name));
        assertEquals("171.50", text(commit, R.id.tvTotalAmount));
        click(commit.findViewById(R.id.cl_loading_time));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        turn(firstWheel(picker), 1); // 明天: past 23:15 today has no hour left
        // clickText walks the picker's view tree and clicks the view whose text is OK.
        clickText(picker, "OK");
        click(commit.findViewById(R.id.btn_commit_order));
        // Choosing the payment option and confirming happen inside TDialog views, found through
        // dialogView.
        click(dialogView(commit, R.id.lin_shipment_pay));
        click(dialogView(commit, R.id.tv_confirm));
        waitUntil(() -> "订单提交成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject order = newest(LtlRoutes.instance.goodsOrders, "13900070001");
        // An ordered shipment is stored with orderDataType 2 and the chosen company's id, R2; a
        // published one in the next test gets 1.
        assertEquals("2", text(order, "orderDataType"));
        assertEquals("R2", text(order, "wlId"));
        assertEquals("AF0490101", text(order, "payerCategory"));
        assertEquals("171.50", text(order, "totalAmount"));

        click(send.getActivity().findViewById(R.id.iv_active));
        Activity orders = launch(next(send.getActivity(), ManageOrderActivity.class));
        // The order type opens a popup window, and its logistics entry switches the list to
        // logistics orders.
        click(orders.findViewById(R.id.tv_order_type));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_menu_logistics));
        View list = fragment((FragmentActivity) orders, LogisticsOrderManageFragment.class).getView();
        // count reads the adapter's data size, so it counts loaded orders whether or not they are
        // on screen.
        waitUntil(() -> count(list, R.id.rvOrders) == 1);
        View item = row(list, R.id.rvOrders, 0);
        assertEquals("捷运零担", text(item, R.id.tv_logistics_company_name));
        click(item);
        Activity detail = launch(next(orders, GoodsOrderDetailActivity.class));
        waitUntil(() -> "171.50元".equals(text(detail, R.id.tv_order_price)));
        // The detail screen offers republishing on the same button that otherwise cancels.
        assertEquals("重新发布", text(detail, R.id.tv_cancel_order));
    }

    @Test
    public void publishesGoodsThenCancelsThePublicationAndRepublishesIt() {
        signIn("13900070002");
        SendLogisticsFragment send = sendTab();
        routeGuangzhouToShanghai(send);
        type(send.getView(), R.id.et_goods_weight, "80");
        type(send.getView(), R.id.et_goods_volume, "0.3");
        // btn_commit publishes the goods, while tv_commit orders from a company.
        click(send.getView().findViewById(R.id.btn_commit));
        Activity publish = launch(next(send.getActivity(), PublishGoodsInfoActivity.class));
        click(publish.findViewById(R.id.btnConfirm));
        // Confirming before a source type is chosen is refused with a toast.
        assertEquals("请选择货源类型", ShadowToast.getTextOfLatestToast());
        click(publish.findViewById(R.id.rb_once_goods));
        // The once-only type opens a dialog that must be closed with OK before the form can go on.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        // A price of 0 is refused in the same way as no price.
        type(publish.getWindow().getDecorView(), R.id.et_price, "0");
        click(publish.findViewById(R.id.btnConfirm));
        assertEquals("请填写运费价格", ShadowToast.getTextOfLatestToast());
        type(publish.getWindow().getDecorView(), R.id.et_price, "300");
        click(publish.findViewById(R.id.btnConfirm));
        waitUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = newest(LtlRoutes.instance.goodsOrders, "13900070002");
        assertEquals("1", text(order, "orderDataType"));
        assertEquals("AF0490701", text(order, "orderClass"));
        assertEquals("AF049070101", text(order, "loadingTimeFragment"));

        // After publishing, the screen starts the goods management list.
        Activity manage = launch(next(publish, GoodsManageActivity.class));
        // page picks the GoodsManageFragment whose user visible hint is set, i.e. the pager's
        // current tab.
        GoodsManageFragment publishing = (GoodsManageFragment) page(manage);
        waitUntil(() -> count(publishing.getView(), R.id.rvOrders) == 1);
        click(row(publishing.getView(), R.id.rvOrders, 0));
        Activity detail = launch(next(manage, GoodsOrderDetailActivity.class));
        waitUntil(() -> "300元".equals(text(detail, R.id.tv_order_price)));
        click(detail.findViewById(R.id.tv_cancel_order));
        // Cancelling needs the dialog's btnCancel, after which the detail screen finishes.
        click(dialogView(detail, R.id.btnCancel));
        waitUntil(detail::isFinishing);
        assertEquals("AF0491403", text(newest(LtlRoutes.instance.goodsOrders, "13900070002"), "parentOrderStatus"));
        // The cancelled order leaves the current tab's list, and the backend stores it under a new
        // parent status.
        waitUntil(() -> count(page(manage).getView(), R.id.rvOrders) == 0);

        // The third tab of the indicator lists the cancelled order.
        click(((ViewGroup) manage.findViewById(R.id.indicatorFixed)).getChildAt(2));
        waitUntil(() -> count(page(manage).getView(), R.id.rvOrders) == 1);
        click(row(page(manage).getView(), R.id.rvOrders, 0));
        Activity again = launch(next(manage, GoodsOrderDetailActivity.class));
        waitUntil(() -> "300元".equals(text(again, R.id.tv_order_price)));
        // The send tab's weight is cleared first, so that republishing can be seen to fill it
        // again.
        type(send.getView(), R.id.et_goods_weight, "");
        click(again.findViewById(R.id.tv_cancel_order));
        // Republishing copies the order's 80 kg and 0.3 volume back into the send tab.
        assertEquals("80", text(send.getView(), R.id.et_goods_weight));
        assertEquals("0.3", text(send.getView(), R.id.et_goods_volume));
    }

    @Test
    public void extraServicesAreSummedUpOnTheOrderScreen() {
        signIn("13900070003");
        Activity commit = open(CommitLogisticsOrderActivity.class, null);
        click(commit.findViewById(R.id.cl_extra_service));
        Activity extra = launch(next(commit, LogisticsExtraServiceActivity.class));
        View root = extra.getWindow().getDecorView();
        // The receipt options load asynchronously; there are two, and the first is picked.
        waitUntil(() -> ((ViewGroup) root.findViewById(R.id.flowLayout_receipt)).getChildCount() == 2);
        click(((ViewGroup) root.findViewById(R.id.flowLayout_receipt)).getChildAt(0));
        click(extra.findViewById(R.id.cl_return_money));
        type(dialogView(extra, R.id.et_return_money), "50");
        click(dialogView(extra, R.id.btn_confirm));
        click(extra.findViewById(R.id.cl_invoice));
        type(dialogView(extra, R.id.et_invoice_title), "某某公司");
        type(dialogView(extra, R.id.et_invoice_number), "12345");
        click(dialogView(extra, R.id.btn_confirm));
        // A five-digit tax number is refused; fifteen digits are accepted.
        assertEquals("请输入15-20位税号", ShadowToast.getTextOfLatestToast());
        type(dialogView(extra, R.id.et_invoice_number), "123456789012345");
        click(dialogView(extra, R.id.btn_confirm));
        assertEquals("某某公司 123456789012345", text(extra, R.id.tv_invoice));
        ((SwitchButton) extra.findViewById(R.id.sb_go_home_loading)).toggle(false);
        click(extra.findViewById(R.id.btnConfirm));
        // Confirming finishes the extra service screen and hands the choices back to the commit
        // screen.
        assertTrue(extra.isFinishing());
        // The commit screen joins the chosen services with 、 in order: receipt, return money with
        // its amount, invoice.
        assertEquals("Signed receipt、回款(¥50)、需要开票", text(commit, R.id.tv_extra_service));
    }

    @Test
    public void commonGoodsAreAddedEditedPickedAndDeleted() {
        signIn("13900070004");
        SendLogisticsFragment send = sendTab();
        click(send.getView().findViewById(R.id.tv_common_goods));
        Activity list = launch(next(send.getActivity(), CommonSendGoodsActivity.class));
        click(list.findViewById(R.id.btn_add_goods));
        Activity add = launch(next(list, AddCommonGoodsActivity.class));
        click(add.findViewById(R.id.tv_goods_name));
        Activity name = launch(next(add, ChooseGoodsNameActivity.class));
        View tags = name.findViewById(R.id.flowLayout);
        // The goods name screen offers four tags, and the first one fills in the name.
        waitUntil(() -> ((ViewGroup) tags).getChildCount() == 4);
        click(((ViewGroup) tags).getChildAt(0));
        click(name.findViewById(R.id.btnConfirm));
        assertEquals("Clothes", text(add, R.id.tv_goods_name));
        View form = add.getWindow().getDecorView();
        type(form, R.id.et_goods_weight, "20");
        type(form, R.id.et_goods_length, "50");
        type(form, R.id.et_goods_width, "40");
        type(form, R.id.et_goods_height, "30");
        click(add.findViewById(R.id.btnConfirm));
        // The saved goods appear in the common goods list once the add screen has finished.
        waitUntil(() -> count(list.getWindow().getDecorView(), R.id.rv_goods) == 1);

        click(list.findViewById(R.id.tv_manage));
        // The edit link is tapped in manage mode, and it opens the same add screen filled for
        // editing.
        click(row(list.getWindow().getDecorView(), R.id.rv_goods, 0).findViewById(R.id.tv_edit));
        Activity edit = launch(next(list, AddCommonGoodsActivity.class));
        type(edit.getWindow().getDecorView(), R.id.et_goods_weight, "25");
        click(edit.findViewById(R.id.btnConfirm));
        waitUntil(edit::isFinishing);
        // The backend keeps the edited weight.
        assertEquals("25", text(newest(LtlRoutes.instance.commonGoods, "13900070004"), "goodsWeight"));

        click(list.findViewById(R.id.tv_manage));
        waitUntil(() -> "25".equals(text(row(list.getWindow().getDecorView(), R.id.rv_goods, 0), R.id.tv_goods_weight)));
        // The row takes taps through a touch listener, so tap sends real touch events; this opens
        // the quantity dialog.
        tap(list.getWindow().getDecorView(), R.id.rv_goods, 0);
        // Two presses take the quantity from 1 to 3.
        click(dialogView(list, R.id.iv_add_num));
        click(dialogView(list, R.id.iv_add_num));
        // 3 x 50 x 40 x 30 cm = 0.18 m³, rounded up to one decimal
        assertEquals("0.2方", ((TextView) dialogView(list, R.id.tv_goods_volume)).getText().toString());
        click(dialogView(list, R.id.btn_confirm));
        assertTrue(list.isFinishing());
        assertEquals("Clothes", text(send.getView(), R.id.tv_goods_name));
        assertEquals("3", text(send.getView(), R.id.et_goods_num));
        // The weight filled in is the quantity times the goods weight: 3 × 25 = 75.
        assertEquals("75", text(send.getView(), R.id.et_goods_weight));
        assertEquals("0.2", text(send.getView(), R.id.et_goods_volume));

        click(send.getView().findViewById(R.id.tv_common_goods));
        Activity again = launch(next(send.getActivity(), CommonSendGoodsActivity.class));
        waitUntil(() -> count(again.getWindow().getDecorView(), R.id.rv_goods) == 1);
        click(again.findViewById(R.id.tv_manage));
        click(row(again.getWindow().getDecorView(), R.id.rv_goods, 0).findViewById(R.id.tv_delete));
        click(dialogView(again, R.id.btnConfirm));
        waitUntil(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete the backend holds no common goods for this number, so newest returns
        // null.
        assertNull(newest(LtlRoutes.instance.commonGoods, "13900070004"));
    }

    @Test
    public void commonGoodsArePagedTenAtATime() {
        signIn("13900070006");
        // Twelve goods are added directly through the API client; blockingFirst waits for each
        // answer.
        for (int i = 0; i < 12; i++) {
            AuthApiClient.getInstance().addCommonGoods(new AddCommonGoodsRequestParams("Goods " + i, "60", "10", "10", "10", null),
                    UserPrefs.getInstance().getUserToken()).blockingFirst();
        }
        Activity list = open(CommonSendGoodsActivity.class, null);
        View root = list.getWindow().getDecorView();
        // The first page holds 10 goods.
        waitUntil(() -> count(root, R.id.rv_goods) == 10);
        // Laying the list out lets it reach its end and load the remaining 2.
        laidOut(root.findViewById(R.id.rv_goods));
        waitUntil(() -> count(root, R.id.rv_goods) == 12);
        // A further layout and idle must not load more: the list stays at 12.
        laidOut(root.findViewById(R.id.rv_goods));
        idle();
        assertEquals(12, count(root, R.id.rv_goods));
    }

    @Test
    public void anEditedLengthKeepsItsDigitsAfterALeadingZero() {
        signIn("13900070007");
        AuthApiClient.getInstance().addCommonGoods(new AddCommonGoodsRequestParams("Box", "60", "1030", "10", "10", null),
                UserPrefs.getInstance().getUserToken()).blockingFirst();
        Activity list = open(CommonSendGoodsActivity.class, null);
        waitUntil(() -> count(list.getWindow().getDecorView(), R.id.rv_goods) == 1);
        click(list.findViewById(R.id.tv_manage));
        click(row(list.getWindow().getDecorView(), R.id.rv_goods, 0).findViewById(R.id.tv_edit));
        Activity edit = launch(next(list, AddCommonGoodsActivity.class));
        type(edit.getWindow().getDecorView(), R.id.et_goods_length, "030"); // its first digit deleted
        click(edit.findViewById(R.id.btnConfirm));
        waitUntil(edit::isFinishing);
        // The leading zero is dropped but the remaining digits are kept, so the backend stores 30.
        assertEquals("30", text(newest(LtlRoutes.instance.commonGoods, "13900070007"), "goodsLength"));
    }

    @Test
    public void aPriceOfOnlyADotIsAskedForAgain() {
        signIn("13900070008");
        Activity publish = open(PublishGoodsInfoActivity.class, null);
        click(publish.findViewById(R.id.rb_long_goods));
        type(publish.getWindow().getDecorView(), R.id.et_price, ".");
        click(publish.findViewById(R.id.btnConfirm));
        // A lone dot is refused with the same toast as an empty price.
        assertEquals("请填写运费价格", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendScreenChecksRouteWeightVolumeAndSignInBeforeOrdering() {
        signIn("13900070005");
        SendLogisticsFragment send = sendTab();
        View tvCommit = send.getView().findViewById(R.id.tv_commit);
        click(tvCommit);
        // With no route set, ordering is refused first.
        assertEquals("请输入完整的线路信息", ShadowToast.getTextOfLatestToast());
        routeGuangzhouToShanghai(send);
        type(send.getView(), R.id.et_goods_weight, "49");
        click(tvCommit);
        // 49 kg is below the 50 kg minimum.
        assertEquals("请输入货物重量，重量需50kg以上", ShadowToast.getTextOfLatestToast());
        type(send.getView(), R.id.et_goods_weight, "60");
        type(send.getView(), R.id.et_goods_volume, "0.05");
        click(tvCommit);
        // 0.05 is below the 0.1 volume minimum.
        assertEquals("请输入货物体积，体积需0.1方以上", ShadowToast.getTextOfLatestToast());
        // None of the refusals started a screen.
        assertNull(next(send.getActivity()));
        type(send.getView(), R.id.et_goods_volume, "0.1");
        UserPrefs.getInstance().logout();
        click(tvCommit);
        // Once everything is valid but the user has logged out, ordering starts the phone login
        // screen.
        next(send.getActivity(), LoginPhoneActivity.class);
    }

    @Test
    public void aRouteWithoutLinesOffersOnlyPublishing() {
        SendLogisticsFragment send = sendTab();
        pickStop(send, 0, "外滩");
        pickStop(send, 1, "深圳市民中心");
        // The tips block shows once the route has no lines; laidOut runs again on each poll.
        waitUntil(() -> laidOut(send.getView()).findViewById(R.id.lin_tips).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, send.getView().findViewById(R.id.tv_logistics_company).getVisibility());
        // No company dialog fragment is ever made for such a route.
        assertNull(send.getChildFragmentManager().findFragmentByTag("companyDialogFragment"));
    }

    // ---- how the user gets about ----

    /** The 发物流 tab of the main screen, tapped. */
    private SendLogisticsFragment sendTab() {
        MainActivity main = open(MainActivity.class, null);
        // The second child of the tab indicator is the send tab.
        click(((ViewGroup) main.findViewById(R.id.indicator_tab)).getChildAt(1));
        return fragment(main, SendLogisticsFragment.class);
    }

    private void routeGuangzhouToShanghai(SendLogisticsFragment send) {
        pickStop(send, 0, "广州塔");
        pickStop(send, 1, "外滩");
        // The company dialog fragment appearing shows that the route has been priced.
        waitUntil(() -> send.getChildFragmentManager().findFragmentByTag("companyDialogFragment") != null);
    }

    /** Taps the stop's row, searches the place on the map picker, takes the first tip and confirms it. */
    private void pickStop(SendLogisticsFragment send, int position, String place) {
        click(row(send.getView(), R.id.rv_route, position));
        Activity map = launch(next(send.getActivity(), SelectAddrActivity.class));
        // the map loads on the user's location, then the tip moves it; each time the camera settles
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) map.findViewById(R.id.atv_search)).setText(place);
        // Idling lets the search tips fill the result list.
        idle();
        // The first tip is picked.
        click(row(map.getWindow().getDecorView(), R.id.rv_search_result, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The start stop (position 0) and the end stop each have their own confirm button.
        click(map.findViewById(position == 0 ? R.id.tv_sure_start_point : R.id.tv_sure_end_point));
    }

    private static Intent next(Activity from, Class<?> screen) {
        // Unlike launch, this only checks the started intent's target class and returns the
        // intent.
        Intent intent = next(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private Activity launch(Intent intent) {
        try {
            // The target activity class is resolved from the intent's component; a class that
            // cannot be found fails the test as an AssertionError.
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = launch(screen, intent);
        // Idling after the launch lets posted work run before the test reads the screen.
        idle();
        return activity;
    }

    /** The current page of the goods management pager. */
    private static Fragment page(Activity manage) {
        for (Fragment f : ((FragmentActivity) manage).getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsManageFragment && f.getUserVisibleHint()) {
                return f;
            }
        }
        // Fails when no goods page has its user visible hint set.
        throw new AssertionError("no page shown");
    }

    /** A view of the dialog (TDialog) the screen shows last. */
    private static View dialogView(Activity activity, int id) {
        View found = null;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Goes through every fragment, so the last TDialog holding the view wins; returns null
            // when no dialog has it.
            if (f instanceof TDialog && f.getView() != null && f.getView().findViewById(id) != null) {
                found = f.getView().findViewById(id);
            }
        }
        return found;
    }

    private static View row(View root, int listId, int position) {
        // The list is laid out before the holder is requested, because unbound positions have no
        // holder.
        RecyclerView list = laidOut(root.findViewById(listId));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap on a row of a list that takes taps through a touch listener. */
    private static void tap(View root, int listId, int position) {
        View item = row(root, listId, position);
        long now = SystemClock.uptimeMillis();
        RecyclerView list = root.findViewById(listId);
        // Down and up at one point, 50 ms apart, at x 10 and 10 px below the row's top,
        // coordinates relative to the list.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, item.getTop() + 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, item.getTop() + 10, 0));
        idle();
    }

    private static <V extends View> V laidOut(V view) {
        // Exactly 1080 wide and up to 4000 tall, so rows that fit in that height get bound.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    private static int count(View root, int listId) {
        // Counts the adapter's loaded data, not the rows on screen.
        return ((BaseQuickAdapter) ((RecyclerView) root.findViewById(listId)).getAdapter()).getData().size();
    }

    private static void clickText(View root, String text) {
        // contentEquals compares the text as a CharSequence; the recursion clicks every matching
        // view, not just the first.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            click(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    private static void type(View root, int id, String text) {
        type(root.findViewById(id), text);
    }

    private static void type(View field, String text) {
        ((EditText) field).setText(text);
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(JsonObject o, String name) {
        // A missing or JSON-null field reads as an empty string, so comparisons never hit null.
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    /** The user's newest goods order or common goods the backend holds (its JSON read again here). */
    private static JsonObject newest(Map<?, ?> store, String mobile) {
        JsonObject last = null;
        for (Object held : store.values()) {
            // Each stored value is read again from its toString, which must therefore print as
            // JSON.
            JsonObject o = new JsonParser().parse(held.toString()).getAsJsonObject();
            if (mobile.equals(text(o, "mobile"))) {
                last = o;
            }
        }
        return last;
    }
}
