/*
 * Shows the order management screen: a tab strip over a ViewPager whose four tabs list orders
 * filtered by status, with the order category chosen from a drop-down menu under the toolbar.
 * orderTypeIndex is the shared state: updateTitle picks the toolbar title from it, and
 * OrderPagerAdapter picks which fragment class to build for each tab from it. Choosing a menu
 * entry in onClick sets the index, then calls updateTitle and initIndicator, which installs a new
 * adapter and returns the pager to the first tab. At start-up initData also requests a dictionary
 * entry and stores the service phone number in UserPrefs; that subscription is held in disposables
 * and disposed in onDestroy.
 */
package com.alvozo.transport.ui.order.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.base.BaseActivity;
import com.alvozo.transport.bean.DictionaryByCodeBean;
import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.ui.home.fragment.TruckFragment;
import com.alvozo.transport.ui.breakbulk.fragment.LogisticsOrderManageFragment;
import com.alvozo.transport.ui.order.event.DriverEvaluatedEvent;
import com.alvozo.transport.ui.order.fragment.OrderManageFragment;
import com.alvozo.transport.util.DensityUtils;
import com.alvozo.transport.util.UserPrefs;
import com.alvozo.transport.view.ToolBarView;
import com.example.zhouwei.library.CustomPopWindow;
import com.shizhefei.view.indicator.IndicatorViewPager;

