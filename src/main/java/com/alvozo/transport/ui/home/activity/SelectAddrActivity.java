/*
 * Lets the user pick a start or end address on an AMap map by moving the map under a fixed centre
 * marker, searching by keyword, or choosing a city. Every time the camera settles, the point under
 * the marker is reverse-geocoded, and the results are cached in fields: title, detail, area code,
 * city and region text. Picking a keyword suggestion or a city only moves the camera, and that
 * camera move leads to another reverse lookup. When the user confirms, an AddressBean is built
 * from the last camera coordinates and those cached fields. It is either posted on EventBus before
 * the screen closes, or handed to the consignee/consigner editor.
 */
package com.alvozo.transport.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseActivity;
import com.alvozo.transport.bean.AddrType;
import com.alvozo.transport.bean.AddressBean;
import com.alvozo.transport.bean.City;
import com.alvozo.transport.bean.ShipperLineDtoList;
import com.alvozo.transport.ui.city.activity.CityPickerActivity;
import com.alvozo.transport.ui.home.adapter.SeclectHistoryAddressAdapter;
import com.alvozo.transport.ui.home.event.CitySelection;
import com.alvozo.transport.ui.home.event.FlagHolder;
import com.alvozo.transport.ui.login.activity.LoginPhoneActivity;
import com.alvozo.transport.ui.routes.activity.CommonUsedRoutesActivity;
import com.alvozo.transport.ui.routes.activity.EditConsigneeOrConsignerActivity;
import com.alvozo.transport.ui.routes.model.AddressHolder;
import com.alvozo.transport.ui.routes.model.RouteItem;
import com.alvozo.transport.util.KeyboardUtils;
import com.alvozo.transport.util.MapUtils;
import com.alvozo.transport.util.UserPrefs;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for the search box text, geocoding and reverse geocoding, input tips,
 * keyboard visibility and list taps, so the results of all of these land in the shared fields
 * below.
 */
