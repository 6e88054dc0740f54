/*
 * Shows the confirmation screen for a transport order and turns the user's edits into the final
 * order request. A sticky OrderParamsBean event fills orderParams and the route, vehicle, time and
 * price rows. Goods name, weight and volume come from dialogs backed by dictionary lists read from
 * the default Realm, while the tip, coupon, extra services and driver note arrive through dialogs
 * or through events posted back by other screens. Each price change runs through
 * refreshTotalAmount (order price plus tip, minus both coupon amounts). toNext sends orderParams
 * to OrderSubmitPresenter, which reports back through the StatusContract.View methods; showError
 * then opens the payment dialog and resets the coupons.
 */
package com.alvozo.transport.ui.order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.bean.AflcPriceDto;
import com.alvozo.transport.bean.DataDictionaryBean;
import com.alvozo.transport.bean.DictionaryBean;
import com.alvozo.transport.bean.DiscountCouponItemBean;
import com.alvozo.transport.bean.ExtraServiceDtoList;
import com.alvozo.transport.bean.GetCouponsRequestParams;
import com.alvozo.transport.bean.Location;
import com.alvozo.transport.bean.OrderParamsBean;
import com.alvozo.transport.bean.ShipperLineDtoList;
import com.alvozo.transport.ui.login.event.AccountInfo;
import com.alvozo.transport.ui.order.adapter.DictionaryAdapter;
import com.alvozo.transport.ui.order.adapter.DictionaryButtonAdapter;
import com.alvozo.transport.ui.order.adapter.RouteAdapter;
import com.alvozo.transport.ui.order.contract.StatusContract;
import com.alvozo.transport.ui.order.event.ExtraServiceDraft;
import com.alvozo.transport.ui.order.event.ExtraServiceSelection;
import com.alvozo.transport.ui.order.event.OrderAddress;
import com.alvozo.transport.ui.order.event.OrderExpansion;
import com.alvozo.transport.ui.order.event.OrderNote;
import com.alvozo.transport.ui.order.event.CommitOrderSuccessEvent;
import com.alvozo.transport.ui.order.event.OrderPlaceholderThree;
import com.alvozo.transport.ui.order.event.OrderSortOption;
import com.alvozo.transport.ui.order.fragment.PayModeDialogFragment;
import com.alvozo.transport.ui.order.presenter.OrderSubmitPresenter;
import com.alvozo.transport.ui.user.activity.DiscountCouponsActivity;
import com.alvozo.transport.view.ToolBarView;
import com.suke.widget.SwitchButton;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * OrderSubmitPresenter, built in createPresenter, reports back through showMessage, hideLoading,
 * showResult and showError.
 */
