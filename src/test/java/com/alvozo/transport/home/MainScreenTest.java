/*
 * Robolectric tests cover MainActivity's shell: the tab indicator, what start-up loads, the top
 * icons, the back key, the drawer (LefMenuFragment) for signed-in and signed-out users, and the
 * city picker. Most checks read the component of the next started intent to see which screen a tap
 * opens, and only follow launches a screen for real. Start-up effects are read from Realm,
 * UserPrefs and JMessageClient. The city tests count price requests for 440300 before and after a
 * pick, because a rising count is how they see that the home tab reloaded for the new city.
 */
package com.alvozo.transport.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.DataDictionaryBean;
import com.alvozo.transport.ui.city.activity.CityPickerActivity;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.alvozo.transport.ui.home.fragment.HomeFragment;
import com.alvozo.transport.ui.home.fragment.LefMenuFragment;
import com.alvozo.transport.ui.information.activity.InformationActivity;
import com.alvozo.transport.ui.login.activity.LoginPhoneActivity;
import com.alvozo.transport.ui.order.activity.ManageOrderActivity;
import com.alvozo.transport.ui.setting.activity.SettingActivity;
import com.alvozo.transport.ui.user.activity.MyWalletActivity;
import com.alvozo.transport.ui.user.activity.VerifyActivity;
import com.alvozo.transport.util.UserPrefs;

import cn.jpush.im.android.api.JMessageClient;

import io.realm.Realm;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;

/** The shell, the drawer and the city picker. */
public class MainScreenTest extends HomeTestBase {

    @Test
    public void shellShowsTheTruckTabsAndStartsItsServices() {
        signIn("13700000301");
        // Realm is emptied first, so the dictionary entry found below can only come from this
        // start.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();

        MainActivity main = startMain();

        assertEquals(Arrays.asList("小货车", "发物流", "大货车"), tabs(main.findViewById(R.id.indicator_tab)));
        // Start-up fills the data dictionary asynchronously, so this waits for the AF017 entry.
        waitUntil(() -> realm.where(DataDictionaryBean.class).equalTo("code", "AF017").findFirst() != null);
        // The city code and address come from the location set in
        // HomeTestBase.permissionsAndLocation.
        assertEquals("440104", UserPrefs.getInstance().getCurrentCityCode());
        assertEquals("广东省广州市越秀区北京路", UserPrefs.getInstance().getAddress());
        // The IM client is logged in under the app user's id.
        assertEquals(UserPrefs.getInstance().getUserId(), JMessageClient.getMyInfo().getUserName());
    }

