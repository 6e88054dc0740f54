/*
 * Displays a single order for the orderId taken from the launching intent. initData sets up the
 * AMap view, the stop list and pull-to-refresh, then asks the presenter for the order; the
 * presenter answers through showOrderDetail. showOrderDetail keeps the bean in orderDetail, sorts
 * the stops, draws markers, the car trail and the camera framing, fills the fee, goods and payment
 * rows, and sets the title and bottom buttons from the status codes. The MapView follows the
 * activity lifecycle, and the click handlers depend on orderId and on orderDetail being loaded.
 */
package com.alvozo.transport.ui.order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.OrderAddressBean;
import com.alvozo.transport.bean.OrderCarTrails;
import com.alvozo.transport.bean.OrderDetailBean;
import com.alvozo.transport.bean.OrderFollowingItem;
import com.alvozo.transport.map.RouteOverlay;
import com.alvozo.transport.ui.home.adapter.OrderHistoryAdapter;
import com.alvozo.transport.ui.order.contract.OrderDetailContract;
import com.alvozo.transport.ui.order.adapter.GridSpacingItemDecoration;
import com.alvozo.transport.ui.order.adapter.OrderDetailPictureAdapter;
import com.alvozo.transport.ui.order.adapter.RouteListAdapter;
import com.alvozo.transport.ui.order.event.OrderSearchKey;
import com.alvozo.transport.ui.order.fragment.PayModeDialogFragment;
import com.alvozo.transport.ui.order.presenter.OrderDetailPresenter;
import com.alvozo.transport.ui.photo.PhotoViewActivity;
import com.alvozo.transport.util.DateUtils;
import com.alvozo.transport.util.DensityUtils;
import com.alvozo.transport.util.MapUtils;
import com.alvozo.transport.util.ScreenUtils;
import com.alvozo.transport.view.MapContainer;
import com.alvozo.transport.view.ToolBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the MVP view for OrderDetailContract, as the pull-to-refresh listener and as the
 * RouteSearch listener. Map drawing, list adapters and row text are all redone on each
 * showOrderDetail call, so a refresh rebuilds the screen from the newest bean.
 */
