/*
 * Home screen for booking a vehicle: the user picks a city, a car spec and an ordered list of
 * route stops, and the screen shows a price before handing the order to the confirmation screen.
 * initData restores the city and route from UserPrefs, then onRefresh asks the presenter to load
 * districts for cityCode. showCarTypes receives the car types, builds the tab strip and the
 * picture pager, shows the current spec and starts an asynchronous drive-route search.
 * onDriveRouteSearched sets distance, calculatePrice turns it into orderPrice, and loadCoupons
 * requests discounts; showCoupons and updatePrice then subtract couponPrice and onlineCouponPrice
 * to give totalPrice. EventBus subscribers for address, city, common-route, coupon and re-order
 * events write into the same fields and re-enter this chain.
 */
package com.alvozo.transport.ui.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseLazyFragment;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.AddressBean;
import com.alvozo.transport.bean.AflcPriceDto;
import com.alvozo.transport.bean.AvailableCouponsResponse;
import com.alvozo.transport.bean.CarTypeBean;
import com.alvozo.transport.bean.City;
import com.alvozo.transport.bean.DiscountCouponItemBean;
import com.alvozo.transport.bean.GetCouponsRequestParams;
import com.alvozo.transport.bean.OnlineCouponDetailBean;
import com.alvozo.transport.bean.OrderParamsBean;
import com.alvozo.transport.bean.OrderPriceDetailBean;
import com.alvozo.transport.bean.RecommitOrderResponse;
import com.alvozo.transport.bean.ShipperLineDtoList;
import com.alvozo.transport.bean.SpecCarInfo;
import com.alvozo.transport.bean.UserInfoBean;
import com.alvozo.transport.im.MessageHolder;
import com.alvozo.transport.ui.city.activity.CityPickerActivity;
import com.alvozo.transport.ui.home.contract.HomeContract;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.alvozo.transport.ui.home.activity.OrderPriceDetailActivity;
import com.alvozo.transport.ui.home.activity.SelectAddrActivity;
import com.alvozo.transport.ui.home.adapter.CarPicPagerAdapter;
import com.alvozo.transport.ui.home.adapter.CarTypeAdapter;
import com.alvozo.transport.ui.home.adapter.CarTypeTabAdapter;
import com.alvozo.transport.ui.home.adapter.ChooseRouteAdapter;
import com.alvozo.transport.ui.home.event.AddressGroup;
import com.alvozo.transport.ui.home.event.CitySelection;
import com.alvozo.transport.ui.home.event.FlagHolder;
import com.alvozo.transport.ui.home.presenter.HomePresenter;
import com.alvozo.transport.ui.login.activity.LoginPhoneActivity;
import com.alvozo.transport.ui.order.activity.OrderConfirmationActivity;
import com.alvozo.transport.ui.order.event.CommitOrderSuccessEvent;
import com.alvozo.transport.ui.order.event.OrderSearchKey;
import com.alvozo.transport.ui.routes.activity.CommonUsedRoutesActivity;
import com.alvozo.transport.ui.user.activity.DiscountCouponsActivity;
import com.alvozo.transport.util.ActivityStackManager;
import com.alvozo.transport.util.DecimalUtils;
import com.alvozo.transport.util.UserPrefs;
import com.alvozo.transport.view.CustomGridView;
import com.alvozo.transport.view.VpSwipeRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseLazyFragment implements ViewPager.OnPageChangeListener, SwipeRefreshLayout.OnRefreshListener,
        GeocodeSearch.OnGeocodeSearchListener, RouteSearch.OnRouteSearchListener,
        HomeContract.HomeView,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        Indicator.OnItemSelectedListener {

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.swipe_refresh_layout)
    VpSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.indicator_car_type)
    ScrollIndicatorView indicatorCarType;
    @BindView(R.id.vp_car_pic)
    ViewPager vpCarPic;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @BindView(R.id.tv_bearing)
    TextView tvBearing;
    @BindView(R.id.rv_route)
    RecyclerView rvRoute;
    @BindView(R.id.tv_mile_price)
    TextView tvMilePrice;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.gv_car_info_more)
    CustomGridView gvCarInfoMore;
    @BindView(R.id.group_car_info_more)
    Group groupCarInfoMore;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.btn_discount_more)
    Button btnDiscountMore;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.group_price)
    Group groupPrice;
    @BindView(R.id.tv_calculation)
    TextView tvCalculation;
    @BindView(R.id.iv_appointment)
    ImageView ivAppointment;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.cl_appointment)
    ConstraintLayout clAppointment;
    @BindView(R.id.tv_immediately)
    TextView tvImmediately;
    @BindView(R.id.cl_immediately)
    ConstraintLayout clImmediately;
    @BindView(R.id.cl_price_detail)
    ConstraintLayout clPriceDetail;
    @BindView(R.id.cl_discount)
    ConstraintLayout clDiscount;
    /**
     * Forward geocoder, used only when parseCityName cannot split an area string into three
     * fields; its asynchronous answer arrives in onGeocodeSearched, which overwrites city.
     */
    private GeocodeSearch geocodeSearch;
    /**
     * Drive-route searcher whose only handled callback is onDriveRouteSearched; every route or
     * spec change that needs a new distance goes through refreshRoutePrice to reach it.
     */
    private RouteSearch routeSearch;


    /**
     * Pager adapter over every spec of every car type, flattened in type order, so its positions
     * differ from the tab positions of carTypeAdapter and are linked only through carTypeCode.
     */
    private CarPicPagerAdapter carPicAdapter = null;
    private CarTypeTabAdapter carTypeAdapter = null;
    private CarTypeAdapter carInfoAdapter = null;
    private ChooseRouteAdapter routeAdapter = null;
    /**
     * Spec currently shown. It stays null until showCarInfo runs; calculatePrice and
     * onAppointmentPicked return early while it is null, and buildOrderParams reads it without a
     * check.
     */
    private SpecCarInfo selectedCar = null;
    /**
     * Always orderPrice minus couponPrice minus onlineCouponPrice, and recomputed only in
     * updatePrice. The click handlers treat a value above zero as meaning a price is ready.
     */
    private double totalPrice = 0;
    /**
     * Built by loadCoupons, then sent to the coupon list screen and in the confirmation intent; it
     * stays null until a logged-in user has had a positive orderPrice.
     */
    private GetCouponsRequestParams couponRequestParams;
    /**
     * Undiscounted price from computePrice. It is rounded up to a whole number and is 0 while
     * distance is unknown.
     */
    private double orderPrice = 0;
    /**
     * Area code that drives the district load, the coupon request and the order's belongCity. It
     * is replaced by the city picker, a change of first stop, a common route, a re-order, and by
     * loadCoupons when empty.
     */
    private String cityCode = "";
    /**
     * Tab and pager positions. They are kept across reloads so that showCarTypes reselects the
     * same entries unless a re-order target overrides them.
     */
    private int carTypeIndex = 0;
    private int carPicIndex = 0;
    /**
     * Driving distance in whole kilometres, rounded up; while it is 0, computePrice yields 0.
     */
    private double distance;
    /**
     * An empty string means no per-user coupon is applied.
     */
    private String couponId = "";
    private String preferentialAmountId = "";
    private double couponPrice = 0;
    private double onlineCouponPrice = 0;
    private String city;
    /**
     * One-shot selection targets from a re-order response. findCarTypeIndex and findCarPicIndex
     * consume them and set them back to null once matched.
     */
    private String usedCarType = null;
    private String usedCarTypeCode = null;
    /**
     * Time text shaped like yyyy-MM-dd HH:mm:00, written by the picker callback; only reserved
     * orders send it.
     */
    private String appointmentTime;

    /**
     * Three-level picker data that must stay aligned: day i in dayList has its hour labels in
     * hourList.get(i) and its minute labels in minuteList.get(i).get(hourIndex).
     */
    private List<String> dayList;
    private List<List<String>> hourList;
    private List<List<List<String>>> minuteList;
    private Calendar calendar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public BasePresenter createPresenter() {
        return createHomePresenter();
    }

    public HomePresenter createHomePresenter() {
        return new HomePresenter(this);
    }

    /**
     * Order matters here. The route adapter and routeSearch must exist before onRefresh, because
     * the car-type callback calls refreshRoutePrice, which reads both. geocodeSearch must exist
     * before any parseCityName call can fall back to it.
     */
    @Override
    public void initData(Bundle bundle) {
        swipeRefreshLayout.setOnRefreshListener(this);
        cityCode = UserPrefs.getInstance().getDefaultCityCode();
        city = UserPrefs.getInstance().getDefaultCityName();
        geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(this);
        initRouteAdapter();
        initRouteSearch();
        onRefresh();
    }

    private void initRouteSearch() {
        routeSearch = new RouteSearch(getContext());
        routeSearch.setRouteSearchListener(this);
    }

    /**
     * Restores the route list last saved by saveState or onDestroy. Row child clicks go to
     * onItemChildClick and whole-row clicks go to onItemClick.
     */
    private void initRouteAdapter() {
        List<ShipperLineDtoList> routeList = UserPrefs.getInstance().getDefaultRoute();
        routeAdapter = new ChooseRouteAdapter(routeList);
        routeAdapter.openLoadAnimation(4);
        rvRoute.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRoute.setAdapter(routeAdapter);
        routeAdapter.setOnItemChildClickListener(this);
        routeAdapter.setOnItemClickListener(this);
    }

    /**
     * Two empty stops, item type 1 then item type 2. They replace the route when the chosen city
     * no longer matches the first stop.
     */
    private List<ShipperLineDtoList> createDefaultRoutes() {
        List<ShipperLineDtoList> routes = new ArrayList<>();
        ShipperLineDtoList origin = new ShipperLineDtoList(1);
        ShipperLineDtoList destination = new ShipperLineDtoList(2);
        routes.add(origin);
        routes.add(destination);
        return routes;
    }

    /**
     * Rebuilds the picker for seven days starting today, so each opening of the picker reflects
     * the current clock. Day 0 starts at the current hour, days 1 to 6 cover hours 0 to 23, and
     * each hour offers quarter-hour minutes.
     */
    private void initTimeOptions() {
        dayList = null;
        hourList = null;
        minuteList = null;
        calendar = null;
        dayList = new ArrayList<>();
        hourList = new ArrayList<>();
        minuteList = new ArrayList<>();
        calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            // The fields are read before the calendar advances, so iteration i labels the date
            // today plus i days.
            calendar.add(Calendar.DATE, 1);
            dayList.add(month + "月" + day + "日");
            if (i == 0) {
                List<String> option2items_day = new ArrayList<>();
                List<List<String>> option2items_hour = new ArrayList<>();
                for (int j = hour; j < 24; j++) {
                    option2items_day.add(j + "时");
                    List<String> option3items_minute = new ArrayList<>();
                    // The current hour stands for an immediate booking. Its label at index 0
                    // becomes 立即用车, and its only minute is a blank, which formatAppointmentTime
                    // later replaces with the current hour and minute.
                    if (i == 0 && j == hour) {
                        option3items_minute.add(" ");
                        option2items_day.set(0, "立即用车");
                    } else if (i == 0 && j == hour + 1) {
                        if (minute <= 15) {
                            option3items_minute.add("00分");
                            option3items_minute.add("15分");
                            option3items_minute.add("30分");
                            option3items_minute.add("45分");
                        } else if (minute <= 30) {
                            option3items_minute.add("15分");
                            option3items_minute.add("30分");
                            option3items_minute.add("45分");
                        } else if (minute <= 45) {
                            option3items_minute.add("30分");
                            option3items_minute.add("45分");
                        } else {
                            option3items_minute.add("45分");
                        }
                    } else {
                        option3items_minute.add("00分");
                        option3items_minute.add("15分");
                        option3items_minute.add("30分");
                        option3items_minute.add("45分");
                    }
                    option2items_hour.add(option3items_minute);
                }
                hourList.add(option2items_day);
                minuteList.add(option2items_hour);
            } else {
                List<String> option2items_day = new ArrayList<>();
                List<List<String>> option2items_hour = new ArrayList<>();
                for (int j = 0; j < 24; j++) {
                    option2items_day.add(j + "时");
                    hourList.add(option2items_day);
                    List<String> option3items_minute = new ArrayList<>();
                    option3items_minute.add("00分");
                    option3items_minute.add("15分");
                    option3items_minute.add("30分");
                    option3items_minute.add("45分");
                    option2items_hour.add(option3items_minute);
                }
                minuteList.add(option2items_hour);
            }
        }
        // The first two date labels become relative words; the seven-iteration loop guarantees
        // both entries exist.
        dayList.set(0, "今天");
        dayList.set(1, "明天");
    }

    /**
     * Rebuilds both selectors from the new list, then shows the spec at carPicIndex. If the new
     * list is shorter, for example index 6 with only 5 specs, it falls back to the pager's current
     * item, which the pager keeps within its page count. Ends by requesting a fresh route distance
     * for the shown city.
     */
    @Override
    public void showCarTypes(List<CarTypeBean> carTypeBeans) {
        initCarTypeIndicator(carTypeBeans);
        initCarPicPager(carTypeBeans);
        updateCarTypeArrows();
        List<SpecCarInfo> specCarInfos = carPicAdapter.getCarInfos();
        if (specCarInfos != null && specCarInfos.size() > 0) {
            if (carPicIndex >= specCarInfos.size()) {
                carPicIndex = vpCarPic.getCurrentItem();
            }
            SpecCarInfo specCarInfo = specCarInfos.get(carPicIndex);
            showCarInfo(specCarInfo);
        }
        tvCity.setText(city);
        refreshRoutePrice();
    }

    /**
     * Only the first returned coupon is considered: it is applied when usable and otherwise the
     * coupon is cleared. The online discount is handled on its own. The discount label always sums
     * both, so 10 and 5 show 已减免15元. The price group is shown even when the response is null.
     */
    @Override
    public void showCoupons(AvailableCouponsResponse response) {
        if (response != null) {
            List<DiscountCouponItemBean> aflcCouponUseDtos = response.getAflcCouponUseDtos();
            if (aflcCouponUseDtos != null && aflcCouponUseDtos.size() > 0) {
                DiscountCouponItemBean couponItemBean = aflcCouponUseDtos.get(0);
                boolean canUse = couponItemBean.isCanUse();
                if (canUse) {
                    applyCoupon(couponItemBean);
                } else {
                    clearCoupon();
                }
            } else {
                clearCoupon();
            }

            OnlineCouponDetailBean onlineCouponDetailBean = response.getOnlineCouponDetailBean();
            if (onlineCouponDetailBean != null) {
                preferentialAmountId = onlineCouponDetailBean.getId();
                onlineCouponPrice = onlineCouponDetailBean.getReward();
                tvDiscount.setText("已减免" + DecimalUtils.getIntegerPart(String.valueOf(couponPrice + onlineCouponPrice)) + "元");
                updatePrice();
            } else {
                resetCouponDiscount();
            }

        }
        setPriceVisible(true);
    }

    /**
     * Brings the price group back so a failed request does not leave the calculating label on
     * screen.
     */
    @Override
    public void showError(String msg) {
        setPriceVisible(true);
    }

    /**
     * Rebuilds the route from an earlier order. Coordinates are split as latitude,longitude, and a
     * pair that does not parse leaves the stop's coordinates untouched. Item types are reassigned
     * by position, so four stops become 1, 3, 3, 2. onRefresh then reloads car types, and the
     * stored usedCarType values preselect the tab and the spec.
     */
    @Override
    public void showRecommitOrder(RecommitOrderResponse response) {
        if (response != null) {
            String provinceCityArea = response.getBelongCity();
            usedCarType = response.getUsedCarType();
            usedCarTypeCode = response.getUsedCarType();
            if (!TextUtils.isEmpty(provinceCityArea)) {
                List<ShipperLineDtoList> lists = response.getShipperLineDtoList();
                if (lists != null) {
                    if (provinceCityArea != null) {
                        cityCode = provinceCityArea;
                    }
                    // getCityFromRoutes can start an asynchronous geocode and return an empty
                    // string; city then keeps its old value until onGeocodeSearched replaces it.
                    if (!TextUtils.isEmpty(getCityFromRoutes(lists))) {
                        city = getCityFromRoutes(lists);
                    }
                    if (lists != null) {
                        for (int i = 0; i < lists.size(); i++) {
                            ShipperLineDtoList lineDto = lists.get(i);
                            String originCoordinate = lineDto.getOriginCoordinate();
                            if (!TextUtils.isEmpty(originCoordinate)) {
                                String[] split = originCoordinate.split(",");
                                if (split.length == 2) {
                                    try {
                                        lineDto.setLatitude(Double.valueOf(split[0]));
                                        lineDto.setLongtitude(Double.valueOf(split[1]));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            if (i == 0) {
                                lineDto.setItemType(1);
                            } else if ((lists.size() - 1) == i) {
                                lineDto.setItemType(2);
                            } else {
                                lineDto.setItemType(3);
                            }
                            lists.set(i, lineDto);
                        }
                    }
                    routeAdapter.setNewData(lists);
                    onRefresh();
                }
            }
        }
    }

    /**
     * Reads the city from the first stop's area string, but only when the route has at least two
     * stops; otherwise it returns an empty string.
     */
    private String getCityFromRoutes(List<ShipperLineDtoList> lists) {
        String city = "";
        try {
            if (lists != null && lists.size() > 1) {
                ShipperLineDtoList lineDto = lists.get(0);
                String provinceCityArea = lineDto.getProvinceCityArea();
                city = parseCityName(provinceCityArea);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return city;
    }

    /**
     * Expects exactly three comma-separated fields and returns the middle one, so "A,B,C" gives
     * "B". Any other field count returns an empty string and starts a geocode of the whole text,
     * whose callback sets city and the city label later.
     */
    private String parseCityName(String provinceCityArea) {
        String city = "";
        try {
            if (!TextUtils.isEmpty(provinceCityArea)) {
                String[] addressField = provinceCityArea.split(",");
                if (addressField != null && addressField.length == 3) {
                    city = addressField[1];
                } else {
                    geocodeAddress(provinceCityArea);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return city;
    }

    /**
     * Clears only the online discount and leaves couponPrice in place, then recomputes the total.
     */
    private void resetCouponDiscount() {
        preferentialAmountId = "";
        onlineCouponPrice = 0;
        tvDiscount.setText("已减免" + DecimalUtils.getIntegerPart(String.valueOf(couponPrice + onlineCouponPrice)) + "元");
        updatePrice();
    }

    /**
     * 选择优惠券之后会调用
     */
    private void applyCoupon(DiscountCouponItemBean couponItemBean) {
        if (couponItemBean != null) {
            String couponType = couponItemBean.getCouponType();
            if (!TextUtils.isEmpty(couponType)) {
                couponId = couponItemBean.getId();
                double remissionDiscount = couponItemBean.getRemissionDiscount();
                int conditionDeduction = couponItemBean.getConditionDeduction();
                if ("AF046201".equals(couponType)) {
                    couponPrice = remissionDiscount;
                    tvDiscount.setText("已减免" + DecimalUtils.getIntegerPart(String.valueOf(couponPrice + onlineCouponPrice)) + "元");
                } else {
                    double preferentialPrice = Math.ceil((10 - remissionDiscount) * orderPrice / 10);
                    if (preferentialPrice > conditionDeduction) {
                        preferentialPrice = conditionDeduction;
                    }
                    couponPrice = preferentialPrice;
                    tvDiscount.setText("已减免" + DecimalUtils.getIntegerPart(String.valueOf(couponPrice + onlineCouponPrice)) + "元");
                }
                updatePrice();
            } else {
                clearCoupon();
            }
        }
    }

    /**
     * 更新价格
     */
    private void updatePrice() {
        this.totalPrice = orderPrice - couponPrice - onlineCouponPrice;
        tvPrice.setText(DecimalUtils.getIntegerPart(String.valueOf(totalPrice)));
        setPriceVisible(true);
    }

    /**
     * Drops the per-user coupon but keeps any online discount already applied.
     */
    private void clearCoupon() {
        couponId = "";
        couponPrice = 0;
        tvDiscount.setText("已减免" + DecimalUtils.getIntegerPart(String.valueOf(couponPrice + onlineCouponPrice)) + "元");
        updatePrice();
    }


    /**
     * 更新车型切换按钮状态
     */
    private void updateCarTypeArrows() {
        int position = vpCarPic.getCurrentItem();
        int count = carPicAdapter != null ? carPicAdapter.getCount() : 0;
        viewLeft.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        ivLeft.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        viewRight.setVisibility(position < count - 1 ? View.VISIBLE : View.GONE);
        ivRight.setVisibility(position < count - 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Acts only on selections whose position is 1, the value this screen passes to the city
     * picker, and ignores an empty code. When the first stop's city differs from the new city, the
     * route is reset to two empty stops before the car types are reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseCityEvent(CitySelection citySelection) {
        if (citySelection != null && citySelection.getPosition() == 1) {
            City getCity = citySelection.getCity();
            if (getCity != null) {
                String getCityName = getCity.getName();
                String getCityCode = getCity.getCode();
                if (!TextUtils.isEmpty(getCityCode)) {
                    cityCode = getCityCode;
                    city = getCityName;
                    String cityFromRoutes = getCityFromRoutes(routeAdapter.getData());
                    if (!cityFromRoutes.equals(city)) {
                        routeAdapter.setNewData(createDefaultRoutes());
                    }
                    onRefresh();
                }
            }
        }
    }

    /**
     * After an order goes through, both discounts are dropped and coupons are requested again for
     * the current orderPrice, so a used coupon is not still shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommitOrderSuccessEvent(CommitOrderSuccessEvent event) {
        clearCoupon();
        resetCouponDiscount();
        loadCoupons();
    }

    /**
     * Makes the spec the selected car, fills the capacity text (null capacities become empty
     * text), shows length*width*height, rebuilds the tags, and reprices it with the current
     * distance.
     */
    private void showCarInfo(SpecCarInfo specCarInfo) {
        if (specCarInfo == null) {
            return;
        }
        this.selectedCar = specCarInfo;
        tvBearing.setText(String.format(getString(R.string.text_home_car_bearing),
                specCarInfo.getCapacityTon() != null ? specCarInfo.getCapacityTon() : "",
                specCarInfo.getCapacitySquare() != null ? specCarInfo.getCapacitySquare() : ""));
        tvMilePrice.setText(specCarInfo.getCarLength() + "*" + specCarInfo.getCarWidth() + "*" + specCarInfo.getCarHeight());
        showCarSpecTags(specCarInfo.getSpecName());
        calculatePrice();
    }

    /**
     * Spec names come as one comma-separated string. A new tag adapter is created each time, so
     * any selection getCarSpec could read starts over. The grid itself starts hidden until the
     * car-type label toggles it; its group is shown only when at least one tag exists.
     */
    private void showCarSpecTags(String specStr) {
        List<String> specNames = new ArrayList<>();
        if (!TextUtils.isEmpty(specStr)) {
            String[] specArray = specStr.split(",");
            for (int i = 0; i < specArray.length; i++) {
                specNames.add(specArray[i]);
            }
        }
        gvCarInfoMore.setVisibility(View.GONE);
        if (specNames.size() > 0) {
            carInfoAdapter = new CarTypeAdapter(specNames, getContext());
            gvCarInfoMore.setAdapter(carInfoAdapter);
            gvCarInfoMore.setSelector(new ColorDrawable(Color.TRANSPARENT));
            groupCarInfoMore.setVisibility(View.VISIBLE);
        } else {
            groupCarInfoMore.setVisibility(View.GONE);
        }

    }

    /**
     * Flattens all specs into one pager, then jumps to the spec preferred by a re-order or to the
     * last remembered position.
     */
    private void initCarPicPager(List<CarTypeBean> carTypeBeans) {
        List<SpecCarInfo> carInfo = flattenCarSpecs(carTypeBeans);
        carPicAdapter = new CarPicPagerAdapter(carInfo, getActivity());
        vpCarPic.setAdapter(carPicAdapter);
        vpCarPic.addOnPageChangeListener(this);
        vpCarPic.setCurrentItem(findCarPicIndex(carInfo));
    }

    /**
     * Sets the tab to the re-order target or the last remembered tab; the selection listener is
     * attached after that initial selection.
     */
    private void initCarTypeIndicator(List<CarTypeBean> carTypeBeanList) {
        carTypeAdapter = new CarTypeTabAdapter(carTypeBeanList, getContext());
        indicatorCarType.setAdapter(carTypeAdapter);
        indicatorCarType.setScrollBar(new com.shizhefei.view.indicator.slidebar.ColorBar(getContext(), Color.parseColor("#5bb444"), 5));
        indicatorCarType.setOnTransitionListener(new com.shizhefei.view.indicator.transition.OnTransitionTextListener()
                .setColor(Color.parseColor("#5bb444"), Color.parseColor("#666666")));
        indicatorCarType.setCurrentItem(findCarTypeIndex(carTypeBeanList), true);
        indicatorCarType.setOnItemSelectListener(this);
    }

    /**
     * Scans for the type named by a re-order response. On a match it records the index and clears
     * usedCarType, so later scans skip and later reloads keep the user's own choice; with no
     * target it returns the remembered carTypeIndex.
     */
    private int findCarTypeIndex(List<CarTypeBean> carTypeBeans) {
        if (carTypeBeans != null) {
            for (int i = 0; i < carTypeBeans.size(); i++) {
                CarTypeBean carTypeBean = carTypeBeans.get(i);
                if (carTypeBean != null && !TextUtils.isEmpty(usedCarType)) {
                    String carType = carTypeBean.getCarType();
                    if (usedCarType.equals(carType)) {
                        carTypeIndex = i;
                        usedCarType = null;
                    }
                }
            }
        }
        return carTypeIndex;
    }

    /**
     * Same one-shot matching as findCarTypeIndex, but over the flattened spec list and against
     * usedCarTypeCode.
     */
    private int findCarPicIndex(List<SpecCarInfo> specCarInfos) {
        if (specCarInfos != null) {
            for (int i = 0; i < specCarInfos.size(); i++) {
                SpecCarInfo specCarInfo = specCarInfos.get(i);
                if (specCarInfo != null && !TextUtils.isEmpty(usedCarTypeCode)) {
                    String carTypeCode = specCarInfo.getCarTypeCode();
                    if (usedCarTypeCode.equals(carTypeCode)) {
                        carPicIndex = i;
                        usedCarTypeCode = null;
                    }
                }
            }
        }
        return carPicIndex;
    }

    /**
     * Concatenates the specs of every type in order. Type A with 2 specs and type B with 3 give 5
     * pages: positions 0 to 1 belong to A and 2 to 4 to B. Types with null or empty lists add
     * nothing.
     */
    private List<SpecCarInfo> flattenCarSpecs(List<CarTypeBean> carTypeBeans) {
        List<SpecCarInfo> result = new ArrayList<>();
        if (carTypeBeans != null) {
            for (int i = 0; i < carTypeBeans.size(); i++) {
                List<SpecCarInfo> cars = carTypeBeans.get(i).getList();
                if (cars != null && cars.size() > 0) {
                    result.addAll(cars);
                }
            }
        }
        return result;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Updates the arrows by the same rule as updateCarTypeArrows. It then selects the first tab
     * whose car type contains the page's carTypeCode, and finally shows and reprices the page's
     * spec.
     */
    @Override
    public void onPageSelected(int position) {
        if (position > 0) {
            viewLeft.setVisibility(View.VISIBLE);
            ivLeft.setVisibility(View.VISIBLE);
        } else {
            viewLeft.setVisibility(View.GONE);
            ivLeft.setVisibility(View.GONE);
        }
        if (position < carPicAdapter.getCount() - 1) {
            viewRight.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
        } else {
            viewRight.setVisibility(View.GONE);
            ivRight.setVisibility(View.GONE);
        }

        List<SpecCarInfo> carInfos = carPicAdapter.getCarInfos();
        if (carInfos != null && carInfos.size() > position) {
            SpecCarInfo specCarInfo = carInfos.get(position);
            String carTypeCode = specCarInfo.getCarTypeCode();
            List<CarTypeBean> carTypeBeans = carTypeAdapter.getCarTypes();
            if (carTypeBeans != null) {
                for (int i = 0; i < carTypeBeans.size(); i++) {
                    String carType = carTypeBeans.get(i).getCarType();
                    if (carType != null && carType.contains(carTypeCode)) {
                        indicatorCarType.setCurrentItem(i, true);
                        break;
                    }
                }
            }
        }

        if (carInfos != null && carInfos.size() > position) {
            showCarInfo(carInfos.get(position));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 切换车型视图
     */
    @Override
    public void onItemSelected(View indicatorView, int carTypeIndex, int clickCarTypeIndex) {
        this.carTypeIndex = carTypeIndex;
        List<CarTypeBean> carTypeBeans = carTypeAdapter.getCarTypes();
        if (carTypeBeans != null && carTypeBeans.size() > carTypeIndex) {
            String carType = carTypeBeans.get(carTypeIndex).getCarType();
            List<SpecCarInfo> carSpecs = carPicAdapter.getCarInfos();
            if (carSpecs != null) {
                for (int i = 0; i < carSpecs.size(); i++) {
                    SpecCarInfo carSpec = carSpecs.get(i);
                    String carTypeCode = carSpec.getCarTypeCode();
                    if (carTypeCode != null && carTypeCode.contains(carType)) {
                        vpCarPic.setCurrentItem(i, true);
                        carPicIndex = i;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Swipe-to-refresh and every change of city or route reload through here; the car types for
     * cityCode come back in showCarTypes.
     */
    @Override
    public void onRefresh() {
        ((HomePresenter) presenter).loadDistricts(cityCode);
    }

    /**
     * Starts the refresh spinner; hideLoading stops it.
     */
    @Override
    public void showMessage(String msg) {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Price-related actions all require a name on every stop. Booking actions require a logged-in
     * user and otherwise go to login.
     */
    @OnClick({R.id.tv_city, R.id.view_left, R.id.view_right, R.id.tv_car_type, R.id.tv_price, R.id.cl_discount, R.id.btn_discount_more, R.id.tv_immediately, R.id.cl_appointment, R.id.iv_appointment, R.id.tv_appointment, R.id.cl_immediately, R.id.cl_price_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The trailing 1 is the position that onChooseCityEvent checks before acting on a
            // selection.
            case R.id.tv_city:
                // 选择城市
                CityPickerActivity.launch(getActivity(), UserPrefs.getInstance().getDefaultCityName(), UserPrefs.getInstance().getDefaultCityCode(), 1);
                break;
            // Steps one page left, never below 0. The resulting page change runs onPageSelected,
            // which updates the arrows, the tab and the price.
            case R.id.view_left:
                int currentItem = vpCarPic.getCurrentItem();
                if (currentItem > 0) {
                    currentItem--;
                }
                vpCarPic.setCurrentItem(currentItem);
                break;
            case R.id.view_right:
                if (carPicAdapter != null) {
                    currentItem = vpCarPic.getCurrentItem();
                    if (currentItem < carPicAdapter.getCount()) {
                        currentItem++;
                    }
                    vpCarPic.setCurrentItem(currentItem);
                }
                break;
            case R.id.tv_car_type:
                //更多车型信息
                if (gvCarInfoMore.getVisibility() == View.VISIBLE) {
                    gvCarInfoMore.setVisibility(View.GONE);
                } else {
                    gvCarInfoMore.setVisibility(View.VISIBLE);
                }
                break;
            // The coupon list opens only when the request parameters exist, totalPrice is above 0
            // and the price is not being recalculated.
            case R.id.btn_discount_more:
                if (!allOriginsFilled()) {
                    Toast.makeText(getContext(), "请输入完整的地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (couponRequestParams != null && totalPrice > 0 && groupPrice.getVisibility() == View.VISIBLE) {
                    DiscountCouponsActivity.launch(getActivity(), couponId, couponRequestParams);
                }
                break;
            // The detail screen is started first and then receives the breakdown as a sticky
            // event, which EventBus keeps so a subscriber that registers after the post still gets
            // it.
            case R.id.tv_price:
            case R.id.cl_price_detail:
                if (!allOriginsFilled()) {
                    Toast.makeText(getContext(), "请输入完整的地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (totalPrice > 0 && groupPrice.getVisibility() == View.VISIBLE) {
                    OrderPriceDetailActivity.launch(getActivity(), UserPrefs.getInstance().getDefaultCityName(),
                            cityCode, selectedCar.getServiceCode());
                    OrderPriceDetailBean orderPriceDetailBean = new OrderPriceDetailBean();
                    orderPriceDetailBean.setOrderPrice(orderPrice);
                    orderPriceDetailBean.setTotalPrice(totalPrice);
                    // 均价累计
                    orderPriceDetailBean.setOverPrice(selectedCar.getOutstripPrice());
                    // 起步价
                    orderPriceDetailBean.setStartingPrice(selectedCar.getPrice());
                    // 基准里程
                    orderPriceDetailBean.setStartingPriceKm(selectedCar.getKmPrice());
                    orderPriceDetailBean.setCarTypeName(getCarTypeName(selectedCar.getCarTypeCode()));
                    orderPriceDetailBean.setDistance(distance);
                    orderPriceDetailBean.setCouponPrice(couponPrice);
                    orderPriceDetailBean.setOnlineCouponPrice(onlineCouponPrice);
                    orderPriceDetailBean.setLists(routeAdapter.getData());
                    EventBus.getDefault().postSticky(orderPriceDetailBean);
                }
                break;

            // The picker data is rebuilt on every opening so that the first hour and the first
            // selectable quarter match the current time.
            case R.id.cl_appointment:
            case R.id.tv_appointment:
            case R.id.iv_appointment:
                //准备预约
                if (UserPrefs.getInstance().isLoggedIn()) {
                    initTimeOptions();
                    showTimePicker();
                } else {
                    goLogin();
                }
                break;
            case R.id.tv_immediately:
            case R.id.cl_immediately:
                //准备立即用车
                if (UserPrefs.getInstance().isLoggedIn()) {
                    submitOrder(false);
                } else {
                    goLogin();
                }
                break;
        }
    }

    /**
     * Blocks the order while a stop is unnamed or while the price group is hidden during
     * recalculation. The order parameters go out as a sticky event for the confirmation screen,
     * and the coupon parameters travel in the intent.
     */
    private void submitOrder(boolean reserve) {
        if (!allOriginsFilled()) {
            Toast.makeText(getContext(), "请输入完整的地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (groupPrice.getVisibility() == View.GONE) {
            Toast.makeText(getContext(), "价格计算中，请稍等！", Toast.LENGTH_SHORT).show();
            return;
        }

        // 订单参数
        EventBus.getDefault().postSticky(buildOrderParams(reserve));
        Intent intent = new Intent(getActivity(), OrderConfirmationActivity.class);
        intent.putExtra("couponRequestParams", couponRequestParams);
        startActivity(intent);
    }

    /**
     * The three picker indices are the day, the hour position within that day and the minute
     * position within that hour. The same nested lists passed to setPicker are indexed to get the
     * chosen text, and the day index doubles as the day offset in formatAppointmentTime.
     */
    private void showTimePicker() {
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getContext(), new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String hourStr = hourList.get(options1).get(option2);
                        String minuteStr = minuteList.get(options1).get(option2).get(options3);
                        appointmentTime = formatAppointmentTime(options1, hourStr, minuteStr);
                        onAppointmentPicked();

                    }
                }).setSubmitColor(getResources().getColor(R.color.standardGreen)).setCancelColor(getResources().getColor(R.color.textColor_999999))
                .setLineSpacingMultiplier(2.0F).setBgColor(getResources().getColor(R.color.white)).build();
        pvOptions.setPicker(dayList, hourList, minuteList);
        pvOptions.show();
    }

    /**
     * Guards buildOrderParams, which reads selectedCar without a check.
     */
    public void onAppointmentPicked() {
        if (selectedCar == null) {
            return;
        }
        submitOrder(true);
    }

    /**
     * Keeps only the digits of each label. For day offset 1, "9时" and "30分" it returns tomorrow's
     * yyyy-MM-dd followed by 09:30:00. The immediate-booking labels 立即用车 and a blank have no
     * digits, so the current hour and minute are used instead.
     */
    private String formatAppointmentTime(int day, String hour, String minute) {
        calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, day);
        String year = calendar.get(Calendar.YEAR) + "";
        String month = calendar.get(Calendar.MONTH) + 1 < 10 ? "0" + (calendar.get(Calendar.MONTH) + 1) : (calendar.get(Calendar.MONTH) + 1) + "";
        String dayStr = calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + calendar.get(Calendar.DAY_OF_MONTH) : calendar.get(Calendar.DAY_OF_MONTH) + "";
        String hourStr = "";
        for (int i = 0; i < hour.length(); i++) {
            if (Character.isDigit(hour.charAt(i))) {
                hourStr = hourStr + hour.charAt(i);
            }
        }
        if (hourStr.equals("")) {
            hourStr = calendar.get(Calendar.HOUR_OF_DAY) + "";
        }
        if (Integer.parseInt(hourStr) < 10) {
            hourStr = "0" + hourStr;
        }
        String minuteStr = "";
        for (int i = 0; i < minute.length(); i++) {
            if (Character.isDigit(minute.charAt(i))) {
                minuteStr = minuteStr + minute.charAt(i);
            }
        }

        if (minuteStr.equals("")) {
            minuteStr = calendar.get(Calendar.MINUTE) + "";
            if (Integer.parseInt(minuteStr) < 10) {
                minuteStr = "0" + minuteStr;
            }
        }
        StringBuffer datetime = new StringBuffer();
        datetime.append(year).append("-").append(month).append("-").append(dayStr)
                .append(" ").append(hourStr).append(":").append(minuteStr).append(":00");

        return datetime.toString();

    }

    /**
     * 订单参数
     */
    private OrderParamsBean buildOrderParams(boolean isReserve) {
        OrderParamsBean params = new OrderParamsBean();
        params.setServiceCode(selectedCar.getServiceCode());

        if (cityCode.equals("440100")) {
            params.setBelongCity(((ShipperLineDtoList) routeAdapter.getData().get(0)).getCityCode());
        } else {
            params.setBelongCity(cityCode);
        }
        params.setTotalAmount(totalPrice);
        params.setOrderPrice(orderPrice);
        params.setDistance(distance);
        params.setCouponId(couponId);
        params.setPreferentialAmountId(preferentialAmountId);
        params.setCouponPrice(couponPrice);
        params.setOnlineCouponPrice(onlineCouponPrice);
        //用车类型名称
        params.setUsedCarName(getCarTypeName(selectedCar.getCarTypeCode()));
        //用车时间
        params.setUseCarTime(isReserve ? appointmentTime : null);
        //用车类型
        params.setUsedCarType(selectedCar.getCarTypeCode());
        AflcPriceDto aflcPriceDto = new AflcPriceDto();
        aflcPriceDto.setPriceId(selectedCar.getId());
        aflcPriceDto.setPriceType(selectedCar.getPriceType() + "");
        aflcPriceDto.setSpec(getCarSpec());
        params.setOverPrice(selectedCar.getOutstripPrice());
        params.setStartingPrice(selectedCar.getPrice());
        params.setStartingPriceKm(selectedCar.getKmPrice());
        //车辆价格信息
        params.setAflcPriceDto(aflcPriceDto);
        params.setShipperLineDtoList(routeAdapter.getData());
        return params;
    }

    /**
     * Returns the tag chosen in the spec grid, or an empty string when no grid adapter exists or
     * its selected position is negative.
     */
    private String getCarSpec() {
        String specStr = "";
        if (carInfoAdapter != null) {
            int selectedPosition = carInfoAdapter.getSelectedPosition();
            if (selectedPosition >= 0) {
                specStr = carInfoAdapter.getItemText(selectedPosition);
            }
        }
        return specStr;
    }

    /**
     * Looks up the display name of a car type code. The loop does not stop early, so the last
     * match wins; with no match the name is an empty string.
     */
    private String getCarTypeName(String carTypeCode) {
        String carTypeName = "";
        if (!TextUtils.isEmpty(carTypeCode) && carTypeAdapter != null) {
            List<CarTypeBean> carTypeBeans = carTypeAdapter.getCarTypes();
            if (carTypeBeans != null) {
                for (int i = 0; i < carTypeBeans.size(); i++) {
                    CarTypeBean carTypeBean = carTypeBeans.get(i);
                    if (carTypeBean != null && carTypeCode.equals(carTypeBean.getCarType())) {
                        carTypeName = carTypeBean.getCarTypeName();
                    }
                }
            }
        }
        return carTypeName;
    }

    /**
     * Shows the login prompt, opens the phone login screen and posts a FlagHolder(false) event.
     */
    private void goLogin() {
        Toast.makeText(getContext(), R.string.text_tips_please_login, Toast.LENGTH_SHORT).show();
        startActivity(new Intent(getActivity(), LoginPhoneActivity.class));
        EventBus.getDefault().post(new FlagHolder(false));
    }

    /**
     * Removing a stop reprices the route straight away. Adding is allowed while fewer than 11 rows
     * exist; the new row has item type 2 and the list scrolls to its last row. The common-routes
     * button acts only on the first row.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.lin_route_decrease:
            case R.id.iv_route_decrease:
                // 减一个
                routeAdapter.remove(position);
                refreshRoutePrice();
                break;
            case R.id.lin_route_add:
            case R.id.iv_route_add:
                // 加一个
                if (routeAdapter.getItemCount() < 11) {
                    routeAdapter.addRoute(new ShipperLineDtoList(2));
                    rvRoute.scrollToPosition(routeAdapter.getItemCount() - 1);
                } else {
                    Toast.makeText(getContext(), "地址最多添加10条", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.lin_common_route:
            case R.id.iv_common_route:
            case R.id.tv_common_route:
                if (position == 0) {
                    if (UserPrefs.getInstance().isLoggedIn()) {
                        startActivity(new Intent(getContext(), CommonUsedRoutesActivity.class));
                    } else {
                        goLogin();
                    }
                }

                break;
        }
    }

    /**
     * True only when every row has a non-empty origin name; an empty list counts as filled.
     */
    private boolean allOriginsFilled() {
        List<ShipperLineDtoList> lists = routeAdapter.getData();
        boolean isAllOk = true;
        for (int i = 0; i < lists.size(); i++) {
            ShipperLineDtoList origin = lists.get(i);
            if (TextUtils.isEmpty(origin.getOriginName())) {
                isAllOk = false;
            }
        }
        return isAllOk;
    }

    /**
     * A stop with latitude or longitude equal to 0 opens the address picker without a preset
     * point. The row position travels along and comes back in the AddressBean that
     * onChooseAddressEvent receives.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (routeAdapter != null) {
            ShipperLineDtoList routeBean = (ShipperLineDtoList) routeAdapter.getItem(position);
            double latitude = routeBean.getLatitude();
            double longtitude = routeBean.getLongtitude();
            LatLng latLng = null;
            if (longtitude != 0 && latitude != 0) {
                latLng = new LatLng(latitude, longtitude);
            }
            SelectAddrActivity.launch(getContext(), position, 0, latLng, routeBean);
        }
    }

    /**
     * No thread mode is given, so EventBus delivers this on the thread that posted it.
     */
    @Subscribe
    public void onDiscountCouponItemBeanEvent(DiscountCouponItemBean couponItemBean) {
        applyCoupon(couponItemBean);
    }

    /**
     * Handles only addresses whose fromServiceType is 0 and writes them into the row at the
     * event's position. When the first stop's area code differs from cityCode (an empty cityCode
     * compares as ""), the city switches and everything reloads; any other change only reprices
     * the route.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseAddressEvent(AddressBean addressBean) {
        if (addressBean != null) {
            int fromServiceType = addressBean.getFromServiceType();
            if (fromServiceType != 0) {
                return;
            }
            ShipperLineDtoList listBean = (ShipperLineDtoList) routeAdapter.getData().get(addressBean.getPosition());
            listBean.setConsignee(addressBean.getContactName());
            listBean.setConsigneeMobile(addressBean.getPhone());
            listBean.setIsSms(addressBean.getIsSms() + "");
            listBean.setOrigin(addressBean.getAddress());
            listBean.setAddressDetail(addressBean.getAddressDetail());
            listBean.setOriginCoordinate(addressBean.getLatitude() + "," + addressBean.getLongtitude());
            listBean.setLatitude(addressBean.getLatitude());
            listBean.setLongtitude(addressBean.getLongtitude());
            listBean.setOriginName(addressBean.getAddressTitle());
            listBean.setShipperSort(addressBean.getPosition());
            listBean.setProvinceCityArea(addressBean.getProvinceCityArea());
            listBean.setCityCode(addressBean.getCurrentAdCode());
            routeAdapter.setData(addressBean.getPosition(), listBean);
            if (addressBean.getPosition() == 0) {
                final String cityCodeTmp = TextUtils.isEmpty(cityCode) ? "" : cityCode;
                if (!cityCodeTmp.equals(addressBean.getCurrentAdCode())) {
                    cityCode = addressBean.getCurrentAdCode();
                    city = parseCityName(addressBean.getProvinceCityArea());
                    onRefresh();
                } else {
                    refreshRoutePrice();
                }
            } else {
                refreshRoutePrice();
            }
        }
    }

    /**
     * Handles only groups whose type is 0. It replaces the whole route, giving item type 1 to the
     * first address, 2 to the last and 3 to the rest, takes the city from the first address, and
     * reloads car types.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseCommonRouteEvent(AddressGroup addressGroup) {
        if (addressGroup != null) {
            int receiptType = addressGroup.getType();
            if (receiptType != 0) {
                return;
            }
            final List<AddressBean> addressBeans = addressGroup.getAddresses();
            List<ShipperLineDtoList> lists = new ArrayList<>();
            if (addressBeans != null) {
                for (int i = 0; i < addressBeans.size(); i++) {
                    AddressBean addressBean = addressBeans.get(i);
                    ShipperLineDtoList listBean;
                    if (i == 0) {
                        listBean = new ShipperLineDtoList(1);
                    } else if ((addressBeans.size() - 1) == i) {
                        listBean = new ShipperLineDtoList(2);
                    } else {
                        listBean = new ShipperLineDtoList(3);
                    }
                    listBean.setConsignee(addressBean.getContactName());
                    listBean.setConsigneeMobile(addressBean.getPhone());
                    listBean.setIsSms(addressBean.getIsSms() + "");
                    listBean.setOrigin(addressBean.getAddress());
                    listBean.setOriginCoordinate(addressBean.getLatitude() + "," + addressBean.getLongtitude());
                    listBean.setLatitude(addressBean.getLatitude());
                    listBean.setLongtitude(addressBean.getLongtitude());
                    listBean.setOriginName(addressBean.getAddressTitle());
                    listBean.setShipperSort(i);
                    listBean.setProvinceCityArea(addressBean.getProvinceCityArea());
                    listBean.setCityCode(addressBean.getCityCode());
                    if (i == 0) {
                        cityCode = addressBean.getCityCode();
                        city = parseCityName(addressBean.getProvinceCityArea());
                    }
                    lists.add(listBean);
                }
            }
            routeAdapter.setNewData(lists);
            onRefresh();
        }
    }

    /**
     * Receives chat message events but does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMEvent(MessageHolder messageHolder) {
    }


    /**
     * The price is hidden only when both ends resolve to a point, but the drive query is sent
     * either way; the answer arrives in onDriveRouteSearched.
     */
    private void refreshRoutePrice() {
        LatLonPoint from = getOriginPoint();
        LatLonPoint to = getDestinationPoint();
        List<LatLonPoint> latLonPointList = buildWaypoints();

        if (from != null && to != null) {
            setPriceVisible(false);
        }

        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(from, to);
        // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 2, latLonPointList, null, "");
        routeSearch.calculateDriveRouteAsyn(query);
    }

    /**
     * The price group and the calculating label are always shown one at a time, never both.
     */
    private void setPriceVisible(boolean visible) {
        groupPrice.setVisibility(visible ? View.VISIBLE : View.GONE);
        tvCalculation.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * 构造路径规划的途中点
     */
    private List<LatLonPoint> buildWaypoints() {
        List<ShipperLineDtoList> waypoints = routeAdapter.getData();
        List<LatLonPoint> latLonPointList = null;
        if (waypoints.size() > 2) {
            latLonPointList = new ArrayList<>();
            for (int i = 1; i < waypoints.size() - 1; i++) {
                ShipperLineDtoList listBean = waypoints.get(i);
                LatLonPoint pos = new LatLonPoint(listBean.getLatitude(), listBean.getLongtitude());
                latLonPointList.add(pos);
            }
        }
        return latLonPointList;
    }

    /**
     * 查找终点
     */
    private LatLonPoint getDestinationPoint() {
        List<ShipperLineDtoList> waypoints = routeAdapter.getData();
        LatLonPoint point = null;
        for (int i = 1; i < waypoints.size(); i++) {
            ShipperLineDtoList listBean = waypoints.get(waypoints.size() - i);
            String originName = listBean.getOriginName();
            if (!TextUtils.isEmpty(originName)) {
                point = new LatLonPoint(listBean.getLatitude(), listBean.getLongtitude());
                break;
            }
        }
        return point;
    }

    /**
     * 查找起点
     */
    private LatLonPoint getOriginPoint() {
        List<ShipperLineDtoList> waypoints = routeAdapter.getData();
        LatLonPoint from = null;
        if (waypoints.size() > 0) {
            double latitude = waypoints.get(0).getLatitude();
            double longtitude = waypoints.get(0).getLongtitude();
            if (latitude > 0 && longtitude > 0) {
                from = new LatLonPoint(latitude, longtitude);
            }

        }
        return from;
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        if (errorCode == 1000 && driveRouteResult != null) {
            if (driveRouteResult.getPaths() != null) {
                distance = Math.ceil(driveRouteResult.getPaths().get(0).getDistance() / 1000f);
                calculatePrice();
            }

        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * The fee needs the spec's starting price, included kilometres and per-kilometre price;
     * repricing always chains into a coupon reload.
     */
    public void calculatePrice() {
        if (selectedCar == null) {
            return;
        }
        orderPrice = computePrice(selectedCar.getPrice(), selectedCar.getKmPrice(), selectedCar.getOutstripPrice());
        updatePrice();
        loadCoupons();
    }

    /**
     * Skipped when no user id is stored or orderPrice is not positive. An empty cityCode, or one
     * equal to the fixed code, is replaced in the field itself by the stored default before the
     * request is built. The presenter's answer comes back in showCoupons.
     */
    private void loadCoupons() {
        UserPrefs prefs = UserPrefs.getInstance();
        String userId = prefs.getUserId();
        if (!TextUtils.isEmpty(userId) && orderPrice > 0) {
            setPriceVisible(true);
            //构造请求参数
            couponRequestParams = new GetCouponsRequestParams();
            //设置城市编码
            if (TextUtils.isEmpty(cityCode) || "440100".equals(cityCode)) {
                cityCode = prefs.getDefaultCityCode();
            }
            couponRequestParams.setAreaCode(cityCode);
            couponRequestParams.setCarType(selectedCar.getCarTypeCode());
            couponRequestParams.setSerivceCode(selectedCar.getServiceCode());
            couponRequestParams.setTotalAmount(orderPrice + "");
            couponRequestParams.setUserId(userId);
            //获取可用优惠券
            ((HomePresenter) presenter).loadCoupons(couponRequestParams);
        }
    }

    /**
     * 根据公里数、起步价格、基准公里数、超出单价计算订单价格
     */
    private double computePrice(double startingPrice, double startingPriceKm, double outstripPrice) {
        double computePrice = 0;
        if (distance > 0) {
            double d = distance - startingPriceKm;
            computePrice = ((d < 0) ? 0 : d) * outstripPrice + startingPrice;
        }
        return Math.ceil(computePrice);
    }

    /**
     * Looks up the text with no city restriction; the result arrives in onGeocodeSearched.
     */
    public void geocodeAddress(String address) {
        GeocodeQuery geocodeQuery = new GeocodeQuery(address, null);// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);// 发起异步地理编码请求
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        if (rCode == 1000) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                address.getAdcode();
                city = address.getCity();
                tvCity.setText("" + city);
            }
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {

    }

    /**
     * Closes every screen above MainActivity, then asks the presenter to rebuild the order
     * matching the keyword; the answer arrives in showRecommitOrder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaceOrderAgainEvent(OrderSearchKey orderSearchKey) {
        if (orderSearchKey != null) {
            String keyword = orderSearchKey.getKeyword();
            ActivityStackManager.getInstance().finishAbove(MainActivity.class);
            if (!TextUtils.isEmpty(keyword)) {
                ((HomePresenter) presenter).recommitOrder(keyword);
            }
        }
    }

    @Override
    protected void saveState() {
        super.saveState();
        UserPrefs.getInstance().saveDefaultRoute(routeAdapter.getData());
        UserPrefs.getInstance().setDefaultCityCode(cityCode);
        UserPrefs.getInstance().setDefaultCityName(city);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserPrefs.getInstance().saveDefaultRoute(routeAdapter.getData());
    }
}
