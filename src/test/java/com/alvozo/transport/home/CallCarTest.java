/*
 * Robolectric tests drive the home tab of MainActivity through car types, route editing, pricing,
 * coupons and calling a car now or later. Each test seeds the city and stops with lastSession,
 * optionally signs in, starts MainActivity and then polls views with waitUntil, because car types
 * and prices arrive asynchronously. Expected prices come from HomeTestBase.price with a start of
 * 30 yuan, 5 base kilometres and 4 yuan per further kilometre. A placed order is checked through
 * the sticky OrderParamsBean read back from EventBus once OrderConfirmationActivity has been
 * opened.
 */
package com.alvozo.transport.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;

import com.alvozo.transport.R;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.bean.OrderParamsBean;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.alvozo.transport.ui.home.activity.OrderPriceDetailActivity;
import com.alvozo.transport.ui.home.activity.SelectAddrActivity;
import com.alvozo.transport.ui.home.fragment.HomeFragment;
import com.alvozo.transport.ui.login.activity.LoginPhoneActivity;
import com.alvozo.transport.ui.order.activity.OrderConfirmationActivity;
import com.alvozo.transport.ui.order.event.OrderSearchKey;
import com.alvozo.transport.ui.webview.WebViewActivity;
import com.alvozo.transport.util.UserPrefs;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Car types, the route, the price and calling a car from the home tab. */
public class CallCarTest extends HomeTestBase {

    @Test
    public void carTypesOfTheCityShowTheirCapacitySizeAndSpecs() {
        lastSession("广州市", "440100");
        HomeFragment home = home(startMain());
        View carTypes = view(home, R.id.indicator_car_type);
        // The tabs fill in asynchronously, so this waits for all three before comparing their
        // texts.
        waitUntil(() -> tabs(carTypes).size() == 3);
        assertEquals(Arrays.asList("小面包车", "中面包车", "小货车"), tabs(carTypes));
        // On start the first tab is selected, so the bearing line shows the first car's load.
        assertEquals("Load 0.5 t / 2.4 m³", text(home, R.id.tv_bearing));
        // The indicator's first child is the row of tabs, and its third child is the tab for 小货车,
        // so the pager must move to index 2.
        click(((ViewGroup) ((ViewGroup) carTypes).getChildAt(0)).getChildAt(2));
        assertEquals(2, ((ViewPager) view(home, R.id.vp_car_pic)).getCurrentItem());
        assertEquals("Load 1.5 t / 6.0 m³", text(home, R.id.tv_bearing));
        // For the selected car this view holds its box dimensions, not a price.
        assertEquals("4.2*1.8*1.8", text(home, R.id.tv_mile_price));
        // Tapping the car type name expands the grid of extra specs.
        click(view(home, R.id.tv_car_type));
        GridView specs = (GridView) view(home, R.id.gv_car_info_more);
        assertEquals(View.VISIBLE, specs.getVisibility());
        assertEquals("平板", specs.getAdapter().getItem(1));
    }

