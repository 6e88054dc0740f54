/*
 * Screen for creating or editing a route made of ordered address rows. initData reads a route type
 * and an optional AddressListHolder from the intent and sets up the list with a start row and an
 * end row. If the holder has addresses, those rows are replaced with rows built from it and the
 * screen switches to update mode. Tapping a row opens SelectAddrActivity; the chosen address comes
 * back as an AddressHolder event that overwrites the row at its position. The submit button checks
 * the rows and the name, then asks AddRoutePresenter to create or update the route. The success
 * callbacks post SelectionFlag(true) and close the screen.
 */
package com.alvozo.transport.ui.routes.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.bean.AddressBean;
import com.alvozo.transport.bean.ShipperLineDtoList;
import com.alvozo.transport.ui.home.activity.SelectAddrActivity;
import com.alvozo.transport.ui.home.adapter.ChooseRouteAdapter;
import com.alvozo.transport.ui.routes.contract.AddRouteContract;
import com.alvozo.transport.ui.routes.model.AddressHolder;
import com.alvozo.transport.ui.routes.model.AddressListHolder;
import com.alvozo.transport.ui.routes.model.SelectionFlag;
import com.alvozo.transport.ui.routes.presenter.AddRoutePresenter;
import com.alvozo.transport.view.ToolBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddRouteActivity extends BaseMvpActivity<AddRoutePresenter> implements AddRouteContract.View, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.et_route_name)
    EditText etRouteName;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.rv_route)
    RecyclerView rvRoute;
    @BindView(R.id.btn_add_route)
    Button btnAddRoute;

    private ChooseRouteAdapter adapter = null;

    /**
     * Set once intent addresses are shown; it chooses between submitRouteById and submitRoute.
     */
    private boolean isUpdate = false;
    /**
     * Taken from the first address of an edited route and sent back with the update.
     */
    private String shipperNo = null;
    private int routeType = 0;

    /**
     * Route passed in the intent under the key "data"; null when a new route is created.
     */
    private AddressListHolder routeData = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_route;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (toolBar != null) {
            toolBar.setOnBackClickListener(this);
        }
        // Order matters. readIntentData fills routeType and routeData, initRecyclerView needs
        // routeType, and showRouteData needs the adapter that initRecyclerView creates.
        readIntentData();

        initRecyclerView();
        showRouteData(routeData);
    }

    private void readIntentData() {
        if (getIntent() != null) {
            routeType = getIntent().getIntExtra("commonRouteType", 0);
            routeData = (AddressListHolder) getIntent().getSerializableExtra("data");
        }
    }

    public void showRouteData(AddressListHolder data) {
        // A null holder or a null address list leaves the two default rows and add mode in place.
        // An empty list still switches to update mode, with no rows.
        if (data != null) {
            List<AddressBean> routes = data.getAddresses();
            if (routes != null) {
                isUpdate = true;
                btnAddRoute.setText(R.string.text_sure_update);
                List<ShipperLineDtoList> lines = buildShipperLines(routes);
                adapter.setNewData(lines);
            }
        }
    }

    /**
     * Builds one row per address by index: the first row gets type 1, the last type 2 and any rows
     * between type 3. Three addresses give types 1, 3, 2; a single address gives only a type 1
     * row. Coordinates are stored both as numbers and as a "latitude,longitude" string, and
     * shipperSort is the index.
     */
    private List<ShipperLineDtoList> buildShipperLines(List<AddressBean> routes) {
        List<ShipperLineDtoList> shipperList = new ArrayList<>();
        if (routes != null) {
            for (int i = 0; i < routes.size(); i++) {
                AddressBean addressBean = routes.get(i);
                ShipperLineDtoList temp = null;
                if (i == 0) {
                    temp = new ShipperLineDtoList(1);
                } else if (i == routes.size() - 1) {
                    temp = new ShipperLineDtoList(2);
                } else {
                    temp = new ShipperLineDtoList(3);
                }
                temp.setConsignee(addressBean.getContactName());
                temp.setConsigneeMobile(addressBean.getPhone());
                temp.setIsSms(addressBean.getIsSms() + "");
                temp.setOrigin(addressBean.getAddress());
                temp.setOriginCoordinate(addressBean.getLatitude() + "," + addressBean.getLongtitude());
                temp.setLatitude(addressBean.getLatitude());
                temp.setLongtitude(addressBean.getLongtitude());
                temp.setOriginName(addressBean.getAddressTitle());
                temp.setShipperSort(i);
                temp.setProvinceCityArea(addressBean.getProvinceCityArea());
                temp.setCityCode(addressBean.getCurrentAdCode());
                shipperList.add(temp);
                // The route name field and shipperNo come from the first address only.
                if (i == 0) {
                    etRouteName.setText(addressBean.getLineName() + "");
                    shipperNo = addressBean.getShipperNo();
                }
            }
        }

        return shipperList;
    }

    /**
     * Runs on the main thread because it changes adapter rows and the list view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFromSelectAddressEvent(AddressHolder data) {
        if (data != null) {
            AddressBean addrBean = data.getAddress();
            if (addrBean != null) {
                int position = addrBean.getPosition();
                // The row is chosen by the position carried in the returned AddressBean. The same
                // fields as in buildShipperLines are copied onto that row, which keeps its type.
                ShipperLineDtoList line = (ShipperLineDtoList) adapter.getData().get(addrBean.getPosition());
                line.setConsignee(addrBean.getContactName());
                line.setConsigneeMobile(addrBean.getPhone());
                line.setIsSms(addrBean.getIsSms() + "");
                line.setOrigin(addrBean.getAddress());
                line.setOriginCoordinate(addrBean.getLatitude() + "," + addrBean.getLongtitude());
                line.setLatitude(addrBean.getLatitude());
                line.setLongtitude(addrBean.getLongtitude());
                line.setOriginName(addrBean.getAddressTitle());
                line.setShipperSort(addrBean.getPosition());
                line.setProvinceCityArea(addrBean.getProvinceCityArea());
                line.setCityCode(addrBean.getCurrentAdCode());
                // setData puts the row back at that index and refreshes it.
                adapter.setData(addrBean.getPosition(), line);
            }
        }
    }

    private void initRecyclerView() {
        // Starts from the default start and end rows; routeType goes to the adapter before it is
        // attached.
        adapter = new ChooseRouteAdapter(createDefaultLines(), true);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        adapter.setRouteType(routeType);
        rvRoute.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvRoute.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    //初始化路线列表（装车地与卸车地）
    private List<ShipperLineDtoList> createDefaultLines() {
        List<ShipperLineDtoList> defaultLines = new ArrayList<>();
        defaultLines.add(new ShipperLineDtoList(1));
        defaultLines.add(new ShipperLineDtoList(2));
        return defaultLines;
    }
    @Override
    public AddRoutePresenter createPresenter() {
        return new AddRoutePresenter(this);
    }
    @Override
    public void showMessage(String msg) {
        // Messages are shown through the loading indicator rather than a toast.
        showLoading(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @OnClick({R.id.tv_reset, R.id.btn_add_route})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                etRouteName.setText("");
                // Reset restores the two default rows but keeps isUpdate and shipperNo, so a later
                // submit on an edited route still goes out as an update.
                adapter.setNewData(createDefaultLines());
                break;
            case R.id.btn_add_route:
                String routeName = etRouteName.getText().toString();
                // Addresses are checked before the name, so only the first failing check shows its
                // toast.
                if (!isAllAddressFilled()) {
                    Toast.makeText(getApplicationContext(), "请输入完整的地址", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(routeName)) {
                    Toast.makeText(getApplicationContext(), "请输入线路名称", Toast.LENGTH_SHORT).show();
                } else {
                    if (isUpdate) {
                        // The update call sends shipperNo with the rows; the add call does not.
                        presenter.submitRouteById(adapter.getData(), routeName, shipperNo, routeType);
                    } else {
                        presenter.submitRoute(adapter.getData(), routeName, routeType);
                    }
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_route_decrease:
            case R.id.lin_route_decrease:
                // Removing a row does not change the other rows' types; notifyDataSetChanged
                // rebinds every row afterwards.
                this.adapter.remove(position);
                this.adapter.notifyDataSetChanged();
                break;
            case R.id.iv_route_add:
            case R.id.lin_route_add:
                // A row is added only while getItemCount() is below 11, so 10 items grow to 11 and
                // at 11 the limit toast appears. A new row is type 2, and the list scrolls to the
                // last item so it can be seen.
                if (this.adapter.getItemCount() < 11) {
                    this.adapter.addRoute(new ShipperLineDtoList(2));
                    rvRoute.scrollToPosition(this.adapter.getItemCount() - 1);
                } else {
                    Toast.makeText(getApplicationContext(), "地址最多添加10条", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Every row needs a non-empty originName; an empty row list passes.
     */
    private boolean isAllAddressFilled() {
        List<ShipperLineDtoList> addrsList = adapter.getData();
        boolean check = true;
        for (int i = 0; i < addrsList.size(); i++) {
            if (TextUtils.isEmpty(addrsList.get(i).getOriginName())) {
                check = false;
            }
        }
        return check;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (this.adapter != null) {
            ShipperLineDtoList line = (ShipperLineDtoList) this.adapter.getItem(position);
            double lat = line.getLatitude();
            double lon = line.getLongtitude();
            LatLng latlon = null;
            // A zero latitude or longitude counts as unset, so latlon stays null and no starting
            // point is passed.
            if (lon != 0D && lat != 0D) {
                latlon = new LatLng(lat, lon);
            }
            // The row and its index are both passed along; the result event later updates the row
            // at the position it carries back.
            SelectAddrActivity.launch(this, position, 1, latlon, line);
        }
    }

    @Override
    public void showAddSuccess() {
        Toast.makeText(getApplicationContext(), "添加路线成功！", Toast.LENGTH_SHORT).show();
        // SelectionFlag(true) tells EventBus subscribers that the routes changed before the screen
        // closes; showUpdateSuccess does the same.
        EventBus.getDefault().post(new SelectionFlag(true));
        finish();
    }

    @Override
    public void showAddFailed(String msg) {
        // An empty failure message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showUpdateSuccess() {
        Toast.makeText(getApplicationContext(), "修改路线成功！", Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new SelectionFlag(true));
        finish();
    }

    @Override
    public void showUpdateFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
