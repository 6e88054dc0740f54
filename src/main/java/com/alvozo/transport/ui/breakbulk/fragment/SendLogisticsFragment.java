/*
 * Collects a freight order's route stops, goods weight, volume, count and name, and a logistics
 * company, then requests a price and hands the result to an order or publish screen. The route
 * list starts from the default routes in UserPrefs and is rewritten by EventBus events: a common
 * route, an earlier order's details, or one picked address. Each rewrite calls refreshRoutes,
 * which sends a line search to the presenter built from the first two stops. The presenter answers
 * through onCompanyListLoaded and showPrice. Weight and volume edits, hiding the keyboard, loading
 * companies and picking a company all lead to queryFreight. The fields companies, selectedCompany
 * and orderPrice carry state between these callbacks.
 */
package com.alvozo.transport.ui.breakbulk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.alvozo.transport.R;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseLazyFragment;
import com.alvozo.transport.bean.AddressBean;
import com.alvozo.transport.bean.CommonGoodsItemBean;
import com.alvozo.transport.bean.GoodsOrderDetailResponse;
import com.alvozo.transport.bean.LogisticsCompanyItemBean;
import com.alvozo.transport.bean.LogisticsCompanyResponse;
import com.alvozo.transport.bean.LogisticsGoodsInfoBean;
import com.alvozo.transport.bean.OrderAddressListBean;
import com.alvozo.transport.bean.SearchLogisticsLineRequestParams;
import com.alvozo.transport.bean.SearchLogisticsLineVoBean;
import com.alvozo.transport.bean.ShipperLineDtoList;
import com.alvozo.transport.util.KeyboardUtils;
import com.alvozo.transport.util.UserPrefs;
import com.alvozo.transport.ui.breakbulk.contract.LogisticsLineContract.LogisticsLineView;
import com.alvozo.transport.ui.breakbulk.activity.CommitLogisticsOrderActivity;
import com.alvozo.transport.ui.breakbulk.activity.CommonSendGoodsActivity;
import com.alvozo.transport.ui.breakbulk.activity.PublishGoodsInfoActivity;
import com.alvozo.transport.ui.breakbulk.model.CompanySelectionModel;
import com.alvozo.transport.ui.breakbulk.presenter.LogisticsLinePresenter;
import com.alvozo.transport.ui.home.activity.SelectAddrActivity;
import com.alvozo.transport.ui.home.adapter.ChooseLogisticsRouteAdapter;
import com.alvozo.transport.ui.home.event.AddressGroup;
import com.alvozo.transport.ui.home.event.FlagHolder;
import com.alvozo.transport.ui.login.activity.LoginPhoneActivity;
import com.alvozo.transport.ui.routes.activity.CommonUsedRoutesActivity;
import com.alvozo.transport.view.VpSwipeRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for sending logistics/freight orders.
 * Displays route selection, goods details, company selection, and pricing.
 */
