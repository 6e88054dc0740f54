package com.alvozo.transport.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alvozo.transport.R;
import com.alvozo.transport.backend.AccountRoutes;
import com.alvozo.transport.bean.DataDictionaryBean;
import com.alvozo.transport.ui.city.activity.CityPickerActivity;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.alvozo.transport.ui.home.fragment.HomeFragment;
import com.alvozo.transport.ui.home.fragment.LefMenuFragment;
import com.alvozo.transport.ui.information.activity.InformationActivity;
import com.alvozo.transport.ui.login.activity.LoginPhoneActivity;
import com.alvozo.transport.ui.setting.activity.SettingActivity;
import com.alvozo.transport.ui.user.activity.MyWalletActivity;
import com.alvozo.transport.util.UserPrefs;
import com.google.gson.JsonObject;

import cn.jpush.im.android.api.JMessageClient;

import io.realm.Realm;

import java.util.Arrays;

import org.junit.Test;

/** The shell, the drawer and the city picker. */
public class MainScreenTest extends HomeTestBase {

    @Test
    public void shellShowsTheTruckTabsAndStartsItsServices() {
        signIn("13700000301");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();

        MainActivity main = startMain();

        assertEquals(Arrays.asList("小货车", "发物流", "大货车"), tabs(main.findViewById(R.id.indicator_tab)));
        waitUntil(() -> realm.where(DataDictionaryBean.class).equalTo("code", "AF017").findFirst() != null);
        assertEquals("440104", UserPrefs.getInstance().getCurrentCityCode());
        assertEquals("广东省广州市越秀区北京路", UserPrefs.getInstance().getAddress());
        assertEquals(UserPrefs.getInstance().getUserId(), JMessageClient.getMyInfo().getUserName());
    }

    @Test
    public void companyUserGetsTheGoodsTabs() {
        signInCompany("13700000302");
        MainActivity main = startMain();
        assertEquals(Arrays.asList("订阅货源", "货源大厅"), tabs(main.findViewById(R.id.indicator_tab)));
    }

    @Test
    public void topIconsOpenTheirScreensAndOneBackPressOnlyWarns() {
        MainActivity main = startMain();
        main.findViewById(R.id.iv_active).performClick();
        assertEquals(main.getString(R.string.text_tips_please_login), toast());
        assertEquals(LoginPhoneActivity.class.getName(), next(main).getComponent().getClassName());

        main.findViewById(R.id.iv_info).performClick();
        assertEquals(InformationActivity.class.getName(), next(main).getComponent().getClassName());

        main.findViewById(R.id.view_user).performClick();
        idle();
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void drawerShowsTheSignedInUserAndOpensItsRows() {
        signIn("13700000303");
        JsonObject info = AccountRoutes.instance.accounts.get("13700000303").info;
        info.addProperty("accountStatus", "AF0010501");
        info.addProperty("shipperStatus", "AF0010403");
        MainActivity main = startMain();
        View menu = drawer(main).getView();

        waitUntil(() -> main.getString(R.string.text_pass_verified).equals(text(menu, R.id.tv_status)));
        assertEquals("137****0303", text(menu, R.id.tv_mobile));
        menu.findViewById(R.id.clMyWallet).performClick();
        assertEquals(MyWalletActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void loggedOutDrawerSendsGuardedRowsToLogin() {
        MainActivity main = startMain();
        View menu = drawer(main).getView();
        assertEquals(main.getString(R.string.text_login), text(menu, R.id.tv_mobile));

        menu.findViewById(R.id.tvOrderManage).performClick();
        assertEquals(LoginPhoneActivity.class.getName(), next(main).getComponent().getClassName());
        menu.findViewById(R.id.clSetting).performClick();
        assertEquals(SettingActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void pickedCityReloadsTheHomeCarTypesAndIsRemembered() {
        lastSession("广州市", "440100");
        MainActivity main = startMain();
        HomeFragment home = home(main);
        waitUntil(() -> "广州市".equals(text(home, R.id.tv_city)));

        view(home, R.id.tv_city).performClick();
        CityPickerActivity picker = follow(next(main), CityPickerActivity.class);
        pick(picker, "深圳市");

        assertTrue(picker.isFinishing());
        waitUntil(() -> "深圳市".equals(text(home, R.id.tv_city)));
        assertTrue(backend().requests.contains("GET /aflc-sm/aflcPriceApi/getPriceByArea/440300"));

        view(home, R.id.tv_city).performClick();
        CityPickerActivity again = follow(next(main), CityPickerActivity.class);
        LinearLayout history = again.findViewById(R.id.ll_history);
        assertEquals("深圳市", ((Button) history.getChildAt(0)).getText().toString());
    }

    @Test
    public void cityPickedForAnotherScreenLeavesHomeAlone() {
        lastSession("广州市", "440100");
        MainActivity main = startMain();
        HomeFragment home = home(main);
        waitUntil(() -> "广州市".equals(text(home, R.id.tv_city)));

        CityPickerActivity.launch(main, "广州市", "440100", 2);
        pick(follow(next(main), CityPickerActivity.class), "深圳市");
        idle();
        assertEquals("广州市", text(home, R.id.tv_city));
    }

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
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LefMenuFragment) {
                return (LefMenuFragment) fragment;
            }
        }
        throw new AssertionError("no drawer");
    }
}
