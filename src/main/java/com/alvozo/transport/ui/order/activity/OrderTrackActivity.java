/*
 * Tracks one freight order on a map and changes the screen as the order's status moves on. An
 * OrderAddress event supplies the order number, and requestOrderInfo asks the presenter for the
 * track. showTrack switches on the status code to set panels and timers and to start an
 * asynchronous driving-route search. onDriveRouteSearched then draws a RouteOverlay and fills the
 * start marker's info window for that same status. A 10-second poll, IM messages, payment events
 * and presenter callbacks all loop back into requestOrderInfo. The cameraFixed flag, set on each
 * poll tick, makes that refresh leave the map and camera in place.
 */
package com.alvozo.transport.ui.order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.AddTipsRequestParams;
import com.alvozo.transport.bean.DataDictionaryBean;
import com.alvozo.transport.bean.DictionaryBean;
import com.alvozo.transport.bean.JMessageTextBean;
import com.alvozo.transport.bean.OrderAddressLineBean;
import com.alvozo.transport.bean.OrderTrackResponse;
import com.alvozo.transport.im.MessageHolder;
import com.alvozo.transport.map.RippleOverlay;
import com.alvozo.transport.map.RouteOverlay;
import com.alvozo.transport.ui.order.adapter.DictionaryAdapter;
import com.alvozo.transport.ui.order.contract.OrderTrackContract;
import com.alvozo.transport.ui.order.event.OrderAddress;
import com.alvozo.transport.ui.order.event.OrderComment;
import com.alvozo.transport.ui.order.event.OrderToggle;
import com.alvozo.transport.ui.order.event.ServiceFlags;
import com.alvozo.transport.ui.order.presenter.OrderTrackPresenter;
import com.alvozo.transport.util.ActivityStackManager;
import com.alvozo.transport.util.AppHelper;
import com.alvozo.transport.util.DateUtils;
import com.alvozo.transport.util.DensityUtils;
import com.alvozo.transport.util.MapUtils;
import com.alvozo.transport.util.ScreenUtils;
import com.alvozo.transport.util.UserPrefs;
import com.idlestar.ratingstar.RatingStarView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.realm.Realm;
import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 订单跟踪界面
 */