    @Test
    public void stopsAreAddedUpToTenAndRemoved() {
        HomeFragment home = home(startMain());
        RecyclerView route = (RecyclerView) view(home, R.id.rv_route);
        // A fresh route starts with two rows, the start and the end.
        waitUntil(() -> route.getAdapter().getItemCount() == 2);
        // The add button sits on the end row, and the new row appears at position 2 with its own
        // remove button.
        click(rowView(route, 1, R.id.lin_route_add));
        assertEquals(3, route.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, rowView(route, 2, R.id.lin_route_decrease).getVisibility());
        click(rowView(route, 2, R.id.lin_route_decrease));
        assertEquals(2, route.getAdapter().getItemCount());

        // Nine taps take the list from 2 to 11 rows and the tenth is refused with the toast, so
        // the cap of ten counts every row after the start.
        for (int i = 0; i < 10; i++) {
            click(rowView(route, 1, R.id.lin_route_add));
        }
        assertEquals(11, route.getAdapter().getItemCount());
        assertEquals("地址最多添加10条", toast());

        // Tapping a row opens the address picker with that row's index as POSITION, here 0 for the
        // start.
        layout(route).findViewByPosition(0).performClick();
        Intent picker = next(home.getActivity());
        assertEquals(SelectAddrActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(0, picker.getIntExtra("POSITION", -1));
    }

    @Test
    public void priceFollowsTheRouteDistanceAndShowsItsDetail() {
        lastSession("广州市", "440100", stop(1, "广州塔", CANTON_TOWER), stop(2, "深圳湾科技园", SHENZHEN_BAY));
        MainActivity first = startMain();
        // Worked: price(90, 30, 5, 4) = ceil((90 - 5) * 4 + 30) = 370 for the Guangzhou to
        // Shenzhen route.
        assertEquals(String.valueOf(price(90, 30, 5, 4)), shownPrice(home(first)));

        lastSession("广州市", "440100", stop(1, "广州塔", CANTON_TOWER), stop(2, "北京路步行街", BEIJING_ROAD));
        HomeFragment home = home(startMain());
        // Worked: price(6, 30, 5, 4) = ceil((6 - 5) * 4 + 30) = 34, the total the detail screen
        // shows below.
        assertEquals(String.valueOf(price(6, 30, 5, 4)), shownPrice(home));
        click(view(home, R.id.cl_price_detail));
        // follow runs the started intent as a real activity so that its views can be read.
        OrderPriceDetailActivity detail = follow(next(home.getActivity()), OrderPriceDetailActivity.class);
        assertEquals("Distance: 6 km", text(detail.getWindow().getDecorView(), R.id.tv_distance));
        assertEquals("Total: 34 yuan", text(detail.getWindow().getDecorView(), R.id.tv_total_price));
        click(detail.findViewById(R.id.tv_fee_rules));
        Intent feeRules = next(detail);
        assertEquals(WebViewActivity.class.getName(), feeRules.getComponent().getClassName());
        // The fee rules page is requested by its service code rather than by a URL.
        assertEquals("AF01701", feeRules.getStringExtra("serviceCode"));
    }

    @Test
    public void routeInACityWithoutCarTypesStaysUnpriced() {
        // 佛山市 is seeded with no car types, so a route there has nothing to be priced against.
        lastSession("佛山市", "440600", stop(1, "广州塔", CANTON_TOWER), stop(2, "北京路步行街", BEIJING_ROAD));
        HomeFragment home = home(startMain());
        RecyclerView route = (RecyclerView) view(home, R.id.rv_route);
        waitUntil(() -> route.getAdapter().getItemCount() == 2);
        // Adding and then removing a stop changes the route and so asks for a new price.
        click(rowView(route, 1, R.id.lin_route_add));
        click(rowView(route, 2, R.id.lin_route_decrease));
        // Lets pending work finish, so the check below sees the final state rather than one in
        // progress.
        idle();
        assertEquals(View.VISIBLE, view(home, R.id.tv_calculation).getVisibility());
    }

    @Test
    public void signedInUserGetsTheBestCouponAndCallsACarNow() {
        signIn("13700000304");
        lastSession("广州市", "440100", stop(1, "广州塔", CANTON_TOWER), stop(2, "北京路步行街", BEIJING_ROAD));
        HomeFragment home = home(startMain());
        // 15% off 34, rounded up to 6: the 10-yuan coupon needs an order of 50
        waitUntil(() -> "已减免6元".equals(text(home, R.id.tv_discount)));
        // 34 minus the 6 yuan off gives 28.
        assertEquals("28", shownPrice(home));
        click(view(home, R.id.tv_immediately));
        follow(next(home.getActivity()), OrderConfirmationActivity.class);
        OrderParamsBean order = EventBus.getDefault().getStickyEvent(OrderParamsBean.class);
        // The order carries the discounted total, and a null use-car time marks a call for now
        // rather than a booking.
        assertEquals(28, order.getTotalAmount(), 0);
        assertEquals(6, order.getDistance(), 0);
        assertNull(order.getUseCarTime());
        // Index 1 of the line list is the end stop of the two-stop route.
        assertEquals("北京路步行街", order.getShipperLineDtoList().get(1).getOriginName());
    }

    @Test
    public void loggedOutCallIsSentToLogin() {
        lastSession("广州市", "440100", stop(1, "广州塔", CANTON_TOWER), stop(2, "北京路步行街", BEIJING_ROAD));
        HomeFragment home = home(startMain());
        // Waits for a price before tapping, so the login redirect is the only reason the call does
        // not go through.
        shownPrice(home);
        click(view(home, R.id.tv_immediately));
        assertEquals(LoginPhoneActivity.class.getName(), next(home.getActivity()).getComponent().getClassName());
    }

    @Test
    public void bookingForTomorrowCarriesThePickedTime() {
        signIn("13700000305");
        lastSession("广州市", "440100", stop(1, "广州塔", CANTON_TOWER), stop(2, "北京路步行街", BEIJING_ROAD));
        HomeFragment home = home(startMain());
        shownPrice(home);
        // Booking ahead opens a dialog with time wheels instead of placing the order at once.
        click(view(home, R.id.tv_appointment));
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) picker.findViewById(android.R.id.content);
        // The dialog content holds a header row at child 0 and the row of wheels at child 1.
        ViewGroup content = (ViewGroup) root.getChildAt(0);
        ViewGroup wheels = (ViewGroup) content.getChildAt(1);
        // The wheels are day, hour and minute, set here to tomorrow, 10 and the entry that gives
        // the 30 minutes expected below.
        turn((NumberPicker) wheels.getChildAt(0), 1);
        turn((NumberPicker) wheels.getChildAt(1), 10);
        turn((NumberPicker) wheels.getChildAt(2), 2);
        // The third child of the header row confirms the picked time.
        click(((ViewGroup) content.getChildAt(0)).getChildAt(2));

        follow(next(home.getActivity()), OrderConfirmationActivity.class);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // The use-car time is the local date of tomorrow with the picked time and zero seconds.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow.getTime()) + " 10:30:00",
                EventBus.getDefault().getStickyEvent(OrderParamsBean.class).getUseCarTime());
    }

    @Test
    public void placeAgainRefillsTheRouteOfAnOldOrder() {
        signIn("13700000306");
        // An old order in Shenzhen (440300) with three stops, listed as Shenzhen Bay, Canton Tower
        // and Beijing Road.
        OrderParamsBean old = new OrderParamsBean();
        old.setBelongCity("440300");
        old.setUsedCarType("AF01802");
        old.setShipperLineDtoList(Arrays.asList(stop(1, "深圳湾科技园", SHENZHEN_BAY), stop(3, "广州塔", CANTON_TOWER),
                stop(2, "北京路步行街", BEIJING_ROAD)));
        // Submitting through the API client gives the serial that the place-again event looks up.
        String serial = AuthApiClient.getInstance().submitOrder(UserPrefs.getInstance().getUserToken(), old)
                .blockingFirst().getData();
        HomeFragment home = home(startMain());
        // Counts the Shenzhen price requests made so far, so that a later rise shows the refill
        // asked for prices in the order's city.
        int shenzhenPrices = asked("GET /aflc-sm/aflcPriceApi/getPriceByArea/440300");

        // Posting the order's serial as an OrderSearchKey makes the home tab reload that order's
        // route.
        EventBus.getDefault().post(new OrderSearchKey(serial));
        RecyclerView route = (RecyclerView) view(home, R.id.rv_route);
        waitUntil(() -> route.getAdapter().getItemCount() == 3);
        // The middle row holds the second stop of the old order.
        assertEquals("广州塔", text(layout(route).findViewByPosition(1), R.id.tv_address));
        waitUntil(() -> asked("GET /aflc-sm/aflcPriceApi/getPriceByArea/440300") > shenzhenPrices);
    }

    /**
     * Lays the list out first, so the row at a position exists, then finds the child view with the
     * given id in it.
     */
    private static View rowView(RecyclerView route, int position, int id) {
        return layout(route).findViewByPosition(position).findViewById(id);
    }
}
