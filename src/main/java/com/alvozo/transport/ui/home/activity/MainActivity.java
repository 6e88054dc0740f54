/*
 * Hosts the main screen: a left drawer sized to a share of the screen width, a tab pager whose
 * tabs depend on the user type, and header buttons. initData runs a fixed sequence: drawer width,
 * pager, left menu, JMessage login when a user id is stored, dictionary download into Realm, a
 * Realm read, continuous location, push alias, crash-report user tag and update check. Other
 * screens talk to it through EventBus: FlagHolder opens or closes the drawer, RequestState forces
 * a re-login, and two order events switch tabs. The stored NETWORK_TYPE preference adds suffixes
 * to the JMessage account name and the push alias.
 */
package com.alvozo.transport.ui.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.api.BasicCallback;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.alvozo.transport.R;
import com.alvozo.transport.api.ApiClient;
import com.alvozo.transport.base.BaseActivity;
import com.alvozo.transport.bean.DataDictionaryBean;
import com.alvozo.transport.bean.DictionaryBean;
import com.alvozo.transport.bean.GoodsOrderDetailResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.ui.home.event.FlagHolder;
import com.alvozo.transport.ui.home.event.LocationInfo;
import com.alvozo.transport.ui.home.event.RequestState;
import com.alvozo.transport.ui.home.fragment.GoodsHallFragment;
import com.alvozo.transport.ui.home.fragment.HomeFragment;
import com.alvozo.transport.ui.home.fragment.LefMenuFragment;
import com.alvozo.transport.ui.home.fragment.SubscribeGoodsFragment;
import com.alvozo.transport.ui.home.fragment.TruckFragment;
import com.alvozo.transport.ui.breakbulk.fragment.SendLogisticsFragment;
import com.alvozo.transport.ui.information.activity.InformationActivity;
import com.alvozo.transport.ui.login.activity.LoginPhoneActivity;
import com.alvozo.transport.ui.order.activity.ManageOrderActivity;
import com.alvozo.transport.ui.order.event.OrderSearchKey;
import com.alvozo.transport.util.AppHelper;
import com.alvozo.transport.util.Md5Utils;
import com.alvozo.transport.util.ScreenUtils;
import com.alvozo.transport.util.ToastUtils;
import com.alvozo.transport.util.UserPrefs;
import com.alvozo.transport.view.NoScrollViewPager;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.LayoutBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    @BindView(R.id.indicator_tab)
    Indicator indicator;

    @BindView(R.id.view_user)
    View viewUser;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.fl_left_menu)
    FrameLayout flLeftMenu;

    @BindView(R.id.iv_info)
    ImageView ivInfo;

    @BindView(R.id.iv_active)
    ImageView ivActive;

    private IndicatorViewPager indicatorPager;
    private MainPagerAdapter pagerAdapter = null;
    /**
     * Starts at 0, so the first back press always shows the toast, since the current time minus 0
     * exceeds 2000.
     */
    private long lastBackPressTime = 0;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Last successful fix. Both stay 0.0 until the listener gets an error code of 0.
     */
    double latitude, longitude;
    /**
     * Only fixes with error code 0 are used. Each one posts a LocationInfo and copies the city,
     * district, address and coordinates into UserPrefs, so the stored location follows every 5000
     * ms update.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation cnAMapLocationtLocation) {
            if (null != cnAMapLocationtLocation) {
                if (cnAMapLocationtLocation.getErrorCode() == 0) {//定位成功回调信息，设置相关消息
                    latitude = cnAMapLocationtLocation.getLatitude();
                    longitude = cnAMapLocationtLocation.getLongitude();
                    String cityCode = cnAMapLocationtLocation.getCityCode();
                    String adCode = cnAMapLocationtLocation.getAdCode();
                    String city = cnAMapLocationtLocation.getCity();
                    String district = cnAMapLocationtLocation.getDistrict();
                    String address = cnAMapLocationtLocation.getAddress();
                    String poiName = cnAMapLocationtLocation.getPoiName();
                    LocationInfo locationInfo = new LocationInfo(cnAMapLocationtLocation.getLatitude(),
                            cnAMapLocationtLocation.getLongitude(), cnAMapLocationtLocation.getAddress(), cnAMapLocationtLocation.getProvince(), adCode);
                    // Sticky, so EventBus keeps the latest LocationInfo and hands it to
                    // subscribers that register after this post.
                    EventBus.getDefault().postSticky(locationInfo);
                    // The current city code preference is filled from adCode, not from
                    // getCityCode.
                    UserPrefs.getInstance().setCurrentCityCode(adCode);
                    UserPrefs.getInstance().setCurrentCityName(city);
                    UserPrefs.getInstance().setDefaultAreaName(district);
                    UserPrefs.getInstance().setAddress(address);
                    UserPrefs.getInstance().setLatitude(latitude);
                    UserPrefs.getInstance().setLongitude(longitude);
                    if (!TextUtils.isEmpty(city)) {
                    }
                }
            }
        }
    };

    @OnClick({R.id.iv_info, R.id.view_user, R.id.iv_active})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_active:
                // Order management opens only for a logged-in user. Otherwise the user gets the
                // login prompt and screen.
                if (UserPrefs.getInstance().isLoggedIn()) {
                    startActivity(new Intent(MainActivity.this, ManageOrderActivity.class));
                } else {
                    showLoginTips();
                }
                break;
            case R.id.iv_info:
                startActivity(new Intent(this, InformationActivity.class));
                break;
            case R.id.view_user:
                // Handled by onLeftMenuEvent in this class, which opens the drawer.
                EventBus.getDefault().post(new FlagHolder(true));
                break;
        }
    }

    /**
     * Moves to tab 1 on any GoodsOrderDetailResponse: the goods hall in subscribe mode, or the
     * logistics page in truck mode. Without a threadMode it runs on the posting thread.
     */
    @Subscribe
    public void onGoodsOrderDetailResponseEvent(GoodsOrderDetailResponse event) {
        viewPager.setCurrentItem(1);
    }

    private void showLoginTips() {
        Toast.makeText(getApplicationContext(), R.string.text_tips_please_login, Toast.LENGTH_SHORT).show();
        startActivity(new Intent(MainActivity.this, LoginPhoneActivity.class));
        // FlagHolder(false) closes the drawer through onLeftMenuEvent.
        EventBus.getDefault().post(new FlagHolder(false));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        JMessageClient.registerEventReceiver(this);

        ScreenUtils.getScreenWidth(getApplicationContext());
        ScreenUtils.getScreenWidth(getApplicationContext());
        // Worked example: a 1080-pixel-wide screen gives 0.618 × 1080 = 667.44, which the cast
        // below cuts to a 667-pixel drawer.
        double leftWidth = 0.618 * ScreenUtils.getScreenWidth(getApplicationContext());
        DrawerLayout.LayoutParams lp = new DrawerLayout.LayoutParams((int) leftWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        // START gravity makes DrawerLayout treat this frame as the start-side drawer that
        // openDrawer and closeDrawer act on.
        lp.gravity = Gravity.START;
        flLeftMenu.setLayoutParams(lp);

        initIndicator();
        initLeftMenu();
        loginIfLoggedIn();
        // The download is asynchronous, so initDictionary on the next line reads what Realm
        // already holds, which may be data from an earlier run.
        fetchDataDictionary();
        initDictionary();
        startLocation();
        setPushAlias();
        setCrashUserData();

        checkForUpdate();
    }

    private void checkForUpdate() {
        org.lzh.framework.updatepluginlib.UpdateBuilder.create().check();
    }

    /**
     * Returns early when an adapter already exists with the count the current user type needs: 2
     * tabs in subscribe mode, 3 otherwise. For example, if the flag changes after a re-login, the
     * old adapter's count of 2 differs from 3, so the pager is rebuilt. This is needed because
     * MainPagerAdapter fixes its mode when it is constructed.
     */
    private void initIndicator() {
        boolean userType = AppHelper.isUserType();
        if (indicatorPager != null) {
            if (pagerAdapter.getCount() == (userType ? 2 : 3)) {
                return;
            }
        }

        LayoutBar slideBar = new LayoutBar(getApplicationContext(), R.layout.layout_slidebar, ScrollBar.Gravity.CENTENT_BACKGROUND);
        indicator.setScrollBar(slideBar);
        int selectColor = getResources().getColor(R.color.textColorWhite);
        int unSelectColor = getResources().getColor(R.color.textColor5bb444);
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(12.0F, 12.0F));

        // A limit of 3 covers every page of both tab sets, so no tab's fragment is dropped while
        // switching.
        viewPager.setOffscreenPageLimit(3);
        indicatorPager = new IndicatorViewPager(indicator, viewPager);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), getApplicationContext());
        indicatorPager.setAdapter(pagerAdapter);
        // The no-scroll setting follows the same user-type flag that chose the tab set.
        viewPager.setNoScroll(AppHelper.isUserType());
    }

    private void setCrashUserData() {
        // Tags crash reports with the stored user id. When the id is empty, the tag is removed so
        // later reports are not tied to a previous user.
        if (!TextUtils.isEmpty(UserPrefs.getInstance().getUserId())) {
            CrashReport.putUserData(getApplicationContext(), "userId", UserPrefs.getInstance().getUserId());
        } else {
            CrashReport.removeUserData(getApplicationContext(), "userId");
        }
    }

    private void initLeftMenu() {
        LefMenuFragment lefMenuFragment = new LefMenuFragment();
        // replace, not add, so the second call from onNewIntent swaps in a fresh LefMenuFragment
        // instead of stacking one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_left_menu, lefMenuFragment).commit();
    }

    @SuppressLint("StaticFieldLeak")
    private void loginIfLoggedIn() {
        // TextUtils.isEmpty covers both null and empty ids, and either one skips the chat login.
        if (!TextUtils.isEmpty(UserPrefs.getInstance().getUserId())) {
            loginJMessage();
        }
    }

    // The JMessage account name carries a suffix for the dev and test environments
    private String getJMessageUsername() {
        SharedPreferences netPrefs = AppHelper.getContext().getSharedPreferences("network", Context.MODE_PRIVATE);
        // A missing value defaults to 1, which takes the branch with no suffix. For example, id 42
        // with type 0 gives 42dev.
        int  type = netPrefs.getInt("NETWORK_TYPE", 1);
        if (type == 0) {
            return UserPrefs.getInstance().getUserId() + "dev";
        } else if (type == 2) {
            return UserPrefs.getInstance().getUserId() + "test";
        } else {
            return UserPrefs.getInstance().getUserId();
        }
    }

    private void loginJMessage() {
        // The password is sent as the MD5 of the stored password. registerJMessage sends the same
        // value, so a login retried after registering uses the same credentials.
        JMessageClient.login(getJMessageUsername(), Md5Utils.md5(UserPrefs.getInstance().getPassword()), new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String loginDesc) {
                if (responseCode == 0) {
                    // On success, sets the global no-disturb value 1 and only logs that call's
                    // result.
                    JMessageClient.setNoDisturbGlobal(1, new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            Log.d("setNoDisturbGlobal", responseCode + "---" + responseMessage);
                        }
                    });
                    Log.i("JMessageClient", "登录成功" + "JMessageClient.login" + ", responseCode = " + responseCode + " ; LoginDesc = " + loginDesc);
                } else {
                    // Any non-zero login code leads to a registration, whose success calls
                    // loginJMessage again. This gives the chain login, register, login.
                    registerJMessage();
                    Log.i("JMessageClient", "登录失败" + "JMessageClient.login" + ", responseCode = " + responseCode + " ; LoginDesc = " + loginDesc);
                }
            }
        });
    }

    private void registerJMessage() {
        JMessageClient.register(getJMessageUsername(), Md5Utils.md5(UserPrefs.getInstance().getPassword()), new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String registerDesc) {
                if (responseCode == 0) {
                    loginJMessage();
                    Log.i("JMessageClient", "注册成功" + "JMessageClient.register" + " , responseCode = " + responseCode + " ; registerDesc = " + registerDesc);
                } else if (responseCode == 898001) {
                    Log.i("JMessageClient", "用户已存在" + "JMessageClient.register" + " , responseCode = " + responseCode + " ; registerDesc = " + registerDesc);
                } else {
                    Log.i("JMessageClient", "注册失败" + "JMessageClient.register" + " , responseCode = " + responseCode + " ; registerDesc = " + registerDesc);
                }
            }
        });
    }

    /**
     * Receives JMessage events through registerEventReceiver in initData. Every login-state change
     * becomes RequestState(false), which onReLoginEvent treats as a login from another device.
     */
    public void onEvent(LoginStateChangeEvent event) {
        LoginStateChangeEvent.Reason reason = event.getReason();
        RequestState requestState = new RequestState(false);
        requestState.setMessage(reason.toString());
        EventBus.getDefault().post(requestState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit the app. For example, a press at 10000 shows the
        // toast and stores 10000. A press at 11500 gives 1500, so the app finishes and exits the
        // process. A press at 12500 instead gives 2500, which shows the toast again and resets the
        // time. Returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBackPressTime > 2000) {
                ToastUtils.showToast(getApplicationContext(), "再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeftMenuEvent(FlagHolder holder) {
        if (holder != null) {
            if (holder.isEnabled()) {
                drawerLayout.openDrawer(Gravity.LEFT);
            } else {
                drawerLayout.closeDrawer(Gravity.LEFT);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReLoginEvent(RequestState requestState) {
        if (requestState != null) {
            // The loading flag selects the message: true means the session expired, false means a
            // login on another device. Both paths log out and restart this activity with isRelogin
            // set.
            if (requestState.isLoading()) {
                Toast.makeText(getApplicationContext(), "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "您已在其它设备登录，请重新登录", Toast.LENGTH_SHORT).show();
            }
            UserPrefs.getInstance().logout();
            // The isRelogin extra is read in onNewIntent when this intent is delivered to the
            // existing instance, and that opens the login screen.
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("isRelogin", true);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaceOrderAgainEvent(OrderSearchKey key) {
        // OrderSearchKey brings the pager back to the first tab.
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the getIntent call below return the new intent instead of the one that
        // first started the activity.
        setIntent(intent);
        if (getIntent() != null) {
            boolean isRelogin = getIntent().getBooleanExtra("isRelogin", false);
            if (isRelogin) {
                startActivity(new Intent(getApplicationContext(), LoginPhoneActivity.class));
            }
        }
        // Re-runs only the setup that depends on who is logged in. Dictionary, location, crash tag
        // and update check are not repeated.
        initIndicator();
        initLeftMenu();
        loginIfLoggedIn();
        setPushAlias();
    }

    /**
     * Fetches the data dictionary and stores it with Realm. Errors and
     * completion are ignored.
     */
    public void fetchDataDictionary() {
        // Both subscribe and observe on the io scheduler, so the Realm write runs off the main
        // thread and opens and closes its Realm on that same thread.
        ApiClient.getInstance().getDataDictionary()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<HttpResponse<ArrayList<DataDictionaryBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<ArrayList<DataDictionaryBean>> resp) {
                        handleDictionaries(resp);
                    }

                    public void handleDictionaries(HttpResponse<ArrayList<DataDictionaryBean>> resp) {
                        ArrayList<DataDictionaryBean> data = resp.getData();
                        // A null data list leaves the stored dictionary as it was.
                        if (data != null) {
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            // deleteAll empties every table of the default Realm, not just the
                            // dictionary, before inserting. Both steps are in one transaction, so
                            // they commit together.
                            realm.deleteAll();
                            realm.insert(data);
                            realm.commitTransaction();
                            realm.close();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initDictionary() {
        Realm realm = Realm.getDefaultInstance();
        // Looks up the first dictionary entry whose code equals the given key and walks its child
        // list.
        DataDictionaryBean bean = realm
                .where(DataDictionaryBean.class).equalTo("code", "AF017").findFirst();
        if (bean != null) {
            RealmList<DictionaryBean> list = bean.getList();
            if (list != null) {
                for (DictionaryBean dic : list) {
                    switch (dic.getCode()) {
                        case "AF01701":
                            break;
                        case "AF01703":
                            break;
                        case "AF01702":
                            break;
                    }
                }
            }
        }
        // Closed only after the loop, because the managed bean and list cannot be read once their
        // Realm is closed.
        realm.close();
    }

    private void startLocation() {
        // Option and listener are attached before startLocation so that the first fix reaches
        // locationListener.
        this.locationClient = new AMapLocationClient(getApplicationContext());
        this.locationOption = createLocationOption();
        this.locationClient.setLocationOption(this.locationOption);
        this.locationClient.setLocationListener(locationListener);
        this.locationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        // Stops and destroys the client, then nulls it, so onDestroy does nothing more if it finds
        // no client.
        if (this.locationClient != null) {
            this.locationClient.stopLocation();
            this.locationClient.onDestroy();
            this.locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Continuous high-accuracy location: a fix every 5000 ms with a 30000 ms network timeout, and
     * addresses included because the listener stores address, city and district.
     * setLocationProtocol is static, so the HTTP choice applies to the whole location library, not
     * only this option object.
     */
    private AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setGpsFirst(false);
        locationOption.setHttpTimeOut(30000);
        locationOption.setInterval(5000);
        locationOption.setNeedAddress(true);//允许返回地址信息
        locationOption.setOnceLocation(false);
        locationOption.setOnceLocationLatest(false);
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//访问网络采用的协议
        locationOption.setSensorEnable(false);
        locationOption.setWifiScan(true);
        locationOption.setLocationCacheEnable(true);
        return locationOption;
    }

    private void setPushAlias() {
        String udid = JPushInterface.getUdid(getApplicationContext());
        String registrationID = JPushInterface.getRegistrationID(getApplicationContext());
        String uid = UserPrefs.getInstance().getUserId();
        // Runs on a new thread and subscribes with no handlers. The user id is read again inside,
        // so the value at run time is used. A non-empty id becomes the alias with a suffix that
        // depends on the network type, for example 42 with type 2 gives 42_test, which differs
        // from the chat account form 42test. An empty id deletes the alias. Both calls use
        // sequence 1.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                String uid = UserPrefs.getInstance().getUserId();
                SharedPreferences netPrefs = AppHelper.getContext().getSharedPreferences("network", Context.MODE_PRIVATE);
                int  type = netPrefs.getInt("NETWORK_TYPE", 1);
                if (!TextUtils.isEmpty(uid)) {
                    if (type == 0) {
                        JPushInterface.setAlias(MainActivity.this.getApplicationContext(), 1, uid + "_dev");
                    } else if (type == 2) {
                        JPushInterface.setAlias(MainActivity.this.getApplicationContext(), 1, uid + "_test");
                    } else {
                        JPushInterface.setAlias(MainActivity.this.getApplicationContext(), 1, uid);
                    }
                } else {
                    if (type == 0) {
                        JPushInterface.deleteAlias(MainActivity.this.getApplicationContext(), 1);
                    } else if (type == 2) {
                        JPushInterface.deleteAlias(MainActivity.this.getApplicationContext(), 1);
                    } else {
                        JPushInterface.deleteAlias(MainActivity.this.getApplicationContext(), 1);
                    }
                }
            }
        }).subscribeOn(Schedulers.newThread()).subscribe();
    }

    /**
     * Supplies the top tabs and their fragments. The mode is fixed from the user type when the
     * adapter is built, and initIndicator builds a new adapter when the expected count changes.
     */
    private class MainPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private LayoutInflater inflater;
        String[] truckTypeTabs = new String[]{
                "小货车",
                "发物流",
                "大货车"
        };
        String[] subscribeTabs = new String[]{
                "订阅货源",
                "货源大厅"
        };

        /**
         * Read once here, so a later change of user type only shows after initIndicator replaces
         * this adapter.
         */
        private boolean subscribeMode = AppHelper.isUserType();

        public MainPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Two tabs in subscribe mode, three otherwise. getViewForTab reads the title array
            // with the same position, so the count must match that array.
            return subscribeMode ? subscribeTabs.length : truckTypeTabs.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // The cast below requires the tab layout's root view to be a TextView.
                convertView = inflater.inflate(R.layout.tab_top_main, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(subscribeMode ? subscribeTabs[position] : truckTypeTabs[position]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // A new fragment instance is built for each requested position.
            if (subscribeMode) {
                if (position == 0) {
                    return new SubscribeGoodsFragment();
                } else {
                    return new GoodsHallFragment();
                }
            } else {
                // In truck mode, position 1 sends LTL cargo and position 2 gets a TruckFragment. Any
                // other position in subscribe mode gets GoodsHallFragment.
                if (position == 0) {
                    return new HomeFragment();
                } else if (position == 1) {
                    return new SendLogisticsFragment();
                } else {
                    return new TruckFragment();
                }
            }
        }
    }
}
