package com.alvozo.transport.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.alvozo.transport.AppTestBase;
import com.alvozo.transport.R;
import com.alvozo.transport.bean.ShipperLineDtoList;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.alvozo.transport.ui.home.fragment.HomeFragment;
import com.alvozo.transport.util.AppHelper;
import com.alvozo.transport.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The main screen as the app starts it, with the screens it opens; each is closed after the test. */
abstract class HomeTestBase extends AppTestBase {

    /** Places of the AMap search stand-in, as a route row holds them. */
    static final double[] CANTON_TOWER = {23.119293, 113.321206};
    static final double[] BEIJING_ROAD = {23.129163, 113.264435};
    static final double[] SHENZHEN_BAY = {22.540503, 113.934528};

    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA};

    final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void freshUser() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        UserPrefs.getInstance().logout();
        AppHelper.getContext().getSharedPreferences("user_type_name", 0).edit().putBoolean("user_type", false).commit();
        System.setProperty("amap.location", "23.129163,113.264435,020,广州市,越秀区,440104,广东省广州市越秀区北京路,广东省,北京路步行街");
    }

    @After
    public void closeScreens() {
        // lets ButterKnife's click debouncer re-enable itself before this test's looper is dropped
        idle();
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        EventBus.getDefault().removeAllStickyEvents();
        System.clearProperty("amap.location");
    }

    <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** Launches the screen the intent names, after checking it is the expected one. */
    <T extends Activity> T follow(Intent intent, Class<T> type) {
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return launch(type, intent);
    }

    MainActivity startMain() {
        return launch(MainActivity.class, null);
    }

    static HomeFragment home(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        throw new AssertionError("no home tab");
    }

    static View view(HomeFragment home, int id) {
        return home.getView().findViewById(id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(HomeFragment home, int id) {
        return text(home.getView(), id);
    }

    /** Texts of the tabs of an indicator. */
    static List<String> tabs(View indicator) {
        ViewGroup row = indicator instanceof HorizontalScrollView
                ? (ViewGroup) ((ViewGroup) indicator).getChildAt(0) : (ViewGroup) indicator;
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            texts.add(((TextView) row.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    static ShipperLineDtoList stop(int type, String name, double[] point) {
        ShipperLineDtoList stop = new ShipperLineDtoList(type);
        stop.setOriginName(name);
        stop.setOrigin(name);
        stop.setLatitude(point[0]);
        stop.setLongtitude(point[1]);
        stop.setOriginCoordinate(point[0] + "," + point[1]);
        stop.setProvinceCityArea("广东省,广州市,海珠区");
        return stop;
    }

    /** The route and city the last session left, which the home tab starts from. */
    static void lastSession(String cityName, String cityCode, ShipperLineDtoList... stops) {
        List<ShipperLineDtoList> route = new ArrayList<>();
        for (ShipperLineDtoList stop : stops) {
            route.add(stop);
        }
        UserPrefs.getInstance().saveDefaultRoute(route);
        UserPrefs.getInstance().setDefaultCityName(cityName);
        UserPrefs.getInstance().setDefaultCityCode(cityCode);
    }

    /** The price the home tab shows once it is computed. */
    static String shownPrice(HomeFragment home) {
        waitUntil(() -> view(home, R.id.tv_calculation).getVisibility() == View.GONE
                && !text(home, R.id.tv_price).isEmpty() && !"0".equals(text(home, R.id.tv_price)));
        return text(home, R.id.tv_price);
    }

    /** Lays a list out so that its rows can be found and tapped. */
    static RecyclerView.LayoutManager layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.getLayoutManager();
    }

    /** A tap, then the main looper's due work (ButterKnife re-enables clicks from there). */
    static void click(View view) {
        view.performClick();
        idle();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Straight-line kilometres, as the route stand-in measures them, rounded up as the home tab does. */
    static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.ceil(2 * 6371000 * Math.asin(Math.sqrt(h)) / 1000f);
    }

    /** Start price, base kilometres and price per further kilometre of a car, as the seed gives them. */
    static long price(double km, double start, double baseKm, double perKm) {
        return (long) Math.ceil(Math.max(0, km - baseKm) * perKm + start);
    }
}
