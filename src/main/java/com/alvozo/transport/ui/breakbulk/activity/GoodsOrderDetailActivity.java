/*
 * Shows one goods order in detail and lets the user cancel it or publish it again. initData reads
 * orderId and orderType from the intent and asks the GoodsOrderPresenter for the detail. The
 * GoodsOrderContract view methods here fill the screen, show cancel results and drive the loading
 * UI: the pull-to-refresh spinner normally, or a modal loading view during a cancel. For type
 * "AF0491401" the action button opens a confirm dialog that sends a cancel request; on success a
 * ShipmentModel is posted and the screen finishes. Any other non-empty type posts the loaded
 * detail and asks ActivityStackManager to finish what sits above MainActivity.
 */
package com.alvozo.transport.ui.breakbulk.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.AddressLogParams;
import com.alvozo.transport.bean.CancelGoodsOrderRequestParams;
import com.alvozo.transport.bean.CommonGoodsItemBean;
import com.alvozo.transport.bean.GoodsOrderDetailResponse;
import com.alvozo.transport.bean.OrderAddressListBean;
import com.alvozo.transport.ui.breakbulk.contract.GoodsOrderContract;
import com.alvozo.transport.ui.breakbulk.model.ShipmentModel;
import com.alvozo.transport.ui.breakbulk.presenter.GoodsOrderPresenter;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.alvozo.transport.util.ActivityStackManager;
import com.alvozo.transport.util.TimeFormatter;
import com.alvozo.transport.util.ToastUtils;
import com.alvozo.transport.util.UserPrefs;
import com.alvozo.transport.view.ToolBarView;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsOrderDetailActivity extends BaseMvpActivity implements SwipeRefreshLayout.OnRefreshListener, GoodsOrderContract.GoodsOrderView {

    // 工具条
    @BindView(R.id.toolBar)
    ToolBarView toolBar;

    // 刷新
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    // 报价公司个数
    @BindView(R.id.cl_company_count)
    ConstraintLayout clCompanyCount;
    @BindView(R.id.tv_company_count)
    TextView tvCompanyCount;
    // 出发地
    @BindView(R.id.tv_start_address_contact)
    TextView tvStartAddressContact;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    // 目的地
    @BindView(R.id.tv_end_address_contact)
    TextView tvEndAddressContact;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    // 发布时间
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    // 货源类型
    @BindView(R.id.tv_order_class)
    TextView tvOrderClass;
    // 装货时间
    @BindView(R.id.tv_loading_time)
    TextView tvLoadingTime;
    // 货物信息：名称+个数/重量/体积
    @BindView(R.id.tv_good_name_num)
    TextView tvGoodNameNum;
    @BindView(R.id.tv_good_volume)
    TextView tvGoodVolume;
    @BindView(R.id.tv_good_weight)
    TextView tvGoodWeight;
    // 订单总金额
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    // 货值金额
    @BindView(R.id.tv_goods_fact_price)
    TextView tvGoodsFactPrice;
    // 支付方式
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    // 上门提货
    @BindView(R.id.tv_pick_up_home)
    TextView tvPickUpHome;
    // 送货上门
    @BindView(R.id.tv_home_delivery)
    TextView tvHomeDelivery;
    // 开具发票
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    // 要求回单
    @BindView(R.id.tv_receipt)
    TextView tvReceipt;

    // 备注
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    // 超标货源
    @BindView(R.id.tv_overrun_tag)
    TextView tvOverrunTag;
    // 取消发布
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;

    /**
     * Stays null when the intent lacks the extra. In that case loading, refreshing and the cancel
     * confirm all do nothing.
     */
    private String orderId = null;
    private String orderType;
    /**
     * Chooses which loading UI showMessage uses. It is set after a cancel request and reset in
     * hideLoading.
     */
    private boolean pendingCancel = false;
    /**
     * The last detail passed to showOrderDetail, posted when republishing. It stays null until a
     * detail arrives.
     */
    private GoodsOrderDetailResponse orderDetail = null;


    @Override
    public void initData(Bundle savedInstanceState) {
        bindToolBar(toolBar);
        swipeRefreshLayout.setOnRefreshListener(this);
        readIntentExtras();
        loadOrderDetail();
    }

    private void readIntentExtras() {
        // Without an intent, orderId stays null and the views keep the visibility set in the
        // layout.
        if ( getIntent() == null ) return;
        orderId = getIntent().getStringExtra("orderId");
        orderType = getIntent().getStringExtra("orderType");

        // An empty or missing type hides the action button. "AF0491401" shows the company count
        // and the cancel label. Any other value hides the count and shows the republish label.
        tvCancelOrder.setVisibility(TextUtils.isEmpty(orderType) ? View.GONE : View.VISIBLE);
        if ( !TextUtils.isEmpty(orderType) ) {
            clCompanyCount.setVisibility(orderType.equals("AF0491401") ? View.VISIBLE : View.GONE);
            tvCancelOrder.setText(orderType.equals("AF0491401") ? "取消发布" : "重新发布");
        }
    }

    @Override
    public void showOrderDetail(GoodsOrderDetailResponse orderDetail) {
        // A null reply leaves both the screen and the stored orderDetail unchanged.
        if ( orderDetail == null ) return;
        this.orderDetail = orderDetail;

        // An empty interested count falls back to "0" before it is formatted into the
        // item_text_interested_count pattern.
        tvCompanyCount.setText(MessageFormat.format(getString(R.string.item_text_interested_count), TextUtils.isEmpty(orderDetail.getInterestedCount()) ? "0" : orderDetail.getInterestedCount()));
        bindAddresses(orderDetail.getAflcOrderAddressWebDtoList());
        tvPublishTime.setText(TimeFormatter.formatTime(orderDetail.getCreateTime()));

        String orderClass = TextUtils.isEmpty(orderDetail.getOrderClass()) ? "" : orderDetail.getOrderClass();
        // Only class "AF0490701" gets the first label. Any other value, including an empty one,
        // shows the second.
        tvOrderClass.setText( orderClass.equals("AF0490701") ? "单次急发货源" : "长期稳定货源");
        tvLoadingTime.setText(TextUtils.isEmpty(orderDetail.getLoadingTime()) ? "" : orderDetail.getLoadingTime());
        List<CommonGoodsItemBean> commonGoodsItemList = orderDetail.getAflcFCLOrderGoodsDtoList();
        // Only the first goods item is displayed; any further items in the list are ignored.
        if ( commonGoodsItemList != null && commonGoodsItemList.size() > 0 ) {
            CommonGoodsItemBean commonGoodsItem = commonGoodsItemList.get(0);
            if ( commonGoodsItem != null ) {
                String name = TextUtils.isEmpty(commonGoodsItem.getGoodsName()) ? "" : commonGoodsItem.getGoodsName();
                String num = TextUtils.isEmpty(commonGoodsItem.getGoodsNum()) ? "" : commonGoodsItem.getGoodsNum();
                // For example, name "Steel" with num "20" gives "Steel/20件". An empty name leaves
                // its side blank, as in "/20件".
                tvGoodNameNum.setText(MessageFormat.format("{0}/{1}件", name, num));
                // A null volume or weight leaves its text empty instead of showing the unit on its
                // own.
                tvGoodVolume.setText(commonGoodsItem.getGoodsVolume() == null ? "" : MessageFormat.format("{0}方", commonGoodsItem.getGoodsVolume()));
                tvGoodWeight.setText(commonGoodsItem.getGoodsWeight() == null ? "" : MessageFormat.format("{0}公斤", commonGoodsItem.getGoodsWeight()));
                tvGoodWeight.setText(commonGoodsItem.getGoodsWeight() == null ? "" : MessageFormat.format("{0}公斤", commonGoodsItem.getGoodsWeight()));
            }
        }
        // Missing amounts show "0元" rather than an empty field.
        tvOrderPrice.setText(orderDetail.getTotalAmount() == null ? "0元" : MessageFormat.format("{0}元",orderDetail.getTotalAmount()));
        tvGoodsFactPrice.setText(orderDetail.getGoodsPrice() == null ? "0元" : MessageFormat.format("{0}元",orderDetail.getGoodsPrice()));

        tvPayWay.setText(orderDetail.getPayTimeType() == null ? "" : String.valueOf(orderDetail.getPayTimeType()));

        // Only "1" counts as needed. An empty flag defaults to "0", and any other value also shows
        // not needed.
        String doorPickUp = TextUtils.isEmpty(orderDetail.getIsDoorPickUp()) ? "0" : orderDetail.getIsDoorPickUp();
        tvPickUpHome.setText(doorPickUp.equals("1") ? "需要" : "不需要");

        String doorDelivery = TextUtils.isEmpty(orderDetail.getIsDoorDelivery()) ? "0" : orderDetail.getIsDoorDelivery();
        tvHomeDelivery.setText(doorDelivery.equals("1") ? "需要" : "不需要");

        // Invoice shows needed whenever an ein value is present, whatever its content.
        tvInvoice.setText(TextUtils.isEmpty(orderDetail.getEin()) ? "不需要" : "需要");

        // Receipt shows the extra-codes name itself, or the not-needed label when that name is
        // empty.
        tvReceipt.setText(TextUtils.isEmpty(orderDetail.getOrderExtraCodesName()) ? "不需要" : orderDetail.getOrderExtraCodesName());

        tvRemark.setText(TextUtils.isEmpty(orderDetail.getRemark()) ? "" : orderDetail.getRemark());

    }

    @Override
    public void onNoData(String msg) {

    }

    @Override
    public void onCancelSuccess(String msg) {
        // The toast uses the application context, so it can outlive this activity, which finishes
        // right after.
        if ( !TextUtils.isEmpty(msg) ) ToastUtils.showToast(getApplicationContext(), msg);
        // Any ShipmentModel subscriber receives this event, including GoodsManageActivity's
        // handler, which rebuilds its pages.
        EventBus.getDefault().post(new ShipmentModel());
        finish();
    }

    @Override
    public void onCancelError(String msg) {
        // On failure the screen stays open, so the user can try the cancel again.
        if ( !TextUtils.isEmpty(msg) ) ToastUtils.showToast(getApplicationContext(), msg);
    }

    @Override
    public void showMessage(String msg) {
        // msg is used only by the modal loading; a refresh just starts the spinner.
        if (pendingCancel) {
            showLoading(msg);
        } else {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        // Clears both loading UIs, so whichever one showMessage started is ended, and resets the
        // cancel flag for the next request.
        pendingCancel = false;
        dismissLoading();
        swipeRefreshLayout.setRefreshing(false);
    }

    private void loadOrderDetail() {
        // The cast depends on createPresenter having supplied a GoodsOrderPresenter through
        // buildPresenter.
        if ( orderId != null )  ((GoodsOrderPresenter) presenter).loadGoodsOrderDetail(orderId);
    }

    @OnClick({R.id.tv_cancel_order})
    public void onViewClicked() {
        // Without a type the button is already hidden by readIntentExtras, so this guard covers
        // only a direct call.
        if ( TextUtils.isEmpty(orderType) ) return;
        if (orderType.equals("AF0491401")) {
            showCancelDialog();
        } else {
            // The republish event carries the full detail object. If no detail has loaded yet,
            // nothing is posted, but the screens are still closed.
            if ( orderDetail != null ) EventBus.getDefault().post(orderDetail);//重新发布订单事件
            ActivityStackManager.getInstance().finishAbove(MainActivity.class);
        }
    }

    @Override
    public void onRefresh() {
        loadOrderDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_order_detail;
    }

    @Override
    public BasePresenter createPresenter() {
        // Delegates to buildPresenter, which fixes the presenter type that the casts in this class
        // rely on.
        return buildPresenter();
    }

    public GoodsOrderPresenter buildPresenter() {
        return new GoodsOrderPresenter(this);
    }

    private void showCancelDialog() {
        // Both buttons are registered for clicks, and onViewClick tells them apart by view id.
        int[] viewsIds = {R.id.btnCancel, R.id.btnWait};
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_sure_cancel_order, null);
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        Button button = view.findViewById(R.id.btnWait);
        tvMessage.setText("");
        new TDialog.Builder(getSupportFragmentManager())
                .setDialogView(view)
                .addOnClickListener(viewsIds)
                .setScreenWidthAspect(this, 0.85f)
                .setDimAmount(0.6f)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.btnCancel:
                                tDialog.dismiss();
                                // The dialog is dismissed first, so a missing orderId ends the
                                // flow silently without a request.
                                if ( orderId == null ) return;
                                AddressLogParams addressLogParams =  UserPrefs.getInstance().buildAddressLogParams();
                                CancelGoodsOrderRequestParams params = new CancelGoodsOrderRequestParams();
                                params.setOrderSerial(orderId);
                                // Every cancel from this screen sends "1" as the order data type.
                                params.setOrderDataType("1");
                                // The user's current location from the UserPrefs address log goes
                                // with the request, with latitude and longitude turned into
                                // strings.
                                params.setUserCurrentLatitude(String.valueOf(addressLogParams.getLatitude()));
                                params.setUserCurrentLongitude(String.valueOf(addressLogParams.getLongitude()));
                                params.setUserCurrentAddress(addressLogParams.getAddress());
                                params.setUserCurrentAddressName(addressLogParams.getAreaName());
                                params.setUserCurrentAreaCode(addressLogParams.getCityCode());
                                ((GoodsOrderPresenter) presenter).cancelGoodsOrder(params);
                                // Marks the cancel as pending so showMessage picks the modal
                                // loading.
                                pendingCancel = true;
                                break;
                            case R.id.btnWait:
                                tDialog.dismiss();
                                break;
                        }
                    }
                }).create()
                .show();
    }

    // ---------------------------------------- 地址 方法 START ----------------------------------------

    /**
     * 绑定出发地和目的地相关信息
     */
    private void bindAddresses(List<OrderAddressListBean> mOrderAddressListBeans) {
        // Only exactly two addresses (start and end) are shown. Any other count, or a null list,
        // leaves both address areas unchanged.
        if (mOrderAddressListBeans == null || mOrderAddressListBeans.size() != 2) {
            return;
        }

        // Sorts by viaOrder ascending, so the lower value becomes the start. For example, viaOrder
        // 2 and 1 end up as [1, 2], and the entry with 1 fills the start fields.
        Collections.sort(mOrderAddressListBeans, (o1, o2) -> {
            if (o1.getViaOrder() > o2.getViaOrder()) {
                return 1;
            }
            return -1;
        });
        bindAddress(true, mOrderAddressListBeans.get(0));
        bindAddress(false, mOrderAddressListBeans.get(1));
    }

    /**
     * 绑定地址显示信息
     */
    private void bindAddress(boolean isStart, OrderAddressListBean mOrderAddressListBean) {

        String viaNo = null == mOrderAddressListBean.getViaAddress() ? "" : mOrderAddressListBean.getViaAddress();
        String viaName = null == mOrderAddressListBean.getViaAddressName() ? "" : mOrderAddressListBean.getViaAddressName();

        // viaAddress and viaAddressName are joined without a separator.
        String address = viaNo + viaName;
        String contact = null == mOrderAddressListBean.getContacts() ? "" : mOrderAddressListBean.getContacts();
        String phone = null == mOrderAddressListBean.getContactsPhone() ? "" : mOrderAddressListBean.getContactsPhone();
        String area = null == mOrderAddressListBean.getProvinceCityArea() ? "" : mOrderAddressListBean.getProvinceCityArea();
        if (isStart) {// 出发地
            // The contact reads "name（phone）" with full-width brackets. It is blank only when both
            // parts are empty; an empty phone alone still gives "name（）".
            tvStartAddressContact.setText(TextUtils.isEmpty(contact + phone) ? "" : contact + "（" + phone + "）");
            // Commas are removed from the area text before the address is appended. For example,
            // "P,C,A" plus "X" shows "PCAX".
            tvStartAddress.setText(area.replace(",", "") + address);
        } else {// 目的地
            tvEndAddressContact.setText(TextUtils.isEmpty(contact + phone) ? "" : contact + "（" + phone + "）");
            tvEndAddress.setText(area.replace(",", "") + address);
        }
    }

    // ---------------------------------------- 地址 方法 END ----------------------------------------
}