public class OrderTrackActivity extends BaseMvpActivity implements
        View.OnClickListener, AMap.InfoWindowAdapter, AMap.OnCameraChangeListener,
        RouteSearch.OnRouteSearchListener, AMap.OnMapLoadedListener, OrderTrackContract.View, AMap.OnMarkerClickListener {

    /**
     * Map taken from mapView in initData. It is null until then, and every drawing call below
     * relies on initData having run first.
     */
    private AMap aMap;
    /**
     * Camera target last set by moveCamera. The pending-order ripple is centred on it, so after
     * moveToFirstAddress it holds the first address line.
     */
    private LatLng currentLatLng;
    /**
     * Marker returned by addDriverMarkers. The pending-order branch of showTrack writes its
     * info-window text through setObject.
     */
    private Marker driverMarker;
    /**
     * The one route searcher. Each drawRoute variant submits an asynchronous query, and the answer
     * arrives in onDriveRouteSearched.
     */
    private RouteSearch routeSearch;
    /**
     * Opened in loadDictionaries and closed in onDestroy. The tip list read from it is a
     * Realm-managed list, so the instance stays open while that list is used.
     */
    private Realm realm;
    /**
     * Status code of the latest track. onDriveRouteSearched reads it when a result arrives to
     * decide how the route is drawn.
     */
    private String orderStatus = "";
    /**
     * Latest track from the presenter, replaced on each non-null showTrack. Most display helpers
     * return early while it is null.
     */
    private OrderTrackResponse orderInfo = null;
    /**
     * Seconds to the first waypoint, computed by showLoadingMarker and reused by
     * showRoadConditionForOrder. The first must run before the second, as case 4 of
     * onDriveRouteSearched does.
     */
    private int loadingSeconds = 0;
    /**
     * Tip amount options for the tip dialog. This is null when no dictionary record matches.
     */
    private RealmList<DictionaryBean> dictionaries = null;
    /**
     * Last popup menu shown. The menu-item branches of onClick dismiss it before acting.
     */
    private com.example.zhouwei.library.CustomPopWindow popupWindow = null;
    /**
     * Overlay currently drawn for the route. buildRouteOverlay clears the old one before replacing
     * it, and adjustInfoWindow reads its paddings.
     */
    private RouteOverlay routeOverlay = null;
    /**
     * Holds the accept countdown, the overtime counter, the poll and the no-driver countdown.
     * remove disposes one of them, and clear in onDestroy disposes whatever remains.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Overtime counter started by startOverTimeCountdown once the free loading time has run out.
     */
    private io.reactivex.subscribers.DisposableSubscriber<Long> countdownTimer = null;
    /**
     * Poll subscription. No code sets it back to null, so startPollingRefresh creates the poll at
     * most once per screen.
     */
    private io.reactivex.subscribers.DisposableSubscriber<Long> tipsTimer = null;
    /**
     * Countdown that runs while drivers are still being asked to accept a pending order.
     */
    private io.reactivex.subscribers.DisposableSubscriber<Long> arrivalTimer = null;
    /**
     * Ripple animation around the pending order's position. onDestroy stops it if it is still
     * running.
     */
    private RippleOverlay driverAnimator;
    /**
     * Set to true by each poll tick before the reload. The value is passed to the presenter, and
     * it makes resetMapView, moveToFirstAddress, showMessage and adjustMapPadding leave the map,
     * camera and loading dialog alone. It is set back to false by adjustMapPadding, by the
     * pending-order branch of showTrack, and by a failed or unhandled route result.
     */
    private boolean cameraFixed = false;
    /**
     * Set by getPassedPoints when an intermediate stop has status AF0080606CZ. For status
     * AF0080605HZ, onDriveRouteSearched uses it to choose the arrival text over the road-condition
     * text.
     */
    private boolean viaDestinationReached = false;
    /**
     * Name of the intermediate stop found with AF0080606CZ. It is recorded alongside
     * viaDestinationReached.
     */
    private String viaAddressName = null;
    /**
     * Set when a route result is drawn and cleared by adjustInfoWindow. This way the delayed check
     * in adjustMapPadding corrects the padding at most once per result.
     */
    private boolean routeCalculated = false;
    /**
     * View given to the map for info windows. adjustInfoWindow reads its laid-out bounds to see
     * whether it falls off the screen.
     */
    private View infoWindowView = null;
    /**
     * Intermediate stops not yet finished, rebuilt by getPassedPoints in ascending viaOrder. Its
     * first entry names the next destination.
     */
    private ArrayList<OrderAddressLineBean> passedAddresses = new ArrayList<>();
    /**
     * Free-loading-time countdown. It is disposed when a new route result is drawn, and again in
     * onDestroy.
     */
    private io.reactivex.disposables.Disposable loadingTimer;
    /**
     * Ten-second reassignment countdown from startWaitingCountdown. It is kept outside disposables
     * and disposed on its own.
     */
    private io.reactivex.disposables.Disposable waitingTimer;
    /**
     * Address lines of the latest track, sorted by viaOrder. Index 0 is the origin and the last
     * entry is the final destination.
     */
    private ArrayList<OrderAddressLineBean> addressLines;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.linPay)
    LinearLayout linPay;
    @BindView(R.id.ivPay)
    ImageView ivPay;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.linCallPhone)
    LinearLayout linCallPhone;
    @BindView(R.id.ivCallPhone)
    ImageView ivCallPhone;
    @BindView(R.id.tvCallPhone)
    TextView tvCallPhone;
    @BindView(R.id.linCancelOrder)
    LinearLayout linCancelOrder;
    @BindView(R.id.ivCancelOrder)
    ImageView ivCancelOrder;
    @BindView(R.id.tvCancelOrder)
    TextView tvCancelOrder;
    @BindView(R.id.linClaim)
    LinearLayout linClaim;
    @BindView(R.id.ivClaim)
    ImageView ivClaim;
    @BindView(R.id.tvClaim)
    TextView tvClaim;
    @BindView(R.id.linMore)
    LinearLayout linMore;
    @BindView(R.id.tvMore)
    TextView tvMore;
    /**
     * Toolbar menu. resetMapView hides it, and only the pending-order status shows it again.
     */
    @BindView(R.id.tv_more_menu)
    TextView tvMoreMenu;
    @BindView(R.id.ivUser)
    ImageView ivUser;
    @BindView(R.id.tvDriverName)
    TextView tvDriverName;
    @BindView(R.id.tvCarNumber)
    TextView tvCarNumber;
    @BindView(R.id.tvCarInfo)
    TextView tvCarInfo;
    @BindView(R.id.tvDiscountsInfo)
    TextView tvDiscountsInfo;
    @BindView(R.id.tvAboutDriverTips)
    TextView tvAboutDriverTips;
    @BindView(R.id.tvAboutDriverTips1)
    TextView tvAboutDriverTips1;
    @BindView(R.id.tvAboutDriverTips2)
    TextView tvAboutDriverTips2;
    @BindView(R.id.tvAboutDriverTips3)
    TextView tvAboutDriverTips3;
    @BindView(R.id.tvAboutDriverTips4)
    TextView tvAboutDriverTips4;
    @BindView(R.id.cvInfo)
    View cvInfo;
    @BindView(R.id.cvInfo2)
    CardView cvInfo2;
    @BindView(R.id.cvTips)
    CardView cvTips;
    @BindView(R.id.ivTips)
    ImageView ivTips;
    @BindView(R.id.tvcTime)
    TextView tvcTime;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvContentPriority)
    TextView tvContentPriority;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.ivLocation)
    ImageView ivLocation;
    @BindView(R.id.ivOrder)
    ImageView ivOrder;
    @BindView(R.id.tvTipsTitle)
    TextView tvTipsTitle;
    @BindView(R.id.ivCar)
    ImageView ivCar;
    @BindView(R.id.ratingBar)
    RatingStarView ratingBar;
    /**
     * The two groups swap places: showWaitingDriver shows this one, and showDriverInfo shows the
     * driver group below.
     */
    @BindView(R.id.group_wait_show_driver)
    Group groupWaitDriverInfo;
    @BindView(R.id.group_driver_info)
    Group groupDriverInfo;
    @BindView(R.id.tv_waiting_driver)
    TextView tvWaitingDriver;
    @BindView(R.id.lin_waiting_driver)
    LinearLayout linWaitingDriver;
    @BindView(R.id.lin_driver_reassignment)
    LinearLayout linDriverReassignment;
    @BindView(R.id.cv_driver_reassignment)
    CardView cvDriverReassignment;
    @BindView(R.id.tv_driver_reassignment_reason)
    TextView tvDriverReassignmentReason;
    @BindView(R.id.tv_waiting_driver_time)
    TextView tvWaitingDriverTime;
    /**
     * Second set of cancel and contact controls, handled by onViewClicked rather than onClick.
     */
    @BindView(R.id.iv_cancel_order)
    ImageView ivCancelOrder1;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder1;
    @BindView(R.id.lin_cancel_order)
    LinearLayout linCancelOrder1;
    @BindView(R.id.iv_contact_service)
    ImageView ivContactService;
    @BindView(R.id.tv_contact_service)
    TextView tvContactService;
    @BindView(R.id.lin_contact_service)
    LinearLayout linContactService;
    @BindView(R.id.btn_contact_service)
    Button btnContactService;
    /**
     * Three tip rows: clTips1 holds the single-line arrival text, clTips2 the time and
     * road-condition pair, and clTips3 the price details.
     */
    @BindView(R.id.clTips1)
    ConstraintLayout clTips1;
    @BindView(R.id.clTips2)
    ConstraintLayout clTips2;
    @BindView(R.id.clTips3)
    ConstraintLayout clTips3;
    @BindView(R.id.clDriver)
    ConstraintLayout clDriver;

    @Override
    public BasePresenter createPresenter() {
        // Builds the presenter through newPresenter. Code in this class casts presenter back to
        // OrderTrackPresenter before calling it.
        return newPresenter();
    }

    public OrderTrackPresenter newPresenter() {
        // The presenter receives this activity as its view, so its results land in showTrack,
        // showError and the other view callbacks here.
        return new OrderTrackPresenter(this);
    }

    /**
     * 订单号
     */
    private String orderId;

    /**
     * This subscription is sticky, so an OrderAddress posted before this screen subscribed still
     * delivers the order number, which getOrderId carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onOrderInfoEvent(OrderAddress event) {
        // A new order number replaces the old one and starts a fresh load at once.
        if (event != null) {
            orderId = event.getOrderId();
            requestOrderInfo();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        bindClickListeners();
        // Opens the Realm instance that onDestroy closes.
        loadDictionaries();
        // The MapView gets onCreate with the saved state before getMap is called. The other
        // lifecycle methods below forward the rest of the activity's lifecycle to it.
        mapView.onCreate(savedInstanceState);
        // Listeners and the route searcher are wired only on the first pass, while no map is held
        // yet.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnMapLoadedListener(this);
            aMap.setOnCameraChangeListener(this);
            aMap.setOnMarkerClickListener(this);
            aMap.setInfoWindowAdapter(this);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(this);
        }
        // The custom style is loaded first, then custom styling is switched on.
        MapUtils.loadMapStyle(getApplicationContext(), aMap);
        aMap.setMapCustomEnable(true);
    }

    /**
     * 绑定点击监听事件
     */
    private void bindClickListeners() {
        // Each pay, call, cancel, claim and more control registers its row, icon and text, so a
        // tap anywhere on the row reaches onClick.
        linPay.setOnClickListener(this);
        ivPay.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        linCallPhone.setOnClickListener(this);
        ivCallPhone.setOnClickListener(this);
        tvCallPhone.setOnClickListener(this);
        linCancelOrder.setOnClickListener(this);
        ivCancelOrder.setOnClickListener(this);
        tvCancelOrder.setOnClickListener(this);
        linClaim.setOnClickListener(this);
        ivClaim.setOnClickListener(this);
        tvClaim.setOnClickListener(this);
        linMore.setOnClickListener(this);
        tvMore.setOnClickListener(this);
    }

    /**
     * 加载数据字典服务项数据
     */
    private void loadDictionaries() {
        // The instance is kept in the realm field rather than closed here, because the returned
        // list is read again when the tip dialog opens.
        realm = Realm.getDefaultInstance();
        // Tip amount options are stored under the dictionary record whose code is AF00405.
        RealmList<DictionaryBean> dictionary = queryDictionary(realm, "code", "AF00405");
        setDictionaries(dictionary);
    }

    /**
     * 按字段和值查询数据字典
     */
    private RealmList<DictionaryBean> queryDictionary(Realm realm, String field, String value) {
        DataDictionaryBean dictionaryBean = realm.where(DataDictionaryBean.class).equalTo(field, value).findFirst();
        // No matching record gives null, and loadDictionaries stores that null unchanged.
        if (dictionaryBean == null) {
            return null;
        } else {
            return dictionaryBean.getList();
        }
    }

    /**
     * The tip dialog and its grid read the options through this getter.
     */
    public RealmList<DictionaryBean> getDictionaries() {
        return dictionaries;
    }

    public void setDictionaries(RealmList<DictionaryBean> dictionaries) {
        this.dictionaries = dictionaries;
    }

    /**
     * 初始化顶部标题栏
     */
    private void initToolbar() {
        // An empty toolbar title leaves the visible title to tvTitle, which showTrack changes with
        // the status.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        tvTitle.setText(R.string.title_in_order);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ripple exists only after a pending order was shown. A failure while stopping it is
        // logged and ignored, so the rest of the cleanup still runs.
        if (driverAnimator != null) {
            try {
                if (driverAnimator.isRunning()) {
                    driverAnimator.stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Destroying the map view comes after the ripple is stopped.
        mapView.onDestroy();
        // These two timers are not in disposables, so they are disposed one by one here.
        if (loadingTimer != null) {
            loadingTimer.dispose();
        }
        if (waitingTimer != null) {
            waitingTimer.dispose();
        }
        // Disposes the accept countdown, the overtime counter, the poll and any no-driver
        // countdown still running.
        disposables.clear();
        // Closes the instance opened in loadDictionaries.
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs each activity lifecycle call forwarded. The pause and save-state
        // overrides below do the same.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 默认显示图标
     */

    private Marker addDriverMarkers(LatLng position) {
        // Two markers share the point. The first uses the oval icon, centred by the 0.5/0.5
        // anchor. Only the second is returned, so info-window text goes on it.
        aMap.addMarker(new MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.querenfh_oval))
                .anchor(0.5f, 0.5f));
        return aMap.addMarker(new MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.querenfh_nav_qi)));
    }

    /**
     * 启动动画
     */
    private void startDriverAnimation(LatLng center) {
        // Clears every marker, overlay and drawn route before the ripple is added.
        aMap.clear();
        driverAnimator = new RippleOverlay(aMap, center, getApplicationContext());
        // Stops the new ripple before its settings are changed. start below then runs it with
        // these values.
        driverAnimator.stop();
        driverAnimator.setRippleCount(3);
        driverAnimator.setWaveColor(Color.parseColor("#98D5FF"));
        driverAnimator.setFillColor(0);
        // The diameter is the longitude divided by the latitude, times 85. At longitude 120 and
        // latitude 30 it is 120 / 30 * 85 = 340.
        float scale = (float) (center.longitude / center.latitude * 85.0);
        driverAnimator.setDiameter(scale);
        driverAnimator.setDelay(800L);
        driverAnimator.setDuration(2400L);
        driverAnimator.start();
        // The markers are added after clear, so they remain and become the target of the
        // pending-order info texts.
        driverMarker = addDriverMarkers(center);
    }

    @OnClick(R.id.ivLocation)
    public void onLocationClick() {
        // Recentres by reloading the track. onIMEvent also calls this for order messages other
        // than type 8.
        if (!TextUtils.isEmpty(orderId)) {
            requestOrderInfo();
        }
    }

    @OnClick(R.id.ivOrder)
    public void onOrderClick() {
        // With no order number the tap is ignored.
        if (!TextUtils.isEmpty(orderId)) {
            Intent intent = new Intent(getApplicationContext(), OrderDetailActivity.class);
            intent.putExtra("orderId", orderId != null ? orderId : "");
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_more_menu)
    public void onMoreMenuClick() {
        // A new popup is built on each tap and kept in popupWindow, so onClick can dismiss it when
        // one of its two items is chosen.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_order_more_menu, null);
        TextView tvContactService01 = (TextView) contentView.findViewById(R.id.tv_contact_service_menu);
        TextView tvCancelOrder01 = (TextView) contentView.findViewById(R.id.tv_cancel_order_menu);
        tvContactService01.setOnClickListener(this);
        tvCancelOrder01.setOnClickListener(this);
        popupWindow = new com.example.zhouwei.library.CustomPopWindow.PopupWindowBuilder(this).setView(contentView).create();
        // The x offset is the toolbar width minus the popup width minus 16 dp, which lines the
        // popup up with the toolbar's right side. The y offset puts it 5 dp below the toolbar.
        popupWindow.showAsDropDown(toolbar, toolbar.getWidth() - popupWindow.getWidth() - DensityUtils.dp2px(getApplicationContext(), 16f), DensityUtils.dp2px(getApplicationContext(), 5f));
    }

    @OnClick(R.id.ivTips)
    public void onAddTipClick() {
        // Tip dialog with a grid of preset amounts and a field for another amount. Both paths end
        // in addTip.
        View view = getLayoutInflater().inflate(R.layout.dialog_add_tip, null);
        GridView gridView = (GridView) view.findViewById(R.id.gridView);
        EditText other = (EditText) view.findViewById(R.id.etOtherAmount);
        DictionaryAdapter adapter = new DictionaryAdapter(getApplicationContext(), getDictionaries());
        gridView.setAdapter(adapter);
        com.timmy.tdialog.TDialog builder = new com.timmy.tdialog.TDialog.Builder(getSupportFragmentManager())
                .setDialogView(view)
                .setScreenWidthAspect(OrderTrackActivity.this, 0.85f)
                .addOnClickListener(new int[]{R.id.btnCancel, R.id.btnConfirm})
                .setDimAmount(0.6f)
                .setOnViewClickListener(new com.timmy.tdialog.listener.OnViewClickListener() {
                    @Override
                    public void onViewClick(com.timmy.tdialog.base.BindViewHolder viewHolder, View view, final com.timmy.tdialog.TDialog dialog) {
                        switch (view.getId()) {
                            case R.id.btnCancel:
                                dialog.dismiss();
                                break;
                            case R.id.btnConfirm:
                                // Confirm sends whatever the other-amount field holds. An empty
                                // field is dropped by addTip.
                                final String tip = ((EditText) viewHolder.getView(R.id.etOtherAmount)).getText().toString();
                                addTip(tip);
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                }).create();
        // The shown dialog is kept so that a tap on the grid can dismiss it.
        final com.timmy.tdialog.TDialog dialog = builder.show();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A preset sends its dictionary entry's name as the tip value.
                String value = getDictionaries().get(position).getName();
                addTip(value);
                dialog.dismiss();
            }
        });
        // The watcher limits what can be typed; see addTipTextWatcher.
        addTipTextWatcher(other);
    }

    private void addTip(String value) {
        // An empty value sends no request.
        if (!TextUtils.isEmpty(value)) {
            AddTipsRequestParams requestParams = new AddTipsRequestParams();
            requestParams.setOrderSerial(orderId);
            requestParams.setShipperId(UserPrefs.getInstance().getUserId());
            // The request carries the order number, the signed-in user's id and the tip exactly as
            // entered.
            requestParams.setTip(value);
            ((OrderTrackPresenter) presenter).addTips(requestParams);
        }
    }

    private void addTipTextWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Each setText below re-enters this method. Empty text returns here, which ends
                // the chain after the field is cleared.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // A leading zero clears the field. The rest of this pass still parses the old
                // text, so "05" is read as 5.
                if (s.toString().startsWith("0")) {
                    editText.setText("");
                }
                // The field is parsed as an int.
                int input = Integer.valueOf(text);
                // Amounts above 200 are replaced with 200. For example, 350 becomes 200, and the
                // re-entry with "200" leaves it as is.
                if (input > 200) {
                    editText.setText("200");
                }
            }
        });
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // One view is inflated once and then reused for every marker.
        if (infoWindowView == null) {
            infoWindowView = getLayoutInflater().inflate(R.layout.info_window_order_track, null);
        }
        TextView content = (TextView) infoWindowView.findViewById(R.id.tvContent);
        // Markers here get their text as a String or a Spanned, both of which are CharSequence, so
        // the cast holds for them.
        CharSequence info = (CharSequence) marker.getObject();
        // With no text on the marker, the reused view keeps whatever the previous marker put in
        // it.
        if (!TextUtils.isEmpty(info)) {
            content.setText(info);
        }
        return infoWindowView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Unlike getInfoWindow, this inflates a new view on each call and replaces the cached one
        // with it.
        infoWindowView = getLayoutInflater().inflate(R.layout.info_window_order_track, null);
        TextView content = (TextView) infoWindowView.findViewById(R.id.tvContent);
        CharSequence info = (CharSequence) marker.getObject();
        if (!TextUtils.isEmpty(info)) {
            content.setText(info);
        }
        return infoWindowView;
    }

    /**
     * Camera movement is not tracked; both camera callbacks are empty.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
    }

    @Override
    public void showTrack(final OrderTrackResponse orderInfo) {
        // A null track is ignored and the screen stays as it was.
        if (orderInfo != null) {
            this.orderInfo = orderInfo;
            // Clears the map and hides the panels unless a poll refresh is running.
            resetMapView();
            ArrayList<OrderAddressLineBean> addressLines = orderInfo.getAflcShipperAddressDtos();
            // Sorted in place. The list object belongs to orderInfo, so every later reader of that
            // list sees the sorted order.
            sortAddressLines(addressLines);
            this.addressLines = addressLines;
            // Centres on the first line. This also sets currentLatLng, which the pending-order
            // ripple uses.
            moveToFirstAddress(addressLines);
            updatePayButtons(orderInfo.getPayStatus());
            orderStatus = orderInfo.getOrderStatus();
            // The poll is started for every status except these three. Once started, it keeps
            // running through later statuses.
            if (!orderStatus.equals("AF00804")
                    && !orderStatus.equals("AF0080601HZ")
                    && !orderStatus.equals("AF0080608HZ")) {
                startPollingRefresh();
            }
            // A status not listed here changes nothing beyond the steps above.
            switch (orderStatus) {
                case "AF00804"://待接单
                    tvTitle.setText(R.string.title_in_order);
                    linDriverReassignment.setVisibility(View.GONE);
                    tvMoreMenu.setVisibility(View.VISIBLE);
                    cvTips.setVisibility(View.VISIBLE);
                    tvTips.setVisibility(View.VISIBLE);
                    // Draws the ripple at the first address. This clears the map even during a
                    // poll refresh, and cameraFixed is reset right after.
                    startDriverAnimation(currentLatLng);
                    cameraFixed = false;
                    // A grabbed order stops the accept countdown, hides the tip controls and shows
                    // the grab text on the marker.
                    if (orderInfo.isGrab()) {
                        cancelCountdownTimer();
                        clDriver.setVisibility(View.INVISIBLE);
                        tvContentPriority.setVisibility(View.VISIBLE);
                        tvContentPriority.setText(Html.fromHtml(getString(R.string.text_sys_first_call_car)));
                        driverMarker.setTitle("title");
                        String grabText = getString(R.string.text_already_grab_order);
                        driverMarker.setObject(grabText);
                        driverMarker.showInfoWindow();
                        ivTips.setVisibility(View.GONE);
                        cvTips.setVisibility(View.GONE);
                    } else {
                        ivTips.setVisibility(View.VISIBLE);
                        clDriver.setVisibility(View.VISIBLE);
                        tvContentPriority.setVisibility(View.GONE);
                        // useTime and nowTime are milliseconds, so diff is how long the order has
                        // waited. It is compared with 10000 for ten seconds.
                        final String isFirstCall = orderInfo.getIsFirst();
                        final long useTime = orderInfo.getUseTime();
                        final long nowTime = orderInfo.getNowTime();
                        long diff = nowTime - useTime;
                        long seconds = diff / 1000L;
                        // A favourite-driver order in its first 10 s. For example, nowTime -
                        // useTime = 6000 takes this branch and starts the favourite countdown from
                        // 6 s.
                        if (isFirstCall.equals("1") && (diff < 10000)) {
                            tvTipsTitle.setText("已为您通知收藏的司机");
                            tvTipsTitle.setTextColor(Color.parseColor("#333333"));
                            tvContent.setText(R.string.text_time_tips1);
                            driverMarker.setTitle("title");
                            String tips = "已为您通知收藏的司机";
                            driverMarker.setObject(tips);
                            driverMarker.showInfoWindow();
                            startCountdownTimer(diff, isFirstCall);
                        } else if (isFirstCall.equals("1") && diff >= 10000) {
                            // A favourite-driver order past 10 s. The priority text replaces the
                            // driver panel, no countdown starts, and the marker shows the number
                            // of notified drivers when it is above 0.
                            clDriver.setVisibility(View.INVISIBLE);
                            tvContentPriority.setVisibility(View.VISIBLE);
                            tvContentPriority.setText(Html.fromHtml(getString(R.string.text_sys_first_call_favorite_car)));
                            int nums = orderInfo.getPushDriverNums();
                            if (nums > 0) {
                                driverMarker.setTitle("title");
                                Spanned notifyText = buildNotifyText(String.valueOf(nums), getResources().getString(R.string.text_notify_driver));
                                driverMarker.setObject(notifyText);
                                driverMarker.showInfoWindow();
                            }
                        } else {
                            // An order open to all drivers. The countdown below uses the high-seas
                            // limit instead of the favourite one.
                            tvTipsTitle.setText(R.string.text_sys_choose_driver);
                            tvTipsTitle.setTextColor(Color.parseColor("#333333"));
                            tvContent.setText(R.string.text_time_tips1);
                            int nums = orderInfo.getPushDriverNums();
                            if (nums > 0) {
                                driverMarker.setTitle("title");
                                Spanned notifyText = buildNotifyText(String.valueOf(nums), getResources().getString(R.string.text_notify_driver));
                                driverMarker.setObject(notifyText);
                                driverMarker.showInfoWindow();
                            }
                            startCountdownTimer(diff, isFirstCall);
                        }
                    }
                    break;
                // For every status from here on, resetMapView has already hidden the panels, so
                // each case shows the ones it needs.
                case "AF0080601HZ"://接单，等待司机
                    tvTitle.setText(R.string.title_driver_get_order);
                    linClaim.setVisibility(View.GONE);
                    linCancelOrder.setVisibility(View.VISIBLE);
                    cvInfo.setVisibility(View.VISIBLE);
                    cvInfo2.setVisibility(View.VISIBLE);
                    String isVipCar = TextUtils.isEmpty(orderInfo.getIsVipCar()) ? "" : orderInfo.getIsVipCar();
                    String firstCallStatus = TextUtils.isEmpty(orderInfo.getPlatFormOrderStatus()) ? "" : orderInfo.getPlatFormOrderStatus();
                    // The same condition appears in case 1 of onDriveRouteSearched, which picks
                    // the icons for this route. The two must match.
                    if (isVipCar.equals("1") || "AF0080501".equals(firstCallStatus)) {
                        showWaitingDriver();
                        // Waiting for the platform's driver: the route runs from origin to
                        // destination through all intermediate stops.
                        drawRouteViaWaypoints(getOriginPoint(addressLines), getDestinationPoint(addressLines), getWaypoints(addressLines));
                    } else {
                        showDriverInfo();
                        // An assigned driver: the route runs from the driver's reported position
                        // to the origin.
                        drawRoute(new LatLonPoint(orderInfo.getLatitude(), orderInfo.getLongitude()), getOriginPoint(addressLines));
                    }
                    break;
                case "AF0080602HZ"://司机前往提货点
                    tvTitle.setText(R.string.title_driver_go_to_pickup_place);
                    linClaim.setVisibility(View.GONE);
                    linCancelOrder.setVisibility(View.VISIBLE);
                    cvInfo.setVisibility(View.VISIBLE);
                    cvInfo2.setVisibility(View.VISIBLE);
                    showDriverInfo();
                    // Same driver-to-origin route as an assigned driver.
                    drawRoute(new LatLonPoint(orderInfo.getLatitude(), orderInfo.getLongitude()), getOriginPoint(addressLines));
                    break;
                case "AF0080603HZ"://司机已到提货点
                    tvTitle.setText(R.string.title_driver_arrive_pickup_place);
                    linClaim.setVisibility(View.VISIBLE);
                    linCancelOrder.setVisibility(View.GONE);
                    cvInfo.setVisibility(View.VISIBLE);
                    cvInfo2.setVisibility(View.VISIBLE);
                    showDriverInfo();
                    // Origin to destination, with waypoints that begin at the driver's position
                    // followed by the intermediate stops from getRoutePoints.
                    drawRouteWithWaypoints(getOriginPoint(addressLines), getDestinationPoint(addressLines), getRoutePoints(addressLines, new LatLonPoint(orderInfo.getLatitude(), orderInfo.getLongitude())));
                    break;
                case "AF0080604HZ"://司机已装货
                    tvTitle.setText(R.string.title_driver_has_loading);
                    linClaim.setVisibility(View.VISIBLE);
                    linCancelOrder.setVisibility(View.GONE);
                    cvInfo.setVisibility(View.VISIBLE);
                    cvInfo2.setVisibility(View.VISIBLE);
                    showDriverInfo();
                    // Driver to destination through the stops not yet finished. getPassedPoints
                    // also refreshes passedAddresses and viaDestinationReached, which the route
                    // callback reads later.
                    drawRouteWithWaypoints(new LatLonPoint(orderInfo.getLatitude(), orderInfo.getLongitude()), getDestinationPoint(addressLines), getPassedPoints(addressLines));
                    break;
                case "AF0080605HZ"://司机运输中
                    tvTitle.setText(R.string.title_in_transit);
                    linClaim.setVisibility(View.VISIBLE);
                    linCancelOrder.setVisibility(View.GONE);
                    cvInfo.setVisibility(View.VISIBLE);
                    cvInfo2.setVisibility(View.VISIBLE);
                    showDriverInfo();
                    // Same route as the loaded status. The result is drawn differently in case 5
                    // of onDriveRouteSearched.
                    drawRouteWithWaypoints(new LatLonPoint(orderInfo.getLatitude(), orderInfo.getLongitude()), getDestinationPoint(addressLines), getPassedPoints(addressLines));
                    break;
                case "AF0080606HZ"://到达卸货点
                    tvTitle.setText(R.string.title_driver_arrive_destination);
                    linClaim.setVisibility(View.VISIBLE);
                    linCancelOrder.setVisibility(View.GONE);
                    cvInfo.setVisibility(View.VISIBLE);
                    cvInfo2.setVisibility(View.VISIBLE);
                    showDriverInfo();
                    // Only the driver and the destination; no waypoints are passed.
                    drawRouteWithWaypoints(new LatLonPoint(orderInfo.getLatitude(), orderInfo.getLongitude()), getDestinationPoint(addressLines), null);
                    break;
                case "AF0080607HZ"://卸货中
                    tvTitle.setText(R.string.title_driver_unloading);
                    linClaim.setVisibility(View.VISIBLE);
                    linCancelOrder.setVisibility(View.GONE);
                    // Hands over to the unloading-complete screen. The order number follows as a
                    // sticky OrderComment, which a subscriber still receives if it registers after
                    // the post.
                    ActivityStackManager.getInstance().finishCurrent();
                    Intent intent = new Intent(this, UnloadingCompleteActivity.class);
                    startActivity(intent);
                    OrderComment event = new OrderComment();
                    event.setOrderId(orderId);
                    EventBus.getDefault().postSticky(event);
                    break;
                case "AF00807":
                    tvTitle.setText(R.string.title_driver_unloading);
                    linClaim.setVisibility(View.VISIBLE);
                    linCancelOrder.setVisibility(View.GONE);
                    // AF00807 closes this screen without opening another one.
                    finish();
                    break;
                case "AF00808":
                    // AF00808 opens the order details and closes this screen.
                    Intent detailIntent = new Intent(getApplicationContext(), OrderDetailActivity.class);
                    detailIntent.putExtra("orderId", orderId != null ? orderId : "");
                    startActivity(detailIntent);
                    finish();
                    break;
                case "AF0080608HZ"://车主改派
                    tvTitle.setText(R.string.title_driver_reassignment);
                    linCancelOrder.setVisibility(View.GONE);
                    linDriverReassignment.setVisibility(View.VISIBLE);
                    // After loading is complete, the contact-service button is shown. Before that,
                    // a 10-second countdown ends in a reload.
                    if (orderInfo.isCompletedLoading()) {
                        btnContactService.setVisibility(View.VISIBLE);
                        String cause = TextUtils.isEmpty(orderInfo.getDriverReassignmentCause()) ? "" : orderInfo.getDriverReassignmentCause();
                        // The cause fills the template's placeholder, and a missing cause becomes
                        // an empty string.
                        tvDriverReassignmentReason.setText(Html.fromHtml(String.format(getString(R.string.text_reassignment_reason_after_completedloading), cause)));
                    } else {
                        startWaitingCountdown();
                        cvDriverReassignment.setVisibility(View.VISIBLE);
                        String cause = TextUtils.isEmpty(orderInfo.getDriverReassignmentCause()) ? "" : orderInfo.getDriverReassignmentCause();
                        tvDriverReassignmentReason.setText(Html.fromHtml(String.format(getString(R.string.text_reassignment_reason_before_completedloading), cause)));
                    }
                    // Origin to destination through all intermediate stops, the same as while
                    // waiting for a platform driver.
                    drawRouteViaWaypoints(getOriginPoint(addressLines), getDestinationPoint(addressLines), getWaypoints(addressLines));
                    break;
            }
        }
    }

    private void showWaitingDriver() {
        // Shows the waiting group in place of the driver group, and loads the service picture when
        // a URL is present.
        groupDriverInfo.setVisibility(View.GONE);
        groupWaitDriverInfo.setVisibility(View.VISIBLE);
        String icon = orderInfo.getServicePic();
        if (!TextUtils.isEmpty(icon)) {
            com.bumptech.glide.Glide.with(getApplicationContext()).load(icon).into(ivCar);
        }
    }

    private void startWaitingCountdown() {
        // A running countdown is disposed first, so two never tick at once.
        if (waitingTimer != null) {
            waitingTimer.dispose();
        }
        // intervalRange(0, 11, 0, 1 s) emits 0 through 10 once per second, starting at once. The
        // label therefore reads 10s, 9s ... 0s, and on completion the track reloads and the label
        // is cleared.
        waitingTimer = Flowable.intervalRange(0, 11, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())//在主线程中处理从异步线程发出的通知
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long time) throws Exception {
                        tvWaitingDriverTime.setText((10 - time) + "s");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        requestOrderInfo();
                        tvWaitingDriverTime.setText("");
                    }
                })
                .subscribe();
    }

    @Override
    public void onAddTipsSuccess() {
        Toast.makeText(getApplicationContext(), "加小费成功", Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(String result) {
        // Blank messages show nothing.
        if (!TextUtils.isEmpty(result)) {
            Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCancelOrderSuccess() {
        // After a cancel, the order details open when a number is known, and the stack manager is
        // asked to finish screens of this class.
        Toast.makeText(getApplicationContext(), "取消成功", Toast.LENGTH_SHORT).show();
        if (!TextUtils.isEmpty(orderId)) {
            Intent intent = new Intent(getApplicationContext(), OrderDetailActivity.class);
            intent.putExtra("orderId", orderId != null ? orderId : "");
            startActivity(intent);
        }
        ActivityStackManager.getInstance().finishActivity(OrderTrackActivity.class);
    }

    @Override
    public void showToast(String result) {
        // Shows any message, then reloads the track.
        if (!TextUtils.isEmpty(result)) {
            Toast.makeText(getApplicationContext(), result, Toast.LENGTH_SHORT).show();
        }
        requestOrderInfo();
    }

    @Override
    public void onTrackComplete() {
        // The presenter's completion callback reloads the track.
        requestOrderInfo();
    }

    @Override
    public void showNotice(final String code) {
        // Shows any notice, then reloads the track like showToast.
        if (!TextUtils.isEmpty(code)) {
            Toast.makeText(getApplicationContext(), code, Toast.LENGTH_SHORT).show();
        }
        requestOrderInfo();
    }

    private void requestOrderInfo() {
        // Refreshes in this class all go through here. Without an order number nothing is sent,
        // and cameraFixed goes along with the number.
        if (!TextUtils.isEmpty(orderId)) {
            ((OrderTrackPresenter) presenter).loadOrderTrack(orderId, cameraFixed);
        }
    }

    private void updatePayButtons(String payStatus) {
        // Only AF00801 and AF00802 change the controls. AF00801 enables payment; AF00802 disables
        // it and shows it as paid. Blank or other values leave the controls as they were.
        if (TextUtils.isEmpty(payStatus)) {
            return;
        }
        switch (payStatus) {
            case "AF00801":
                linPay.setClickable(true);
                ivPay.setClickable(true);
                tvPay.setClickable(true);
                tvPay.setText(R.string.text_to_payment);
                break;
            case "AF00802":
                linPay.setClickable(false);
                ivPay.setClickable(false);
                tvPay.setClickable(false);
                tvPay.setText(R.string.text_already_payment);
                break;
        }
    }

    public void addPassedAddress(OrderAddressLineBean addressLineBean) {
        // Appends only; getPassedPoints clears the list before refilling it.
        passedAddresses.add(addressLineBean);
    }

    /**
     * 下一个未到达目的地的标题
     */
    private String getDestinationTitle() {
        // If the first unfinished stop has viaOrder 2, the title is 目的地2. With no unfinished stops
        // it is 目的地.
        return (passedAddresses != null && passedAddresses.size() > 0) ? "目的地" + passedAddresses.get(0).getViaOrder() : "目的地";
    }

    private String getDestinationName() {
        // Name of the first unfinished stop, or of the last address line when none is recorded.
        if (passedAddresses != null && passedAddresses.size() > 0) {
            return passedAddresses.get(0).getViaAddressName();
        }
        return getLastAddressName();
    }

    private String getLastAddressName() {
        // Returns the last sorted line's name. A null addressLines gives an empty string.
        if (addressLines != null) {
            return addressLines.get(addressLines.size() - 1).getViaAddressName();
        }
        return "";
    }

    private List<LatLonPoint> getPassedPoints(ArrayList<OrderAddressLineBean> addressLines) {
        // Sorts the list by viaOrder, so the index tests below follow route order.
        sortAddressLines(addressLines);
        List<LatLonPoint> pointList = new ArrayList<>();
        // Only orders with intermediate stops, meaning more than two lines, are processed. With
        // two lines the result is empty, and passedAddresses and viaDestinationReached keep their
        // earlier values.
        if (addressLines != null && addressLines.size() > 2) {
            passedAddresses.clear();
            for (int i = 0; i < addressLines.size(); i++) {
                OrderAddressLineBean addressLine = addressLines.get(i);
                // Only indexes strictly between the origin and the final destination are checked.
                if (i > 0 && i < (addressLines.size() - 1)) {
                    String status = TextUtils.isEmpty(addressLine.getTransportStatus()) ? "" : addressLine.getTransportStatus();
                    if (!status.equals("AF0080607CZ")
                            && !status.equals("AF0080606CZ")) {
                        pointList.add(new LatLonPoint(addressLine.getLatitude(), addressLine.getLongitude()));
                        addPassedAddress(addressLine);
                    }
                }
            }
            // Second pass: the first intermediate stop with AF0080606CZ sets the flag and its
            // name, then ends the loop. Any stop with another status before it sets the flag to
            // false, and with no match the flag ends false while viaAddressName keeps its old
            // value.
            for (int i = 0; i < addressLines.size(); i++) {
                OrderAddressLineBean addressLineBean = addressLines.get(i);
                if (i > 0 && i < (addressLines.size() - 1)) {
                    String status = TextUtils.isEmpty(addressLineBean.getTransportStatus()) ? "" : addressLineBean.getTransportStatus();
                    if (status.equals("AF0080606CZ")) {
                        viaDestinationReached = true;
                        viaAddressName = addressLineBean.getViaAddressName();
                        break;
                    } else {
                        viaDestinationReached = false;
                    }
                }
            }
        }
        return pointList;
    }

    private List<LatLonPoint> getRoutePoints(ArrayList<OrderAddressLineBean> addressLines, LatLonPoint point) {
        sortAddressLines(addressLines);
        List<LatLonPoint> pointList = new ArrayList<>();
        if (addressLines != null) {
            if (addressLines.size() == 2) {
                pointList.add(point);
            } else {
                for (int i = 0; i < addressLines.size(); i++) {
                    OrderAddressLineBean addressLine = addressLines.get(i);
                    if (i == 0) {
                        pointList.add(point);
                    }
                    if (i < (addressLines.size() - 1) && i > 0) {
                        pointList.add(new LatLonPoint(addressLine.getLatitude(), addressLine.getLongitude()));
                    }
                }
            }
        }
        return pointList;
    }

    private List<LatLonPoint> getWaypoints(ArrayList<OrderAddressLineBean> addressLines) {
        sortAddressLines(addressLines);
        List<LatLonPoint> pointList = new ArrayList<>();
        if (addressLines != null) {
            if (addressLines.size() > 2) {
                for (int i = 0; i < addressLines.size(); i++) {
                    OrderAddressLineBean addressLine = addressLines.get(i);
                    if (i < (addressLines.size() - 1) && i > 0) {
                        pointList.add(new LatLonPoint(addressLine.getLatitude(), addressLine.getLongitude()));
                    }
                }
            }
        }
        return pointList;
    }

    private void drawRoute(LatLonPoint start, LatLonPoint end) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
        // Drive query with mode 2 and no waypoints or avoid areas. The result arrives in
        // onDriveRouteSearched.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 2, null, null, "");
        routeSearch.calculateDriveRouteAsyn(query);
    }

    private void drawRouteWithWaypoints(LatLonPoint start, LatLonPoint end, List<LatLonPoint> wayPointList) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
        // Same query as drawRoute, with the given list as waypoints.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 2, wayPointList, null, "");
        routeSearch.calculateDriveRouteAsyn(query);
    }

    private void drawRouteViaWaypoints(LatLonPoint start, LatLonPoint end, List<LatLonPoint> wayPointList) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
        // Builds the same query as drawRouteWithWaypoints.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 2, wayPointList, null, "");
        routeSearch.calculateDriveRouteAsyn(query);
    }

    private void showDriverInfo() {
        // Shows the driver group in place of the waiting group.
        groupDriverInfo.setVisibility(View.VISIBLE);
        groupWaitDriverInfo.setVisibility(View.GONE);
        String carNumber = orderInfo.getCarNumber();
        if (!TextUtils.isEmpty(carNumber)) {
            tvCarNumber.setText(carNumber);
        }
        String carBrand = orderInfo.getCarBrand();
        String carSpec = orderInfo.getCarSpec();
        String carType = orderInfo.getCarType();
        // The car line shows only the car type, and a blank type clears it.
        tvCarInfo.setText(TextUtils.isEmpty(carType) ? "" : carType);
        String driverName = orderInfo.getDriverName();
        if (!TextUtils.isEmpty(driverName)) {
            tvDriverName.setText(driverName);
        }
        orderInfo.getCompleteOrderNums();
        String evaluateScore = orderInfo.getEvaluateScore();
        try {
            // A blank score shows 5 stars, and a score that fails to parse is caught and also
            // shows 5.
            ratingBar.setRating(TextUtils.isEmpty(evaluateScore) ? 5f : Float.valueOf(evaluateScore));
        } catch (Exception e) {
            e.printStackTrace();
            ratingBar.setRating(5f);
        }
        String icon = orderInfo.getDriverHeadUrl();
        if (!TextUtils.isEmpty(icon)) {
            // A value without "http" in it is treated as a relative path and gets the fixed media
            // base address in front.
            if (!icon.contains("http")) {
                icon = "http://media.example/files/" + icon;
            }
            // The avatar is cropped to a circle, with the default head picture shown while loading
            // and on failure.
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().circleCrop().placeholder(R.drawable.wodesj_tx_def).error(R.drawable.wodesj_tx_def);
            com.bumptech.glide.Glide.with(getApplicationContext()).load(icon).apply(options).into(ivUser);
        }
        String serviceIcon = orderInfo.getServicePic();
        if (!TextUtils.isEmpty(serviceIcon)) {
            com.bumptech.glide.Glide.with(getApplicationContext()).load(serviceIcon).into(ivCar);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelOrderEvent(ServiceFlags event) {
        // Any ServiceFlags event opens the current order's details, when the number is known, and
        // closes this screen.
        if (event != null) {
            if (!TextUtils.isEmpty(orderId)) {
                Intent intent = new Intent(getApplicationContext(), OrderDetailActivity.class);
                intent.putExtra("orderId", orderId != null ? orderId : "");
                startActivity(intent);
            }
            finish();
        }
    }

    private void moveToFirstAddress(ArrayList<OrderAddressLineBean> addressLines) {
        // During a poll refresh the camera is not moved.
        if (cameraFixed) {
            return;
        }
        if (addressLines != null && addressLines.size() >= 2) {
            OrderAddressLineBean addressLine = addressLines.get(0);
            if (addressLine != null) {
                moveCamera(addressLine.getLatitude(), addressLine.getLongitude());
            }
        }
    }

    private LatLonPoint getDestinationPoint(ArrayList<OrderAddressLineBean> addressLines) {
        // Looks for the line whose viaOrder equals size - 1, so viaOrder is expected to run from 0
        // to n-1. With four lines it looks for viaOrder 3. No match, or fewer than two lines,
        // gives null.
        if (addressLines != null && addressLines.size() >= 2) {
            for (OrderAddressLineBean addressLine : addressLines) {
                if (addressLine.getViaOrder() == addressLines.size() - 1) {
                    return new LatLonPoint(addressLine.getLatitude(), addressLine.getLongitude());
                }
            }
        }
        return null;
    }

    private LatLonPoint getOriginPoint(ArrayList<OrderAddressLineBean> addressLines) {
        // Line with viaOrder 0, or null when there is none or fewer than two lines.
        if (addressLines != null && addressLines.size() >= 2) {
            for (OrderAddressLineBean addressLine : addressLines) {
                if (addressLine.getViaOrder() == 0) {
                    return new LatLonPoint(addressLine.getLatitude(), addressLine.getLongitude());
                }
            }
        }
        return null;
    }

    /**
     * Any earlier arrivalTimer is passed to disposables.remove before the field is overwritten. This is
     * the same call used when the countdown ends.
     */
    private void startCountdownTimer(long diff, String isFirstCall) {
        if (arrivalTimer != null) {
            disposables.remove(arrivalTimer);
        }
        io.reactivex.subscribers.DisposableSubscriber<Long> observer = new io.reactivex.subscribers.DisposableSubscriber<Long>() {
            @Override
            public void onNext(Long aLong) {
                onTick(aLong);
            }

            public void onTick(Long i) {
                // total is the elapsed wait in milliseconds: diff at subscription plus one second
                // per tick.
                final long total = diff + i * 1000;
                // Favourite example with a 30 s limit and diff 4000. Tick 0 formats 26000 ms as
                // mm:ss. Tick 26 reaches 30 s, removes and so disposes this timer, reloads the
                // track, and formats 0 ms.
                if (isFirstCall.equals("1")) {
                    final long favoriteDriverCountDown = UserPrefs.getInstance().getFavoriteDriverCountDown();
                    if (((int) (total / 1000)) >= UserPrefs.getInstance().getFavoriteDriverCountDown()) {
                        disposables.remove(arrivalTimer);
                        requestOrderInfo();
                    }
                    long over = favoriteDriverCountDown * 1000 - total;
                    if (over >= 0) {
                        final String time = DateUtils.formatMillis(over, "mm:ss");
                        tvcTime.setText(time);
                    }
                } else {
                    // High-seas limit: at or past it the timer stops and the priority text
                    // replaces the driver panel, with no reload. Before it, the remaining time is
                    // shown.
                    final long countDown = UserPrefs.getInstance().getHighSeasDriverCountDown();
                    if (((int) (total / 1000)) >= UserPrefs.getInstance().getHighSeasDriverCountDown()) {
                        disposables.remove(arrivalTimer);
                        clDriver.setVisibility(View.INVISIBLE);
                        tvContentPriority.setVisibility(View.VISIBLE);
                        tvContentPriority.setText(Html.fromHtml(getString(R.string.text_sys_first_call_car)));
                    } else {
                        long over = countDown * 1000 - total;
                        final String time = DateUtils.formatMillis(over, "mm:ss");
                        tvcTime.setText(time);
                    }
                }
            }

            // An error ends the countdown silently.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        // Ticks start at once and repeat each second. They arrive on the main thread because
        // onTick changes views.
        arrivalTimer = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        disposables.add(arrivalTimer);
    }

    private void cancelCountdownTimer() {
        // remove also disposes the subscription, which stops the accept countdown. The field still
        // points at it, and that is harmless for a later remove.
        if (arrivalTimer != null) {
            disposables.remove(arrivalTimer);
        }
    }

    /**
     * format is a format string with one placeholder, filled with value. buildFormattedText fills
     * two placeholders.
     */
    private Spanned buildNotifyText(String value, String format) {
        return Html.fromHtml(String.format(format, value));
    }

    private Spanned buildFormattedText(String first, String second, String format) {
        return Html.fromHtml(String.format(format, first, second));
    }

    public void moveCamera(double latitude, double longitude) {
        // Stores the target in currentLatLng, then jumps without animation to zoom 17 with bearing
        // and tilt 0.
        currentLatLng = new LatLng(latitude, longitude);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(currentLatLng, 17F, 0, 0)));
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void showMessage(String message) {
        // Poll refreshes run without the loading dialog.
        if (!cameraFixed) {
            showLoading(message);
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    private void adjustInfoWindow() {
        if (routeOverlay != null && infoWindowView != null) {
            // Cleared first, so the delayed check does not adjust the same result twice.
            routeCalculated = false;
            // Debug log of the info window's bounds and the screen width.
            Log.d("test", "left:" + infoWindowView.getLeft());
            Log.d("test", "right:" + infoWindowView.getRight());
            Log.d("test", "Top:" + infoWindowView.getTop());
            Log.d("test", "Bottom:" + infoWindowView.getBottom());
            Log.d("test", "Width:" + infoWindowView.getWidth());
            Log.d("test", "Height:" + infoWindowView.getHeight());
            Log.d("test", "ScreenWidth:" + ScreenUtils.getScreenWidth(getApplicationContext()));
            // Starts from the paddings the overlay currently holds.
            int paddingLeft = routeOverlay.paddingLeft;
            int paddingTop = routeOverlay.paddingTop;
            int paddingRight = routeOverlay.paddingRight;
            int paddingBottom = routeOverlay.paddingBottom;
            // A window cut off on the left widens paddingLeft by the overflow plus 20 dp. For
            // example, left = -30 px with 20 dp = 40 px adds 70 px. A window cut off on the right
            // instead adds half its width plus 20 dp to paddingTop.
            if (infoWindowView.getLeft() < 0) {
                paddingLeft = paddingLeft + Math.abs(infoWindowView.getLeft()) + DensityUtils.dp2px(getApplicationContext(), 20f);
            } else if (infoWindowView.getWidth() + infoWindowView.getLeft() > ScreenUtils.getScreenWidth(getApplicationContext())) {
                paddingTop = paddingTop + infoWindowView.getWidth() / 2 + DensityUtils.dp2px(getApplicationContext(), 20f);
            }
            // A window above the top edge adds its height plus 20 dp to paddingRight, the third
            // argument passed below.
            if (infoWindowView.getTop() < 0) {
                paddingRight = paddingRight + infoWindowView.getHeight() + DensityUtils.dp2px(getApplicationContext(), 20f);
            }
            routeOverlay.animateToBounds(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    private void adjustMapPadding() {
        // A poll refresh skips the fit and only clears cameraFixed, so the next non-poll result
        // fits the route again.
        if (!cameraFixed) {
            // Fits the route with 20 dp, 20 dp, the toolbar height plus 10 dp, and 266 dp as the
            // four paddings.
            routeOverlay.animateToBounds(DensityUtils.dp2px(getApplicationContext(), 20f),
                    DensityUtils.dp2px(getApplicationContext(), 20f),
                    toolbar.getHeight() + DensityUtils.dp2px(getApplicationContext(), 10f),
                    DensityUtils.dp2px(getApplicationContext(), 266f));
            // 信息窗体布局完成后再检查是否超出屏幕
            Handler handler = new Handler();
            // Runs on the main thread and corrects the padding only if routeCalculated is still
            // set.
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    if (routeCalculated) {
                        adjustInfoWindow();
                    }
                }
            };
            // Half a second is the delay given for the window layout before its bounds are
            // checked.
            handler.postDelayed(run, 500);
        } else {
            cameraFixed = false;
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Only result code 1000 with a path list is drawn. Anything else clears cameraFixed.
        if (errorCode == 1000 && result != null && result.getPaths() != null) {
            List<DrivePath> drivePaths = result.getPaths();
            // The first path is the one drawn.
            DrivePath drivePath = drivePaths.get(0);
            int value = -1;
            // A drawn result stops the free-loading countdown. showLoadingFreeCountdown below may
            // start a new one.
            if (loadingTimer != null && (!loadingTimer.isDisposed())) {
                loadingTimer.dispose();
            }
            routeCalculated = true;
            // Turns the status code into 0 to 8. Values 0 and 7, and unknown codes left at -1,
            // have no drawing case and fall to default.
            switch (orderStatus) {
                case "AF00804":
                    value = 0;
                    break;
                case "AF0080601HZ":
                    value = 1;
                    break;
                case "AF0080602HZ":
                    value = 2;
                    break;
                case "AF0080603HZ":
                    value = 3;
                    break;
                case "AF0080604HZ":
                    value = 4;
                    break;
                case "AF0080605HZ":
                    value = 5;
                    break;
                case "AF0080606HZ":
                    value = 6;
                    break;
                case "AF0080607HZ":
                    value = 7;
                    break;
                case "AF0080608HZ":
                    value = 8;
                    break;
            }
            switch (value) {
                case 1:
                    String isVipCar = TextUtils.isEmpty(orderInfo.getIsVipCar()) ? "" : orderInfo.getIsVipCar();
                    String firstCallStatus = TextUtils.isEmpty(orderInfo.getPlatFormOrderStatus()) ? "" : orderInfo.getPlatFormOrderStatus();
                    // This route runs from origin to destination, so the start marker shows the
                    // free loading time and the price panel is filled.
                    if (isVipCar.equals("1") || "AF0080501".equals(firstCallStatus)) {
                        routeOverlay = buildRouteOverlay(drivePath, result, R.drawable.chefeiyg_qi, R.drawable.chefeiyg_zhong, R.drawable.chefeiyg_jing);
                        showLoadingFreeTime(routeOverlay.getStartMarker());
                        showPriceInfo();
                    } else {
                        // Driver route with the car icon at the start and no waypoint icons. The
                        // panel shows distance or arrival time.
                        routeOverlay = buildRouteOverlay(drivePath, result, R.drawable.paidanz_sijiche, R.drawable.querenfh_nav_qi, 0);
                        showDriverArrivalDistance(drivePath);
                        showLoadingFreeTime(routeOverlay.getStartMarker());
                    }
                    adjustMapPadding();
                    break;
                case 2:
                    // Driver to origin: the marker shows free loading time and the panel the full
                    // distance and duration.
                    routeOverlay = buildRouteOverlay(drivePath, result, R.drawable.paidanz_sijiche, R.drawable.querenfh_nav_qi, 0);
                    showLoadingFreeTime(routeOverlay.getStartMarker());
                    showEstimatedArrival(drivePath);
                    adjustMapPadding();
                    break;
                case 3:
                    // Driver at the pickup: the start marker counts down the free loading time.
                    routeOverlay = buildRouteOverlay(drivePath, result, R.drawable.querenfh_nav_qi, R.drawable.querenfh_zhong, R.drawable.chefeiyg_jing);
                    showLoadingFreeCountdown(routeOverlay.getStartMarker());
                    showPriceInfo();
                    aMap.getMapScreenMarkers().size();
                    adjustMapPadding();
                    break;
                case 4:
                    // Loaded: the start marker shows distance and time to the next stop, and the
                    // loadingSeconds it stores feeds the road-condition panel next.
                    routeOverlay = buildRouteOverlay(drivePath, result, R.drawable.paidanz_sijiche, R.drawable.querenfh_zhong, R.drawable.chefeiyg_jing);
                    showLoadingMarker(routeOverlay.getStartMarker(), drivePath);
                    showRoadConditionForOrder(drivePath);
                    adjustMapPadding();
                    break;
                case 5:
                    routeOverlay = buildRouteOverlay(drivePath, result, R.drawable.paidanz_sijiche, R.drawable.querenfh_zhong, R.drawable.chefeiyg_jing);
                    // In transit: a reached intermediate stop shows the unload countdown and
                    // arrival text. Otherwise the marker shows the driver's address and the panel
                    // the road condition.
                    if (viaDestinationReached) {
                        showLoadingFreeCountdown(routeOverlay.getStartMarker());
                        showArrivedDestination();
                    } else {
                        showAddressMarker(routeOverlay.getStartMarker());
                        showRoadCondition(drivePath);
                    }
                    adjustMapPadding();
                    break;
                case 6:
                    // At the destination the unload countdown runs and the panel names the last
                    // address.
                    routeOverlay = buildRouteOverlay(drivePath, result, R.drawable.paidanz_sijiche, R.drawable.querenfh_zhong, R.drawable.chefeiyg_jing);
                    showLoadingFreeCountdown(routeOverlay.getStartMarker());
                    showDestinationHint();
                    adjustMapPadding();
                    break;
                case 8:
                    // A reassigned order draws the full route with no marker text.
                    routeOverlay = buildRouteOverlay(drivePath, result, R.drawable.chefeiyg_qi, R.drawable.chefeiyg_zhong, R.drawable.chefeiyg_jing);
                    adjustMapPadding();
                    break;
                default:
                    // Statuses without a drawing case only release the fixed camera.
                    cameraFixed = false;
                    break;
            }
        } else {
            cameraFixed = false;
        }
    }

    private void showEstimatedArrival(DrivePath drivePath) {
        // The panel text takes the whole route's distance first and its duration second.
        final String duration = AppHelper.formatDuration((int) drivePath.getDuration());
        final String distance = AppHelper.formatDistance((int) drivePath.getDistance());
        if (orderInfo != null) {
            cvInfo2.setVisibility(View.VISIBLE);
            clTips1.setVisibility(View.VISIBLE);
            tvAboutDriverTips.setText(buildFormattedText(distance, duration, getString(R.string.text_estimated_arrival_and_distance)));
        }
    }

    private void showArrivedDestination() {
        // Names the first stop after the origin whose status is not AF0080607CZ.
        if (orderInfo != null) {
            cvInfo2.setVisibility(View.VISIBLE);
            clTips1.setVisibility(View.VISIBLE);
            clTips3.setVisibility(View.GONE);
            tvAboutDriverTips1.setVisibility(View.GONE);
            tvAboutDriverTips2.setVisibility(View.GONE);
            tvAboutDriverTips.setVisibility(View.VISIBLE);
            tvAboutDriverTips.setText(Html.fromHtml(String.format(getString(R.string.text_driver_arrival_destination), getPassedAddressName())));
        }
    }

    private void showDestinationHint() {
        if (orderInfo != null) {
            cvInfo2.setVisibility(View.VISIBLE);
            clTips1.setVisibility(View.VISIBLE);
            String lastPoint = "";
            // Names the last line of the order. An empty list throws, which is caught and leaves
            // the name empty.
            if (orderInfo.getAflcShipperAddressDtos() != null) {
                try {
                    ArrayList<OrderAddressLineBean> lines = orderInfo.getAflcShipperAddressDtos();
                    lastPoint = lines.get(lines.size() - 1).getViaAddressName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            tvAboutDriverTips1.setVisibility(View.GONE);
            tvAboutDriverTips2.setVisibility(View.GONE);
            tvAboutDriverTips.setVisibility(View.VISIBLE);
            tvAboutDriverTips.setText(Html.fromHtml(String.format(getString(R.string.text_driver_arrival_destination), lastPoint)));
        }
    }

    private String getPassedAddressName() {
        String name = "";
        for (int i = 0; i < addressLines.size(); i++) {
            OrderAddressLineBean addressLine = addressLines.get(i);
            if (i > 0 && i < addressLines.size()) {
                String status = TextUtils.isEmpty(addressLine.getTransportStatus()) ? "" : addressLine.getTransportStatus();
                if (!status.equals("AF0080607CZ")) {
                    name = name + addressLine.getViaAddressName();
                    break;
                }
            }
        }
        return name;
    }

    private void showRoadCondition(DrivePath drivePath) {
        if (orderInfo != null) {
            cvInfo2.setVisibility(View.VISIBLE);
            clTips2.setVisibility(View.VISIBLE);
            clTips3.setVisibility(View.GONE);
            List<DriveStep> steps = drivePath.getSteps();
            float duration = 0f;
            // Sums step durations up to and including the first step whose assistant action
            // contains 途经. For example, steps of 120 s and 300 s, with 途经 in the second, give 420
            // s.
            for (int i = 0; i < steps.size(); i++) {
                DriveStep step = steps.get(i);
                float distance = step.getDistance();
                float duration2 = step.getDuration();
                String action = step.getAssistantAction();

                duration = duration + duration2;
                if (action.contains("途经")) {    //只累计到第一个途经点
                    break;
                }
            }
            tvAboutDriverTips1.setVisibility(View.VISIBLE);
            tvAboutDriverTips2.setVisibility(View.VISIBLE);
            tvAboutDriverTips.setVisibility(View.GONE);
            int second = (int) duration;
            final String durationText = AppHelper.formatDuration(second);
            tvAboutDriverTips1.setText(Html.fromHtml(String.format(getString(R.string.text_driver_arrival_time), durationText, getPassedAddressName())));
            // Arrival clock time is now plus those seconds, so 14:00 plus 420 s shows 14:07.
            long currentTimeMillis = System.currentTimeMillis();
            currentTimeMillis += second * 1000;
            final String hours = new SimpleDateFormat("HH:mm").format(new Date(currentTimeMillis));
            // The road-condition word is always the fixed text 畅通.
            tvAboutDriverTips2.setText(Html.fromHtml(String.format(getString(R.string.text_road_condition), "畅通", hours)));
        }
    }

    private void showRoadConditionForOrder(DrivePath drivePath) {
        if (orderInfo != null) {
            cvInfo2.setVisibility(View.VISIBLE);
            clTips2.setVisibility(View.VISIBLE);
            clTips3.setVisibility(View.GONE);
            // Uses loadingSeconds from showLoadingMarker rather than summing the steps again, and
            // names the next unfinished stop.
            final String durationText = AppHelper.formatDuration(loadingSeconds);
            tvAboutDriverTips1.setText(Html.fromHtml(String.format(getString(R.string.text_driver_arrival_time), durationText, getDestinationName())));
            long currentTimeMillis = System.currentTimeMillis();
            currentTimeMillis += loadingSeconds * 1000;
            final String hours = new SimpleDateFormat("HH:mm").format(new Date(currentTimeMillis));
            tvAboutDriverTips2.setText(Html.fromHtml(String.format(getString(R.string.text_road_condition), "畅通", hours)));
        }
    }

    private void showPriceInfo() {
        if (orderInfo != null) {
            cvInfo2.setVisibility(View.VISIBLE);
            clTips3.setVisibility(View.VISIBLE);
            String price = orderInfo.getOrderPrice();
            if (!TextUtils.isEmpty(price)) {
                tvAboutDriverTips3.setText(String.format(getString(R.string.text_order_price), price));
            }
            // Blank discount and reward count as 0, so 5 and 3.5 give 8.5. A value that fails to
            // parse leaves the total at 0.0.
            String preferentialPrice = TextUtils.isEmpty(orderInfo.getPreferentialPrice()) ? "0" : orderInfo.getPreferentialPrice();
            String reward = TextUtils.isEmpty(orderInfo.getReward()) ? "0" : orderInfo.getReward();
            double total = 0d;
            try {
                total = Double.valueOf(preferentialPrice) + Double.valueOf(reward);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The total is shown in the discount line even when it is 0.0.
            tvDiscountsInfo.setText(String.format(getString(R.string.text_preferential_price), String.valueOf(total)));
            String carType = orderInfo.getUsedCarType();
            if (!TextUtils.isEmpty(carType)) {
                tvAboutDriverTips4.setText(String.format(getString(R.string.text_car_type_valuation), carType));
            }
        }
    }

    private void showDriverArrivalDistance(DrivePath drivePath) {
        final String durationText = AppHelper.formatDuration((int) drivePath.getDuration());
        final String distanceText = AppHelper.formatDistance((int) drivePath.getDistance());
        if (orderInfo != null) {
            cvInfo2.setVisibility(View.VISIBLE);
            clTips1.setVisibility(View.VISIBLE);
            // isContact chooses the arrival time; otherwise the driver's distance is shown.
            if (orderInfo.isContact()) {
                Spanned tipsText = buildNotifyText(durationText, getString(R.string.text_estimated_arrival));
                tvAboutDriverTips.setText(tipsText);
            } else {
                Spanned tipsText = buildNotifyText(distanceText, getString(R.string.text_driver_distance));
                tvAboutDriverTips.setText(tipsText);
            }
        }
    }

    private void showAddressMarker(final Marker marker) {
        // Shows the placeholder text at once. The reverse-geocode result then replaces it with the
        // address of the driver's position, and a failed search keeps the placeholder.
        showMarkerText(marker, getString(R.string.text_address_query));
        if (orderInfo != null) {
            GeocodeSearch geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    // Only code 1000 with a formatted address updates the marker.
                    if (rCode == 1000) {
                        if (result != null && result.getRegeocodeAddress() != null
                                && result.getRegeocodeAddress().getFormatAddress() != null) {
                            String address = result.getRegeocodeAddress().getFormatAddress();
                            showMarkerText(marker, address);
                        }
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult result, int rCode) {
                }
            });
            LatLonPoint latLonPoint = new LatLonPoint(orderInfo.getLatitude(), orderInfo.getLongitude());
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200f, "autonavi");//第一个参数表示一个latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            geocodeSearch.getFromLocationAsyn(query);
        }
    }

    private void showMarkerText(Marker marker, String text) {
        // Blank text leaves the marker unchanged. Otherwise the Spanned object is what the info
        // window shows, and the snippet keeps the raw text.
        if (!TextUtils.isEmpty(text)) {
            marker.setTitle("driver");
            Spanned spanned = Html.fromHtml(text);
            String content = text;
            marker.setObject(spanned);
            marker.setSnippet(content);
            marker.showInfoWindow();
        }
    }

    private void showLoadingMarker(final Marker marker, DrivePath drivePath) {
        List<DriveStep> steps = drivePath.getSteps();
        float distance = 0;
        float duration = 0;
        // Sums distance and duration up to and including the first step whose action contains 途经,
        // just as showRoadCondition sums the duration.
        for (int i = 0; i < steps.size(); i++) {
            DriveStep step = steps.get(i);
            float distance2 = step.getDistance();
            float duration2 = step.getDuration();
            String action = step.getAssistantAction();

            distance = distance + distance2;
            duration = duration + duration2;
            if (action.contains("途经")) {    //只累计到第一个途经点
                break;
            }
        }
        // Stored for showRoadConditionForOrder, which runs next in case 4.
        loadingSeconds = (int) duration;
        final String durationText = AppHelper.formatDuration(loadingSeconds);
        final String distanceText = AppHelper.formatDistance((int) distance);
        marker.setTitle("driver");
        String destination = getDestinationTitle();
        // The template takes the destination title, the distance and the duration, in that order.
        Spanned loadingText = Html.fromHtml(String.format(getString(R.string.text_driver_loading), destination, distanceText, durationText));
        marker.setObject(loadingText);
        marker.setSnippet(loadingText.toString());
        marker.showInfoWindow();
    }

    private void showLoadingFreeCountdown(final Marker marker) {
        marker.setTitle("driver");
        if (orderInfo != null) {
            long loadingFreeTime = orderInfo.getLoadingFreeTime();
            long nowTime = orderInfo.getNowTime();
            // Free time in milliseconds. For example, 30 minutes is 1,800,000.
            long freeTime = loadingFreeTime * 60L * 1000L;
            long unloadCost = 0;
            // Walks the sorted lines summing unloading time. A finished line adds its end minus
            // its start. The first unfinished line adds nowTime minus its start and ends the walk.
            ArrayList<OrderAddressLineBean> addresses = getSortedAddresses();
            for (int i = 0; i < addresses.size(); i++) {
                OrderAddressLineBean addressLineBean = addresses.get(i);
                long completeTime = addressLineBean.getComplateUnloadTime();
                long unloadStartTime = addressLineBean.getStartUnloadTime();
                if (completeTime <= 0) {
                    unloadCost = unloadCost + nowTime - unloadStartTime;
                    break;
                } else {
                    unloadCost = unloadCost + completeTime - unloadStartTime;
                }
            }
            // Example: 10 minutes finished plus 5 minutes under way is 900,000 ms, which is under
            // 1,800,000 and leaves 900,000.
            if (unloadCost < freeTime) {
                final long remainingTime = freeTime - unloadCost;
                // For 900,000 ms this emits 0 through 900, one per second, so the last tick shows
                // 0 seconds left.
                loadingTimer = Flowable.intervalRange(0, remainingTime / 1000 + 1, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())//在主线程中处理从异步线程发出的通知
                        .doOnNext(new Consumer<Long>() {
                            @Override
                            public void accept(Long time) throws Exception {
                                long seconds = (remainingTime / 1000) - time;
                                long minutes;
                                // Above 60 s the value splits into minutes and seconds, so 900 s
                                // gives 15 and 0. At 60 s or less, minutes is 0 and the seconds
                                // show as they are.
                                if (seconds > 60) {
                                    minutes = seconds / 60;
                                    seconds = seconds % 60;
                                } else {
                                    minutes = 0;
                                }
                                Spanned text = Html.fromHtml(String.format(getString(R.string.text_loading_free_time_remaining),
                                        String.valueOf(minutes), String.valueOf(seconds), orderInfo.getOutFreeTime(), orderInfo.getOutFee()));
                                marker.setObject(text);
                                marker.setSnippet(text.toString());
                                marker.showInfoWindow();
                            }
                        })
                        .doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                // When the free time ends, the overtime counter starts from zero.
                                startOverTimeCountdown(0, marker);
                                loadingTimer.dispose();
                            }
                        })
                        .subscribe();
            } else {
                // Already over, so the counter starts from the excess. For example, 2,000,000 -
                // 1,800,000 gives 200,000 ms.
                unloadCost = unloadCost - freeTime;
                startOverTimeCountdown(unloadCost, marker);
            }
        }
    }

    private void startOverTimeCountdown(long unloading, final Marker marker) {
        // An earlier overtime counter is removed, which disposes it before the new one starts.
        if (countdownTimer != null) {
            disposables.remove(countdownTimer);
        }
        final long finalUnloading = unloading;
        io.reactivex.subscribers.DisposableSubscriber<Long> observer = new io.reactivex.subscribers.DisposableSubscriber<Long>() {
            @Override
            public void onNext(Long aLong) {
                onTick(aLong);
            }

            public void onTick(Long i) {
                // Elapsed overtime in whole seconds. For example, 200,000 ms plus 5 ticks is 205
                // s, shown as 3 min 25 s.
                final long overtime = (finalUnloading + i * 1000) / 1000;
                long minutes;
                long seconds;
                if (overtime > 60) {
                    minutes = overtime / 60;
                    seconds = overtime % 60;
                } else {
                    minutes = 0;
                    seconds = overtime;
                }
                double estimate = 0;
                // The fee estimate charges outFee for each started block of outFreeTime minutes.
                // With 15-minute blocks and a fee of 20, 3 minutes gives (3 / 15 + 1) * 20 = 20.0.
                // A parse failure or a zero block size is caught and leaves 0.
                try {
                    int step = Integer.valueOf(orderInfo.getOutFreeTime());
                    int tempMinutes = (int) minutes;
                    tempMinutes = tempMinutes / step;
                    estimate = (tempMinutes + 1) * Double.valueOf(orderInfo.getOutFee());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Spanned text = Html.fromHtml(String.format(getString(R.string.text_loading_free_time_over),
                        String.valueOf(minutes), String.valueOf(seconds), String.valueOf(estimate)));
                marker.setObject(text);
                marker.setSnippet(text.toString());
                marker.showInfoWindow();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        countdownTimer = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        disposables.add(countdownTimer);
    }

    private void startPollingRefresh() {
        // No code resets this field, so only the first call creates the poll.
        if (tipsTimer == null) {
            io.reactivex.subscribers.DisposableSubscriber<Long> observer = new io.reactivex.subscribers.DisposableSubscriber<Long>() {
                @Override
                public void onNext(Long aLong) {
                    onTick(aLong);
                }

                public void onTick(Long i) {
                    // Marks the reload as a poll refresh before it is sent.
                    cameraFixed = true;
                    requestOrderInfo();
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            };
            // First tick after 10 s, then every 10 s, delivered on the main thread.
            tipsTimer = Flowable.interval(10, 10, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            disposables.add(tipsTimer);
        }
    }

    private void showLoadingFreeTime(final Marker marker) {
        marker.setTitle("driver");
        if (orderInfo != null) {
            // Puts the order's loadingFreeTime value into the template and shows it on the start
            // marker.
            Spanned text = buildNotifyText(String.valueOf(orderInfo.getLoadingFreeTime()), getString(R.string.text_load_free_time));
            marker.setObject(text);
            marker.setSnippet(text.toString());
            marker.showInfoWindow();
        }
    }

    private RouteOverlay buildRouteOverlay(DrivePath drivePath, DriveRouteResult result, int idStartMarker, int idEndColor, int idThroughColor) {
        // Waypoints come back from the query that produced this result.
        List<LatLonPoint> passedPoints = result.getDriveQuery().getPassedByPoints();
        // The previous route is cleared off the map before the new overlay is drawn.
        if (routeOverlay != null) {
            routeOverlay.clear();
        }
        RouteOverlay newOverlay = new RouteOverlay(getApplicationContext(), aMap, drivePath,
                result.getStartPos(),
                result.getTargetPos(),
                passedPoints);
        // Tells the overlay whether this is a poll refresh.
        newOverlay.setCameraFixed(cameraFixed);
        newOverlay.setCustomStartIcon(BitmapDescriptorFactory.fromResource(idStartMarker));
        newOverlay.setCustomEndIcon(BitmapDescriptorFactory.fromResource(idEndColor));
        // A zero id skips the waypoint icon, the highlight and marker visibility. Otherwise the
        // driver's reported position is the highlight point.
        if (idThroughColor != 0) {
            newOverlay.setCustomThroughIcon(BitmapDescriptorFactory.fromResource(idThroughColor));
            newOverlay.setHighlightPoint(getCurrentPoint());
            newOverlay.setMarkersVisible(true);
        }
        newOverlay.clear();
        newOverlay.addToMap();
        return newOverlay;
    }

    private LatLonPoint getCurrentPoint() {
        // Driver's reported position, or null with no track loaded.
        if (orderInfo != null) {
            return new LatLonPoint(orderInfo.getLatitude(), orderInfo.getLongitude());
        }
        return null;
    }

    private void resetMapView() {
        // During a poll refresh the map and panels keep their state. Otherwise everything is
        // cleared and hidden, so showTrack shows only what the new status needs.
        if (!cameraFixed) {
            aMap.clear();
            tvMoreMenu.setVisibility(View.GONE);
            cvTips.setVisibility(View.GONE);
            tvTips.setVisibility(View.GONE);
            ivTips.setVisibility(View.GONE);
            cvInfo.setVisibility(View.GONE);
            cvInfo2.setVisibility(View.GONE);
            clTips1.setVisibility(View.GONE);
            clTips2.setVisibility(View.GONE);
            clTips3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linPay:
            case R.id.ivPay:
            case R.id.tvPay:
                // Payment opens only once a track with a price is loaded.
                if (orderInfo != null) {
                    String orderPrice = orderInfo.getOrderPrice();
                    if (!TextUtils.isEmpty(orderPrice)) {
                        PaymentActivity.start(this, orderId);
                    }
                }
                break;
            case R.id.linCallPhone:
            case R.id.ivCallPhone:
            case R.id.tvCallPhone:
                if (orderInfo != null) {
                    String driverMobile = orderInfo.getDriverMobile();
                    String firstCallStatus = TextUtils.isEmpty(orderInfo.getPlatFormOrderStatus()) ? "" : orderInfo.getPlatFormOrderStatus();
                    // With platform status AF0080501, the customer-service number is dialled
                    // instead of the driver's.
                    if (firstCallStatus.equals("AF0080501")) {
                        driverMobile = UserPrefs.getInstance().getServicePhoneNumber();
                    }
                    if (!TextUtils.isEmpty(driverMobile)) {
                        // Dashes are stripped before dialling.
                        driverMobile = driverMobile.replace("-", "");
                        callPhone(driverMobile);
                    }
                }
                break;
            case R.id.linCancelOrder:
            case R.id.ivCancelOrder:
            case R.id.tvCancelOrder:
                if (!TextUtils.isEmpty(orderId)) {
                    // The row cancel uses source AF00416, which also changes the dialog text. The
                    // toolbar menu uses AF00417.
                    showCancelDialog("AF00416");
                }
                break;
            case R.id.linClaim:
            case R.id.ivClaim:
            case R.id.tvClaim:
                // Only a null number stops the claim; an empty number is still passed on.
                if (orderId == null) {
                    return;
                }
                Intent intent = new Intent(getApplicationContext(), GoodsClaimActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            case R.id.linMore:
            case R.id.tvMore:
                View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_order_more, null);
                TextView tvContactService = (TextView) contentView.findViewById(R.id.tv_contact_service);
                TextView tvComplaint = (TextView) contentView.findViewById(R.id.tv_complaint);
                tvContactService.setOnClickListener(this);
                tvComplaint.setOnClickListener(this);
                popupWindow = new com.example.zhouwei.library.CustomPopWindow.PopupWindowBuilder(this).setView(contentView).create();
                // Placed 40 dp left of linMore and raised by both heights, so it sits above the
                // button.
                popupWindow.showAsDropDown(linMore, -DensityUtils.dp2px(getApplicationContext(), 40f), -(linMore.getHeight() + popupWindow.getHeight()));
                break;
            case R.id.tv_complaint:
                if (popupWindow != null) {
                    // The complaint screen opens only while a popup reference exists.
                    popupWindow.dissmiss();
                    ComplaintActivity.start(this, orderId);
                }
                break;
            case R.id.tv_cancel_order_menu:
                if (popupWindow != null) {
                    popupWindow.dissmiss();
                }
                if (!TextUtils.isEmpty(orderId)) {
                    showCancelDialog("AF00417");
                }
                break;
            case R.id.tv_contact_service_menu:
            case R.id.tv_contact_service:
                if (popupWindow != null) {
                    popupWindow.dissmiss();
                }
                final String phone = UserPrefs.getInstance().getServicePhoneNumber();
                callPhone(phone);
                break;
        }
    }

    private void callPhone(String phone) {
        try {
            Intent intent = new Intent();
            // ACTION_CALL dials at once. If the start fails, for example without call permission,
            // the exception is logged and nothing else happens.
            intent.setAction(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCancelDialog(final String callFrom) {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_sure_cancel_order, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tvMessage);
        Button btnContinue = (Button) view.findViewById(R.id.btnWait);
        // Only AF00416 changes the message and the wait-button text; other sources keep the
        // layout's defaults.
        if ("AF00416".equals(callFrom)) {
            tvMessage.setText(Html.fromHtml(getString(R.string.text_cancel_order_tips)));
            btnContinue.setText(R.string.text_continue_use);
        }
        new com.timmy.tdialog.TDialog.Builder(getSupportFragmentManager())
                .setDialogView(view)
                .addOnClickListener(new int[]{R.id.btnCancel, R.id.btnWait})
                .setScreenWidthAspect(OrderTrackActivity.this, 0.85f)
                .setDimAmount(0.6f)
                .setOnViewClickListener(new com.timmy.tdialog.listener.OnViewClickListener() {
                    @Override
                    public void onViewClick(com.timmy.tdialog.base.BindViewHolder viewHolder, View view, com.timmy.tdialog.TDialog dialog) {
                        switch (view.getId()) {
                            case R.id.btnCancel:
                                // Cancel opens the cancel screen with the source code and order
                                // number.
                                CancelOrderActivity.start(OrderTrackActivity.this, callFrom, orderId);
                                dialog.dismiss();
                                break;
                            case R.id.btnWait:
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * 即时聊天信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMEvent(MessageHolder event) {
        if (event == null) {
            return;
        }
        JMessageTextBean message = event.getMessage();
        if (message == null) {
            return;
        }
        int msgType = message.getMsgType();
        String dataObj = message.getData();
        // Only messages whose data equals this order number count. Type 8 opens the no-driver
        // dialog; any other type reloads the track.
        if (!TextUtils.isEmpty(dataObj) && dataObj.equals(orderId)) {
            if (msgType == 8) {
                showNoDriverDialog();
            } else {
                onLocationClick();
            }
        }
    }

    /**
     * 无人接单弹框
     */
    private void showNoDriverDialog() {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_no_driver, null);
        TextView tvCaption = (TextView) view.findViewById(R.id.tvMessage);
        final Button btnContinue = (Button) view.findViewById(R.id.btnWait);
        final com.timmy.tdialog.TDialog tDialog = new com.timmy.tdialog.TDialog.Builder(getSupportFragmentManager())
                .setDialogView(view)
                .addOnClickListener(new int[]{R.id.btnCancel, R.id.btnWait})
                .setScreenWidthAspect(OrderTrackActivity.this, 0.85f)
                .setDimAmount(0.6f)
                .setOnViewClickListener(new com.timmy.tdialog.listener.OnViewClickListener() {
                    @Override
                    public void onViewClick(com.timmy.tdialog.base.BindViewHolder viewHolder, View view, com.timmy.tdialog.TDialog dialog) {
                        switch (view.getId()) {
                            case R.id.btnCancel:
                                // Cancel from this dialog always uses source AF00417.
                                CancelOrderActivity.start(OrderTrackActivity.this, "AF00417", orderId);
                                dialog.dismiss();
                                break;
                            case R.id.btnWait:
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
        // The button counts down from getNoDriverCountDown() + 1; for 30, the first tick shows
        // "31s 继续等待". On completion, tDialog.dismiss() is called, the same call the buttons use. The
        // subscription is added to disposables along with the other timers.
        io.reactivex.disposables.Disposable disposable = Flowable.intervalRange(0, UserPrefs.getInstance().getNoDriverCountDown() + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())//在主线程中处理从异步线程发出的通知
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // With a limit of 30, the last tick (30) shows 1.
                        long text = UserPrefs.getInstance().getNoDriverCountDown() + 1 - aLong;
                        btnContinue.setText(String.valueOf(text) + "s 继续等待");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        tDialog.dismiss();
                    }
                })
                .subscribe();
        disposables.add(disposable);
    }

    /**
     * 支付结果返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(OrderToggle event) {
        if (event == null) {
            return;
        }
        // Only a paid toggle reloads the track.
        if (event.isPaid()) {
            requestOrderInfo();
        }
    }

    private ArrayList<OrderAddressLineBean> getSortedAddresses() {
        // Sorts orderInfo's own list in place and returns it, or null. showLoadingFreeCountdown
        // walks the result.
        ArrayList<OrderAddressLineBean> addressLines = orderInfo.getAflcShipperAddressDtos();
        if (addressLines != null) {
            Collections.sort(addressLines, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    OrderAddressLineBean obj1 = (OrderAddressLineBean) o1;
                    OrderAddressLineBean obj2 = (OrderAddressLineBean) o2;
                    // Ascending viaOrder. Lines with equal values keep their order, because
                    // Collections.sort is stable.
                    if (obj1.getViaOrder() > obj2.getViaOrder()) {
                        return 1;
                    } else if (obj1.getViaOrder() < obj2.getViaOrder()) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
        }
        return addressLines;
    }

    private void sortAddressLines(ArrayList<OrderAddressLineBean> addressLines) {
        // Same ordering as getSortedAddresses, applied to the given list. A null list is ignored.
        if (addressLines != null) {
            Collections.sort(addressLines, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    OrderAddressLineBean obj1 = (OrderAddressLineBean) o1;
                    OrderAddressLineBean obj2 = (OrderAddressLineBean) o2;
                    if (obj1.getViaOrder() > obj2.getViaOrder()) {
                        return 1;
                    } else if (obj1.getViaOrder() < obj2.getViaOrder()) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returns false, so the click is not consumed here.
        return false;
    }

    @OnClick({R.id.tv_waiting_driver, R.id.lin_waiting_driver, R.id.iv_cancel_order, R.id.tv_cancel_order,
            R.id.lin_cancel_order, R.id.lin_contact_service, R.id.tv_contact_service, R.id.iv_contact_service,
            R.id.btn_contact_service})
    public void onViewClicked(View view) {
        // The waiting-driver control keeps the order waiting for other drivers. The cancel controls
        // here send the reason "车主改派" with no other cancel fields.
        switch (view.getId()) {
            case R.id.tv_waiting_driver:
            case R.id.lin_waiting_driver:
                // Needs an order number. The presenter's result comes back through the view
                // callbacks.
                if (!TextUtils.isEmpty(orderId)) {
                    ((OrderTrackPresenter) presenter).waitForNewDriver(orderId);
                }
                break;
            case R.id.iv_cancel_order:
            case R.id.tv_cancel_order:
            case R.id.lin_cancel_order:
                if (!TextUtils.isEmpty(orderId)) {
                    ((OrderTrackPresenter) presenter).cancelOrder(null, null, "车主改派", orderId);
                }
                break;
            case R.id.lin_contact_service:
            case R.id.tv_contact_service:
            case R.id.iv_contact_service:
            case R.id.btn_contact_service:
                // Calls customer service only once a track is loaded.
                if (orderInfo != null) {
                    callPhone(UserPrefs.getInstance().getServicePhoneNumber());
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_track;
    }
}
