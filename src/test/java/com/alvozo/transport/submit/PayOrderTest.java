/*
 * Pays for an order after it is submitted, or later from the payment screen, and checks the
 * backend's order record, the wallet and which screen starts next. submitted() taps 下一步 and waits
 * for the pay sheet tagged payMode. The tests then pick balance, Alipay, WeChat or pay on
 * delivery. Confirming takes two taps of btnConfirm: the second lands on whatever dialog the first
 * opened, because tap() uses the last dialog added. The pay providers are steered through static
 * switches: PayTask's result status, WXAPIFactory's error code and the wechat.installed system
 * property.
 */
package com.alvozo.transport.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alvozo.transport.R;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.backend.OrderRoutes;
import com.alvozo.transport.backend.WalletRoutes;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.alvozo.transport.ui.home.fragment.HomeFragment;
import com.alvozo.transport.ui.order.activity.ManageOrderActivity;
import com.alvozo.transport.ui.order.activity.OrderConfirmationActivity;
import com.alvozo.transport.ui.order.activity.OrderTrackActivity;
import com.alvozo.transport.ui.order.activity.PaymentActivity;
import com.alvozo.transport.ui.order.event.OrderAddress;
import com.alvozo.transport.ui.user.activity.BalanceRechargeActivity;
import com.alvozo.transport.util.UserPrefs;
import com.alvozo.transport.wxapi.WXPayEntryActivity;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;


/** The pay sheet after submitting, and the payment screen of an unpaid order. */
public class PayOrderTest extends SubmitTestBase {

    @Test
    public void carCalledFromHomeIsSubmittedPaidFromTheWalletAndTracked() {
        signIn("13700005201");
        WalletRoutes.Wallet wallet = wallet("13700005201", "200");
        // calledFromHome reaches the confirmation screen through the home tab, so the order it
        // carries is the one the home tab priced, discount included.
        OrderConfirmationActivity screen = submitted(calledFromHome());
        String serial = payWithBalance(screen, "13700005201");
        // The next screen started is order tracking, and the sticky OrderAddress event carries the
        // serial of the order just paid.
        assertEquals(OrderTrackActivity.class.getName(), started(screen));
        assertEquals(serial, EventBus.getDefault().getStickyEvent(OrderAddress.class).getOrderId());
        assertTrue(screen.isFinishing());
        // BigDecimal compareTo ignores scale, so 200 minus the shown home price matches the stored
        // balance even if either has trailing zeros. The check shows the wallet dropped by exactly
        // that price.
        assertEquals(0, new BigDecimal("200").subtract(new BigDecimal(homePrice)).compareTo(wallet.balance));
        assertEquals("AF00802", orders().find(serial).payStatus);
        assertEquals("AF0041801", orders().find(serial).payWay);
    }

    @Test
    public void alipayAnsweringUnpaidLeavesTheOrderUnpaid() {
        signIn("13700005202");
        // No status is set here, so PayTask answers with 6001, the value the next test puts back.
        // The app shows a failure toast.
        OrderConfirmationActivity screen = submitted(confirm(order()));
        tap(screen, R.id.clAli);
        tap(screen, R.id.btnConfirm);
        tap(screen, R.id.btnConfirm);
        waitUntil(() -> "支付失败".equals(toast()));
        OrderRoutes.Order order = ordersOf("13700005202").get(0);
        assertEquals("AF00801", order.payStatus);
        // The failed answer is handled locally: no trade query is sent, no screen is started, and
        // the order keeps payStatus AF00801.
        assertFalse(backend().requests.contains("POST /aflc-pay/api/pay/shipper/common/v1/tradeQuery/" + order.serial));
        assertEquals(null, next(screen));
    }

    @Test
    public void alipayPaidIsConfirmedByTheTradeQuery() {
        signIn("13700005203");
        OrderConfirmationActivity screen = submitted(confirm(order()));
        // 9000 makes the Alipay call report success. The finally block puts 6001 back even if an
        // assertion fails, so later tests still get that answer.
        PayTask.setResultStatus("9000");
        try {
            tap(screen, R.id.clAli);
            tap(screen, R.id.btnConfirm);
            tap(screen, R.id.btnConfirm);
            assertEquals(OrderTrackActivity.class.getName(), started(screen));
        } finally {
            PayTask.setResultStatus("6001");
        }
        // After the success and the trade query, the order's payStatus is AF00802 and its payWay
        // is AF0041803.
        OrderRoutes.Order order = ordersOf("13700005203").get(0);
        assertEquals("AF00802", order.payStatus);
        assertEquals("AF0041803", order.payWay);
    }