public class SelectAddrActivity extends BaseActivity implements TextWatcher, GeocodeSearch.OnGeocodeSearchListener, Inputtips.InputtipsListener, KeyboardUtils.KeyboardListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    private AMap aMap;
    private SeclectHistoryAddressAdapter historyAdapter = null;
    private Boolean isSearching = false;
    private List<Tip> tipList = new ArrayList<>();
    /**
     * Screen pixel that onCameraChangeFinish converts to a map coordinate. It is filled in by the
     * delayed task posted in onResume, so it stays null until that task has run.
     */
    public Point centerPoint;
    @BindView(R.id.home_map)
    MapView mapView1;
    private GeocodeSearch geocodeSearch;
    /**
     * POI id of the list row most recently tapped; onItemClick passes it to the id-based POI
     * search.
     */
    private String selectedPoiId;
    @BindView(R.id.atv_search)
    AutoCompleteTextView autoTextView;
    /**
     * Overwritten by each reverse-geocode result and by each POI lookup, so whichever finished
     * last is what a confirm button sends.
     */
    private String addressTitle;
    private String detailAddress;
    @BindView(R.id.tv_addr_title)
    TextView tvAddrTitle;
    @BindView(R.id.tv_addr_detail)
    TextView tvAddrDetail;
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * Area code sent in the confirmed AddressBean and passed to the city picker. It is set by
     * reverse geocoding, POI lookup or city selection.
     */
    private String adCode;
    private String cityName;
    private String formatAddress;
    /**
     * Comma-joined province, city and district (or township) text.
     */
    private String regionText;
    private AddressBean selectedAddress;

    private PoiItem selectedPoiItem;
    @BindView(R.id.cl_history_address)
    ConstraintLayout clHistoryAddress;
    @BindView(R.id.view_back)
    View viewBack;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.btn_location)
    Button btnLocation;
    @BindView(R.id.view_center_point)
    View viewCenterPoint;
    @BindView(R.id.tv_sure_start_point)
    TextView tvSureStartPoint;
    @BindView(R.id.tv_sure_end_point)
    TextView tvSureEndPoint;
    @BindView(R.id.group_start_point)
    Group groupStartPoint;
    @BindView(R.id.group_end_point)
    Group groupEndPoint;
    @BindView(R.id.btn_sure_start_point)
    Button btnSureStartPoint;
    @BindView(R.id.btn_sure_end_point)
    Button btnSureEndPoint;
    @BindView(R.id.iv_locate_logo)
    ImageView ivLocateLogo;
    @BindView(R.id.lin_edit_start_info)
    LinearLayout linEditStartInfo;
    @BindView(R.id.lin_edit_end_info)
    LinearLayout linEditEndInfo;
    private ShipperLineDtoList addressItem;
    @BindView(R.id.tv_edit_start_info)
    TextView tvEditStartInfo;
    @BindView(R.id.tv_edit_end_info)
    TextView tvEditEndInfo;

    /**
     * Read from the intent. 0 shows the map-picking controls and 1 shows a single confirm button,
     * as set up in updateAddressTypeViews.
     */
    private int addressType = 0;
    /**
     * 0 means start point and anything else means end point. It also picks the marker icon and
     * goes into every AddressBean built here.
     */
    private int position = 0;
    /**
     * Last location fix reported by AMap. It stays 0 until the first fix, and the checks below
     * treat 0,0 as having no fix yet.
     */
    private double myLatitude;
    private double myLongitude;
    /**
     * Starting camera target from the intent. When it is null the map centres on the user's own
     * location instead.
     */
    private LatLng initialLatLng = null;

    /**
     * Coordinates of the last settled camera centre, or of the last moveToLatLng call. These are
     * what the confirm buttons send.
     */
    private double cameraLongitude;
    private double cameraLatitude;

    /**
     * When set, the next afterTextChanged call is skipped and the flag is cleared. Whatever
     * changes the text next uses it up.
     */
    private Boolean skipNextTextChange=false;
    /**
     * Copied into AddressBeans that are posted directly. It is 0 when the activity was opened
     * through launch.
     */
    private int fromServiceType=0;
    /**
     * The latLng extra is left out when null, so getParcelableExtra returns null and the map
     * starts on the user's location. No FromServiceType extra is set here, so it reads as 0.
     */
    public static void launch(Context context, int POSITION, int ADDRESS_TYPE,LatLng latLng,ShipperLineDtoList addressItem) {
        Intent intent = new Intent(context, SelectAddrActivity.class);
        //addressitem 点击地点的详细信息
        intent.putExtra("POSITION", POSITION);
        intent.putExtra("address_type", ADDRESS_TYPE);
        intent.putExtra("address_item", addressItem);
        if(latLng!=null){
            intent.putExtra("latLng", latLng);
        }
        context.startActivity(intent);
    }
    /**
     * Same as launch but also passes fromServiceType, which the tv_sure and edit-info paths copy
     * into the AddressBean.
     */
    public static void launchWithServiceType(Context context, int POSITION, int ADDRESS_TYPE,int fromServiceType,LatLng latLng,ShipperLineDtoList addressItem) {
        Intent intent = new Intent(context, SelectAddrActivity.class);
        intent.putExtra("POSITION", POSITION);
        intent.putExtra("address_type", ADDRESS_TYPE);
        intent.putExtra("FromServiceType", fromServiceType);
        //addressitem 点击地点的详细信息
        intent.putExtra("address_item", addressItem);
        if(latLng!=null){
            intent.putExtra("latLng", latLng);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_adr;
    }

    @Override
    public void initData(Bundle bundle) {
        // Shows the saved default city until a city-selection event or a lookup replaces it.
        tvCity.setText(UserPrefs.getInstance().getDefaultCityName());

        // The adapter must exist before the text watcher is attached, because typing feeds input
        // tips into it.
        initSearchResultList();
        autoTextView.addTextChangedListener(this);

        if (getIntent() != null) {
            position = getIntent().getIntExtra("POSITION", 0);
            addressType = getIntent().getIntExtra("address_type", 0);
            initialLatLng = getIntent().getParcelableExtra("latLng");
            fromServiceType=getIntent().getIntExtra("FromServiceType",0);
            addressItem= getIntent().getParcelableExtra("address_item");
            // The views are chosen once here from the launch extras; later changes to addressType
            // do not call this again.
            updateAddressTypeViews(addressType);
        }
        // Runs after the extras are read, because initMap decides the starting camera from
        // initialLatLng.
        initMap(bundle);
        KeyboardUtils.getInstance().observeKeyboard(this, this);
    }

    private void initSearchResultList() {
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new SeclectHistoryAddressAdapter();
        rvSearchResult.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(this);
    }

    /**
     * Sets up the map once, points the camera at the starting location, and wires up the listeners
     * that drive reverse geocoding.
     */
    private void initMap(@Nullable Bundle savedInstanceState) {
        // MapView needs onCreate before getMap can be used; the saved bundle restores the map's
        // own state.
        mapView1.onCreate(savedInstanceState);
        // Guards against attaching listeners and creating a second GeocodeSearch if initMap runs
        // again.
        if (aMap == null) {
            aMap = mapView1.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setCompassEnabled(true);
            uiSettings.setZoomControlsEnabled(false);
            aMap.setMyLocationEnabled(false);//默认不开启我的定位
            // With no starting point, zoom to 17 and turn on my-location so the first fix centres
            // the map. With a starting point, my-location stays off so it does not pull the camera
            // away from that point.
            if (initialLatLng == null) {
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                aMap.setMyLocationEnabled(true);//开启我的定位

            } else {
                aMap.setMyLocationEnabled(false);
                moveToLatLng(initialLatLng);
            }
            // Applied after my-location is enabled or disabled, so the custom icon and accuracy
            // circle are used either way.
            applyMyLocationStyle();
            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    // Only records the fix. The location buttons read these values later to
                    // recentre the map.
                    myLatitude = location.getLatitude();
                    myLongitude = location.getLongitude();
                }
            });
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
            LatLonPoint latLonPoint;
            if (initialLatLng != null) {
                latLonPoint = new LatLonPoint(initialLatLng.latitude, initialLatLng.longitude);
            } else {
                latLonPoint = new LatLonPoint(myLatitude, myLongitude);
            }
            // This first lookup uses radius 50, while camera-change lookups keep the 200 from the
            // constructor.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
            query.setRadius(50);
            // Before any fix the point is 0,0; the fix moves the camera and looks it up instead.
            if (initialLatLng != null || myLatitude != 0 || myLongitude != 0) {
                geocodeSearch.getFromLocationAsyn(query);
            }

            // Every pan, zoom or programmatic camera move ends in a reverse lookup. This is how
            // the POI search and the city geocode end up refreshing the address fields.
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // 取地图中心标记下方的坐标进行逆地理编码
                    LatLng latLng = aMap.getProjection().fromScreenLocation(centerPoint);

                    RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, GeocodeSearch.AMAP);
                    // Stored before the lookup returns, so the coordinates always match the last
                    // settled camera, even if the geocode fails.
                    cameraLatitude = latLng.latitude;
                    cameraLongitude = latLng.longitude;
                    geocodeSearch.getFromLocationAsyn(query);
                }
            });
        }
        // The custom style is loaded and enabled on every call, even when the map setup was
        // skipped.
        MapUtils.loadMapStyle(getApplicationContext(), aMap);
        aMap.setMapCustomEnable(true); //设置amap的style样式
    }

    private void applyMyLocationStyle() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        myLocationStyle.strokeColor(this.getResources().getColor(R.color.strokemapcircle));// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(2);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(this.getResources().getColor(R.color.fillmapcircle));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Also records the target as the camera coordinates, so a confirm right after this move
     * carries the right point even before any camera-change callback. It uses zoom 17 with no tilt
     * or bearing, and does nothing for null.
     */
    private void moveToLatLng(LatLng latLng) {

        if (latLng != null) {
            cameraLatitude = latLng.latitude;
            cameraLongitude = latLng.longitude;
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 17f, 0, 0)));

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapView must be given the host's lifecycle calls (create, resume, pause, save, destroy)
        // to manage its rendering and resources.
        mapView1.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        mapView1.onResume();
        // The 300 ms delay lets layout finish so the marker view has real coordinates and a real
        // height.
        viewCenterPoint.postDelayed(new Runnable() {
            @Override
            public void run() {
                centerPoint = new Point(viewCenterPoint.getLeft(), viewCenterPoint.getTop());
                centerPoint.x = viewCenterPoint.getLeft();
                // Uses the marker view's left edge and bottom edge, where the pin tip sits. For
                // example, left 500, top 800 and height 60 give the point (500, 860).
                centerPoint.y = viewCenterPoint.getTop() + viewCenterPoint.getHeight();
            }
        }, 300);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView1.onPause();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView1.onSaveInstanceState(outState);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        try {
            RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();


            // When getPois() is empty, this throws before any field or text view is updated.
            PoiItem poiItem1 = regeocodeAddress.getPois().get(0);
            PoiItem poiItem2 = regeocodeAddress.getPois().size() > 1 ? regeocodeAddress.getPois().get(1) : null;

            addressTitle = poiItem1.toString();

            formatAddress = regeocodeAddress.getFormatAddress();

            adCode = regeocodeAddress.getAdCode();
            cityName = regeocodeAddress.getCity();

            String province = regeocodeAddress.getProvince();
            String city = regeocodeAddress.getCity();
            String district = regeocodeAddress.getDistrict();
            String township = regeocodeAddress.getTownship();
            // District is preferred over township. For example, province P, city C and district D
            // give "P,C,D"; an empty district with township T gives "P,C,T".
            township = TextUtils.isEmpty(district) ? township : district;
            regionText = province + "," + city + "," + township;
            tvAddrTitle.setText(addressTitle);

            tvAddrDetail.setText(formatAddress);
            // The fallback to the title applies only when both parts are empty strings. A null
            // part is joined as the text "null", which is not empty.
            detailAddress = (poiItem1.getAdName() + poiItem1.getSnippet());
            if (TextUtils.isEmpty(detailAddress)) {
                detailAddress = addressTitle;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        try {
            List<GeocodeAddress> addressList = result.getGeocodeAddressList();

            if (addressList != null && addressList.size() > 0) {

                LatLonPoint latLonPoint = addressList.get(0).getLatLonPoint();
                LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if(!skipNextTextChange){
            clHistoryAddress.setVisibility(View.VISIBLE);
            viewBottom.setVisibility(View.VISIBLE);
            String newText = s.toString().trim();
            if (TextUtils.isEmpty(newText)) {
                clHistoryAddress.setVisibility(View.GONE);
                viewBottom.setVisibility(View.GONE);
            } else {
                InputtipsQuery inputQuery = new InputtipsQuery(newText, null);
                // The query's city is null while city limiting is on, so which area the tips are
                // limited to is left to the Inputtips service.
                inputQuery.setCityLimit(true);
                Inputtips inputTips = new Inputtips(this, inputQuery);
                inputTips.setInputtipsListener(this);
                inputTips.requestInputtipsAsyn();
            }
        }
        // Cleared on every call, so one set flag suppresses exactly one text change.
        skipNextTextChange=false;
    }

    @Override
    public void onGetInputtips(List<Tip> tips, int rCode) {

        if (rCode == AMapException.CODE_AMAP_SUCCESS) {//输入提示的结果
            tipList = tips;

            List<AddressBean> addresses = new ArrayList<>();
            for (int i = 0; i < tips.size(); i++) {
                Tip tip = tips.get(i);
                // Tips with no POI id are dropped, because tapping a row looks the place up by
                // that id.
                if (TextUtils.isEmpty(tip.getPoiID())) {
                    continue;
                }
                String formatAddress = tip.getDistrict() + tip.getAddress();
                AddressBean addressBean = new AddressBean();

                addressBean.setAddressTitle(tip.getName());
                addressBean.setAddress(formatAddress);
                addressBean.setSelectedPoiId(tip.getPoiID());
                addressBean.setCityCode(tip.getAdcode());
                addresses.add(addressBean);
            }
            historyAdapter.setNewData(addresses);

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPoiId = ((AddressBean) historyAdapter.getItem(position)).getSelectedPoiId();

        List<AddressBean> addressBeans = UserPrefs.getInstance().getHistoryAddresses();


        if (addressBeans != null) {
            // There is no duplicate check, so tapping the same address twice stores it twice.
            // After the insert, entries from index 7 on are removed: with 8 entries index 7 goes,
            // leaving 7.
            addressBeans.add(0, (AddressBean) historyAdapter.getItem(position));
            if (addressBeans.size() > 7) {
                for (int i = addressBeans.size() - 1; i > 6; i--) {
                    addressBeans.remove(i);
                }
            }
        } else {
            addressBeans = new ArrayList<>();
            addressBeans.add((AddressBean) historyAdapter.getItem(position));
        }

        Gson gson = new Gson();
        String jsonData = null;
        try {
            // If serialization throws, jsonData stays null and null is what gets saved.
            jsonData = gson.toJson(addressBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
        UserPrefs.getInstance().setSelectHistoryAddress(jsonData);
        // Keyword, type and city are left empty because only searchPOIIdAsyn is used, and it looks
        // up by id.
        PoiSearch.Query query = new PoiSearch.Query("", "", null);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        query.setPageSize(40);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);  // 设置查询页码

        PoiSearch poiSearch = new PoiSearch(this, null);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int i) {

            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                if (poiItem == null) return;

                Log.e("latitude", poiItem.getProvinceName()+poiItem.getCityName()+poiItem.getAdName()+poiItem.getSnippet()+poiItem.toString()+poiItem.getAdCode());

                selectedPoiItem = poiItem;
                addressTitle = poiItem.toString();
                detailAddress = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet();

                adCode = poiItem.getAdCode();
                cityName = poiItem.getCityName();
                regionText = poiItem.getProvinceName() + "," + poiItem.getCityName() + "," + poiItem.getAdName();

                // The first setText uses up skipNextTextChange set in onItemClick, so no new tip
                // query starts. The later setText("") goes through the normal path and, being
                // empty, hides the panel.
                autoTextView.setText(poiItem.toString());
                autoTextView.setSelection(poiItem.toString().length());

                LatLng latLng = new LatLng(selectedPoiItem.getLatLonPoint().getLatitude(), selectedPoiItem.getLatLonPoint().getLongitude());

                // This camera move ends in onCameraChangeFinish, whose reverse geocode replaces
                // the title, detail, area code and region just set here.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                autoTextView.setText("");
                autoTextView.clearFocus();

                clHistoryAddress.setVisibility(View.GONE);
                viewBottom.setVisibility(View.GONE);
            }
        });// 设置poi监听事件
        poiSearch.searchPOIIdAsyn(selectedPoiId);// 根据poi的id开始搜索

        clHistoryAddress.setVisibility(View.GONE);
        viewBottom.setVisibility(View.GONE);

        // Stops the next text change from starting another input-tip request.
        skipNextTextChange=true;
        autoTextView.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(autoTextView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void setAddrType(AddrType addrType) {
        addressType = addrType.getType();
    }

    /**
     * Picks the marker icon and confirm controls from position and type. Views that are not shown
     * here keep their layout defaults, and a type other than 0 or 1 shows no confirm control.
     */
    public void updateAddressTypeViews(int type) {

        if(position==0){
            ivLocateLogo.setImageResource(R.drawable.querenfh_nav_qi);
        } else {
            ivLocateLogo.setImageResource(R.drawable.querenfh_zhong);
        }

        switch (type) {
            case 0://为地图选 点

                if (position == 0) {
                    groupStartPoint.setVisibility(View.VISIBLE);
                } else {
                    groupEndPoint.setVisibility(View.VISIBLE);

                }

                break;
            case 1://非地图选 点
                if (position == 0) {//0-起点  1-终点
                    btnSureStartPoint.setVisibility(View.VISIBLE);
                } else {
                    btnSureEndPoint.setVisibility(View.VISIBLE);
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null) {
            selectedAddress = (AddressBean) data.getSerializableExtra(getString(R.string.man_info_addressbean));
            Intent intent = new Intent();
            intent.putExtra("pointdata", (Serializable) selectedAddress);
            setResult(3, intent);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseCityEvent(CitySelection citySelection) {
        if (citySelection != null){
            if(citySelection.getPosition()==2){
                City city = citySelection.getCity();
                if (city != null) {
                    String name = city.getName();
                    String code = city.getCode();
                    if (!TextUtils.isEmpty(code)) {
                        this.adCode = code;
                        this.cityName = name;
                        tvCity.setText(cityName);
                        // The city name is geocoded within its code. onGeocodeSearched then moves
                        // the camera, and that move fills the address fields.
                        GeocodeQuery query = new GeocodeQuery(name, code);
                        geocodeSearch.getFromLocationNameAsyn(query);
                    }
                }
            }

        }
    }

    @OnClick({R.id.tv_location,R.id.tv_city, R.id.tv_common_route, R.id.btn_location, R.id.view_back, R.id.view_bottom, R.id.tv_sure_start_point, R.id.tv_sure_end_point, R.id.btn_sure_start_point, R.id.btn_sure_end_point, R.id.lin_edit_start_info, R.id.lin_edit_end_info, R.id.tv_edit_start_info, R.id.tv_edit_end_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_location:
                applyMyLocationStyle();
                aMap.setMyLocationEnabled(true);
                // Recentres only after at least one fix has been recorded; before that, only
                // my-location is switched on.
                if (myLatitude != 0 || myLongitude != 0) {
                    moveToLatLng(new LatLng(myLatitude, myLongitude));
                }
                break;
            case R.id.tv_city://city切换
                CityPickerActivity.launch(this,cityName,adCode,2);
                break;
            case R.id.btn_location:
                applyMyLocationStyle();
                aMap.setMyLocationEnabled(true);
                if (myLatitude != 0 || myLongitude != 0) {
                    moveToLatLng(new LatLng(myLatitude, myLongitude));
                }
                break;
            case R.id.view_back:
                finish();
                break;
            case R.id.view_bottom:
                clHistoryAddress.setVisibility(View.GONE);
                viewBottom.setVisibility(View.GONE);
                break;
            case R.id.tv_common_route://常用路线
                // Opens common routes only when logged in; otherwise sends the user to login.
                if (UserPrefs.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getApplicationContext(), CommonUsedRoutesActivity.class));
                } else {
                    showLoginTip();
                }
                break;
            case R.id.btn_sure_start_point://选点  pointType 起点 终点
                // The btn_sure variants wrap the bean in AddressHolder and do not set
                // fromServiceType. The tv_sure variants below post the bare bean with
                // fromServiceType. Subscribers tell the two apart by event type.
                selectedAddress = new AddressBean(cameraLatitude, cameraLongitude, addressTitle, detailAddress, adCode, regionText, position);
                EventBus.getDefault().post(new AddressHolder(selectedAddress));
                finish();
                break;
            case R.id.btn_sure_end_point://选点
                selectedAddress = new AddressBean(cameraLatitude, cameraLongitude, addressTitle, detailAddress, adCode, regionText, position);
                EventBus.getDefault().post(new AddressHolder(selectedAddress));
                finish();
                break;
            case R.id.tv_sure_start_point://选点  pointType 起点 终点
                // Strings are null if no reverse lookup or POI lookup has finished yet.
                selectedAddress = new AddressBean(cameraLatitude, cameraLongitude, addressTitle, detailAddress, adCode, regionText, position);
                selectedAddress.setFromServiceType(fromServiceType);
                EventBus.getDefault().post(selectedAddress);
                finish();
                break;
            case R.id.tv_sure_end_point://选点
                selectedAddress = new AddressBean(cameraLatitude, cameraLongitude, addressTitle, detailAddress, adCode, regionText, position);
                selectedAddress.setFromServiceType(fromServiceType);
                EventBus.getDefault().post(selectedAddress);
                finish();
                break;
            case R.id.lin_edit_start_info:
            case R.id.tv_edit_start_info:
                // Unlike the confirm cases, the activity stays open while the editor runs. The
                // RouteItem index says whether the editor treats the address as start or end,
                // regardless of position.
                selectedAddress = new AddressBean(cameraLatitude, cameraLongitude, addressTitle, detailAddress, adCode, regionText, position);
                selectedAddress.setFromServiceType(fromServiceType);
                Intent intent = new Intent(this, EditConsigneeOrConsignerActivity.class);
                intent.putExtra("EditConsigneeOrConsignerEvent", new RouteItem(0, true, selectedAddress));//0-起点  1-终点
                intent.putExtra("address_item", addressItem);
                startActivity(intent);
                break;
            case R.id.lin_edit_end_info:
            case R.id.tv_edit_end_info:
                selectedAddress = new AddressBean(cameraLatitude, cameraLongitude, addressTitle, detailAddress, adCode, regionText, position);
                selectedAddress.setFromServiceType(fromServiceType);
                intent = new Intent(this, EditConsigneeOrConsignerActivity.class);
                intent.putExtra("EditConsigneeOrConsignerEvent", new RouteItem(1, true, selectedAddress));//0-起点  1-终点
                intent.putExtra("address_item", addressItem);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {

        List<AddressBean> addressBeans = UserPrefs.getInstance().getHistoryAddresses();
        if (addressBeans != null) {
            clHistoryAddress.setVisibility(View.VISIBLE);
            historyAdapter.setNewData(addressBeans);
        }
    }

    @Override
    public void onKeyboardHidden(int keyboardHeight) {

    }

    /**
     * Shows the please-login tip, opens phone login, and posts FlagHolder(false) for any
     * subscribers.
     */
    private void showLoginTip() {
        Toast.makeText(getApplicationContext(), R.string.text_tips_please_login, Toast.LENGTH_SHORT).show();
        startActivity(new Intent(getApplicationContext(), LoginPhoneActivity.class));
        EventBus.getDefault().post(new FlagHolder(false));
    }

}
