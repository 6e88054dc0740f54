/*
 * Shows an order-confirmation screen for a logistics company that was picked earlier, then submits
 * the order through PublishGoodsPresenter. The route addresses, goods item, company and price
 * arrive as Intent extras, and every display step reads them after readIntentData stores them. The
 * loading time comes from a three-level date/hour/minute picker, and extra services arrive as a
 * LogisticsExtraServiceParams event. Committing runs from the button, through a payer-choice
 * dialog, to commitOrder, which turns the fields and widgets into PublishGoodsInfoRequestParams
 * for publishOrder. The presenter reports back through the CommitOrderView callbacks at the end of
 * the class.
 */
package com.alvozo.transport.ui.breakbulk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.CommonGoodsItemBean;
import com.alvozo.transport.bean.DictionaryByCodeBean;
import com.alvozo.transport.bean.GoodsInfoItemBean;
import com.alvozo.transport.bean.LogisticsCompanyItemBean;
import com.alvozo.transport.bean.LogisticsExtraServiceParams;
import com.alvozo.transport.bean.PublishGoodsAddressItemBean;
import com.alvozo.transport.bean.PublishGoodsInfoRequestParams;
import com.alvozo.transport.bean.ShipperLineDtoList;
import com.alvozo.transport.ui.breakbulk.contract.LogisticsOrderContract;
import com.alvozo.transport.ui.breakbulk.adapter.LogisticsRouteListAdapter;
import com.alvozo.transport.ui.breakbulk.presenter.PublishGoodsPresenter;
import com.alvozo.transport.util.AppHelper;
import com.alvozo.transport.util.ToastUtils;
import com.alvozo.transport.util.UserPrefs;
import com.alvozo.transport.view.ToolBarView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.idlestar.ratingstar.RatingStarView;
import com.suke.widget.SwitchButton;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 类说明：提交物流订单
 */
