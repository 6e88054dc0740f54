/*
 * Drives the wallet screens against the backend's in-memory wallet data and checks both the
 * screens and the stored balances and records. Each test signs in with its own number, so the
 * balance and records it reads are not changed by other tests that reach the same WalletRoutes
 * instance. Payment outcomes are chosen before a tap through PayTask.setResultStatus,
 * WXAPIFactory.setPayErrCode and the wechat.installed property. Screens load their data
 * asynchronously, so checks poll with waitUntil. A screen that another one opens is reached by
 * launching it with the intent returned by next.
 */
package com.alvozo.transport.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.alvozo.transport.R;
import com.alvozo.transport.ui.user.activity.BalanceRechargeActivity;
import com.alvozo.transport.ui.user.activity.BillingDetailActivity;
import com.alvozo.transport.ui.user.activity.BillingRecordsActivity;
import com.alvozo.transport.ui.user.activity.MyWalletActivity;
import com.alvozo.transport.ui.user.activity.RechargeDetailActivity;
import com.alvozo.transport.ui.user.activity.RechargeRecordsListActivity;
import com.alvozo.transport.ui.user.activity.RechargeResultActivity;
import com.alvozo.transport.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Wallet, recharge, recharge records and bills. */
public class WalletTest extends WalletTestBase {

    /**
     * Reads a TextView's current text; the cast throws if the id belongs to another kind of view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void walletShowsBalanceAndOpensRecharge() {
        signIn("15500000001");
        // Set before launch so the first load already sees it; 25.5 must show as "25.50", with two
        // decimals.
        wallet().walletOf("15500000001").balance = new BigDecimal("25.5");

        MyWalletActivity activity = launch(MyWalletActivity.class, null);
        waitUntil(() -> text(activity, R.id.tv_balance_account).equals("25.50"));
        assertEquals("2 coupons", text(activity, R.id.tv_discount_coupon_count));

        // The started intent is read from the wallet activity without launching the recharge
        // screen.
        click(activity, R.id.lin_recharge);
        assertEquals(BalanceRechargeActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /** Picks the first preset amount and pays it with Alipay. */
    private BalanceRechargeActivity payFirstAmount() {
        // Shared by three tests; only the rows, the Alipay choice and the pay tap happen here, and
        // each caller sets the payment outcome beforehand.
        BalanceRechargeActivity activity = launch(BalanceRechargeActivity.class, null);
        RecyclerView amounts = activity.findViewById(R.id.rv_amount);
        waitUntil(() -> items(amounts) == 5);
        tapRow(amounts, 0);
        // Row 0 shows 105.00 here, while the paid amount passed on is "100" and the balance grows
        // by 105.
        assertEquals("105.00", text(activity, R.id.tv_recharge_amount));
        click(activity, R.id.cl_ali);
        click(activity, R.id.btn_pay_amount);
        return activity;
    }