    @Test
    public void weChatPayIsAnsweredThroughItsEntryScreenAndConfirmedByTheTradeQuery() {
        signIn("13700005204");
        OrderConfirmationActivity screen = submitted(calledFromHome());
        // The app treats this system property as WeChat being installed. It is cleared further
        // down to check the missing-app toast.
        System.setProperty("wechat.installed", "true");
        tap(screen, R.id.btnConfirm);
        tap(screen, R.id.btnConfirm);
        OrderRoutes.Order order = ordersOf("13700005204").get(0);
        // cancelled in WeChat: the trade query answers unpaid
        follow(awaitNext(screen), WXPayEntryActivity.class);
        // The test waits on the request count, not on a status, because a failed result leaves the
        // status unchanged. Each return from the WeChat entry screen sends one trade query.
        waitUntil(() -> asked("/tradeQuery/" + order.serial) > 0);
        assertEquals("AF00801", order.payStatus);
        assertEquals(null, next(screen));
        assertEquals(1, asked("/tradeQuery/" + order.serial));
        // The pay sheet stays open after a failed payment, so the same two taps can retry.
        assertTrue(dialog(screen).isVisible());

        System.clearProperty("wechat.installed");
        tap(screen, R.id.btnConfirm);
        tap(screen, R.id.btnConfirm);
        // With the property cleared, the app does not start WeChat pay and only shows this toast.
        assertEquals("请先安装微信APP或升级到最新版本！", toast());

        System.setProperty("wechat.installed", "true");
        // ERR_OK makes the next WeChat round report success.
        WXAPIFactory.setPayErrCode(BaseResp.ErrCode.ERR_OK);
        tap(screen, R.id.btnConfirm);
        tap(screen, R.id.btnConfirm);
        follow(awaitNext(screen), WXPayEntryActivity.class);
        assertEquals(OrderTrackActivity.class.getName(), started(screen));
        // The second return from WeChat sends the second trade query. After it the order is
        // tracked and the confirmation screen finishes.
        assertEquals(2, asked("/tradeQuery/" + order.serial));
        assertEquals(null, next(screen));
        assertTrue(screen.isFinishing());
        // opened.get(0) is the main screen that calledFromHome launched first. Only the
        // confirmation screen above it finishes.
        assertFalse("the main screen under it stays", opened.get(0).get().isFinishing());
        assertEquals("AF00802", order.payStatus);
        assertEquals("AF0041802", order.payWay);
    }

    @Test
    public void shortBalanceOffersARecharge() {
        signIn("13700005205");
        wallet("13700005205", "10");
        OrderConfirmationActivity screen = submitted(confirm(order()));
        // The pay sheet fetches the balance itself, so the test waits until it shows the 10 put in
        // the wallet.
        waitUntil(() -> text(dialog(screen), R.id.tvBalance).equals("可用余额10.0元"));
        tap(screen, R.id.clBalance);
        // A balance of 10 cannot cover 34, so picking the balance shows the recharge tip.
        // Confirming then opens the recharge screen and the order stays at AF00801.
        assertEquals("余额不足，请充值！", text(dialog(screen), R.id.tvTips));
        tap(screen, R.id.btnConfirm);
        assertEquals(BalanceRechargeActivity.class.getName(), next(screen).getComponent().getClassName());
        assertEquals("AF00801", ordersOf("13700005205").get(0).payStatus);
    }

    @Test
    public void payOnDeliverySendsTheOrderToDispatchingUnpaid() {
        signIn("13700005206");
        OrderConfirmationActivity screen = submitted(confirm(order()));
        // The delivery tip text loads after the sheet opens, so the test waits for it before
        // picking pay on delivery.
        waitUntil(() -> !text(dialog(screen), R.id.tvDeliveryPayTips).isEmpty());
        tap(screen, R.id.linDeliveryPay);
        assertEquals("货物送达后，由收货人在线支付运费", text(dialog(screen), R.id.tvDeliveryPayTips));
        assertEquals(View.VISIBLE, dialog(screen).getView().findViewById(R.id.tvDeliveryPayTips).getVisibility());
        // With pay on delivery, the confirm button shows the call-car label and sends the order to
        // tracking without any payment. This path leaves status AF00804 and payWay AF0041804.
        assertEquals(screen.getString(R.string.btn_call_car), text(dialog(screen), R.id.btnConfirm));
        tap(screen, R.id.btnConfirm);
        assertEquals(OrderTrackActivity.class.getName(), started(screen));
        OrderRoutes.Order order = ordersOf("13700005206").get(0);
        assertEquals("AF00804", order.status);
        assertEquals("AF00801", order.payStatus);
        assertEquals("AF0041804", order.payWay);
    }

    @Test
    public void anUnpaidOrderBlocksANewOneAndOpensTheOrderList() {
        signIn("13700005207");
        // An earlier order is placed through the API and never paid.
        AuthApiClient.getInstance().submitOrder(UserPrefs.getInstance().getUserToken(), order()).blockingFirst();
        OrderConfirmationActivity screen = confirm(order());
        screen.findViewById(R.id.btnNext).performClick();
        // Submitting while that order is unpaid shows this toast and opens the order list instead,
        // so the backend still holds only the first order.
        waitUntil(() -> toast() != null && toast().startsWith("您有未支付的订单"));
        assertEquals(ManageOrderActivity.class.getName(), next(screen).getComponent().getClassName());
        assertEquals(1, ordersOf("13700005207").size());
    }