public class CommitLogisticsOrderActivity extends BaseMvpActivity implements LogisticsOrderContract.CommitOrderView {
    @BindView(R.id.btn_commit_order)
    Button btnCommitOrder;
    @BindView(R.id.cl_extra_service)
    ConstraintLayout clExtraService;
    @BindView(R.id.cl_loading_time)
    ConstraintLayout clLoadingTime;
    @BindView(R.id.et_goods_insured_price)
    EditText etGoodsInsuredPrice;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    @BindView(R.id.et_goods_num)
    EditText etGoodsNum;
    @BindView(R.id.imgDetailUp)
    ImageView imgDetailUp;
    @BindView(R.id.iv_call_phone)
    ImageView ivCallPhone;
    @BindView(R.id.iv_goods_insured_price_tips)
    ImageView ivGoodsInsuredPriceTips;
    @BindView(R.id.iv_logistics_company_pic)
    ImageView ivLogisticsCompanyPic;
    @BindView(R.id.rating_star)
    RatingStarView ratingStar;
    @BindView(R.id.rvRoute)
    RecyclerView rvRoute;
    @BindView(R.id.sb_go_home_loading)
    SwitchButton sbGoHomeLoading;
    @BindView(R.id.tv_amount_detail)
    TextView tvAmountDetail;
    @BindView(R.id.tv_authorization)
    TextView tvAuthorization;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_extra_service)
    TextView tvExtraService;
    @BindView(R.id.tv_heavy_goods_price)
    TextView tvHeavyGoodsPrice;
    @BindView(R.id.tv_loading_time)
    TextView tvLoadingTime;
    @BindView(R.id.tv_logistics_company_name)
    TextView tvLogisticsCompanyName;
    @BindView(R.id.tv_low_goods_price)
    TextView tvLowGoodsPrice;
    @BindView(R.id.tv_only_publish_info)
    TextView tvOnlyPublishInfo;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_transport_aging)
    TextView tvTransportAging;
    /**
     * Shared by initTimeOptions and buildLoadingTime; each of them assigns a fresh instance before
     * use, so neither relies on the other's leftover position.
     */
    private Calendar calendar;
    /**
     * Picker data as parallel nested lists: dateList has one label per day index d,
     * hourList.get(d) holds that day's hour labels, and minuteList.get(d).get(h) holds the minute
     * labels for hour h, so the sizes at each level must stay equal.
     */
    private List<String> dateList;
    private List<List<String>> hourList;
    private List<List<List<String>>> minuteList;
    /**
     * The most recent "yyyy-MM-dd HH:mm:00" string built from a picker selection; the same text is
     * put into tvLoadingTime, which commitOrder reads.
     */
    private String loadingTimeValue;
    private LogisticsRouteListAdapter routeAdapter;
    @BindView(R.id.toolBar)
    ToolBarView toolBar;


    /**
     * These five fields stay null until readIntentData fills them from the launching Intent; each
     * stays null if its extra is missing.
     */
    private CommonGoodsItemBean goodsItem = null;
    private ArrayList<ShipperLineDtoList> addressList = null;
    private LogisticsCompanyItemBean companyInfo = null;
    private LogisticsExtraServiceParams extraServiceParams = null;
    private String orderPrice = null;

    /**
     * 创建 Presenter
     *
     * @return BasePresenter
     */
    @Override
    public BasePresenter createPresenter() {
        // commitOrder casts the base presenter to PublishGoodsPresenter, so whatever this returns
        // must stay of that type.
        return createPublishGoodsPresenter();
    }

    /**
     * 创建提交订单的 Presenter
     */
    public PublishGoodsPresenter createPublishGoodsPresenter() {
        return new PublishGoodsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.commit_logistics_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: readIntentData must run before initRouteList, showCompanyInfo and
        // showTotalAmount, which read the fields it sets.
        bindToolBar(toolBar);
        readIntentData();
        initEvents();
        initRouteList();
        showCompanyInfo();
        showTotalAmount();
    }

    /**
     * Views are bound here by literal ids; a click whose id matches no case in the switch below
     * does nothing.
     */
    @OnClick({2131296713, 2131297363, 2131296421, 2131296729, 2131297310, 2131296410, 2131296322, 2131297250,
            2131297398})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit_order:
                //提交订单
                if (TextUtils.isEmpty(tvLoadingTime.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "请选择装货时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog shows the text of tvTotalAmount as it is, the same value commitOrder
                // later sends as the total amount.
                showPayDialog(tvTotalAmount.getText().toString());
                break;
            case R.id.cl_extra_service:
            case R.id.tv_extra_service:
                //打开额外服务页面
                Intent extraIntent = new Intent(getApplicationContext(), LogisticsExtraServiceActivity.class);
                // Earlier extra-service choices are passed back only when one has arrived, so that
                // page can show them again; otherwise it opens without them.
                if (extraServiceParams != null) {
                    extraIntent.putExtra("extraServiceParams", extraServiceParams);
                }
                extraIntent.putExtra("extraType", 2);
                startActivity(extraIntent);
                break;
            case R.id.cl_loading_time:
            case R.id.tv_loading_time:
                //选择装货时间
                showTimePicker();
                break;
            case R.id.tv_only_publish_info:
                //仅发布信息
                Intent intent = new Intent(getApplicationContext(), PublishGoodsInfoActivity.class);
                // Forwards the same addresses, goods item and any extra services to the
                // publish-info screen, without the company or price.
                intent.putParcelableArrayListExtra("addressData", addressList);
                intent.putExtra("goodsInfo", goodsItem);
                if (extraServiceParams != null) {
                    intent.putExtra("extraServiceParams", extraServiceParams);
                }
                startActivity(intent);
                break;
        }
    }

    @Subscribe
    public void onExtraServiceEvent(LogisticsExtraServiceParams event) {
        // Keeps the event for commitOrder, then builds a summary joined with "、". For example,
        // receipt name "A", return money "100" and a non-empty invoice title give
        // "A、回款(¥100)、需要开票".
        this.extraServiceParams = event;
        String receiptName = TextUtils.isEmpty(event.getReceiptName()) ? "" : event.getReceiptName();
        String returnMoney = TextUtils.isEmpty(event.getReturnMoney()) ? "" : "回款(¥" + event.getReturnMoney() + ")";
        String needInvoice = TextUtils.isEmpty(event.getInvoiceTitle()) ? "" : "需要开票";
        String finalResult = receiptName;
        if (TextUtils.isEmpty(finalResult)) {
            finalResult = "";
        }
        // Both joins depend on a non-empty receipt name: if it is empty, finalResult stays empty
        // and neither the return money nor the invoice part is shown, even when they are set.
        if (!TextUtils.isEmpty(receiptName) && !TextUtils.isEmpty(returnMoney)) {
            finalResult = finalResult + "、" + returnMoney;
        }
        if (!TextUtils.isEmpty(finalResult) && !TextUtils.isEmpty(needInvoice)) {
            finalResult = finalResult + "、" + needInvoice;
        }
        tvExtraService.setText(finalResult);

    }

    /**
     * Builds the whole request from the Intent data, the widgets, the extra-service event and
     * UserPrefs, then hands it to the presenter; isShipmentPay comes from the payer dialog.
     */
    private void commitOrder(boolean isShipmentPay) {
        PublishGoodsInfoRequestParams params = new PublishGoodsInfoRequestParams();
        params.setOrderDataType("2");
        params.setOrderFrom("AF0040001");
        //货物信息
        List<GoodsInfoItemBean> goodsList = new ArrayList<>();
        // The goods list holds at most one entry, copied from goodsItem; it is sent empty when no
        // goods item was passed in.
        if (goodsItem != null) {
            GoodsInfoItemBean goodsInfoItemBean = new GoodsInfoItemBean();
            goodsInfoItemBean.setGoodsName(goodsItem.getGoodsName());
            goodsInfoItemBean.setGoodsNum(goodsItem.getGoodsNum());
            goodsInfoItemBean.setGoodsVolume(goodsItem.getGoodsVolume());
            goodsInfoItemBean.setGoodsWeight(goodsItem.getGoodsWeight());
            goodsList.add(goodsInfoItemBean);
        }
        params.setAflcFCLOrderGoodsDtoList(goodsList);

        //地址信息
        List<PublishGoodsAddressItemBean> addressBeans = new ArrayList<>();
        // Addresses are mapped only when exactly two entries were passed in; any other count sends
        // an empty address list, and null entries are skipped.
        if (addressList != null && addressList.size() == 2) {
            for (ShipperLineDtoList item : addressList) {
                if (item == null) continue;
                PublishGoodsAddressItemBean addressItemBean = new PublishGoodsAddressItemBean();
                addressItemBean.setViaOrder(item.getShipperSort());
                addressItemBean.setProvinceCityArea(item.getProvinceCityArea());
                String provinceCityArea = item.getProvinceCityArea();
                if (!TextUtils.isEmpty(provinceCityArea)) {
                    // provinceCityArea is expected as "province,city,area"; for example "P,C,A"
                    // splits into three parts. With any other part count, the address keeps only
                    // its combined text and no start or end region is set from it.
                    String[] split = provinceCityArea.split(",");
                    if (split != null && split.length == 3) {
                        addressItemBean.setProvince(split[0]);
                        addressItemBean.setCity(split[1]);
                        addressItemBean.setArea(split[2]);
                        //根据排序设置装卸货地址
                        if (item.getShipperSort() == 0) {
                            //装货地址
                            params.setStartProvince(split[0]);
                            params.setStartCity(split[1]);
                            params.setStartArea(split[2]);
                        } else {
                            //卸货地址
                            params.setEndProvince(split[0]);
                            params.setEndCity(split[1]);
                            params.setEndArea(split[2]);
                        }
                    }
                }
                addressItemBean.setContacts(item.getConsignee());
                addressItemBean.setContactsPhone(item.getConsigneeMobile());
                // Addresses submitted from this screen are flagged as not to be saved.
                addressItemBean.setIsSave(false);
                addressItemBean.setViaAddressName(item.getOriginName());//详细地址名称
                addressItemBean.setViaAddress(item.getOrigin());//详细地址
                addressItemBean.setViaAddressCoordinate(item.getOriginCoordinate());//地址坐标
                addressBeans.add(addressItemBean);
            }
        }
        params.setAflcOrderAddressWebDtoList(addressBeans);

        // Sends the displayed loading time, which buildLoadingTime formats as yyyy-MM-dd HH:mm:00.
        params.setLoadingTime(tvLoadingTime.getText().toString());
        params.setIsDoorPickUp(sbGoHomeLoading.isChecked() ? "1" : "0");
        // The payer category code depends only on which payer checkbox was ticked in the dialog.
        params.setPayerCategory(isShipmentPay ? "AF0490101" : "AF0490102");
        // Without an extra-service event these fields are left unset on the request.
        if (extraServiceParams != null) {
            params.setOrderExtraCodes(extraServiceParams.getReceiptCode());
            params.setExtraRrice(extraServiceParams.getReturnMoney());
            params.setEin(extraServiceParams.getInvoiceNumber());
            params.setInvoiceTitle(extraServiceParams.getInvoiceTitle());
            params.setIsDoorDelivery(extraServiceParams.isDoorDelivery() ? "1" : "0");
            params.setRemark(extraServiceParams.getRemark());
        }

        // The total amount is the displayed text: orderPrice when it was passed in, otherwise
        // whatever the layout shows.
        params.setTotalAmount(tvTotalAmount.getText().toString());
        params.setMemberType(AppHelper.isUserType() ? "AF00107" : "AF00101");
        params.setUserCurrentAddress(UserPrefs.getInstance().getDefaultAreaName());
        params.setUserCurrentAddressName(UserPrefs.getInstance().getAddress());
        params.setUserCurrentAreaCode(UserPrefs.getInstance().getCurrentCityCode());
        // Latitude and longitude are sent as strings through String.valueOf.
        params.setUserCurrentLatitude(String.valueOf(UserPrefs.getInstance().getLatitude()));
        params.setUserCurrentLongitude(String.valueOf(UserPrefs.getInstance().getLongitude()));

        // Blank company fields are sent as empty strings, never as null; without company info
        // these three fields are left unset.
        if (companyInfo != null) {
            params.setTransportRangePublishId(TextUtils.isEmpty(companyInfo.getCompanyId()) ? "" : companyInfo.getCompanyId());
            params.setWlId(TextUtils.isEmpty(companyInfo.getRangeId()) ? "" : companyInfo.getRangeId());
            params.setWlName(TextUtils.isEmpty(companyInfo.getCompanyName()) ? "" : companyInfo.getCompanyName());
        }

        // The insured price is sent as raw text, so it may be empty or not numeric.
        params.setGoodsPrice(etGoodsInsuredPrice.getText().toString());

        ((PublishGoodsPresenter) presenter).publishOrder(params);

    }

    /**
     * Opens a full-width payer-choice dialog showing the amount; only its confirm button leads to
     * commitOrder.
     */
    public void showPayDialog(String amount) {
        //自定义布局的弹出框
        View inflate = getLayoutInflater().inflate(R.layout.dialog_pay_way, null);
        TextView textPrice = (TextView) inflate.findViewById(R.id.textPrice);
        CheckBox linShipmentPay = (CheckBox) inflate.findViewById(R.id.lin_shipment_pay);
        CheckBox linDeliveryPay = (CheckBox) inflate.findViewById(R.id.lin_delivery_pay);
        CheckBox cbShipmentPay = (CheckBox) inflate.findViewById(R.id.cb_shipment_pay);
        CheckBox cbDeliveryPay = (CheckBox) inflate.findViewById(R.id.cb_delivery_pay);
        // The four listed views are the only ones whose clicks reach the listener below.
        textPrice.setText(amount);
        new com.timmy.tdialog.TDialog.Builder(this.getSupportFragmentManager())
                .setDialogView(inflate)
                .setScreenWidthAspect(this, 1.0f)
                .setGravity(80)
                .addOnClickListener(R.id.iv_close, R.id.lin_shipment_pay, R.id.lin_delivery_pay, R.id.tv_confirm)
                .setOnViewClickListener(new com.timmy.tdialog.listener.OnViewClickListener() {
                    @Override
                    public void onViewClick(com.timmy.tdialog.base.BindViewHolder viewHolder, View view, com.timmy.tdialog.TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.iv_close:
                                tDialog.dismiss();
                                break;
                            // The two rows act as a radio pair: tapping one checks its box and
                            // clears the other.
                            case R.id.lin_shipment_pay:
                                cbShipmentPay.setChecked(true);
                                cbDeliveryPay.setChecked(false);
                                break;
                            case R.id.lin_delivery_pay:
                                cbShipmentPay.setChecked(false);
                                cbDeliveryPay.setChecked(true);
                                break;
                            // Confirm with neither box checked shows a toast and leaves the dialog
                            // open; otherwise the order is sent with shipment-pay set from the
                            // first box, and then the dialog closes.
                            case R.id.tv_confirm:
                                //确认发货人付或者收货人付
                                if (!cbShipmentPay.isChecked() && !cbDeliveryPay.isChecked()) {
                                    ToastUtils.showToast(getApplicationContext(), "请选择收货人付或发货人付付款");
                                } else {
                                    //提交订单
                                    commitOrder(cbShipmentPay.isChecked());
                                    tDialog.dismiss();
                                }
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * 从Intent中读取数据
     */
    private void readIntentData() {
        // A null Intent returns at once and leaves every field null; the display methods then skip
        // or show their defaults.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        addressList = intent.getParcelableArrayListExtra("addressData");
        goodsItem = (CommonGoodsItemBean) intent.getParcelableExtra("goodsInfo");
        companyInfo = (LogisticsCompanyItemBean) intent.getParcelableExtra("companyInfo");
        orderPrice = intent.getStringExtra("orderPrice");
    }

    private void initRouteList() {
        // The adapter gets the same list that commitOrder reads, as passed in, which may be null.
        routeAdapter = new LogisticsRouteListAdapter(addressList);
        rvRoute.setLayoutManager(new LinearLayoutManager(this));
        rvRoute.setAdapter(routeAdapter);
    }

    /**
     * Fills the company card; without company info the card keeps its layout defaults.
     */
    private void showCompanyInfo() {
        if (companyInfo == null) {
            return;
        }
        tvLogisticsCompanyName.setText(TextUtils.isEmpty(companyInfo.getCompanyName()) ? "" : companyInfo.getCompanyName());
        // A score that cannot be parsed as a number shows as a rating of 0.
        float score = 0;
        try {
            score = Float.valueOf(companyInfo.getScore());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        ratingStar.setRating(score);
        // Shows "时效: 0天" when the aging text is empty, otherwise for example "3" becomes "时效: 3天".
        tvTransportAging.setText(TextUtils.isEmpty(companyInfo.getTransportAging()) ? "时效: 0天" : MessageFormat.format("时效: {0}天", companyInfo.getTransportAging()));
        //轻货价格
        tvLowGoodsPrice.setText(TextUtils.isEmpty(companyInfo.getLminPrice()) || TextUtils.isEmpty(companyInfo.getLmaxPrice()) ? "轻货: 0 - 0元/m³" : MessageFormat.format("轻货: {0} - {1}元/m³", companyInfo.getLminPrice(), companyInfo.getLmaxPrice()));
        //重货价格
        tvHeavyGoodsPrice.setText(TextUtils.isEmpty(companyInfo.getWminPrice()) || TextUtils.isEmpty(companyInfo.getWmaxPrice()) ? "重货: 0 - 0元/kg" : MessageFormat.format("重货: {0} - {1}元/kg", companyInfo.getWminPrice(), companyInfo.getWmaxPrice()));
        //网点名称
        tvCompanyAddress.setText(TextUtils.isEmpty(companyInfo.getPointName()) ? "" : companyInfo.getPointName());
        //距离
        String distanceText = TextUtils.isEmpty(companyInfo.getDistance()) ? "0" : companyInfo.getDistance();
        // The distance text is parsed as a float and truncated, for example "12.7" gives 12; empty
        // text becomes "0", and text that cannot be parsed also stays 0, before
        // AppHelper.formatDistance builds the label.
        int distance = 0;
        try {
            distance = (int) Float.valueOf(distanceText).floatValue();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        tvDistance.setText(AppHelper.formatDistance(distance));

        // The same drawable is used as the placeholder while loading and as the error image when
        // loading fails.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.wuliugs_null).
                error(R.drawable.wuliugs_null);
        Glide.with(getApplicationContext())
                .load(TextUtils.isEmpty(companyInfo.getCompanyFile()) ? "" : companyInfo.getCompanyFile())
                .apply(requestOptions).into(ivLogisticsCompanyPic);

    }

    /**
     * 显示总金额
     */
    private void showTotalAmount() {
        // Without an orderPrice extra, tvTotalAmount keeps its layout text, which commitOrder then
        // sends.
        if (orderPrice == null) {
            return;
        }
        tvTotalAmount.setText(orderPrice);
    }


    /*
     *初始化提货时间选择弹框，三个列表的数据
     */
    private void initTimeOptions() {
        // The lists are rebuilt each time the picker opens, so today's options follow the current
        // clock.
        dateList = null;
        hourList = null;
        minuteList = null;
        calendar = null;
        dateList = new ArrayList<>();
        hourList = new ArrayList<>();
        minuteList = new ArrayList<>();
        //分别对应年月日时分秒
        calendar = Calendar.getInstance();
        int Day = 0;
        int Hour = 0;
        int Minute = 0;
        int Mouth = 0;
        int year = 0;
        int second = 0;
        // Seven days are listed: the fields are read before the calendar moves ahead one day, so
        // entry i is today plus i days, and entry 0 is relabelled "今天" after the loop.
        for (int i = 0; i < 7; i++) {
            year = calendar.get(Calendar.YEAR);
            Mouth = calendar.get(Calendar.MONTH) + 1;
            Day = calendar.get(Calendar.DATE);
            Hour = calendar.get(Calendar.HOUR_OF_DAY);
            Minute = calendar.get(Calendar.MINUTE);
            second = calendar.get(Calendar.SECOND);

            calendar.add(Calendar.DAY_OF_MONTH, 1);
            dateList.add(Mouth + "月" + Day + "日");

            // Only today is limited to hours from the current hour to 23; days 1 to 6 get all 24
            // hours with four quarter-hour slots each.
            if (i == 0) {
                List<String> ho = new ArrayList<>();
                List<List<String>> mi = new ArrayList<>();
                for (int k = Hour; k < 24; k++) {
                    List<String> hourMinutes = new ArrayList<>();
                    if (k == Hour) {
                        // The current hour is listed only when the minute is 15 or less, and then
                        // only with "45分"; continue skips it before ho and mi are added, so the
                        // two lists stay the same size.
                        if (Minute > 15) continue;
                        hourMinutes.add("45分");
                    } else if (i == 0 && k == Hour + 1) {
                        if (Minute <= 15) {
                            hourMinutes.add("45分");

                        } else if (Minute <= 30) {
                            hourMinutes.add("15分");
                            hourMinutes.add("30分");
                            hourMinutes.add("45分");

                        } else if (Minute <= 45) {
                            hourMinutes.add("15分");
                            hourMinutes.add("30分");
                            hourMinutes.add("45分");

                        } else {
                            hourMinutes.add("30分");
                            hourMinutes.add("45分");
                        }
                    } else {
                        hourMinutes.add("00分");
                        hourMinutes.add("15分");
                        hourMinutes.add("30分");
                        hourMinutes.add("45分");

                    }
                    ho.add(k + "时");
                    mi.add(hourMinutes);

                }
                // When the current time is 23:16 or later, today's hour list ends up empty, a case
                // the picker callback checks before indexing.
                hourList.add(ho);
                minuteList.add(mi);

            } else {
                List<String> ho = new ArrayList<>();
                List<List<String>> mi = new ArrayList<>();
                for (int j = 0; j < 24; j++) {
                    ho.add(j + "时");
                    List<String> hourMinutes = new ArrayList<>();
                    hourMinutes.add("00分");
                    hourMinutes.add("15分");
                    hourMinutes.add("30分");
                    hourMinutes.add("45分");

                    mi.add(hourMinutes);
                }

                hourList.add(ho);
                minuteList.add(mi);

            }

        }
        // Replaces today's month-day label; later days keep labels such as "3月5日".
        dateList.set(0, "今天");

    }

    /*
     *提货时间选择器
     */
    private void showTimePicker() {
        // The options are rebuilt before each showing so the first day's hours match the current
        // time.
        initTimeOptions();
        com.bigkoo.pickerview.view.OptionsPickerView pvCustomOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(CommitLogisticsOrderActivity.this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int optionsDate, int options1, int options2, View v) {
                // An empty hour list for the chosen day, for example today late in the evening,
                // means there is nothing to pick, so a toast is shown and the loading time stays
                // unchanged.
                if (hourList.get(optionsDate).isEmpty()) {
                    ToastUtils.showToast(getApplicationContext(), "请选择装货时间");
                    return;
                }
                // options1 and options2 index the chosen day's hour list and that hour's minute
                // list, so they match the nested lists built by initTimeOptions.
                String hoMin = hourList.get(optionsDate).get(options1);
                String miMin = minuteList.get(optionsDate).get(options1).get(options2);

                String tx = dateList.get(optionsDate) + hourList.get(optionsDate).get(options1) + minuteList.get(optionsDate).get(options1).get(options2);
                // The label text is only for display; the stored value is rebuilt from the day
                // index and the digits in the hour and minute labels.
                loadingTimeValue = buildLoadingTime(optionsDate, hoMin, miMin);
                tvLoadingTime.setText(loadingTimeValue);

            }
        }).setSubmitColor(getResources().getColor(R.color.standardGreen))
                .setCancelColor(getResources().getColor(R.color.textColor_999999))
                .setLineSpacingMultiplier(2.0f).setBgColor(getResources().getColor(R.color.white)).build();
        // The three levels are linked: picking a day shows that day's hours, and picking an hour
        // shows that hour's minutes.
        pvCustomOptions.setPicker(dateList, hourList, minuteList);
        pvCustomOptions.show();

    }

    /**
     * 装货时间
     *
     * @param selectDate 选中日期
     * @param hourTime   时
     * @param minuteTime 分
     * @return 格式为 yyyy-MM-dd HH:mm:00 的时间
     */
    private String buildLoadingTime(int selectDate, String hourTime, String minuteTime) {
        // The day index is treated as an offset from the current date, matching how
        // initTimeOptions labelled day i as today plus i days.
        calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, selectDate);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Month and day are padded to two digits, so a month of 3 gives "03".
        String strMonth = month < 10 ? "0" + month : "" + month;
        String strDay = calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + day : "" + day;

        //取出数字
        String hourInt = "";
        for (int i = 0; i < hourTime.length(); i++) {
            if (Character.isDigit(hourTime.charAt(i))) {
                hourInt += hourTime.charAt(i);
            }
        }
        // A label without digits falls back to the current hour of the calendar, which was already
        // moved by selectDate days.
        if (hourInt.equals("")) {
            hourInt = "" + calendar.get(Calendar.HOUR_OF_DAY);
        }
        // Padding applies to both the extracted and the fallback hour, so "9" becomes "09".
        if (Integer.parseInt(hourInt) < 10)
            hourInt = "0" + hourInt;

        String minInt = "";
        for (int i = 0; i < minuteTime.length(); i++) {
            if (Character.isDigit(minuteTime.charAt(i))) {
                minInt += minuteTime.charAt(i);
            }
        }
        // Only the fallback minute needs padding, because every minute label from the picker
        // already has two digits.
        if (minInt.equals("")) {
            minInt = "" + calendar.get(Calendar.MINUTE);
            if (Integer.parseInt(minInt) < 10)
                minInt = "0" + minInt;
        }

        return year + "-" + strMonth + "-" + strDay + " " + hourInt + ":" + minInt + ":00";
    }


    private void initEvents() {

    }

    @Override
    public void onPublishSuccess() {
        ToastUtils.showToast(getApplicationContext(), "订单提交成功");
    }

    @Override
    public void setTimeOptions(List<DictionaryByCodeBean> data, boolean isTags) {

    }

    /**
     * Errors from the presenter are shown as a toast with the message as given.
     */
    @Override
    public void showError(String message) {
        ToastUtils.showToast(getApplicationContext(), message);
    }

    @Override
    public void showMessage(String message) {
        showLoading(message);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }
}