public class SendLogisticsFragment extends BaseLazyFragment implements
        SwipeRefreshLayout.OnRefreshListener, KeyboardUtils.KeyboardListener,
        LogisticsLineView, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * The gesture is disabled in initData, so onRefresh runs only when called directly.
     */
    @BindView(R.id.swipe_refresh_layout)
    VpSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shows the route stops, whose data lives in routeAdapter.
     */
    @BindView(R.id.rv_route)
    RecyclerView rvRoute;
    /**
     * Weight is checked against a minimum of 50 in the watchers, queryFreight and both open-screen
     * methods.
     */
    @BindView(R.id.et_goods_weight)
    EditText etGoodsWeight;
    @BindView(R.id.et_goods_volume)
    EditText etGoodsVolume;
    @BindView(R.id.et_goods_num)
    EditText etGoodsNum;
    @BindView(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    @BindView(R.id.tv_common_goods)
    TextView tvCommonGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.btn_discount_more)
    Button btnDiscountMore;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.group_no_company)
    Group groupNoCompany;
    @BindView(R.id.group_has_company)
    Group groupHasCompany;
    @BindView(R.id.lin_tips)
    LinearLayout linTips;

    /**
     * Created in setupRouteList. Most methods call getData on it without a null check, so they
     * assume initData has already run.
     */
    private ChooseLogisticsRouteAdapter routeAdapter = null;
    /**
     * Stays null until onCompanyListLoaded runs. When the user has made no selection, the first
     * entry is used as the default company.
     */
    private ArrayList<LogisticsCompanyItemBean> companies = null;
    /**
     * A new dialog instance is created on each showCompanyDialog call.
     */
    private LogisticsCompanyDialogFragment companyDialog = null;
    /**
     * Set by onChooseLogisticsompanyEvent. getIndex preselects the dialog row and getCompany
     * supplies the rangeId and the company extra.
     */
    private CompanySelectionModel selectedCompany = null;
    /**
     * The last price from showPrice. It is still null if no price has arrived, and is passed to
     * the commit screen as it is.
     */
    private String orderPrice;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_send_logistiscs;
    }

    @Override
    public BasePresenter createPresenter() {
        // Delegates to buildPresenter, so the presenter is a LogisticsLinePresenter. The casts in
        // refreshRoutes and queryFreight rely on this.
        return buildPresenter();
    }

    public LogisticsLinePresenter buildPresenter() {
        return new LogisticsLinePresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(this);

        // setupRouteList must run before bindInputWatchers. textChanges emits the current text on
        // subscribe, so the combined check runs at once and calls areAllOriginsSet, which reads
        // routeAdapter.
        setupRouteList();
        bindInputWatchers();
        onRefresh();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Sets up the route search list adapter and RecyclerView.
     */
    private void setupRouteList() {
        // The stored default route list goes straight into the adapter and becomes its data until
        // an event replaces it.
        List<ShipperLineDtoList> routeList =
                UserPrefs.getInstance().getDefaultRouteLogistics();
        routeAdapter = new ChooseLogisticsRouteAdapter(routeList);
        routeAdapter.openLoadAnimation(4);
        // Both listeners are this fragment: child clicks handle the common-route controls and item
        // clicks open the address picker.
        routeAdapter.setOnItemChildClickListener(this);
        routeAdapter.setOnItemClickListener(this);

        rvRoute.setLayoutManager(new LinearLayoutManager(getAttachedContext()));
        rvRoute.setAdapter(routeAdapter);
    }

    /**
     * Binds text change observers for weight and volume inputs.
     */
    private void bindInputWatchers() {
        // Registers this fragment for keyboard show and hide callbacks; hiding triggers another
        // freight query.
        KeyboardUtils.getInstance().observeKeyboard(getActivity(), this);

        InitialValueObservable<CharSequence> weightObservable = RxTextView.textChanges(etGoodsWeight);
        InitialValueObservable<CharSequence> volumeObservable = RxTextView.textChanges(etGoodsVolume);
        RxTextView.textChanges(etGoodsNum);

        // combineLatest emits after both sources have emitted, then on every change to either. For
        // example, weight "60" with volume "0.05" gives false; "60" with "0.2", and every stop
        // named, gives true and leads to queryFreight.
        Observable.combineLatest(
                weightObservable,
                volumeObservable,
                new BiFunction<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence weightText, CharSequence volumeText) throws Exception {
                        String weightStr = weightText.toString();
                        String volumeStr = volumeText.toString();

                        // Minimum weight is 50kg and volume is 0.1 cubic meters
                        boolean isValidInput = !(parseDouble(weightStr) < 50)
                                && !(parseDouble(volumeStr) < 0.1);

                        // Requiring every stop to have a name means no price is requested for an
                        // incomplete route.
                        return isValidInput && areAllOriginsSet();
                    }
                })
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is stored in the disposables collection so it can be
                        // released together with the others.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Boolean isValid) {
                        // Only a true result acts. A false result leaves the last shown price in
                        // tvPrice unchanged.
                        onCheckResult(isValid);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    private void onCheckResult(Boolean isValid) {
                        if (isValid) {
                            queryFreight();
                        }
                    }
                });
    }

    /**
     * Validates input and opens the commit logistics order screen.
     */
    private void openCommitLogisticsOrderScreen() {
        // Goods name comes from a TextView and count from an EditText. Neither is validated; both
        // are passed through as trimmed strings.
        String weightStr = etGoodsWeight.getText().toString().trim();
        String volumeStr = etGoodsVolume.getText().toString().trim();
        String goodsName = tvGoodsName.getText().toString().trim();
        String goodsNum = etGoodsNum.getText().toString().trim();

        // The checks run in order and the first failure shows its toast and stops. A weight of
        // "abc" parses to 0 in parseDouble, fails the 50 minimum and shows the weight toast.
        if (!areAllOriginsSet()) {
            Toast.makeText(getContext(), "请输入完整的线路信息",
                    Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(weightStr)
                || parseDouble(weightStr) < 50) {
            Toast.makeText(getContext(), "请输入货物重量，重量需50kg以上",
                    Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(volumeStr)
                || parseDouble(volumeStr) < 0.1) {
            Toast.makeText(getContext(), "请输入货物体积，体积需0.1方以上",
                    Toast.LENGTH_SHORT).show();
        } else if (!UserPrefs.getInstance().isLoggedIn()) {
            showLoginRequired();
        } else {
            CommonGoodsItemBean goodsInfo = new CommonGoodsItemBean();
            goodsInfo.setGoodsWeight(weightStr);
            goodsInfo.setGoodsVolume(volumeStr);
            goodsInfo.setGoodsName(goodsName);
            goodsInfo.setGoodsNum(goodsNum);

            Intent intent = new Intent(getAttachedContext(), CommitLogisticsOrderActivity.class);
            // The adapter's own list is passed; toArrayList returns it unchanged when it is
            // already an ArrayList.
            List<ShipperLineDtoList> addressList = routeAdapter.getData();
            intent.putParcelableArrayListExtra("addressData", toArrayList(addressList));
            intent.putExtra("goodsInfo", goodsInfo);

            // Picks the selected company, else the first loaded one. If no companies are loaded,
            // the companyInfo extra is left out.
            LogisticsCompanyItemBean company = null;
            if (companies != null && companies.size() > 0) {
                if (selectedCompany != null) {
                    company = selectedCompany.getCompany();
                } else {
                    company = companies.get(0);
                }
            }

            if (company != null) {
                intent.putExtra("companyInfo", company);
            }
            // Added even when orderPrice is still null.
            intent.putExtra("orderPrice", orderPrice);

            startActivity(intent);
        }
    }

    /**
     * Converts a list to ArrayList format.
     */
    public static <T> ArrayList<T> toArrayList(List<T> source) {
        if (source == null) {
            return null;
        }
        if (source instanceof ArrayList) {
            return (ArrayList<T>) source;
        }
        ArrayList<T> newArrayList = new ArrayList<>(source.size());
        for (T item : source) {
            newArrayList.add(item);
        }
        return newArrayList;
    }

    /**
     * Opens the publish goods info screen.
     */
    private void openPublishGoodsInfoScreen() {
        // Uses the same validation and order as openCommitLogisticsOrderScreen, but sends no
        // company or price.
        String weightStr = etGoodsWeight.getText().toString().trim();
        String volumeStr = etGoodsVolume.getText().toString().trim();
        String goodsName = tvGoodsName.getText().toString().trim();
        String goodsNum = etGoodsNum.getText().toString().trim();

        if (!areAllOriginsSet()) {
            Toast.makeText(getContext(), "请输入完整的线路信息",
                    Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(weightStr)
                || parseDouble(weightStr) < 50) {
            Toast.makeText(getContext(), "请输入货物重量，重量需50kg以上",
                    Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(volumeStr)
                || parseDouble(volumeStr) < 0.1) {
            Toast.makeText(getContext(), "请输入货物体积，体积需0.1方以上",
                    Toast.LENGTH_SHORT).show();
        } else if (!UserPrefs.getInstance().isLoggedIn()) {
            showLoginRequired();
        } else {
            CommonGoodsItemBean goodsInfo = new CommonGoodsItemBean();
            goodsInfo.setGoodsWeight(weightStr);
            goodsInfo.setGoodsVolume(volumeStr);
            goodsInfo.setGoodsName(goodsName);
            goodsInfo.setGoodsNum(goodsNum);

            Intent intent = new Intent(getAttachedContext(), PublishGoodsInfoActivity.class);
            intent.putParcelableArrayListExtra("addressData",
                    toArrayList(routeAdapter.getData()));
            intent.putExtra("goodsInfo", goodsInfo);
            startActivity(intent);
        }
    }

    /**
     * Checks if all route origins are set.
     */
    private boolean areAllOriginsSet() {
        // Scans every entry without stopping early. An empty list returns true, because the loop
        // body never runs.
        List<ShipperLineDtoList> data = routeAdapter.getData();
        boolean allSet = true;
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.isEmpty(data.get(i).getOriginName())) {
                allSet = false;
            }
        }
        return allSet;
    }

    /**
     * Safely parses a string to double.
     */
    private double parseDouble(String value) {
        // Null or empty input gives 0. Unparsable text such as "1.2.3" throws
        // NumberFormatException, which is caught, and 0 is returned. Callers' minimum checks then
        // treat both cases as too small.
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        double result = 0;
        try {
            result = Double.valueOf(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Shows login required message and redirects to login screen.
     */
    private void showLoginRequired() {
        // Shows a toast, opens the phone login screen and posts FlagHolder(false) to EventBus
        // subscribers.
        Toast.makeText(getContext(), R.string.text_tips_please_login,
                Toast.LENGTH_SHORT).show();
        startActivity(new Intent(getActivity(), LoginPhoneActivity.class));
        EventBus.getDefault().post(new FlagHolder(false));
    }

    @OnClick({R.id.tv_logistics_company, R.id.tv_common_goods, R.id.tv_commit,
            R.id.btn_discount_more, R.id.btn_commit})
    public void onViewClicked(View view) {
        // btn_commit opens the publish-goods screen and tv_commit opens the commit-order screen.
        // Any id not listed in the cases falls to default and does nothing.
        switch (view.getId()) {
            case R.id.btn_commit:
                openPublishGoodsInfoScreen();
                break;
            case R.id.tv_commit:
                openCommitLogisticsOrderScreen();
                break;
            case R.id.tv_common_goods:
                startActivity(new Intent(getContext(),
                        CommonSendGoodsActivity.class));
                break;
            case R.id.tv_logistics_company:
                // Show company selection dialog
                showCompanyDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view,
                                  int position) {
        switch (view.getId()) {
            case R.id.iv_common_route:
            case R.id.lin_common_route:
            case R.id.tv_common_route:
                // Only the first row's common-route controls respond; the same controls on other
                // rows are ignored.
                if (position == 0) {
                    if (UserPrefs.getInstance().isLoggedIn()) {
                        Intent intent = new Intent(getContext(),
                                CommonUsedRoutesActivity.class);
                        // Opens the common routes list with the extra commonRouteType set to 1.
                        intent.putExtra("commonRouteType", 1);
                        startActivity(intent);
                    } else {
                        showLoginRequired();
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view,
                             int position) {
        // Reads the tapped stop's stored coordinates to give the address picker a starting point.
        if (routeAdapter != null) {
            ShipperLineDtoList item = (ShipperLineDtoList) routeAdapter.getItem(position);
            double longitude = item.getLongtitude();
            double latitude = item.getLatitude();
            LatLng globalLatLng = null;
            // A coordinate of 0 is treated as unset. Latitude 0 with longitude 116 gives a null
            // LatLng, so the picker opens without a point.
            if (longitude != 0 && latitude != 0) {
                globalLatLng = new LatLng(latitude, longitude);
            }
            // The row position is passed along. onChooseAddressEvent writes a chosen address back
            // to the row given by its AddressBean position.
            SelectAddrActivity.launchWithServiceType(getContext(), position,
                    0, 1, globalLatLng, item);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonGoodsEvent(CommonGoodsItemBean commonGoodsItemBean) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseCommonRouteEvent(AddressGroup addressGroup) {
        // Handles only groups of type 1; other types and null are ignored.
        if (addressGroup != null) {
            if (addressGroup.getType() == 1) {
                List<AddressBean> routes = addressGroup.getAddresses();
                // Builds a new list that replaces the whole route. The first stop uses constructor
                // argument 1 and later ones 2, with shipperSort equal to the index. Three
                // addresses give arguments 1, 2, 2 and sorts 0, 1, 2.
                List<ShipperLineDtoList> newData = new ArrayList<>();
                if (routes != null) {
                    for (int i = 0; i < routes.size(); i++) {
                        AddressBean route = routes.get(i);
                        ShipperLineDtoList routeInfo;
                        if (i == 0) {
                            routeInfo = new ShipperLineDtoList(1);
                        } else {
                            routeInfo = new ShipperLineDtoList(2);
                        }
                        routeInfo.setConsignee(route.getContactName());
                        routeInfo.setConsigneeMobile(route.getPhone());
                        // The int flag is turned into its string form; for example, 1 becomes "1".
                        routeInfo.setIsSms(route.getIsSms() + "");
                        routeInfo.setOrigin(route.getAddress());
                        // The coordinate string puts latitude first, the same order
                        // onGoodsOrderDetailResponseEvent uses when it splits one.
                        routeInfo.setOriginCoordinate(route.getLatitude()
                                + "," + route.getLongtitude());
                        routeInfo.setLatitude(route.getLatitude());
                        routeInfo.setLongtitude(route.getLongtitude());
                        routeInfo.setOriginName(route.getAddressTitle());
                        routeInfo.setShipperSort(i);
                        routeInfo.setProvinceCityArea(route.getProvinceCityArea());
                        newData.add(routeInfo);
                    }
                }
                // A null address list gives an empty route. refreshRoutes then returns early
                // because fewer than two stops exist.
                routeAdapter.setNewData(newData);
                refreshRoutes();
            }
        }
    }

    /**
     * Has no threadMode, so EventBus delivers it on the posting thread, unlike the MAIN handlers.
     * It rebuilds the route and goods fields from an earlier order.
     */
    @Subscribe
    public void onGoodsOrderDetailResponseEvent(GoodsOrderDetailResponse response) {
        if (response != null) {
            List<OrderAddressListBean> addressList = response.getAflcOrderAddressWebDtoList();
            List<ShipperLineDtoList> newData = new ArrayList<>();
            if (addressList != null) {
                for (int i = 0; i < addressList.size(); i++) {
                    OrderAddressListBean address = addressList.get(i);
                    ShipperLineDtoList routeInfo;
                    if (i == 0) {
                        routeInfo = new ShipperLineDtoList(1);
                    } else {
                        routeInfo = new ShipperLineDtoList(2);
                    }
                    routeInfo.setConsignee(address.getContacts());
                    routeInfo.setConsigneeMobile(address.getContactsPhone());
                    routeInfo.setIsSms(address.getIsSms() + "");
                    // The stored coordinate string is kept as given and is also split to set
                    // numeric latitude and longitude.
                    routeInfo.setOriginCoordinate(address.getViaAddressCoordinate());

                    String coordinate = address.getViaAddressCoordinate();
                    if (!TextUtils.isEmpty(coordinate)) {
                        // Only a string with exactly two parts is used. "31.2,121.5" sets latitude
                        // 31.2 and longitude 121.5. One part or three parts leave both numeric
                        // fields untouched.
                        String[] coords = coordinate.split(",");
                        if (coords != null && coords.length == 2) {
                            routeInfo.setLatitude(Double.valueOf(coords[0]));
                            routeInfo.setLongtitude(Double.valueOf(coords[1]));
                        }
                    }

                    routeInfo.setOrigin(address.getViaAddress());
                    routeInfo.setOriginName(address.getViaAddressName());
                    routeInfo.setShipperSort(i);
                    routeInfo.setProvinceCityArea(address.getProvinceCityArea());
                    newData.add(routeInfo);
                }
            }
            // The route is replaced before the goods fields are filled, so the watchers fired by
            // setText see the new stops.
            routeAdapter.setNewData(newData);

            // Populate goods info
            List<CommonGoodsItemBean> goodsList = response.getAflcFCLOrderGoodsDtoList();
            // Only the first goods entry is used; a null or empty list leaves the goods fields as
            // they were.
            if (goodsList != null && goodsList.size() > 0) {
                CommonGoodsItemBean goods = goodsList.get(0);
                if (goods != null) {
                    String goodsName = goods.getGoodsName();
                    String goodsNum = goods.getGoodsNum();
                    String goodsVolume = goods.getGoodsVolume();
                    String goodsWeight = goods.getGoodsWeight();

                    // Setting weight and volume text fires the textChanges watchers, which may
                    // lead to a freight query.
                    etGoodsNum.setText(TextUtils.isEmpty(goodsNum) ? "" : goodsNum);
                    tvGoodsName.setText(TextUtils.isEmpty(goodsName) ? "" : goodsName);
                    etGoodsVolume.setText(TextUtils.isEmpty(goodsVolume) ? "" : goodsVolume);
                    etGoodsWeight.setText(TextUtils.isEmpty(goodsWeight) ? "" : goodsWeight);
                }
            }

            // The line search runs after both the route and the goods fields have been filled.
            refreshRoutes();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseGoodsInfoEvent(LogisticsGoodsInfoBean goodsInfoBean) {
        // The bean is read without a null check. Setting weight and volume fires the input
        // watchers.
        tvGoodsName.setText(goodsInfoBean.getGoodsName());
        etGoodsNum.setText(goodsInfoBean.getGoodsNum());
        etGoodsVolume.setText(goodsInfoBean.getGoodsVolume());
        etGoodsWeight.setText(goodsInfoBean.getGoodsWeight());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseAddressEvent(AddressBean addressBean) {
        // Only addresses with fromServiceType 1 are applied. Their position must be a valid index
        // in the route list, or the get call throws.
        if (addressBean != null && addressBean.getFromServiceType() == 1) {
            List<ShipperLineDtoList> data = routeAdapter.getData();
            ShipperLineDtoList routeInfo = data.get(addressBean.getPosition());
            routeInfo.setConsignee(addressBean.getContactName());
            routeInfo.setConsigneeMobile(addressBean.getPhone());
            routeInfo.setIsSms(addressBean.getIsSms() + "");
            routeInfo.setOrigin(addressBean.getAddress());
            // Built as "latitude,longitude", the same order used everywhere else in this class.
            routeInfo.setOriginCoordinate(addressBean.getLatitude()
                    + "," + addressBean.getLongtitude());
            routeInfo.setLatitude(addressBean.getLatitude());
            routeInfo.setLongtitude(addressBean.getLongtitude());
            routeInfo.setOriginName(addressBean.getAddressTitle());
            routeInfo.setShipperSort(addressBean.getPosition());
            routeInfo.setProvinceCityArea(addressBean.getProvinceCityArea());
            // Replaces just this row in the adapter, and the search then runs again from the
            // updated first two stops.
            routeAdapter.setData(addressBean.getPosition(), routeInfo);
            refreshRoutes();
        }
    }

    /**
     * Refreshes route search results.
     */
    private void refreshRoutes() {
        if (routeAdapter == null) {
            return;
        }

        List<ShipperLineDtoList> data = routeAdapter.getData();
        // The route list must hold at least two entries. Index 0 is read as the shipper and index
        // 1 as the receiver, and no search is sent if the list is shorter. Only these two entries
        // feed the line search.
        if (data == null || data.size() < 2) {
            return;
        }
        ShipperLineDtoList shipperInfo = data.get(0);
        ShipperLineDtoList receiverInfo = data.get(1);

        // Each stop's area is expected as a comma-separated province, city and area triple; see
        // parseRegion.
        String startArea = shipperInfo.getProvinceCityArea();
        String endArea = receiverInfo.getProvinceCityArea();

        String[] startRegion = parseRegion(startArea);
        String[] endRegion = parseRegion(endArea);

        // Either area failing to split into exactly three parts stops the search without any
        // message.
        if (startRegion == null || endRegion == null) {
            return;
        }

        SearchLogisticsLineRequestParams requestParams =
                new SearchLogisticsLineRequestParams();
        // Asks for a single page of up to 100 lines.
        requestParams.setCurrentPage(1);
        requestParams.setPageSize(100);

        SearchLogisticsLineVoBean voBean = new SearchLogisticsLineVoBean();
        voBean.setStartProvince(startRegion[0]);
        voBean.setStartCity(startRegion[1]);
        voBean.setStartArea(startRegion[2]);
        voBean.setEndProvince(endRegion[0]);
        voBean.setEndCity(endRegion[1]);
        voBean.setEndArea(endRegion[2]);

        // The search position comes from the shipper stop only; the receiver's coordinates are not
        // sent.
        voBean.setLatitude(shipperInfo.getLatitude());
        voBean.setLongitude(shipperInfo.getLongtitude());

        requestParams.setVo(voBean);

        ((LogisticsLinePresenter) presenter).searchLogisticsLines(requestParams);
    }

    /**
     * Parses a region string into province, city, and area components.
     */
    private String[] parseRegion(String regionString) {
        // Returns null unless the string splits into exactly three parts. "A,B,C" returns the
        // three parts. "A,B" returns null, and so does "A,B,", because String.split drops trailing
        // empty strings.
        if (TextUtils.isEmpty(regionString)) {
            return null;
        }
        String[] parts = regionString.split(",");
        if (parts.length == 3) {
            return parts;
        }
        return null;
    }

    @Override
    public void onCompanyListLoaded(LogisticsCompanyResponse response) {
        // The response list is stored directly and replaces any earlier list, while
        // selectedCompany is left as it was.
        companies = response.getList();
        if (companies != null && companies.size() > 0) {
            // When companies exist, the price is queried first and the selection dialog is then
            // opened automatically.
            groupHasCompany.setVisibility(View.VISIBLE);
            groupNoCompany.setVisibility(View.GONE);
            queryFreight();

            // Auto-show the company selection dialog
            showCompanyDialog();
        } else {
            groupHasCompany.setVisibility(View.GONE);
            groupNoCompany.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPrice(String price) {
        // Stored so that openCommitLogisticsOrderScreen can send the latest price with the order.
        orderPrice = price;
        tvPrice.setText(orderPrice);
    }

    /**
     * Shows the logistics company selection dialog.
     */
    private void showCompanyDialog() {
        // Only a null list is skipped; an empty list still opens the dialog.
        if (companies == null) {
            return;
        }
        companyDialog = new LogisticsCompanyDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", companies);
        // Preselects the last chosen row, or row 0 when nothing has been chosen.
        bundle.putInt("position", selectedCompany != null
                ? selectedCompany.getIndex() : 0);
        companyDialog.setArguments(bundle);
        companyDialog.show(getChildFragmentManager(), "companyDialogFragment");
    }

    /**
     * Handles company selection event from dialog.
     */
    @Subscribe
    public void onChooseLogisticsompanyEvent(CompanySelectionModel model) {
        // Delivered on the posting thread. It records the choice and asks for a new price with
        // that company's rangeId.
        this.selectedCompany = model;
        queryFreight();
    }

    /**
     * Queries freight rates based on input parameters.
     */
    private void queryFreight() {
        // Uses the same weight and volume minimums as the watchers. Unlike the watcher path, it
        // does not check that every stop has a name.
        String weightStr = etGoodsWeight.getText().toString().trim();
        String volumeStr = etGoodsVolume.getText().toString().trim();

        if (TextUtils.isEmpty(weightStr) || parseDouble(weightStr) < 50
                || TextUtils.isEmpty(volumeStr)
                || parseDouble(volumeStr) < 0.1) {
            return;
        }

        // No request is sent until companies are loaded. The rangeId comes from the selected
        // company, else the first in the list.
        if (companies != null && companies.size() > 0) {
            ((LogisticsLinePresenter) presenter).saveLogisticsLine(
                    selectedCompany != null
                            ? selectedCompany.getCompany().getRangeId()
                            : companies.get(0).getRangeId(),
                    weightStr, volumeStr);
        }
    }

    @Override
    public void onKeyboardShown(int height) {
        // Keyboard shown - no action needed
    }

    /**
     * Runs even when no text changed, so the same weight and volume may be queried again.
     */
    @Override
    public void onKeyboardHidden(int height) {
        // Re-query freight when keyboard hides
        queryFreight();
    }

    @Override
    public void onErrorShown(String errorMessage) {
    }

    @Override
    public void showMessage(String message) {
    }
}