    @Test
    public void rechargeStaysUnpaidUntilAlipayPays() {
        signIn("15500000002");
        MyWalletActivity walletScreen = launch(MyWalletActivity.class, null);
        waitUntil(() -> text(walletScreen, R.id.tv_balance_account).equals("0.00"));
        // No result status has been set yet, so this attempt must fail with a toast and open
        // nothing.
        BalanceRechargeActivity refused = payFirstAmount();
        waitUntil(() -> "支付失败".equals(toast()));
        assertNull(next(refused));
        // equals on BigDecimal also compares scale, so the balance must still be exactly
        // BigDecimal.ZERO; the later checks use compareTo, so "105" and "105.00" count as equal.
        assertEquals(BigDecimal.ZERO, wallet().walletOf("15500000002").balance);

        PayTask.setResultStatus("9000");
        BalanceRechargeActivity paid = payFirstAmount();
        waitUntil(() -> paid.isFinishing());
        Intent result = next(paid);
        assertEquals(RechargeResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("100", result.getStringExtra("amount"));
        assertEquals(0, new BigDecimal("105").compareTo(wallet().walletOf("15500000002").balance));
        // The wallet screen opened at the start updates to the new balance without being launched
        // again.
        waitUntil(() -> text(walletScreen, R.id.tv_balance_account).equals("105.00"));
    }

    @Test
    public void customAmountIsRoundedUpToTens() {
        signIn("15500000003");
        PayTask.setResultStatus("9000");
        BalanceRechargeActivity activity = launch(BalanceRechargeActivity.class, null);
        RecyclerView amounts = activity.findViewById(R.id.rv_amount);
        waitUntil(() -> items(amounts) == 5);
        // Row 4 is the editable custom amount.
        tapRow(amounts, 4);
        ((EditText) amounts.getLayoutManager().findViewByPosition(4).findViewById(R.id.etAmount)).setText("23");
        // The typed amount is checked only after this callback runs: 23 shows as 30, the next
        // multiple of ten.
        activity.onKeyboardHidden(0);
        assertEquals("30", text(activity, R.id.tv_recharge_amount));
        click(activity, R.id.cl_ali);
        click(activity, R.id.btn_pay_amount);
        waitUntil(activity::isFinishing);
        assertEquals(0, new BigDecimal("30").compareTo(wallet().walletOf("15500000003").balance));
    }

    @Test
    public void wechatRechargeNeedsTheAppAndIsPaidOnlyWhenWechatPays() {
        signIn("15500000004");
        BalanceRechargeActivity activity = launch(BalanceRechargeActivity.class, null);
        RecyclerView amounts = activity.findViewById(R.id.rv_amount);
        waitUntil(() -> items(amounts) == 5);
        tapRow(amounts, 1);
        click(activity, R.id.btn_pay_amount);
        assertEquals("请先安装微信APP或升级到最新版本！", toast());
        // The failed attempt without WeChat must add no recharge; the count before the next
        // attempt gives the index of the one it adds.
        int before = wallet().recharges.size();

        // cancelled in WeChat: its answer reaches the screen, and the trade query answers unpaid
        System.setProperty("wechat.installed", "true");
        click(activity, R.id.btn_pay_amount);
        follow(awaitNext(activity), WXPayEntryActivity.class);
        waitUntil(() -> wallet().recharges.size() == before + 1);
        // Relies on recharges keeping insertion order, so the key at index before is the serial of
        // the new recharge.
        String serial = new ArrayList<>(wallet().recharges.keySet()).get(before);
        // The app must ask the backend about that trade, and the balance must stay zero, before
        // WeChat reports success.
        waitUntil(() -> asked("/tradeQuery/" + serial) > 0);
        assertEquals(BigDecimal.ZERO, wallet().walletOf("15500000004").balance);

        WXAPIFactory.setPayErrCode(BaseResp.ErrCode.ERR_OK);
        click(activity, R.id.btn_pay_amount);
        follow(awaitNext(activity), WXPayEntryActivity.class);
        waitUntil(activity::isFinishing);
        assertEquals(RechargeResultActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(wallet().walletOf("15500000004").balance.signum() > 0);
    }

    @Test
    public void paidRechargeIsListedWithDetail() {
        signIn("15500000005");
        PayTask.setResultStatus("9000");
        // The method reference runs payFirstAmount once when it is created, and waitUntil then
        // polls the returned activity.
        waitUntil(payFirstAmount()::isFinishing);

        RechargeRecordsListActivity list = launch(RechargeRecordsListActivity.class, null);
        RecyclerView records = list.findViewById(R.id.rvWalletDetail);
        waitUntil(() -> items(records) == 1);
        tapRow(records, 0);
        // Opens the detail screen with the intent that the tapped row started.
        RechargeDetailActivity detail = launch(RechargeDetailActivity.class, next(list));
        assertEquals("100.00", text(detail, R.id.tv_amount));
        assertEquals("支付宝支付", text(detail, R.id.tv_type));
    }

    /** Turns the first wheel (the year) of the shown picker one step back and confirms. */
    private static void pickYearBefore() throws Exception {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> confirm = new ArrayList<>();
        // Collected before the wheel is turned; get(0) throws if the dialog has no "确认" view.
        root.findViewsWithText(confirm, "确认", View.FIND_VIEWS_WITH_TEXT);
        NumberPicker year = firstWheel(root);
        turn(year, year.getValue() - 1);
        confirm.get(0).performClick();
    }

    @Test
    public void billsAreGroupedByMonthAndFiltered() throws Exception {
        signIn("15500000006");
        wallet().walletOf("15500000006").balance = new BigDecimal("100");
        // Both trades must be accepted. The header assertion below shows AF01408 counted as
        // spending (30) and AF01407 as income (10).
        assertTrue(wallet().trade("15500000006", "AF01408", new BigDecimal("30"), "HZ1"));
        assertTrue(wallet().trade("15500000006", "AF01407", new BigDecimal("10"), "HZ2"));

        BillingRecordsActivity activity = launch(BillingRecordsActivity.class, null);
        RecyclerView bills = activity.findViewById(R.id.rv_billing_records);
        // The two trades give three adapter data items.
        waitUntil(() -> items(bills) == 3);
        assertEquals("支出¥30.00  收入¥10.00", ((TextView) activity.findViewById(R.id.cl_date_filter)
                .findViewById(R.id.tv_income_and_expenses)).getText().toString());
        // layout() measures and lays out the list first; without that, findViewByPosition finds no
        // row. Row 2 is the HZ1 trade.
        layout(bills).findViewByPosition(2).findViewById(R.id.cl_item).performClick();
        BillingDetailActivity detail = launch(BillingDetailActivity.class, next(activity));
        assertEquals("支出金额", text(detail, R.id.tv_billing_type));
        assertEquals("HZ1", text(detail, R.id.tv_trad_no));

        click(activity, R.id.iv_date_filter);
        pickYearBefore();
        // items counts the data only, and rows counts every adapter row, so zero data with one row
        // means only the empty-list row is shown for the earlier year.
        waitUntil(() -> items(bills) == 0 && rows(bills) == 1);
        assertEquals("没有找到相关账单信息", ((TextView) layout(bills).findViewByPosition(0)
                .findViewById(R.id.tv_no_data)).getText().toString());
    }
}