public class OrderConfirmationActivity extends BaseMvpActivity implements StatusContract.View {
    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.rvRoute)
    RecyclerView rvRoute;
    @BindView(R.id.tv_predict_distance)
    TextView tvPredictDistance;
    @BindView(R.id.tv_starting_price)
    TextView tvStartingPrice;
    @BindView(R.id.tv_overstep_price)
    TextView tvOverstepPrice;
    @BindView(R.id.tv_start_km)
    TextView tvStartingKM;
    @BindView(R.id.tv_overstep_km)
    TextView tvOverstepKM;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.imgDetailDown)
    ImageView imgDetailDown;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.lin_amount_detail)
    LinearLayout linAmountDetail;
    @BindView(R.id.btnAddTip)
    Button btnAddTip;
    /**
     * The toggle sets isFirst to "1" or "0" through CheckedChangeListener; the value is copied
     * into orderParams in onOrderParamsEvent and again in toNext.
     */
    @BindView(R.id.switchButton)
    SwitchButton switchButton;
    @BindView(R.id.tv_amount_tip)
    TextView tvAmountTip;
    @BindView(R.id.tv_amount_detail)
    TextView tvAmountDetail;
    @BindView(R.id.tvDriverMessage)
    TextView tvDriverMessage;
    @BindView(R.id.tvCarName)
    TextView tvCarName;
    @BindView(R.id.tvUsedTime)
    TextView tvUsedTime;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvGoodsWeight)
    TextView tvGoodsWeight;
    @BindView(R.id.tvGoodsVolume)
    TextView tvGoodsVolume;
    @BindView(R.id.tvExtraService)
    TextView tvExtraService;
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @BindView(R.id.tv_online_coupon_amount)
    TextView tvOnlineCouponAmount;
    @BindView(R.id.linDriverMessage)
    LinearLayout linDriverMessage;
    @BindView(R.id.linExtraService)
    LinearLayout linAdditionalService;
    @BindView(R.id.cl_coupon)
    ConstraintLayout clCoupon;
    @BindView(R.id.tvClaimRules)
    TextView tvClaimRules;

    /**
     * The dictionary lists are read from the Realm opened in loadDictionaries, so they are only
     * readable until onDestroy closes it; each stays null when its dictionary row is absent.
     */
    private RealmList<DictionaryBean> tipDictionaries = null;
    /**
     * The tip in yuan, set only by setTipAmount; it is added in refreshTotalAmount and sent as
     * extraPrice on submit.
     */
    private double extraPrice = 0.0;
    /**
     * The platform coupon deduction: taken from orderParams, recomputed in
     * onDiscountCouponItemBeanEvent and zeroed in showError.
     */
    private double couponPrice = 0.0;
    /**
     * Only ever copied from orderParams or zeroed, but it is always subtracted in
     * refreshTotalAmount and in the tip label.
     */
    private double onlineCouponPrice = 0.0;
    private RealmList<DictionaryBean> goodsNameDictionaries = null;
    private RealmList<DictionaryBean> goodsVolumeDictionaries = null;
    private RealmList<DictionaryBean> goodsWeightDictionaries = null;
    /**
     * Assigned only by the sticky onOrderParamsEvent. toExtraService, toNext, setTipAmount,
     * showError and the coupon event all dereference it without a check, so they need that event
     * to have arrived first.
     */
    private OrderParamsBean orderParams;
    // 是否首单(默认否)
    private String isFirst = "0";
    private RouteAdapter routeAdapter;
    // 额外服务列表
    private ArrayList<ExtraServiceDtoList> extraServiceList = null;
    private Realm realm;
    // 优惠券id
    private String couponId = "";
    // 获取优惠券列表参数
    private GetCouponsRequestParams couponRequestParams = null;

    /**
     * Holds the remark of entry AF0041001 in dictionary AF00410; it is null until found, and
     * getClaimRules turns null or empty into "".
     */
    private String claimRules;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_confirmation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The route list is set up first because initRouteList also installs the first-order
        // switch listener.
        bindToolBar(toolBar);
        initRouteList();

        // 初始化字典集合
        loadDictionaries();

        // couponRequestParams may stay null, and chooseCoupon then does nothing.
        if (getIntent()!=null) {
            couponRequestParams = (GetCouponsRequestParams) getIntent().getSerializableExtra("couponRequestParams");
        }
    }

    /**
     * The list is vertical, divided, fixed-size and does not nest-scroll, so it sits inside the
     * page's own scroll.
     */
    private void initRouteList() {
        DividerItemDecoration divider = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.custom_divider_recharge_list));
        rvRoute.addItemDecoration(divider);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvRoute.setLayoutManager(linearLayoutManager);
        rvRoute.setItemAnimator(new DefaultItemAnimator());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        //不会改变大小
        rvRoute.setHasFixedSize(true);
        //禁用嵌套滚动
        rvRoute.setNestedScrollingEnabled(false);

        //创建适配器
        routeAdapter = new RouteAdapter(getApplicationContext(), null);
        // The adapter starts with null data; setRoutes fills it when the order event arrives.
        rvRoute.setAdapter(routeAdapter);

        // 切换首单配置
        switchButton.setOnCheckedChangeListener(new CheckedChangeListener());
    }

    /**
     * 首单切换配置
     */
    private class CheckedChangeListener implements SwitchButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {

            // A checked switch means first order ("1"); unchecked restores the default "0".
            if (isChecked) {
                setIsFirst("1");
            } else {
                setIsFirst("0");
            }
        }
    }

    /** 初始化字典集合 */
    private void loadDictionaries() {
        // 数据字典
        realm = Realm.getDefaultInstance();

        // 索赔规则
        loadClaimRules(realm);
        // 小费
        loadTipDictionaries(realm);
        // 货物名字
        loadGoodsNameDictionaries(realm);
        // 货物重量
        loadGoodsWeightDictionaries(realm);
        // 货物体积
        loadGoodsVolumeDictionaries(realm);
    }

    /** 货物体积字典 */
    private void loadGoodsVolumeDictionaries(Realm realm) {
        // Each loader stores the query result even when it is null, so the goods and tip dialogs
        // can receive a null list.
        RealmList<DictionaryBean> dictionaries = queryDictionaries(realm, "code", "AF00404");
        setGoodsVolumeDictionaries(dictionaries);
    }

    /** 货物重量字典 */
    private void loadGoodsWeightDictionaries(Realm realm) {
        RealmList<DictionaryBean> dictionaries = queryDictionaries(realm, "code", "AF00403");
        setGoodsWeightDictionaries(dictionaries);
    }

    /** 货物名字典 */
    private void loadGoodsNameDictionaries(Realm realm) {
        RealmList<DictionaryBean> dictionaries = queryDictionaries(realm, "code", "AF00402");
        setGoodsNameDictionaries(dictionaries);
    }

    /** 小费字典 */
    private void loadTipDictionaries(Realm realm) {
        RealmList<DictionaryBean> dictionaries = queryDictionaries(realm, "code", "AF00405");
        setTipDictionaries(dictionaries);
    }

    /**
     * 查询字典
     *
     * @param realm 数据库实例
     * @param code 查询字段
     * @param type 字段值
     *
     * @return 字典集合
     */
    private RealmList<DictionaryBean> queryDictionaries(Realm realm, String code, String type) {
        // findFirst picks the first DataDictionaryBean whose field named by code equals type; its
        // entries are returned straight from the Realm, not copied.
        DataDictionaryBean dataDictionaryBean =
            realm.where(DataDictionaryBean.class).equalTo(code, type).findFirst();
        if (dataDictionaryBean == null) {
            return null;
        }

        // A null return means no dictionary row matched; a row with an empty list is returned as
        // is.
        RealmList<DictionaryBean> list = dataDictionaryBean.getList();
        return list;
    }

    /** 获取索赔规则 */
    private void loadClaimRules(Realm realm) {
        // Without the claim-rules dictionary, claimRules stays null and the dialog shows empty
        // text.
        RealmList<DictionaryBean> dictionaries = queryDictionaries(realm, "code", "AF00410");
        if (dictionaries == null) {
            return;
        }
        for (DictionaryBean dictionaryBean : dictionaries) {
            String code = dictionaryBean.getCode();
            // An entry with an empty code ends the whole scan, so entries listed after it are
            // never checked.
            if (TextUtils.isEmpty(code)) {
                return;
            }
            switch (code) {
                // When several entries carry this code, each overwrites the last, and the final
                // one wins.
                case "AF0041001":
                    // 索赔说明
                    String remark = dictionaryBean.getRemark();
                    setClaimRules(remark);
                    break;
                default:
                    break;
            }
        }
    }

    private void setClaimRules(String claimRules) {
        this.claimRules = claimRules;
    }

    private String getClaimRules() {
        if (!TextUtils.isEmpty(claimRules)) {
            return claimRules;
        }
        return "";
    }

    /**
     * The presenter receives this view; toNext and showError cast the base presenter field back to
     * OrderSubmitPresenter.
     */
    public OrderSubmitPresenter createPresenter() {
        return new OrderSubmitPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Closing the Realm before super.onDestroy releases the instance behind every dictionary
        // RealmList held in the fields.
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * 接收额外服务事件(订单)
     *
     * @param extraServiceEvent 额外服务实体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExtraServiceEvent(ExtraServiceDraft extraServiceEvent) {

        // 设置显示名称
        tvExtraService.setText(extraServiceEvent.getName());
        // The list stored here is handed back to ExtraServiceActivity in toExtraService and copied
        // into orderParams on submit.
        setExtraServiceList(extraServiceEvent.getExtraServices());
    }

    /**
     * 接收订单聚合类
     *
     * @param orderParamsBean 下单参数集合
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onOrderParamsEvent(OrderParamsBean orderParamsBean) {
        // The event is sticky, so it is delivered even when it was posted before this screen
        // subscribed.
        this.orderParams = orderParamsBean;

        // 设置路线
        setRoutes(orderParamsBean.getShipperLineDtoList());
        // 用车车辆
        String usedCarName = orderParamsBean.getUsedCarName();
        if (!TextUtils.isEmpty(usedCarName)) {
            // 设置车辆型号
            AflcPriceDto aflcPriceDto = orderParamsBean.getAflcPriceDto();
            // With name A and spec B the row reads "A B"; with an empty or absent spec it reads
            // just "A".
            String spec = "";
            if (aflcPriceDto != null) {
                spec = aflcPriceDto.getSpec();
            }
            //设置车辆名称及提醒信息
            tvCarName.setText(usedCarName + (TextUtils.isEmpty(spec) ? "" : " " + spec));
        }

        // 用车时间
        String useCarTime = orderParamsBean.getUseCarTime();
        if (!TextUtils.isEmpty(useCarTime)) {
            tvUsedTime.setText(useCarTime);
        } else {
            // An empty use time is shown as "现在" (now).
            tvUsedTime.setText("现在");
        }
        // Only non-empty goods texts overwrite the bean's values, so empty fields keep whatever
        // the bean already carried.
        String goodsName = tvGoodsName.getText().toString();
        if (!TextUtils.isEmpty(goodsName)) {
            // 设置货物名称
            orderParamsBean.setGoodsName(goodsName);
        }
        String goodsWeight = tvGoodsWeight.getText().toString();
        if (!TextUtils.isEmpty(goodsWeight)) {
            // 设置货物重量
            orderParamsBean.setGoodsWeight(goodsWeight);
        }
        String goodsVolume = tvGoodsVolume.getText().toString();
        if (!TextUtils.isEmpty(goodsVolume)) {
            // 设置货物体积
            orderParamsBean.setGoodsVolume(goodsVolume);
        }
        // 预估里程
        tvPredictDistance.setText(orderParamsBean.getDistance() + "公里");
        // 起步价(元)
        tvStartingPrice.setText(orderParamsBean.getStartingPrice() + "元");
        // 起步公里数(公里)
        tvStartingKM.setText("(含" + orderParamsBean.getStartingPriceKm() + "公里)");

        // 优惠券Id
        couponId = orderParamsBean.getCouponId();

        // The distance is rounded up before the included km are subtracted. For example, 12.3 km
        // with 5 included km gives 13 − 5 = 8.0 extra km; at a rate of 2.5 that is 20.0, shown as
        // "20.0元" and "(超出8.0公里)".
        double distance = Math.ceil(orderParamsBean.getDistance());
        double startingPriceKM = orderParamsBean.getStartingPriceKm();
        double v = distance - startingPriceKM;
        if (v < 0) {
            v = 0.0;
        }
        // A negative difference was clamped to 0 above, so a short trip shows "0.0元" and
        // "(超出0.0公里)".
        double overPrice = v * orderParamsBean.getOverPrice();
        // 超出价(元)
        tvOverstepPrice.setText(Math.ceil(overPrice) + "元");
        // 超出公里数(公里)
        tvOverstepKM.setText("(超出" + v + "公里)");

        // 设置订单预估总费用
        totalAmount = orderParamsBean.getTotalAmount();

        // 平台优惠券优惠
        couponPrice = orderParamsBean.getCouponPrice();
        // Both coupon amounts are kept in fields because refreshTotalAmount and the tip label
        // subtract them later.
        onlineCouponPrice = orderParamsBean.getOnlineCouponPrice();
        tvOnlineCouponAmount.setText("-" + orderParamsBean.getOnlineCouponPrice());
        tvCouponAmount.setText("-" + orderParamsBean.getCouponPrice());

        // The total is shown as received; it is only recalculated once refreshTotalAmount runs.
        tvTotalAmount.setText(""+orderParamsBean.getTotalAmount());
        // 是否首单
        orderParamsBean.setIsFirst(getIsFirst());
        // 获取订单备注
        orderParamsBean.setRemark(getRemark());

        // 获取额外服务
        orderParamsBean.setExtraServiceDtoList(getExtraServiceList());
    }

    /**
     * Returns null until an ExtraServiceDraft event arrives.
     */
    private ArrayList<ExtraServiceDtoList> getExtraServiceList() {
        return extraServiceList;
    }

    /**
     * Both branches end with the field pointing at the given list itself, which may be null.
     */
    private void setExtraServiceList(ArrayList<ExtraServiceDtoList> extraServices) {
        if (extraServiceList == null) {
            extraServiceList = new ArrayList<>();
            extraServiceList = extraServices;
        } else {
            extraServiceList = extraServices;
        }
    }

    /** 订单预估总费用 */
    private double totalAmount = 0.0;

    /**
     * Replaces the adapter's data with the order's route segments.
     */
    private void setRoutes(List<ShipperLineDtoList> routes) {
        routeAdapter.setNewData(routes);
    }

    /** 路线收起 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRouteEvent(OrderExpansion routeLineBean) {
        // Only an expanded flag of true hides the route and shows the expand arrow; false changes
        // nothing here, and showDetail reverses the hide.
        boolean expanded = routeLineBean.isExpanded();
        if (expanded) {
            rvRoute.setVisibility(View.GONE);
            imgDetailDown.setVisibility(View.VISIBLE);
        }
    }

    /** 司机留言事件 */
    @Subscribe
    public void driverMessageEvent(OrderNote orderNoteBeam) {
        // An empty note is ignored, so the displayed note and remark keep their previous value.
        String text = orderNoteBeam.getText();
        if (!TextUtils.isEmpty(text)) {
            tvDriverMessage.setText(text);
            setRemark(text);
        }
    }

    @OnClick(R.id.tvClaimRules)
    public void showClaimRules() {
        showClaimRulesDialog();
    }

    /** 价格明细展开、收起 */
    @OnClick(R.id.tv_amount_detail)
    public void showAmountDetail() {
        // Toggles the price breakdown between VISIBLE and GONE; any other state counts as not
        // visible and becomes VISIBLE.
        int visibility = linAmountDetail.getVisibility();
        linAmountDetail.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.view_top)
    public void viewTopClick() {
        // Tapping the area above the breakdown always closes it.
        linAmountDetail.setVisibility(View.GONE);
    }

    /** 路线展开 */
    @OnClick(R.id.imgDetailDown)
    public void showDetail() {
        imgDetailDown.setVisibility(View.GONE);
        rvRoute.setVisibility(View.VISIBLE);
    }

    /** 添加小费 */
    @OnClick(R.id.btnAddTip)
    public void addTip() {
        showTipDialog();
    }

    /** 添加货物名字 */
    @OnClick(R.id.tvGoodsName)
    public void addGoodsName() {
        // The code passed here picks the dictionary list, the input limits and the hint in
        // showGoodsDialog.
        showGoodsDialog("AF00402");
    }

    /** 添加货物重量 */
    @OnClick(R.id.tvGoodsWeight)
    public void addGoodsWeight() {
        showGoodsDialog("AF00403");
    }

    /** 添加货物体积 */
    @OnClick(R.id.tvGoodsVolume)
    public void addGoodsVolume() {
        showGoodsDialog("AF00404");
    }

    /** 选择额外服务 */
    @OnClick(R.id.linExtraService)
    public void toExtraService() {
        // The selection is posted sticky before the activity starts so ExtraServiceActivity can
        // read it; the choice comes back as an ExtraServiceDraft to onExtraServiceEvent.
        ExtraServiceSelection extraServiceSelection =
            new ExtraServiceSelection();
        extraServiceSelection.setName(orderParams.getServiceCode());
        // 获取额外服务集合
        extraServiceSelection.setExtraServices(extraServiceList);
        EventBus.getDefault().postSticky(extraServiceSelection);
        startActivity(new Intent(this, ExtraServiceActivity.class));
    }

    /** 司机留言 */
    @OnClick(R.id.linDriverMessage)
    public void toDriverMessage() {
        // The current remark is passed only when non-empty; the new note comes back as an
        // OrderNote to driverMessageEvent.
        Intent intent = new Intent(this, GiveDriverMessageActivity.class);
        if (!TextUtils.isEmpty(remark)) {
            intent.putExtra("giveDriverMessage", remark);
        }
        startActivity(intent);
    }

    /** 提交订单 */
    @OnClick(R.id.btnNext)
    public void toNext() {
        // 设置货物名称
        String goodsName = tvGoodsName.getText().toString();
        // The goods fields are read again here so that dialog edits made after the order event are
        // included.
        if (!TextUtils.isEmpty(goodsName)) {
            orderParams.setGoodsName(goodsName);
        }
        // 设置货物重量
        String goodsWeight = tvGoodsWeight.getText().toString();
        if (!TextUtils.isEmpty(goodsWeight)) {
            orderParams.setGoodsWeight(goodsWeight);
        }
        // 设置货物体积
        String goodsVolume = tvGoodsVolume.getText().toString();
        if (!TextUtils.isEmpty(goodsVolume)) {
            orderParams.setGoodsVolume(goodsVolume);
        }

        // 获取额外服务集合
        orderParams.setExtraServiceDtoList(extraServiceList);
        // 来源
        orderParams.setOrderFrom("AF0040001");
        // 是否首单
        orderParams.setIsFirst(getIsFirst());
        // 司机小费
        orderParams.setExtraPrice(String.valueOf(extraPrice));
        // 获取订单备注
        orderParams.setRemark(getRemark());

        // 提交订单
        ((OrderSubmitPresenter)presenter).submitOrder(orderParams);

        // 发送起点位置事件
        OrderAddress orderAddress = new OrderAddress();
        // The order id is read from the presenter right after submitOrder; it is posted sticky
        // together with the first segment's origin so a later subscriber still receives it.
        orderAddress.setOrderId(((OrderSubmitPresenter)presenter).getSavedOrderId());
        orderAddress.setLocation(getStartLocation());
        EventBus.getDefault().postSticky(orderAddress);
    }

    /** 选择优惠券 */
    @OnClick(R.id.cl_coupon)
    public void chooseCoupon() {
        // Without the intent's request params the coupon row does nothing; otherwise the current
        // couponId is passed so the list can mark it.
        if (couponRequestParams != null) {
            // 目前选中的优惠券, 获取可使用优惠券所需参数
            DiscountCouponsActivity.launch(this, couponId, couponRequestParams);
        }
    }

    /** 获得起点位置 */
    private Location getStartLocation() {
        // The first segment's origin coordinate is split as "lat,lng", so "31.2,121.5" gives
        // latitude 31.2 and longitude 121.5. With no orderParams or fewer than two segments, an
        // unset Location is returned.
        Location location = new Location();
        if (orderParams != null) {
            List<ShipperLineDtoList> shipperLineDtoList = orderParams.getShipperLineDtoList();
            if (shipperLineDtoList != null && shipperLineDtoList.size() >= 2) {
                ShipperLineDtoList shipperLineDtoBean = shipperLineDtoList.get(0);
                String originCoordinate = shipperLineDtoBean.getOriginCoordinate();
                String[] split = originCoordinate.split(",");
                String lat = split[0];
                String lng = split[1];
                location.setLatitude(Double.valueOf(lat));
                location.setLongitude(Double.valueOf(lng));
            }
        }
        return location;
    }

    /** 索赔规则对话框 */
    public void showClaimRulesDialog() {
        // The dialog is full-screen with no dimming; only the close icon is wired, and it
        // dismisses the dialog.
        View contentView = getLayoutInflater().inflate(R.layout.dialog_claim_rules, null);
        TextView tvRules = (TextView) contentView.findViewById(R.id.tvRules);

        tvRules.setText(getClaimRules());

        com.timmy.tdialog.TDialog albumsDialog =
            new com.timmy.tdialog.TDialog.Builder(getSupportFragmentManager()).setDialogView(contentView).setScreenWidthAspect(this, 1.0f)
                .setScreenHeightAspect(this, 1.0f).addOnClickListener(new int[] { R.id.ivClose }).setDimAmount(0f)
                .setOnViewClickListener(new com.timmy.tdialog.listener.OnViewClickListener() {
                    @Override
                    public void onViewClick(com.timmy.tdialog.base.BindViewHolder viewHolder, View view, com.timmy.tdialog.TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.ivClose:
                                tDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                }).create();
        albumsDialog.show();
    }

    /** 货物信息对话框 */
    private void showGoodsDialog(final String type) {
        // One layout serves all three goods fields; type decides its input settings, its hint and
        // which text view Confirm writes to.
        View contentView = getLayoutInflater().inflate(R.layout.dialog_add_goods_name, null);
        GridView gridView = (GridView) contentView.findViewById(R.id.gridView);
        EditText etGoodsInfo = (EditText) contentView.findViewById(R.id.etGoodsInfo);
        // Names accept plain text; weight and volume are capped at 5 characters, and no numeric
        // input type is set for them.
        switch (type) {
            case "AF00402":
                etGoodsInfo.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "AF00403":
                etGoodsInfo.setFilters(new InputFilter[] { new InputFilter.LengthFilter(5) });
                break;
            case "AF00404":
                etGoodsInfo.setFilters(new InputFilter[] { new InputFilter.LengthFilter(5) });
                break;
            default:
                break;
        }
        setGoodsHint(etGoodsInfo, type);
        com.timmy.tdialog.TDialog albumsDialog =
            new com.timmy.tdialog.TDialog.Builder(getSupportFragmentManager()).setDialogView(contentView).setScreenWidthAspect(this, 0.85f).addOnClickListener(new int[] { R.id.btnConfirm })
                .setOnBindViewListener(new com.timmy.tdialog.listener.OnBindViewListener() {
                    @Override
                    public void bindView(com.timmy.tdialog.base.BindViewHolder viewHolder) {
                    }
                }).setOnViewClickListener(new com.timmy.tdialog.listener.OnViewClickListener() {
                    @Override
                    public void onViewClick(com.timmy.tdialog.base.BindViewHolder viewHolder, View view, final com.timmy.tdialog.TDialog tDialog) {
                        // Confirm copies the box text as typed, so an empty box clears the chosen
                        // goods field.
                        EditText etGoodsInfo = (EditText) viewHolder.getView(R.id.etGoodsInfo);
                        String goodsInfo = etGoodsInfo.getText().toString();
                        switch (view.getId()) {
                            case R.id.btnConfirm:
                                switch (type) {
                                    case "AF00402":
                                        tvGoodsName.setText(goodsInfo);
                                        break;
                                    case "AF00403":
                                        tvGoodsWeight.setText(goodsInfo);
                                        break;
                                    case "AF00404":
                                        tvGoodsVolume.setText(goodsInfo);
                                        break;
                                    default:
                                        break;
                                }
                                tDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                }).create().show();

        // The adapter is attached after the dialog is shown and receives that dialog and the type
        // code along with the matching dictionary list, which may be null.
        gridView.setAdapter(
            new DictionaryButtonAdapter(getApplicationContext(), getGoodsDictionaries(type), albumsDialog, type));
    }

    /**
     * Unknown codes, or a dictionary absent from the Realm, give null.
     */
    private RealmList<DictionaryBean> getGoodsDictionaries(String code) {
        RealmList<DictionaryBean> dictionaries = null;
        if (code.equals("AF00402")) {
            dictionaries = getGoodsNameDictionaries();
        } else if (code.equals("AF00403")) {
            dictionaries = getGoodsWeightDictionaries();
        } else if (code.equals("AF00404")) {
            dictionaries = getGoodsVolumeDictionaries();
        }
        return dictionaries;
    }

    /** 小费对话框 */
    public void showTipDialog() {
        // A tip comes either from a grid preset, copied into the amount box, or from typing; only
        // Confirm applies it.
        View contentView = getLayoutInflater().inflate(R.layout.dialog_add_tip, null);
        GridView gridView = (GridView) contentView.findViewById(R.id.gridView);
        final EditText etOtherAmount = (EditText) contentView.findViewById(R.id.etOtherAmount);

        // The adapter and the click handler below read the same tipDictionaries list, so grid
        // positions line up with list indexes.
        gridView.setAdapter(new DictionaryAdapter(getApplicationContext(), getTipDictionaries()));
        com.timmy.tdialog.TDialog albumsDialog =
            new com.timmy.tdialog.TDialog.Builder(getSupportFragmentManager()).setDialogView(contentView).setScreenWidthAspect(this, 0.85f)
                .addOnClickListener(new int[] { R.id.btnCancel, R.id.btnConfirm }).setDimAmount(0.6f).setOnViewClickListener(new com.timmy.tdialog.listener.OnViewClickListener() {
                    @Override
                    public void onViewClick(com.timmy.tdialog.base.BindViewHolder viewHolder, View view, final com.timmy.tdialog.TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.btnCancel:
                                tDialog.dismiss();
                                break;
                            case R.id.btnConfirm:
                                // Confirm passes the raw text; setTipAmount treats an empty string
                                // as removing the tip.
                                EditText etOtherAmount = (EditText) viewHolder.getView(R.id.etOtherAmount);
                                String tipAmount = etOtherAmount.getText().toString();
                                setTipAmount(tipAmount);
                                tDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                }).create();
        albumsDialog.show();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A preset writes its name into the box, which triggers the amount watcher like
                // typed input.
                DictionaryBean dictionaryBean = getTipDictionaries().get(position);
                String name = dictionaryBean.getName();
                etOtherAmount.setText(name);
            }
        });

        // 限制输入金额
        bindAmountWatcher(etOtherAmount);
    }

    /** 绑定文本框改变监听 */
    private void bindAmountWatcher(final EditText etOtherAmount) {
        // Only afterTextChanged does any work; the other two callbacks are empty.
        etOtherAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // A leading zero empties the box, for example "05". That setText re-enters the
                // watcher with empty text, which returns at once; this call then continues and
                // parses "05" as 5.
                if (s.toString().startsWith("0")) {
                    etOtherAmount.setText("");
                }
                // Integer.valueOf accepts only whole numbers, so text such as "1.5" throws here.
                int i = Integer.valueOf(text);
                int maxValue = 200;
                // Anything above 200 is replaced with "200", for example 250. The re-entered
                // watcher sees 200, which is not above the limit, so the recursion stops.
                if (i > maxValue) {
                    etOtherAmount.setText("200");
                }
            }
        });
    }

    /** 设置货物输入框的提示语 */
    private void setGoodsHint(EditText etGoods, String code) {
        switch (code) {
            case "AF00402":
                etGoods.setHint(R.string.text_hint_goods_name);
                break;
            case "AF00403":
                etGoods.setHint(R.string.text_hint_goods_weight);
                break;
            case "AF00404":
                etGoods.setHint(R.string.text_hint_goods_volume);
                break;
            default:
                break;
        }
    }

    /**
     * dialog 中选中值
     *
     * @param accountInfo 数据字典实体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountInfo accountInfo) {
        // The dictionary code picks the goods field; any other code is ignored.
        TextView textView = null;
        // getDictionaryCode must not be null here, because a switch on a null String throws.
        switch (accountInfo.getDictionaryCode()) {
            case "AF00402":
                textView = tvGoodsName;
                break;
            case "AF00403":
                textView = tvGoodsWeight;
                break;
            case "AF00404":
                textView = tvGoodsVolume;
                break;
            default:
                break;
        }
        // Codes other than the three goods codes end here without changing any field.
        if (textView == null) {
            return;
        }

        // A position of 0 clears the field. Any other position shows the entry name. The
        // dictionary code selects the goods field, and unknown codes are ignored.
        if (accountInfo.getPosition() == 0) {
            textView.setText("");
        } else {
            // 设置货物名称
            textView.setText(accountInfo.getEntryName());
        }
    }

    public RealmList<DictionaryBean> getTipDictionaries() {
        return tipDictionaries;
    }

    public void setTipDictionaries(RealmList<DictionaryBean> tipDictionaries) {
        this.tipDictionaries = tipDictionaries;
    }

    /** 设置小费金额 */
    public void setTipAmount(String amount) {
        // An empty amount hides the tip label and drops the tip from the total, but it leaves the
        // tip button's style as it is.
        if (TextUtils.isEmpty(amount)) {
            tvAmountTip.setVisibility(View.GONE);
            extraPrice = 0.0;
            refreshTotalAmount();
        } else {
            try {
                // Text that does not parse sets the tip to 0 and hides the label; the total is
                // still refreshed below.
                extraPrice = Double.valueOf(amount);
                tvAmountTip.setVisibility(View.VISIBLE);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                extraPrice = 0.0;
                tvAmountTip.setVisibility(View.GONE);
            }
            refreshTotalAmount();
            // The button turns red for any non-empty input, including text that failed to parse.
            btnAddTip.setTextColor(Color.parseColor("#ed373e"));
            btnAddTip.setBackgroundResource(R.drawable.shape_rec_red);
            // With order price 100, coupon 15, online coupon 5 and tip 10, the label reads
            // "预估价80.0+小费10.0".
            tvAmountTip.setText("预估价" + (orderParams.getOrderPrice() - couponPrice - onlineCouponPrice) + "+小费" + extraPrice);
        }
    }

    public RealmList<DictionaryBean> getGoodsNameDictionaries() {
        return goodsNameDictionaries;
    }

    public void setGoodsNameDictionaries(RealmList<DictionaryBean> goodsNameDictionaries) {
        this.goodsNameDictionaries = goodsNameDictionaries;
    }

    public RealmList<DictionaryBean> getGoodsVolumeDictionaries() {
        return goodsVolumeDictionaries;
    }

    public void setGoodsVolumeDictionaries(RealmList<DictionaryBean> goodsVolumeDictionaries) {
        this.goodsVolumeDictionaries = goodsVolumeDictionaries;
    }

    public RealmList<DictionaryBean> getGoodsWeightDictionaries() {
        return goodsWeightDictionaries;
    }

    public void setGoodsWeightDictionaries(RealmList<DictionaryBean> goodsWeightDictionaries) {
        this.goodsWeightDictionaries = goodsWeightDictionaries;
    }

    public String getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }

    /**
     * Set only from driverMessageEvent; it is copied into orderParams on the order event and on
     * submit.
     */
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Created in showError and read by onPayStatusEvent, so it is null until an order has been
     * submitted.
     */
    PayModeDialogFragment payModeDialog;

    @Override
    public void showError(String orderId) {
        // The presenter passes the order id here. The payment dialog receives the current total,
        // that id and the start location, and a CommitOrderSuccessEvent is then posted.
        payModeDialog = new PayModeDialogFragment();
        Bundle args = new Bundle();
        args.putString("totalAmount", String.valueOf(orderParams.getTotalAmount()));
        args.putString("orderId", orderId);
        args.putSerializable("location", getStartLocation());
        payModeDialog.setArguments(args);
        payModeDialog.show(getSupportFragmentManager(), "payMode");

        EventBus.getDefault().post(new CommitOrderSuccessEvent());

        // 刷新价格
        couponId = "";
        // After the dialog opens, the coupon choice and both coupon deductions are cleared on the
        // bean and in the fields.
        orderParams.setCouponId(couponId);
        orderParams.setPreferentialAmountId("");
        orderParams.setCouponPrice(0.0);
        orderParams.setOnlineCouponPrice(0.0);
        // The total is first set to the plain order price; refreshTotalAmount below then adds the
        // tip back.
        orderParams.setTotalAmount(orderParams.getOrderPrice());
        totalAmount = orderParams.getTotalAmount();
        couponPrice = orderParams.getCouponPrice();
        onlineCouponPrice = orderParams.getOnlineCouponPrice();
        tvOnlineCouponAmount.setText("-" + orderParams.getOnlineCouponPrice());
        tvCouponAmount.setText("-" + orderParams.getCouponPrice());

        refreshTotalAmount();
    }

    /** 支付订单 */
    public void onPayStatusEvent(OrderSortOption data) {
        // Depends on showError having created payModeDialog first.
        payModeDialog.requestPay(data.getPayType());
    }

    @Override
    public void showResult(int resultCode, String message) {
        // Result code 10013 also opens ManageOrderActivity; the toast below is shown in every
        // case.
        if (resultCode == 10013) {
            startActivity(new Intent(getApplicationContext(), ManageOrderActivity.class));
        }
        // Without a message, the fixed text "提交订单失败" (order submission failed) is shown.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), "提交订单失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(String message) {
        // Presenter progress messages are shown through the base class loading view.
        showLoading(message);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Subscribe
    public void onDiscountCouponItemBeanEvent(DiscountCouponItemBean discountCouponItemBean) {
        // A null event leaves the coupon state unchanged.
        if (discountCouponItemBean == null) {
            return;
        }

        // An empty coupon type means no coupon: the id is cleared and the deduction drops to 0.
        String couponType = discountCouponItemBean.getCouponType();
        if (!TextUtils.isEmpty(couponType)) {
            // 设置优惠券使用id
            couponId = discountCouponItemBean.getId();
            orderParams.setCouponId(couponId);

            double remissionDiscount = discountCouponItemBean.getRemissionDiscount();
            int conditionDeduction = discountCouponItemBean.getConditionDeduction();
            // Type AF046201 subtracts remissionDiscount directly as an amount; every other
            // non-empty type treats it as a discount on a scale of 10.
            if ("AF046201".equals(couponType)) {
                // 代金券
                couponPrice = remissionDiscount;
            } else {
                // 折扣优惠金额
                double couponVal = orderParams.getOrderPrice() * (10 - remissionDiscount) / 10;
                // 条件抵扣
                double conditionVal = conditionDeduction;

                // This keeps the smaller of the two amounts. With order price 100, a discount of 8
                // gives 100 × 2 / 10 = 20; with a condition deduction of 15, the coupon is 15.
                couponPrice = !(couponVal > conditionVal) ? couponVal : conditionVal;
                // Rounding up applies only to discount coupons, so 14.2 becomes 15.0.
                couponPrice = Math.ceil(couponPrice);
            }
        }else {
            // 设置优惠券使用id
            couponId = "";
            orderParams.setCouponId(couponId);
            couponPrice = 0.0;
        }

        // refreshTotalAmount writes the same text again after recalculating.
        tvCouponAmount.setText("-" + couponPrice);
        refreshTotalAmount();
    }

    /** 刷新订单预估总费用 */
    private void refreshTotalAmount() {
        // Order price 100 plus tip 10, minus coupon 15 and online coupon 5, gives a total of 90.0;
        // no lower bound is applied.
        totalAmount = orderParams.getOrderPrice() + extraPrice - couponPrice - onlineCouponPrice;
        orderParams.setTotalAmount(totalAmount);
        tvTotalAmount.setText(String.valueOf(totalAmount));
        // The coupon row is rewritten here as well, so every caller leaves it in step with
        // couponPrice.
        tvCouponAmount.setText("-" + String.valueOf(couponPrice));
    }

    /** 接收粘性事件, 不做处理 */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(OrderPlaceholderThree event) {
    }
}