public class OrderDetailActivity extends BaseMvpActivity implements SwipeRefreshLayout.OnRefreshListener, RouteSearch.OnRouteSearchListener, OrderDetailContract.View {
    /**
     * Obtained once in initMap. The null check there stops a second initMap call from replacing
     * the map or the RouteSearch.
     */
    private AMap aMap;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.rvRoute)
    RecyclerView rvRoute;
    private RouteListAdapter routeListAdapter;
    @BindView(R.id.btnCancelOrder)
    Button btnCancelOrder;
    @BindView(R.id.btnPlaceOrderAgain)
    Button btnPlaceOrderAgain;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.btnPayment)
    Button btnPayment;
    /**
     * Read from the "orderId" intent extra in initData before the first load. Refresh, cancel,
     * payment and reorder all use this value, not an id from the bean.
     */
    private String orderId;
    @BindView(R.id.rv_order_pic)
    RecyclerView rvOrderPic;
    private OrderDetailPictureAdapter pictureAdapter;
    @BindView(R.id.cd_order_pic)
    CardView cdOrderPic;
    @BindView(R.id.rv_order_history)
    RecyclerView rvOrderHistory;
    @BindView(R.id.cd_order_history)
    CardView cdOrderHistory;
    @BindView(R.id.tv_driver_superior)
    TextView tvDriverSuperior;
    @BindView(R.id.tv_tips)
    TextView tvTps;
    @BindView(R.id.tv_unloading_fee)
    TextView tvUnloadingFee;
    @BindView(R.id.tv_predict_distance)
    TextView tvPredictDistance;
    @BindView(R.id.tv_base_price)
    TextView tvBasePrice;
    @BindView(R.id.tv_start_km)
    TextView tvStartKm;
    @BindView(R.id.tv_overstep_km)
    TextView tvOverstepKm;
    @BindView(R.id.tv_user_car_time)
    TextView tvUseCarTime;
    @BindView(R.id.tv_extra_service)
    TextView tvExtraService;
    @BindView(R.id.tv_extra_word)
    TextView tvExtraWord;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_order_total_price)
    TextView tvOrderTotalPrice;
    @BindView(R.id.tv_overstep_price)
    TextView tvOverstepPrice;
    @BindView(R.id.tv_actual_payment_price)
    TextView tvActualPaymentPrice;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tvPayCountdownTime)
    TextView tvPayCountdownTime;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.tv_actual_payment_title)
    TextView tvActualPaymentPriceTitle;
    @BindView(R.id.cl_unloading_fee)
    ConstraintLayout clUnloadingFee;
    @BindView(R.id.cl_tips)
    ConstraintLayout clTips;
    /**
     * Latest bean passed to showOrderDetail. It stays null until the first load arrives, which is
     * why the payment click checks it.
     */
    private OrderDetailBean orderDetail;
    @BindView(R.id.tv_other_price)
    TextView tvOtherPrice;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.cl_other_price)
    ConstraintLayout clOtherPrice;
    @BindView(R.id.cl_discount)
    ConstraintLayout clDiscount;
    @BindView(R.id.cl_online_coupon)
    ConstraintLayout clOnlineCoupon;
    @BindView(R.id.nested_orderdetail)
    NestedScrollView nested;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.tv_price_title)
    TextView tvPriceTitle;
    @BindView(R.id.tv_online_coupon_price)
    TextView tvOnlineCouponPrice;
    @BindView(R.id.cv_route)
    CardView cvRoute;
    @BindView(R.id.map_container)
    MapContainer mapContainer;

    /**
     * Delegates to createOrderDetailPresenter, so the presenter that loadOrderDetail casts is an
     * OrderDetailPresenter bound to this view.
     */
    @Override
    public BasePresenter createPresenter() {
       return createOrderDetailPresenter();

    }

    /**
     * The order of steps matters: initMap must run before any drawing, and orderId must be read
     * from the intent before loadOrderDetail sends the request. With no intent, orderId is the
     * empty string.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        bindToolBar(toolBar);
        initMap(savedInstanceState);
        //初始化路径点列表
        initRouteList();

        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);

        //地图滑动
        mapContainer.setScrollView(nested);
        //获取传递过来的 订单Id
        orderId = (getIntent() != null) ?
                getIntent().getStringExtra("orderId") : "";

        //请求订单详情
        loadOrderDetail();
    }

    /**
     * MapView.onCreate receives the saved state before getMap is used, as the AMap lifecycle
     * requires. UI settings and RouteSearch are set up only on the first call. The style is loaded
     * again on every call, and then the custom style is switched on.
     */
    public void initMap(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(this);
        }
        MapUtils.loadMapStyle(getApplicationContext(),aMap);
        // 启用自定义地图样式
        aMap.setMapCustomEnable(true);

    }

    /**
     * Nested scrolling is off, so this list moves with the surrounding NestedScrollView instead of
     * scrolling by itself. The adapter starts with null data, and showOrderDetail fills it through
     * setNewData.
     */
    private void initRouteList() {
        rvRoute.setNestedScrollingEnabled(false);
        rvRoute.setHasFixedSize(true);
        rvRoute.setFocusable(false);
        routeListAdapter = new RouteListAdapter(null);
        rvRoute.setLayoutManager(new LinearLayoutManager(this));
        rvRoute.setAdapter(routeListAdapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }


    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，实现地图生命周期管理
        mapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，实现地图生命周期管理
        mapView.onPause();

    }

    /**
     * mapView is checked for null before it is destroyed; the map gets no onDestroy if the binding
     * never happened.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        if (mapView != null)
            mapView.onDestroy();
    }

    public OrderDetailPresenter createOrderDetailPresenter() {
        return new OrderDetailPresenter(this);
    }

    /**
     * The bean is used without a null check. Steps run in this order: title, stop sorting and
     * markers, trail, buttons, pictures, history, payment rows, fee rows, row visibility and
     * countdown. Each step overwrites the views from any earlier load.
     */
    @Override
    public void showOrderDetail(OrderDetailBean bean) {
        orderDetail = bean;
        //不同的状态显示的标题不一样
        updateTitle(bean.getOrderStatus());
        //将获取过来的 数据按照 viaOrder 排序
        List<OrderAddressBean> addresses = bean.getAddresses();
        // Sorting changes the bean's own list in place, in ascending viaOrder. Index 0 is then
        // used as the start marker and the last index as the end. For example, viaOrder values 2,
        // 0, 1 become 0, 1, 2.
        sortAddresses(addresses);


        if (addresses != null) {
            routeListAdapter.setNewData(addresses);
            // With fewer than two stops, the list is still filled, but the map is neither cleared
            // nor redrawn, so markers from an earlier load stay visible.
            if (addresses.size() >= 2) {
                // Clearing first removes the markers and the trail polyline from a previous load,
                // so a refresh does not stack overlays. drawCarTrails runs after this, so its
                // polyline survives.
                aMap.clear();
                LatLng latLngStart;
                LatLng latLngEnd;
                latLngStart = new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
                latLngEnd = new LatLng(addresses.get(addresses.size() - 1).getLatitude(),
                        addresses.get(addresses.size() - 1).getLongitude());
                aMap.addMarker(new MarkerOptions().position(latLngStart)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.chefeiyg_qi)));
                aMap.addMarker(new MarkerOptions().position(latLngEnd)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.chefeiyg_zhong)));
                // Only the first and last stops enter the bounds. Intermediate stops are not used
                // when the camera is framed.
                LatLngBounds.Builder b = LatLngBounds.builder();
                b.include(latLngStart);
                b.include(latLngEnd);

                // Padding is left 42 dp, right 42 dp, top as status bar plus toolbar height plus
                // 10 px, and bottom 180 dp. This keeps both markers clear of the toolbar and of
                // the lower part of the screen.
                aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(b.build(),
                        DensityUtils.dip2px(getApplicationContext(), 42.0F),
                        DensityUtils.dip2px(getApplicationContext(), 42.0F),
                        ScreenUtils.getStatusBarHeight(getApplicationContext()) + toolBar.getHeight() + 10,
                        DensityUtils.dip2px(getApplicationContext(), 180.0F)));
            }
        }
        // Runs even when addresses is null. If the trail has two or more points, its own camera
        // animation comes after the one above and replaces it.
        drawCarTrails(bean.getAflcOrderCarTrails());

        updateBottomButtons(bean.getOrderStatus());

        //订单图片
        List<String> receiptUrls = bean.getReceiptUrls();
        if (receiptUrls != null) {
            if (receiptUrls.size() > 0) {
                cdOrderPic.setVisibility(View.VISIBLE);
                // The 4-column grid is applied on every load that has pictures, along with a new
                // adapter; the 10 dp spacing is added only on the first such load.
                rvOrderPic.setLayoutManager(new GridLayoutManager(this, 4));
                if (pictureAdapter == null) {
                    rvOrderPic.addItemDecoration(new GridSpacingItemDecoration(DensityUtils.dip2px(getApplicationContext(), 10.0F), 4));
                }
                // A new adapter is built and attached on every load that has pictures. The click
                // listener below reads whichever adapter is current.
                pictureAdapter = new OrderDetailPictureAdapter(R.layout.item_order_detail_picture);
                rvOrderPic.setAdapter(pictureAdapter);
                pictureAdapter.setNewData(receiptUrls);
                // Opens PhotoViewActivity with the full URL list under "data_name", the tapped
                // index under "position" and from_type 1, so the viewer can start on the picture
                // that was tapped.
                pictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (pictureAdapter != null) {
                            ArrayList<String> data =
                                    (ArrayList<String>) pictureAdapter.getData();
                            Intent intent = new Intent(getApplicationContext(), PhotoViewActivity.class);
                            intent.putStringArrayListExtra("data_name", data);
                            intent.putExtra("position", position);
                            intent.putExtra("from_type", 1);
                            startActivity(intent);
                        }
                    }
                });
            } else {
                cdOrderPic.setVisibility(View.GONE);
            }
        } else {
            cdOrderPic.setVisibility(View.GONE);
        }

        //订单跟踪记录历史
        List<OrderFollowingItem> aflcOrderFollowingFiles = bean.getAflcOrderFollowingFiles();
        // A null or empty history list hides the whole card instead of leaving an empty list.
        // Nested scrolling is turned off for the same reason as the stop list.
        if (aflcOrderFollowingFiles != null) {
            if (aflcOrderFollowingFiles.size() > 0) {
                cdOrderHistory.setVisibility(View.VISIBLE);
                rvOrderHistory.setNestedScrollingEnabled(false);
                rvOrderHistory.setLayoutManager(new LinearLayoutManager(this));
                rvOrderHistory.setAdapter(new OrderHistoryAdapter((aflcOrderFollowingFiles == null) ?
                        new ArrayList<OrderFollowingItem>() :
                        aflcOrderFollowingFiles));
            } else {
                cdOrderHistory.setVisibility(View.GONE);
            }

        } else {
            cdOrderHistory.setVisibility(View.GONE);
        }

        // orderDetail is the bean that was stored at the top of this method, so these reads match
        // bean.
        String orderStatus = orderDetail.getOrderStatus();
        String payStatus = orderDetail.getPayStatus();
        String payTimeType = orderDetail.getPayTimeType();
        String payWay = orderDetail.getPayWay();
        if (!TextUtils.isEmpty(payStatus)) {
            // Only the unpaid and paid codes change the payment rows. Unpaid shows getOrderPrice,
            // and paid shows getFactPay with a pay-way label. Any other code, or an empty status,
            // leaves the title, amount and pay-way text as they were.
            switch (payStatus) {
                //未支付
                case "AF00801":
                    tvActualPaymentPriceTitle.setText("未支付：");
                    tvActualPaymentPrice.setText(String.format(getString(R.string.text_yuan), String.valueOf(orderDetail.getOrderPrice())));
                    if (!TextUtils.isEmpty(payTimeType)) {
                        if (payTimeType.equals("1")) {
                            tvPayWay.setText("(发货时付款)");
                        } else {
                            tvPayWay.setText("(发货时付款)");
                        }
                    }
                    break;
                //已支付
                case "AF00802":
                    tvActualPaymentPriceTitle.setText("实际支付：");
                    tvActualPaymentPrice.setText(String.format(getString(R.string.text_yuan), String.valueOf(orderDetail.getFactPay())));
                    if (!TextUtils.isEmpty(payWay)) {
                        // A pay-way code not listed here leaves tvPayWay unchanged.
                        switch (payWay) {
                            case "AF0041801"://钱包
                                tvPayWay.setText("(钱包支付)");
                                break;
                            case "AF0041802"://微信
                                tvPayWay.setText("(微信支付)");
                                break;
                            case "AF0041803"://支付宝
                                tvPayWay.setText("(支付宝支付)");
                                break;
                            case "AF0041804"://现金
                                tvPayWay.setText("(现金支付)");
                                break;
                        }
                    }
                    break;
            }
        }

        // The rows below prefix the bean's raw strings with "-" for deductions or "+" for
        // additions, and fall back to "-0" or "+0" when a string is empty. Rows that may be empty
        // or zero are hidden afterwards by updateVisibility. Goods and preferred-driver text come
        // from buildGoodsInfo and getFirstSelectText.
        tvOrderId.setText(orderId + "");
        //优惠劵价格
        tvCouponPrice.setText(!TextUtils.isEmpty(bean.getPreferentialPrice()) ? "-" + bean.getPreferentialPrice() : "-0");
        //线上优惠劵
        tvOnlineCouponPrice.setText(!TextUtils.isEmpty(bean.getReward()) ? "-" + bean.getReward() : "-0");
        //预计距离
        tvPredictDistance.setText(String.format(getString(R.string.text_km), String.valueOf(bean.getTotalMileage())));
        //基本价格
        tvBasePrice.setText(String.format(getString(R.string.text_yuan), String.valueOf(bean.getStartPrice())));
        //超出里程费用
        tvOverstepPrice.setText(String.format(getString(R.string.text_yuan), String.valueOf(bean.getOutMileagePrice())));
        //订单费用
        tvOrderTotalPrice.setText(String.format(getString(R.string.text_yuan),
                String.valueOf(bean.getStartPrice() + bean.getOutMileagePrice())));

        //基础费用（公里）
        tvStartKm.setText(String.format(getString(R.string.text_start_km),
                bean.getStartMileage() != null ? bean.getStartMileage() : ""));
        //超出里程
        tvOverstepKm.setText(String.format(getString(R.string.text_overstep_km),
                bean.getOutMileage() != null ? bean.getOutMileage() : ""));

        //用车类型
        tvCarType.setText((bean.getUsedCarTypeName() != null) ? bean.getUsedCarTypeName() : "");
        //用车时间
        tvUseCarTime.setText(DateUtils.formatTimestamp(bean.getUseCarTime(),
                getString(R.string.time_format)));


        //增值服务
        tvExtraService.setText(!TextUtils.isEmpty(bean.getExtraName()) ?
                bean.getExtraName() : getString(R.string.text_no));
        //增值留言
        tvExtraWord.setText(!TextUtils.isEmpty(bean.getSendWord()) ?
                bean.getSendWord() : getString(R.string.text_no));
        //货物信息
        tvGoodName.setText(buildGoodsInfo(bean));
        //首选司机
        tvDriverSuperior.setText(getFirstSelectText(bean.getIsFirst()));

        //小费
        tvTps.setText(!TextUtils.isEmpty(bean.getTip()) ?
                "+" + bean.getTip() : "+0");

        //其他费用
        tvOtherPrice.setText(!TextUtils.isEmpty(orderDetail.getDriverChangeFee()) ?
                "+" + orderDetail.getDriverChangeFee() : "+0");

        //卸货费
        tvUnloadingFee.setText(!TextUtils.isEmpty(orderDetail.getUnloadingFee()) ?
                "+" + orderDetail.getUnloadingFee() : "+0");

        // The text for these rows was set above; this step only decides whether each row is shown,
        // using the same source string.
        updateVisibility(clTips, bean.getTip());
        updateVisibility(clUnloadingFee, orderDetail.getUnloadingFee());
        updateVisibility(clOtherPrice, orderDetail.getDriverChangeFee());
        updateVisibility(clDiscount, bean.getPreferentialPrice());
        updateVisibility(clOnlineCoupon, bean.getReward());

        // update payment count down time
        updateCountdown(bean);
    }

    /**
     * Shows the row only when the string parses to a number above zero. For example, "5.5" makes
     * it VISIBLE, while "0", "" and null make it GONE. A value that is not a number, such as
     * "abc", throws NumberFormatException, which is caught, and the visibility is left as it was.
     */
    private void updateVisibility(ConstraintLayout l, String s) {
        try {
            if (!TextUtils.isEmpty(s)) {
                Double v = Double.valueOf(s);
                if (v > 0) {
                    l.setVisibility(View.VISIBLE);
                } else {
                    l.setVisibility(View.GONE);
                }
            } else {
                l.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 排序
     */
    private void sortAddresses(List<OrderAddressBean> addresses) {
        // A null list is left alone. Collections.sort is stable, so stops with equal viaOrder keep
        // the order the server sent.
        if (addresses != null) {
            Collections.sort(addresses, new Comparator<OrderAddressBean>() {
                @Override
                public int compare(OrderAddressBean o1, OrderAddressBean o2) {
                    // Comparing explicitly, instead of returning a difference, keeps the result
                    // free of the overflow that subtracting large values could cause.
                    if (o1.getViaOrder() > o2.getViaOrder()) {
                        return 1;
                    } else if (o1.getViaOrder() < o2.getViaOrder()) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
        }
    }

    /**
     * @param orderCarTrails 传过来的坐标点
     */
    private void drawCarTrails(List<OrderCarTrails> orderCarTrails) {
        // With null or fewer than two trail points, nothing is drawn and the camera stays where
        // showOrderDetail put it.
        if (orderCarTrails == null)
            return;
        if (orderCarTrails.size() < 2)
            return;
        LatLng latLngStart;
        LatLng latLngEnd;
        latLngStart = new LatLng(orderCarTrails.get(0).getLatitude(), orderCarTrails.get(0).getLongitude());
        latLngEnd = new LatLng(orderCarTrails.get(orderCarTrails.size() - 1).getLatitude(),
                orderCarTrails.get(orderCarTrails.size() - 1).getLongitude());
        // As with the stops, only the first and last trail points set the camera bounds, so a
        // trail that bends out beyond them may run off screen.
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(latLngStart);
        b.include(latLngEnd);
        List<LatLng> latLngs = toLatLngList(orderCarTrails);
        List<Integer> colorValues = new ArrayList<>();
        List<BitmapDescriptor> bitmapDescriptors = new ArrayList<>();

        int[] alphas = new int[]{Color.argb(255, 0, 255, 0), Color.argb(255, 255, 255, 0), Color.argb(255, 255, 0, 0)};
        //构建纹理队列
        List<BitmapDescriptor> textures = new ArrayList<>();
        // Builds the list of textures; the index list that follows refers to its entries.
        textures.add(BitmapDescriptorFactory.fromResource(R.drawable.custtexture));

        List<Integer> texIndexList = new ArrayList<>();
        texIndexList.add(0);
        texIndexList.add(1);
        texIndexList.add(2);
        Random random = new Random();
        for (int i = 0; i < latLngs.size(); i++) {
            int p = random.nextInt(3);
            //赋值颜色
            colorValues.add(alphas[p]);
            //赋值纹理
            bitmapDescriptors.add(textures.get(0));
        }
        // Draws every trail point as one 18-width polyline with the custtexture drawable, texture
        // indices 0, 1 and 2, and gradient on. The map is not cleared here, so removing old trails
        // depends on the clear in showOrderDetail.
        aMap.addPolyline((new PolylineOptions()).setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.custtexture))
                .setCustomTextureIndex(texIndexList)
                .addAll(latLngs)
                //使用自定义纹理进行渲染
                .useGradient(true).width(18f));
        // The bottom padding is the route card's height plus 50 dp, so the trail sits above that
        // card. getHeight returns 0 before layout, which leaves only the 50 dp.
        int viewHeight = cvRoute.getHeight();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(b.build(),
                DensityUtils.dip2px(getApplicationContext(), 42.0F),
                DensityUtils.dip2px(getApplicationContext(), 42.0F),
                ScreenUtils.getStatusBarHeight(getApplicationContext()) + toolBar.getHeight() + 10,
                viewHeight + DensityUtils.dip2px(getApplicationContext(), 50.0F)));
    }

    /**
     * Keeps the input order, with one LatLng per trail point, so the polyline follows the points
     * in the order they were recorded.
     */
    private List<LatLng> toLatLngList(List<OrderCarTrails> orderCarTrails) {
        List<LatLng> latLngs = new ArrayList<>();
        for (OrderCarTrails carTrails : orderCarTrails) {
            LatLng latLng = new LatLng(carTrails.getLatitude(), carTrails.getLongitude());
            latLngs.add(latLng);
        }
        return latLngs;
    }

    /**
     * A null status returns early. A code not listed here, including the AF00808 code that
     * updateBottomButtons checks, leaves the toolbar title unchanged.
     */
    private void updateTitle(String orderState) {
        if (orderState == null) {
            return;
        }
        switch (orderState) {
            // AF00801-待付款
            case "AF00801":
                toolBar.setTitle(R.string.title_not_payment);
                break;
            //AF00807 --- 已完成
            case "AF00807":
                toolBar.setTitle(R.string.title_order_complete);
                break;
            //AF00804-在途中
            case "AF00804":
                toolBar.setTitle(R.string.title_in_order);
                break;
            //AF0080601HZ --- 接单
            case "AF0080601HZ":
                toolBar.setTitle(R.string.title_driver_get_order);
                break;
            //AF0080602HZ --- 去取货
            case "AF0080602HZ":
                toolBar.setTitle(R.string.title_driver_go_to_pickup_place);
                break;
            //AF0080603HZ --- 到达取货地
            case "AF0080603HZ":
                toolBar.setTitle(R.string.title_driver_arrive_pickup_place);
                break;
            //AF0080604HZ --- 司机已取货
            case "AF0080604HZ":
                toolBar.setTitle(R.string.title_driver_has_loading);
                break;
            //AF0080605HZ --- 配送中
            case "AF0080605HZ":
                toolBar.setTitle(R.string.title_in_transit);
                break;
            //AF0080606HZ --- 已送达
            case "AF0080606HZ":
                toolBar.setTitle(R.string.title_driver_arrive_destination);
                break;
            //AF0080607HZ --- 已收货
            case "AF0080607HZ":
                toolBar.setTitle(R.string.title_driver_unloading);
                break;
        }
    }

    @Override
    public void showDictionary(DictionaryByCodeResponse bean) {

    }

    @Override
    public void showToast(String message) {

    }

    /**
     * Empty or null messages are dropped; any other message is shown as a short toast.
     */
    @Override
    public void showError(String message) {
        if (!TextUtils.isEmpty(message))
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only turns the swipe spinner on; the message text itself is not shown.
     */
    @Override
    public void showMessage(String message) {
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Also stops the spinner started by a pull-to-refresh, since onRefresh just reloads through
     * the presenter.
     */
    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {

    }

    /**
     * Both areas are reset to GONE first, so a refresh that moves the order to another status
     * hides buttons from the old status. Unpaid shows linBottom, AF00808 shows the reorder button,
     * and every other status shows neither.
     */
    private void updateBottomButtons(String orderStatus) {
        btnPlaceOrderAgain.setVisibility(View.GONE);
        linBottom.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(orderStatus)) {
            if (orderStatus.equals("AF00801")) {//待支付
                linBottom.setVisibility(View.VISIBLE);
            } else if (orderStatus.equals("AF00808")) {
                btnPlaceOrderAgain.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * Created and given this activity as listener in initMap. Results arrive in the
     * on...RouteSearched callbacks.
     */
    private RouteSearch routeSearch;

    /**
     * Acts only when the search succeeds and returns paths. It draws the first path with the
     * start, end and through-point icons, and keeps the overlay so the next result can remove it.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                DrivePath driveRoutePath = driveRouteResult.getPaths().get(0);
                routeOverlay = createRouteOverlay(driveRoutePath, driveRouteResult, R.drawable.chefeiyg_qi, R.drawable.chefeiyg_zhong, R.drawable.chefeiyg_jing);
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * Holds the overlay from the last successful drive search, so createRouteOverlay can clear it
     * before drawing a new one.
     */
    private RouteOverlay routeOverlay = null;

    /**
     * Clears the previous overlay, then builds a new one from the path, the result's start and
     * target, and the query's via points. A middle value of 0 means no through icon is set and
     * marker visibility is left at the overlay's default. The caller must store the return value
     * in the field.
     */
    private RouteOverlay createRouteOverlay(DrivePath drivePath, DriveRouteResult driveRouteResult,
                                            int start, int end, int middle) {
        List<LatLonPoint> passedByPoints = driveRouteResult.getDriveQuery()
                .getPassedByPoints();

        if (routeOverlay != null)
            //移除上一次的
            routeOverlay.clear();
        // This local variable hides the routeOverlay field. The field changes only when
        // onDriveRouteSearched assigns the returned value.
        RouteOverlay routeOverlay = new RouteOverlay(getApplicationContext(), aMap, drivePath,
                driveRouteResult.getStartPos(),
                driveRouteResult.getTargetPos(), passedByPoints);
        routeOverlay.setCustomStartIcon(BitmapDescriptorFactory.fromResource(start));
        routeOverlay.setCustomEndIcon(BitmapDescriptorFactory.fromResource(end));
        if (middle != 0) {
            routeOverlay.setCustomThroughIcon(BitmapDescriptorFactory.fromResource(middle));
            routeOverlay.setMarkersVisible(true);
        }
        routeOverlay.clear();
        routeOverlay.addToMap();

        return routeOverlay;
    }


    /**
     * Cancel needs a non-empty orderId and opens CancelOrderActivity with the fixed code
     * "AF00417". Payment needs a loaded orderDetail and passes its order price as a string.
     * Reorder posts an OrderSearchKey carrying orderId on the default EventBus.
     */
    @OnClick({R.id.btnCancelOrder, R.id.btnPayment, R.id.btnPlaceOrderAgain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancelOrder:
                if (TextUtils.isEmpty(orderId)) {
                    return;
                }
                CancelOrderActivity.start(this, "AF00417", orderId);
                break;
            case R.id.btnPayment:
                if (orderDetail != null) {
                    PayModeDialogFragment.showPayMode(String.valueOf(orderDetail.getOrderPrice()), orderId, getSupportFragmentManager());
                }
                break;
            case R.id.btnPlaceOrderAgain:
                if (!TextUtils.isEmpty(orderId)) {
                    EventBus.getDefault().post(new OrderSearchKey(orderId));
                }
                break;
        }
    }

    @Override
    public void onCancelSuccess() {

    }

    /**
     * Reloads the same orderId. The spinner the swipe started is turned off by hideLoading.
     */
    @Override
    public void onRefresh() {
        loadOrderDetail();
    }

    /**
     * The cast requires the presenter to be the OrderDetailPresenter that createPresenter
     * returns through createOrderDetailPresenter.
     */
    private void loadOrderDetail() {
       ((OrderDetailPresenter) presenter).loadOrderDetail(orderId);
    }

    /**
     * Joins the non-empty parts among name, weight and volume with "/". For example, name "Sofa",
     * empty weight and volume "2" give "Sofa/2", while an empty name with weight "10" gives "/10".
     * "无" is returned only when all three are empty.
     */
    private String buildGoodsInfo(OrderDetailBean bean) {
        if (TextUtils.isEmpty(bean.getGoodsName()) &&
                TextUtils.isEmpty(bean.getGoodsWeight()) &&
                TextUtils.isEmpty(bean.getGoodsVolume())) {
            return "无";
        }
        String goods = "";
        if (!TextUtils.isEmpty(bean.getGoodsName())) {
            goods = bean.getGoodsName();
        }
        if (!TextUtils.isEmpty(bean.getGoodsWeight())) {
            goods = goods + "/" + bean.getGoodsWeight();
        }
        if (!TextUtils.isEmpty(bean.getGoodsVolume())) {
            goods = goods + "/" + bean.getGoodsVolume();
        }
        return goods;
    }

    /**
     * 获取首选司机-是否选择
     * 包含 1 为已选择，否则为未选择
     */
    private String getFirstSelectText(String isFirst) {
        // Any value containing "1" counts as selected, so "1", "10" and "01" all give "已选择". Empty
        // or null gives "未选择".
        if (TextUtils.isEmpty(isFirst)) {
            return "未选择";
        } else {
            if (isFirst.contains("1")) {
                return "已选择";
            } else {
                return "未选择";
            }
        }
    }

    /**
     * Only sets visibility, shown when the order status is non-empty and hidden otherwise. This
     * method sets no countdown text.
     */
    private void updateCountdown(OrderDetailBean bean) {
        String orderStatus = bean.getOrderStatus();
        if (!TextUtils.isEmpty(orderStatus)) {
            tvPayCountdownTime.setVisibility(View.VISIBLE);
        } else {
            tvPayCountdownTime.setVisibility(View.GONE);
        }
    }
}