import io.reactivex.Observer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManageOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Bundle key under which getFragmentForPage stores each tab's status code, so every page
     * fragment receives its filter under the same name.
     */
    public static String orderTypeKey = "orderType";

    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicatorFixed)
    com.shizhefei.view.indicator.Indicator indicator;
    private CustomPopWindow popupWindow = null;
    /**
     * Selected order category, shared by updateTitle and getFragmentForPage: 0, 1 or 2 as set by
     * the popup menu in onClick, starting at 0 so the screen opens on the first category.
     */
    private int orderTypeIndex = 0;
    /**
     * Replaced by every initIndicator call; only the latest instance drives the indicator and
     * pager.
     */
    private IndicatorViewPager viewPagerHelper;
    /**
     * Collects the API subscription from initData so onDestroy can cancel it if the activity
     * closes before the response arrives.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindToolBar(toolBar);
        // Title and tabs both read orderTypeIndex, still 0 here, so the screen first shows the
        // first category.
        updateTitle();
        initIndicator();

        // Looks up dictionary code "AF019" once per initData; the result only updates UserPrefs
        // and does not change what this screen shows.
        AuthApiClient.getInstance().getDictionaryByCode("AF019")
                .compose(RxSchedulers.<HttpResponse<DictionaryByCodeResponse>>ioToMain())
                .subscribe(new Observer<HttpResponse<DictionaryByCodeResponse>>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Registered when the request starts, before any result, so disposal in
                        // onDestroy also covers a request still in flight.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(HttpResponse<DictionaryByCodeResponse> value) {
                        handleResponse(value);
                    }

                    // Stores the service phone number from the dictionary response
                    private void handleResponse(HttpResponse<DictionaryByCodeResponse> response) {
                        // Only a non-null response with status 200 and non-null data is used; any
                        // other reply is dropped without a message.
                        if (response != null && response.getStatus() == 200) {
                            DictionaryByCodeResponse data = response.getData();
                            if (data != null) {
                                // Exceptions raised while reading the entry are printed and
                                // swallowed, so a malformed reply cannot stop the screen.
                                try {
                                    DictionaryByCodeBean servicePhoneNumber = data.getServicePhoneNumber();
                                    // If the reply has no phone entry, the value already kept in
                                    // UserPrefs is left as it is.
                                    if (servicePhoneNumber != null) {
                                        UserPrefs.getInstance().setServicePhoneNumber(servicePhoneNumber.getValue());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    // Request failures are not shown to the user; UserPrefs keeps whatever it held
                    // before.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Supplies the four tabs. titles, orderTypeCodes and logisticsTypeCodes are indexed by the
     * same tab position, so they must keep the same length and order. getCount() reports titles.length as
     * the tab count.
     */
    private class OrderPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        String[] titles = new String[]{"全部", "服务中", "已完成", "已取消"};
        String[] orderTypeCodes = new String[]{"all", "AF00806HZ", "AF00807", "AF00808"};
        /**
         * Used instead of orderTypeCodes only when orderTypeIndex is 1; both arrays begin with
         * "all" for the first tab.
         */
        String[] logisticsTypeCodes = new String[]{"all", "AF05102", "AF05103", "AF05104"};
        private LayoutInflater inflater;

        public OrderPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses a view the indicator hands back; the tab_order layout must have a TextView as
            // its root, because the view is cast directly.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_order, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(titles[position]);
            return convertView;
        }

        /**
         * Creates a new fragment for a tab from the current orderTypeIndex. Index 0 gives
         * OrderManageFragment with orderTypeCodes, 1 gives the LTL order list with logisticsTypeCodes,
         * and 2 gives TruckFragment with orderTypeCodes. For example, index 1 at position 2 passes
         * "AF05103".
         */
        @Override
        public Fragment getFragmentForPage(int position) {
            Fragment result = null;
            Bundle arguments = new Bundle();
            // The category is read when each fragment is created, not when the adapter is built;
            // an index outside 0 to 2 leaves result null and the Bundle unused.
            switch (orderTypeIndex) {
                case 0:
                    result = new OrderManageFragment();
                    arguments.putString(ManageOrderActivity.orderTypeKey, orderTypeCodes[position]);
                    break;
                case 1:
                    result = new LogisticsOrderManageFragment();
                    arguments.putString(ManageOrderActivity.orderTypeKey, logisticsTypeCodes[position]);
                    break;
                case 2:
                    result = new TruckFragment();
                    arguments.putString(ManageOrderActivity.orderTypeKey, orderTypeCodes[position]);
                    break;
            }

            if (result != null) {
                result.setArguments(arguments);
            }
            return result;
        }
    }

    private void initIndicator() {
        // Underline bar in a fixed green, 2 dp thick and 38 dp wide, converted to pixels for this
        // device.
        com.shizhefei.view.indicator.slidebar.ColorBar scrollBar = new com.shizhefei.view.indicator.slidebar.ColorBar(getApplicationContext(), Color.parseColor("#5bb444"),
                DensityUtils.dp2px(getApplicationContext(), 2.0F));
        scrollBar.setWidth(DensityUtils.dp2px(getApplicationContext(), 38.0F));
        indicator.setScrollBar(scrollBar);
        //设置颜色渐变与字体大小渐变
        int selectColor = getResources().getColor(R.color.textColor5bb444);
        int unSelectTextColor = getResources().getColor(R.color.textColorBlack);
        // Both text sizes are 12, so selecting a tab changes only the text colour between the two
        // colour resources.
        indicator.setOnTransitionListener(new com.shizhefei.view.indicator.transition.OnTransitionTextListener().setColor(selectColor, unSelectTextColor)
                .setSize(12.0F, 12.0F));
        // A limit of 4 keeps every one of the four pages alive while another tab is shown, instead
        // of letting the pager destroy distant ones.
        viewPager.setOffscreenPageLimit(4);
        // Each call builds a new IndicatorViewPager and OrderPagerAdapter, so running it again
        // from onClick replaces the previous pairing instead of updating it.
        viewPagerHelper = new IndicatorViewPager(indicator, viewPager);
        viewPagerHelper.setAdapter(new ManageOrderActivity.OrderPagerAdapter(getSupportFragmentManager(), getApplicationContext()));
        // Indicator and pager are both reset to position 0, so after a category change the first
        // ("all") tab is selected.
        indicator.setCurrentItem(0);
        viewPager.setCurrentItem(0);

    }

    private void updateTitle() {
        if (toolBar != null) {
            // Uses the same 0, 1, 2 mapping as getFragmentForPage; an index outside it leaves the
            // current title.
            switch (orderTypeIndex) {
                case 0:
                    toolBar.setTitle("小货车订单");
                    break;
                case 1:
                    toolBar.setTitle("发物流订单");
                    break;
                case 2:
                    toolBar.setTitle("大货车订单");
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Runs on the main thread because it moves the ViewPager. It switches to the third tab (index
     * 2) when a DriverEvaluatedEvent arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvaluationDriverSuccessEvent(DriverEvaluatedEvent eventBean) {
        // Position 2 passes status code "AF00807" for categories 0 and 2, or "AF05103" for
        // category 1.
        viewPager.setCurrentItem(2);
    }

    @OnClick(R.id.tv_order_type)
    public void onViewClicked() {
        // Inflated with no parent because it becomes popup content; every click builds a fresh
        // menu and popup and overwrites popupWindow.
        View menuView = getLayoutInflater().inflate(R.layout.popwindow_order_type_menu, null);
        TextView tvMenuBuggy = menuView.findViewById(R.id.tv_menu_buggy);
        TextView tvMenuLogistics = menuView.findViewById(R.id.tv_menu_logistics);
        TextView tvMenuTruck = menuView.findViewById(R.id.tv_menu_truck);
        // The activity itself handles the three entries, so onClick below is where a selection
        // takes effect.
        tvMenuBuggy.setOnClickListener(this);
        tvMenuLogistics.setOnClickListener(this);
        tvMenuTruck.setOnClickListener(this);
        // Dims the rest of the screen to alpha 0.2 while the menu is open.
        popupWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(menuView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.2f)
                .create();
        // The x offset lines the popup's right edge up 16 dp inside the toolbar's right edge, and
        // y lifts it 7 dp; for example a 1080 px toolbar, a 400 px popup and 16 dp = 48 px at
        // density 3 give x = 1080 - 400 - 48 = 632.
        popupWindow.showAsDropDown(toolBar, toolBar.getWidth() - popupWindow.getWidth() - DensityUtils.dp2px(getApplicationContext(), 16.0F), DensityUtils
                .dp2px(getApplicationContext(), -7.0F));
        // Arrow points up while the menu is open; onClick turns it back down after a choice.
        tvOrderType.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.drawable.up), null);
    }

    @Override
    public void onClick(View v) {
        // A click from an unknown id leaves orderTypeIndex unchanged but still closes the menu and
        // rebuilds the tabs.
        switch (v.getId()) {
            case R.id.tv_menu_buggy:
                orderTypeIndex = 0;
                break;
            case R.id.tv_menu_logistics:
                orderTypeIndex = 1;
                break;
            case R.id.tv_menu_truck:
                orderTypeIndex = 2;
                break;
        }
        tvOrderType.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.drawable.down), null);
        // popupWindow is non-null here because these listeners are attached only in onViewClicked,
        // which assigns popupWindow before showing the menu.
        popupWindow.dissmiss();
        updateTitle();
        // Title first, then a new adapter, so both reflect the new category and the pager returns
        // to the first tab.
        initIndicator();
    }
}
