package com.alvozo.transport.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import com.alvozo.transport.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** The main screen as the app starts it, with the screens it opens. */
abstract class HomeTestBase extends AppTestBase {

    /** Places of the AMap search stand-in, as a route row holds them. */
    static final double[] CANTON_TOWER = {23.119293, 113.321206};
    static final double[] BEIJING_ROAD = {23.129163, 113.264435};
    static final double[] SHENZHEN_BAY = {22.540503, 113.934528};

    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA};

    @Before
    public void permissionsAndLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        System.setProperty("amap.location", "23.129163,113.264435,020,广州市,越秀区,440104,广东省广州市越秀区北京路,广东省,北京路步行街");
    }

    MainActivity startMain() {
        return launch(MainActivity.class, null);
    }

    static HomeFragment home(MainActivity main) {
        return fragment(main, HomeFragment.class);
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

    /** Start price, base kilometres and price per further kilometre of a car, as the seed gives them. */
    static long price(double km, double start, double baseKm, double perKm) {
        return (long) Math.ceil(Math.max(0, km - baseKm) * perKm + start);
    }
}