    @Test
    public void unpaidOrderIsPaidOnThePaymentScreenWithItsFeeDetail() {
        signIn("13700005208");
        WalletRoutes.Wallet wallet = wallet("13700005208", "50");
        String serial = AuthApiClient.getInstance().submitOrder(UserPrefs.getInstance().getUserToken(), order())
                .blockingFirst().getData();
        // A bare Activity acts as the caller for PaymentActivity.start. The intent it records is
        // then caught and launched.
        Activity list = launch(Activity.class, null);
        PaymentActivity.start(list, serial);
        PaymentActivity pay = follow(next(list), PaymentActivity.class);
        // The screen loads the price and the balance separately, and both must arrive before
        // paying.
        waitUntil(() -> text(pay, R.id.tvOrderPrice).equals("34.0") && text(pay, R.id.tvBalance).equals("可用余额50.0元"));

        pay.findViewById(R.id.tv_look_price_detail).performClick();
        // The fee detail shows the order's start price terms: 30 for the first 5 km.
        assertEquals("起步价(含5.0公里)", text(dialog(pay), R.id.tv_starting_price_title));
        assertEquals("30元", text(dialog(pay), R.id.tv_starting_price));
        dialog(pay).dismiss();

        pay.findViewById(R.id.clBalance).performClick();
        pay.findViewById(R.id.linConfirm).performClick();
        // The confirm dialog shows the pay-confirm string filled with 34.0. Tapping it pays and
        // closes the screen, leaving 50 − 34 = 16 in the wallet.
        assertEquals(pay.getString(R.string.dialog_tip_confirm_pay, "34.0"), text(dialog(pay), R.id.tvTips));
        tap(pay, R.id.btnConfirm);
        waitUntil(pay::isFinishing);
        assertEquals(0, new BigDecimal("16").compareTo(wallet.balance));
        assertEquals("AF00802", orders().find(serial).payStatus);
    }

    /** The price the home tab showed before 立即用车. */
    private String homePrice;

    /** The confirmation screen as 立即用车 on the main screen's home tab opens it, for a route in Guangzhou. */
    private OrderConfirmationActivity calledFromHome() {
        // Fixes the location the map library reports at Beijing Road in Guangzhou. The saved route
        // and city below give the home tab the same two stops as order().
        System.setProperty("amap.location", "23.129163,113.264435,020,广州市,越秀区,440104,广东省广州市越秀区北京路,广东省,北京路步行街");
        UserPrefs.getInstance().saveDefaultRoute(Arrays.asList(stop(1, "广州塔", "23.119293,113.321206"),
                stop(2, "北京路步行街", "23.129163,113.264435")));
        UserPrefs.getInstance().setDefaultCityName("广州市");
        UserPrefs.getInstance().setDefaultCityCode("440100");
        // The home tab of the main screen prices the saved route itself.
        HomeFragment home = fragment(launch(MainActivity.class, null), HomeFragment.class);
        View homeView = home.getView();
        // the route's price, less the seed coupon that the backend finds for it
        waitUntil(() -> homeView.findViewById(R.id.tv_calculation).getVisibility() == View.GONE
                && ((TextView) homeView.findViewById(R.id.tv_discount)).getText().toString().matches("已减免[1-9].*"));
        // homePrice is read only after the wait, so it holds the discounted figure the first test
        // compares with the wallet. It stays null in tests that do not come through here.
        homePrice = ((TextView) homeView.findViewById(R.id.tv_price)).getText().toString();
        homeView.findViewById(R.id.tv_immediately).performClick();
        // Tapping 立即用车 makes the main screen start the confirmation screen, which follow then
        // launches.
        return follow(next(home.getActivity()), OrderConfirmationActivity.class);
    }

    /** Submits the order on the confirmation screen (下一步); the pay sheet is then open. */
    private OrderConfirmationActivity submitted(OrderConfirmationActivity screen) {
        screen.findViewById(R.id.btnNext).performClick();
        // The pay sheet is added under the tag payMode only after the submit returns, so callers
        // can use dialog() straight after this.
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("payMode") != null);
        return screen;
    }

    /** Picks the balance on the open pay sheet, pays and waits for the order to be paid; returns its serial. */
    private String payWithBalance(OrderConfirmationActivity screen, String mobile) {
        // The balance line fills in after the sheet appears, and the test waits for it so the
        // balance is picked on a loaded sheet.
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("payMode") != null
                && text(dialog(screen), R.id.tvBalance).startsWith("可用余额"));
        tap(screen, R.id.clBalance);
        tap(screen, R.id.btnConfirm);
        tap(screen, R.id.btnConfirm);
        // The user is expected to have a single order, so the first one is the order just
        // submitted.
        String serial = ordersOf(mobile).get(0).serial;
        // AF00802 is the payStatus that each paid check in this class expects.
        waitUntil(() -> "AF00802".equals(orders().find(serial).payStatus));
        return serial;
    }
}
