/*
 * Tests the coupon screens, the online discounts and the favourite drivers for a signed-in user,
 * starting from the data the backend holds for that phone number. Lists load asynchronously, so
 * each check waits on item counts before it reads rows or toasts. In order mode, the coupon screen
 * posts the chosen coupon on EventBus. The test class subscribes for that one test and collects
 * the posted coupons in chosen.
 */
package com.alvozo.transport.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.DiscountCouponItemBean;
import com.alvozo.transport.bean.GetCouponsRequestParams;
import com.alvozo.transport.ui.user.activity.DiscountCouponsActivity;
import com.alvozo.transport.ui.user.activity.FavoriteDriverActivity;
import com.alvozo.transport.ui.user.activity.OnlineCouponsActivity;
import com.alvozo.transport.ui.user.activity.OverdueAndUsedCouponsActivity;
import com.timmy.tdialog.TDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

/** Coupons, online discounts and favourite drivers. */
public class CouponsAndDriversTest extends WalletTestBase {

    /**
     * Coupons posted while this test object is registered, in the order they arrive. The
     * unused-coupon button arrives as a coupon with a null id.
     */
    private final List<DiscountCouponItemBean> chosen = new ArrayList<>();

    @Subscribe
    public void onCoupon(DiscountCouponItemBean coupon) {
        chosen.add(coupon);
    }

    @Test
    public void exchangedCodeJoinsTheUnusedCoupons() {
        signIn("15500000101");
        DiscountCouponsActivity activity = launch(DiscountCouponsActivity.class, null);
        RecyclerView coupons = activity.findViewById(R.id.recycler_view);
        // The user starts with two unused coupons.
        waitUntil(() -> items(coupons) == 2);

        EditText code = activity.findViewById(R.id.et_coupon_number);
        code.setText("NOSUCHCODE");
        click(activity, R.id.btn_exchange);
        waitUntil(() -> "优惠券码不正确或失效".equals(toast()));

        code.setText("WELCOME20");
        click(activity, R.id.btn_exchange);
        waitUntil(() -> items(coupons) == 3);
        assertEquals("兑换成功", toast());
        // The exchanged coupon appears at position 0, ahead of the two coupons already held.
        assertEquals("Welcome ¥20 off", ((TextView) layout(coupons).findViewByPosition(0)
                .findViewById(R.id.tv_coupon_type_name)).getText().toString());

        // Exchanging the same code again fails with the invalid-code toast. The backend then holds
        // five coupons for this user, more than the unused list shows.
        click(activity, R.id.btn_exchange);
        waitUntil(() -> "优惠券码不正确或失效".equals(toast()));
        assertEquals(5, wallet().coupons.get("15500000101").size());
    }

    @Test
    public void usedAndExpiredTabsListTheirCoupons() {
        signIn("15500000102");
        DiscountCouponsActivity coupons = launch(DiscountCouponsActivity.class, null);
        click(coupons, R.id.tv_view_used);
        // The used-coupons link is caught as an intent and launched. The first tab lists the
        // AF046403 coupons, and paging to the second tab loads the AF046404 tab.
        OverdueAndUsedCouponsActivity activity = launch(OverdueAndUsedCouponsActivity.class, next(coupons));
        waitUntil(() -> rowsOfTab(activity, "AF046403") == 1);
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitUntil(() -> rowsOfTab(activity, "AF046404") == 1);
    }

    /** Rows of the tab listing coupons of that status, -1 before the tab is first shown. */
    private static int rowsOfTab(OverdueAndUsedCouponsActivity activity, String status) {
        // Each fragment in the manager must carry arguments, because couponStatus is read from
        // every fragment before the null check on its list.
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            RecyclerView list = tab.getView() == null ? null : tab.getView().findViewById(R.id.recycler_view);
            if (status.equals(tab.getArguments().getString("couponStatus")) && list != null) {
                return items(list);
            }
        }
        return -1;
    }

    @Test
    public void orderModeHandsBackAFittingCoupon() {
        signIn("15500000103");
        // Registered so that onCoupon receives what the coupon screen posts, and unregistered at
        // the end of the test.
        EventBus.getDefault().register(this);
        GetCouponsRequestParams params = new GetCouponsRequestParams();
        params.setTotalAmount("40");
        Intent intent = new Intent().putExtra("selectedCouponId", "").putExtra("requestParams", params);
        DiscountCouponsActivity activity = launch(DiscountCouponsActivity.class, intent);
        RecyclerView coupons = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> items(coupons) == 2);

        // Row 1 does not fit the 40 total, so tapping it posts nothing. Row 0, 15% off, is posted
        // and closes the screen.
        tapRow(coupons, 1);
        assertTrue(chosen.isEmpty());
        tapRow(coupons, 0);
        assertEquals("15% off", chosen.get(0).getCouponName());
        assertTrue(activity.isFinishing());

        DiscountCouponsActivity again = launch(DiscountCouponsActivity.class, intent);
        // Choosing not to use a coupon still posts one, with no id.
        click(again, R.id.btn_unused_coupon);
        assertNull(chosen.get(1).getId());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void onlineDiscountsShowWhatIsLeft() {
        signIn("15500000104");
        OnlineCouponsActivity activity = launch(OnlineCouponsActivity.class, null);
        waitUntil(() -> items(activity.findViewById(R.id.rvOnlineCoupons)) == 2);
        // The header shows the total still left across the two online discounts.
        assertEquals("37.5", ((TextView) activity.findViewById(R.id.tv_amount)).getText().toString());
    }

    /** Opens the add dialog and submits the phone number. */
    private static void addDriver(FavoriteDriverActivity activity, String phone) {
        click(activity, R.id.btnAddDriver);
        // The add dialog is found by the TDialog tag. Its own btnAddDriver button submits the
        // number, not the screen's button with the same id.
        TDialog dialog = (TDialog) activity.getSupportFragmentManager().findFragmentByTag("TDialog");
        ((EditText) dialog.getView().findViewById(R.id.etPhone)).setText(phone);
        dialog.getView().findViewById(R.id.btnAddDriver).performClick();
        idle();
    }

    @Test
    public void favouriteDriversAreAddedByPhoneUpToThree() {
        signIn("15500000105");
        FavoriteDriverActivity activity = launch(FavoriteDriverActivity.class, null);
        RecyclerView drivers = activity.findViewById(R.id.rvFavoriteDriver);
        waitUntil(() -> rows(drivers) == 1);

        // A short number is rejected at once with a toast. A well-formed number that belongs to no
        // driver is rejected by the backend.
        addDriver(activity, "1390000");
        assertEquals("请输入正确的手机号码！", toast());
        addDriver(activity, "13800000000");
        waitUntil(() -> "该手机号不是平台司机".equals(toast()));

        addDriver(activity, "13900000001");
        waitUntil(() -> items(drivers) == 2);
        assertEquals("收藏成功", toast());
        addDriver(activity, "13900000003");
        addDriver(activity, "13900000004");
        // Three successful adds take the list from 2 to 5 items. One more tap of the add button is
        // refused with the three-driver limit toast.
        waitUntil(() -> items(drivers) == 5);

        click(activity, R.id.btnAddDriver);
        assertEquals("最多只能收藏3名司机", toast());
    }
}