    @Test
    public void topIconsOpenTheirScreensAndOneBackPressOnlyWarns() {
        MainActivity main = startMain();
        // When signed out, this icon shows the login toast and opens the login screen; once signed
        // in it opens order management instead.
        click(main.findViewById(R.id.iv_active));
        assertEquals(main.getString(R.string.text_tips_please_login), toast());
        assertEquals(LoginPhoneActivity.class.getName(), next(main).getComponent().getClassName());
        click(main.findViewById(R.id.iv_info));
        assertEquals(InformationActivity.class.getName(), next(main).getComponent().getClassName());
        click(main.findViewById(R.id.view_user));
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer only advances when the window is drawn, so a canvas the drawer's size is used
        // as the frame target.
        Canvas frame = new Canvas(Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), Bitmap.Config.ARGB_8888));
        // the drawer slides in frame by frame, as the window is drawn
        for (int i = 0; i < 50 && !drawer.isDrawerOpen(Gravity.START); i++) {
            // Up to 50 steps of 20 ms give the slide at most one second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            main.getWindow().getDecorView().draw(frame);
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        // A single back press only shows the warning toast and leaves the activity running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void drawerShowsTheSignedInUserAndOpensItsRows() {
        signIn("13700000303");
        MainActivity main = startMain();
        View menu = drawer(main).getView();

        // The status text changes once the user's details arrive, so this waits for the unverified
        // label.
        waitUntil(() -> main.getString(R.string.text_unverified).equals(text(menu, R.id.tv_status)));
        // The mobile number is masked with its middle four digits hidden.
        assertEquals("137****0303", text(menu, R.id.tv_mobile));
        click(menu.findViewById(R.id.clMyWallet));
        assertEquals(MyWalletActivity.class.getName(), next(main).getComponent().getClassName());
        click(menu.findViewById(R.id.tv_status));
        assertEquals(VerifyActivity.class.getName(), next(main).getComponent().getClassName());
        click(main.findViewById(R.id.iv_active));
        assertEquals(ManageOrderActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void loggedOutDrawerSendsGuardedRowsToLogin() {
        MainActivity main = startMain();
        View menu = drawer(main).getView();
        assertEquals(main.getString(R.string.text_login), text(menu, R.id.tv_mobile));
        // Order management needs a signed-in user, while settings opens without one.
        click(menu.findViewById(R.id.tvOrderManage));
        assertEquals(LoginPhoneActivity.class.getName(), next(main).getComponent().getClassName());
        click(menu.findViewById(R.id.clSetting));
        assertEquals(SettingActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void pickedCityReloadsTheHomeCarTypesResetsTheRouteAndIsRemembered() {
        lastSession("广州市", "440100", stop(1, "广州塔", CANTON_TOWER), stop(2, "北京路步行街", BEIJING_ROAD));
        MainActivity main = startMain();
        HomeFragment home = home(main);
        waitUntil(() -> "广州市".equals(text(home, R.id.tv_city)));
        // Counts the Shenzhen price requests before the pick, so that a later rise shows the
        // reload for the new city.
        int shenzhenPrices = asked("GET /aflc-sm/aflcPriceApi/getPriceByArea/440300");
        click(view(home, R.id.tv_city));
        CityPickerActivity picker = follow(next(main), CityPickerActivity.class);
        pick(picker, "深圳市");

        // Picking a city closes the picker.
        assertTrue(picker.isFinishing());
        waitUntil(() -> "深圳市".equals(text(home, R.id.tv_city)));
        waitUntil(() -> asked("GET /aflc-sm/aflcPriceApi/getPriceByArea/440300") > shenzhenPrices);
        // the route lay in the old city, so it starts again from two blank stops
        RecyclerView route = (RecyclerView) view(home, R.id.rv_route);
        assertEquals(2, route.getAdapter().getItemCount());
        // A blank stop has an empty address text.
        assertEquals("", text(layout(route).findViewByPosition(0), R.id.tv_address));
        click(view(home, R.id.tv_city));
        CityPickerActivity again = follow(next(main), CityPickerActivity.class);
        LinearLayout history = again.findViewById(R.id.ll_history);
        // The city just picked is listed first in the picker's history.
        assertEquals("深圳市", ((Button) history.getChildAt(0)).getText().toString());
    }

    @Test
    public void cityPickedForAnotherScreenLeavesHomeAlone() {
        lastSession("广州市", "440100");
        MainActivity main = startMain();
        HomeFragment home = home(main);
        waitUntil(() -> "广州市".equals(text(home, R.id.tv_city)));

        // The picker is launched directly from the activity with 2 as its last argument, not
        // through the home city label, so its pick must not reach the home tab.
        CityPickerActivity.launch(main, "广州市", "440100", 2);
        pick(follow(next(main), CityPickerActivity.class), "深圳市");
        // Lets any result from the pick be handled before the city label is checked.
        idle();
        assertEquals("广州市", text(home, R.id.tv_city));
    }

    /**
     * Finds the city by comparing adapter items and clicks it with its index as both position and
     * id, failing the test if the city is not listed.
     */
    private static void pick(CityPickerActivity picker, String city) {
        ListView list = picker.findViewById(R.id.lv_cities);
        waitUntil(() -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (city.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(city + " not listed");
    }

    private static LefMenuFragment drawer(MainActivity main) {
        return fragment(main, LefMenuFragment.class);
    }
}
