/*
 * Collects the freight price, goods type, loading time and door pickup for goods passed in by
 * intent, and publishes them as one order request. initData reads the intent, registers listeners,
 * builds the route list, asks the presenter for a price, fills the date and time lists and builds
 * the picker, in that order. The picker, the goods-type radio group, setTimeOptions and
 * submitOrder share the parallel date and time lists and the selected dateIndex and timeIndex.
 * Extra services come from the intent or an EventBus event. Confirm validates the form before
 * submitOrder hands the assembled params to the presenter.
 */
package com.alvozo.transport.ui.breakbulk.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.alvozo.transport.bean.LogisticsExtraServiceParams;
import com.alvozo.transport.bean.PublishGoodsAddressItemBean;
import com.alvozo.transport.bean.PublishGoodsInfoRequestParams;
import com.alvozo.transport.bean.ShipperLineDtoList;
import com.alvozo.transport.ui.breakbulk.adapter.LogisticsRouteListAdapter;
import com.alvozo.transport.ui.breakbulk.contract.LogisticsOrderContract;
import com.alvozo.transport.ui.breakbulk.presenter.PublishGoodsPresenter;
import com.alvozo.transport.util.AppHelper;
import com.alvozo.transport.util.DateUtils;
import com.alvozo.transport.util.ToastUtils;
import com.alvozo.transport.util.UserPrefs;
import com.alvozo.transport.view.ToolBarView;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PublishGoodsInfoActivity extends BaseMvpActivity implements RadioGroup.OnCheckedChangeListener, LogisticsOrderContract.CommitOrderView, SwitchButton.OnCheckedChangeListener {

    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.rvRoute)
    RecyclerView rvRoute;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.sb_go_home_loading)
    SwitchButton sbGoHomeLoading;
    @BindView(R.id.rg_goods_type)
    RadioGroup rgGoodsType;
    @BindView(R.id.rb_once_goods)
    RadioButton rbOnceGoods;
    @BindView(R.id.rb_long_goods)
    RadioButton rbLongGoods;
    @BindView(R.id.tv_loading_time)
    TextView tvLoadingTime;
    @BindView(R.id.tv_extra_service)
    TextView tvExtraService;
    @BindView(R.id.cl_loading_time)
    ConstraintLayout clLoadingTime;
    @BindView(R.id.cl_extra_service)
    ConstraintLayout clExtraService;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    private LogisticsRouteListAdapter routeListAdapter;
    /**
     * Goods from the intent; if it stays null, the request carries an empty goods list.
     */
    private CommonGoodsItemBean goodsInfo = null;
    /**
     * Route stops from the intent; submitOrder uses them only when there are exactly two.
     */
    private ArrayList<ShipperLineDtoList> addressList = null;
    private com.bigkoo.pickerview.view.OptionsPickerView pickerView;
    /**
     * Parallel lists: dateDisplayList[i] is the label shown and dateValueList[i] is what is sent.
     * The time lists are paired the same way, label to code.
     */
    private ArrayList<String> dateDisplayList = new ArrayList<>();
    private ArrayList<String> dateValueList = new ArrayList<>();
    private ArrayList<String> timeDisplayList = new ArrayList<>();
    private ArrayList<String> timeCodeList = new ArrayList<>();
    /**
     * Current picker selection as indexes into the date and time lists; reset to 0 when "once"
     * goods is chosen.
     */
    private int dateIndex = 0, timeIndex = 0;
    /**
     * Latest extra-service choices, from the intent or the most recent event; null until either
     * supplies one.
     */
    private LogisticsExtraServiceParams extraServiceParams = null;


    @Override
    public BasePresenter createPresenter() {
        return createPublishGoodsPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_goods_info;
    }

    public PublishGoodsPresenter createPublishGoodsPresenter() {
        return new PublishGoodsPresenter(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // readIntentData must run before initRouteList, because the adapter is built from
        // addressList, and initDateOptions fills the lists the picker shows.
        bindToolBar(toolBar);
        readIntentData();
        initListeners();
        initRouteList();
        requestOrderPrice(false);
        initDateOptions();
        initTimePicker();
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are shown as the loading dialog, not as a toast.
        showLoading(message);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onPublishSuccess() {
        ToastUtils.showToast(getApplicationContext(), "发布成功");
        // finish() removes this form from the back stack, so Back from goods management does not
        // return to it.
        startActivity(new Intent(getApplicationContext(), GoodsManageActivity.class));
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(getApplicationContext(), msg);
    }

    /**
     * 时段选项
     */
    @Override
    public void setTimeOptions(List<DictionaryByCodeBean> dictList, boolean showAll) {
        // Replaces both time lists only when the result is non-empty; a null or empty list keeps
        // the current entries. Each label is the name followed by the value in parentheses, and
        // the code goes at the same index. showAll is not read.
        if (dictList != null && dictList.size() > 0) {
            timeDisplayList.clear();
            timeCodeList.clear();
            for (int i = 0; i < dictList.size(); i++) {
                DictionaryByCodeBean dictionaryBean = dictList.get(i);
                timeDisplayList.add(dictionaryBean.getName() + " (" + dictionaryBean.getValue() + ")");
                timeCodeList.add(dictionaryBean.getCode());
            }
        }
    }

    @OnClick({R.id.tv_loading_time, R.id.tv_extra_service, R.id.cl_extra_service, R.id.cl_loading_time, R.id.btnConfirm})
    public void onViewClicked(View view) {
        // Read once for every branch; RadioGroup returns -1 when nothing is checked, which the
        // else branches treat as no goods type chosen.
        int goodsType = rgGoodsType.getCheckedRadioButtonId();
        switch (view.getId()) {
            case R.id.tv_loading_time:
            case R.id.cl_loading_time:
                if (goodsType == R.id.rb_once_goods) {//单次货源
                    showTimePicker();
                } else if (goodsType == R.id.rb_long_goods) {//长期货源

                } else {
                    ToastUtils.showToastById(getApplicationContext(), R.string.toast_please_choose_goods_type);
                }
                break;
            case R.id.tv_extra_service:
            case R.id.cl_extra_service:
                // Passes the current extra-service choices, when there are any, so the next screen
                // starts from them; the result comes back through onExtraServiceEvent.
                Intent intent = new Intent(getApplicationContext(), LogisticsExtraServiceActivity.class);
                if (extraServiceParams != null) {
                    intent.putExtra("extraServiceParams", extraServiceParams);
                }
                intent.putExtra("extraType", 1);
                startActivity(intent);
                break;
            case R.id.btnConfirm:
                String time = tvLoadingTime.getText().toString();
                String price = etPrice.getText().toString();
                // Checks run in a fixed order (goods type, loading time, price present, price
                // positive), and only the first failure is shown.
                if (goodsType != R.id.rb_once_goods && goodsType != R.id.rb_long_goods) {
                    Toast.makeText(getApplicationContext(), "请选择货源类型", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(time)) {
                    Toast.makeText(getApplicationContext(), "请选择装货时间", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(price)) {
                    Toast.makeText(getApplicationContext(), "请填写运费价格", Toast.LENGTH_SHORT).show();
                } else if (price.equals(".") || Double.valueOf(price) <= 0) {
                    Toast.makeText(getApplicationContext(), "请填写运费价格", Toast.LENGTH_SHORT).show();
                } else {
                    submitOrder();
                }
                break;
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        PublishGoodsInfoRequestParams requestParams = new PublishGoodsInfoRequestParams();
        // Data type and order source are fixed codes sent with every request.
        requestParams.setOrderDataType("1");
        requestParams.setOrderFrom("AF0040001");//订单来源
        List<GoodsInfoItemBean> goodsList = new ArrayList<>();
        if (goodsInfo != null) {
            GoodsInfoItemBean goodsInfoItemBean = new GoodsInfoItemBean();
            goodsInfoItemBean.setGoodsName(goodsInfo.getGoodsName());
            goodsInfoItemBean.setGoodsNum(goodsInfo.getGoodsNum());
            goodsInfoItemBean.setGoodsVolume(goodsInfo.getGoodsVolume());
            goodsInfoItemBean.setGoodsWeight(goodsInfo.getGoodsWeight());
            goodsList.add(goodsInfoItemBean);
        }
        requestParams.setAflcFCLOrderGoodsDtoList(goodsList);
        List<PublishGoodsAddressItemBean> addressList = new ArrayList<>();
        // Addresses are sent only when exactly two stops are present; otherwise the list goes out
        // empty and no start or end fields are set.
        if (this.addressList != null && this.addressList.size() == 2) {
            for (ShipperLineDtoList item : this.addressList) {
                if (item != null) {
                    PublishGoodsAddressItemBean addressItemBean = new PublishGoodsAddressItemBean();
                    addressItemBean.setViaOrder(item.getShipperSort());
                    addressItemBean.setProvinceCityArea(item.getProvinceCityArea());
                    String provinceCityArea = item.getProvinceCityArea();
                    if (!TextUtils.isEmpty(provinceCityArea)) {
                        // Expects three comma-separated parts: "A,B,C" gives province A, city B
                        // and area C. Any other count leaves those fields unset, but the full
                        // string is still sent.
                        String[] split = provinceCityArea.split(",");
                        if (split != null && split.length == 3) {
                            addressItemBean.setProvince(split[0]);
                            addressItemBean.setCity(split[1]);
                            addressItemBean.setArea(split[2]);
                            // Sort 0 fills the start fields and any other value fills the end
                            // fields, so the two stops are expected to be one of each.
                            if (item.getShipperSort() == 0) {//发货地
                                requestParams.setStartProvince(split[0]);
                                requestParams.setStartCity(split[1]);
                                requestParams.setStartArea(split[2]);
                            } else {//收货地
                                requestParams.setEndProvince(split[0]);
                                requestParams.setEndCity(split[1]);
                                requestParams.setEndArea(split[2]);
                            }
                        }
                    }
                    addressItemBean.setContacts(item.getConsignee());
                    addressItemBean.setContactsPhone(item.getConsigneeMobile());
                    addressItemBean.setIsSave(false);
                    addressItemBean.setViaAddressName(item.getOriginName());
                    addressItemBean.setViaAddress(item.getOrigin());
                    addressItemBean.setViaAddressCoordinate(item.getOriginCoordinate());
                    addressList.add(addressItemBean);
                }
            }
        }
        requestParams.setAflcOrderAddressWebDtoList(addressList);
        // Validation has already ensured one of the two buttons is checked, so "not once" here
        // means long-term goods.
        requestParams.setOrderClass(rbOnceGoods.isChecked() ? "AF0490701" : "AF0490702");
        if (rbOnceGoods.isChecked()) {
            // Sends the chosen day as an unpadded year-month-day string with midnight appended,
            // plus the code of the chosen slot.
            requestParams.setLoadingTime(dateValueList.get(dateIndex) + " 00:00:00");
            requestParams.setLoadingTimeFragment(timeCodeList.get(timeIndex));
        } else {
            // Long-term goods always send the first slot code, which matches the first label that
            // onCheckedChanged shows for that type.
            requestParams.setLoadingTimeFragment(timeCodeList.get(0));
        }
        requestParams.setIsDoorPickUp(sbGoHomeLoading.isChecked() ? "1" : "0");

        // Without extra services, these request fields are left unset.
        if (extraServiceParams != null) {
            requestParams.setOrderExtraCodes(extraServiceParams.getReceiptCode());
            requestParams.setExtraRrice(extraServiceParams.getReturnMoney());
            requestParams.setEin(extraServiceParams.getInvoiceNumber());
            requestParams.setInvoiceTitle(extraServiceParams.getInvoiceTitle());
            requestParams.setIsDoorDelivery(extraServiceParams.isDoorDelivery() ? "1" : "0");
            requestParams.setRemark(extraServiceParams.getRemark());
        }
        // Sends the raw price text, which onViewClicked has already checked is a positive number.
        requestParams.setTotalAmount(etPrice.getText().toString());
        requestParams.setMemberType(AppHelper.isUserType() ? "AF00107" : "AF00101");
        requestParams.setUserCurrentAddress(UserPrefs.getInstance().getDefaultAreaName());
        requestParams.setUserCurrentAddressName(UserPrefs.getInstance().getAddress());
        requestParams.setUserCurrentAreaCode(UserPrefs.getInstance().getCurrentCityCode());
        requestParams.setUserCurrentLatitude(String.valueOf(UserPrefs.getInstance().getLatitude()));
        requestParams.setUserCurrentLongitude(String.valueOf(UserPrefs.getInstance().getLongitude()));
        ((PublishGoodsPresenter) presenter).publishOrder(requestParams);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Choosing "once" clears the time and opens the picker at the first day and slot. Choosing
        // long-term shows only the first slot label, with no date.
        switch (checkedId) {
            case R.id.rb_once_goods:
                tvLoadingTime.setText("");
                dateIndex = 0;
                timeIndex = 0;
                showTimePicker();
                break;
            case R.id.rb_long_goods:
                tvLoadingTime.setText(timeDisplayList.get(0));
                break;
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {

    }

    @Subscribe
    public void onExtraServiceEvent(LogisticsExtraServiceParams event) {
        this.extraServiceParams = event;
        String receiptName = TextUtils.isEmpty(event.getReceiptName()) ? "" : event.getReceiptName();
        String returnMoney = TextUtils.isEmpty(event.getReturnMoney()) ? "" : "回款(¥" + event.getReturnMoney() + ")";
        String invoiceType = !TextUtils.isEmpty(event.getInvoiceTitle()) ? "需要开票" : "";

        // The receipt name starts the summary, and the later parts are appended only while it is
        // non-empty. For example, receipt R, money 100 and an invoice title give
        // "R、回款(¥100)、需要开票", while with no receipt the text stays empty.
        String result = TextUtils.isEmpty(receiptName) ? "" : receiptName;

        if (!TextUtils.isEmpty(result) && !TextUtils.isEmpty(returnMoney))
            result = result + "、" + returnMoney;

        if (!TextUtils.isEmpty(result) && !TextUtils.isEmpty(invoiceType))
            result = result + "、" + invoiceType;

        tvExtraService.setText(result);

    }

    private void initDateOptions() {
        Calendar instance = Calendar.getInstance();
        // Builds seven days starting today; adding one day on each pass lets Calendar roll over
        // month and year. MONTH is zero-based, hence the +1.
        for (int i = 0; i < 7; i++) {
            int year = instance.get(Calendar.YEAR);
            int month = instance.get(Calendar.MONTH) + 1;
            int day = instance.get(Calendar.DAY_OF_MONTH);
            int weekDay = instance.get(Calendar.DAY_OF_WEEK);
            dateDisplayList.add(month + "月" + day + "日 " + DateUtils.getWeekdayName(weekDay));
            dateValueList.add(year + "-" + month + "-" + day);

            instance.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Index 0 is always the current day, so its label is replaced with a fixed word.
        dateDisplayList.set(0, "今天");

        // Default slots, paired by index with the codes below; setTimeOptions may later replace
        // both lists.
        timeDisplayList.add("全天 (00:00-24:00)");
        timeDisplayList.add("上午 (06:00-12:00)");
        timeDisplayList.add("下午 (12:00-18:00)");
        timeDisplayList.add("晚上 (18:00-24:00)");

        timeCodeList.add("AF049070101");
        timeCodeList.add("AF049070102");
        timeCodeList.add("AF049070103");
        timeCodeList.add("AF049070104");
    }


    private void initTimePicker() {
        pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(PublishGoodsInfoActivity.this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the dates and options2 the slots; both are stored so the picker
                // reopens on them and submitOrder sends them.
                dateIndex = options1;
                timeIndex = options2;

                tvLoadingTime.setText(dateDisplayList.get(options1) + " " + timeDisplayList.get(options2));
            }
        })
                .setTitleText("装货时间")
                .setContentTextSize(18)
                .setDividerColor(0)
                .setSelectOptions(0, 0)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.textColorBlack))
                .setCancelColor(Color.WHITE)
                .setCancelText("")
                .setSubmitColor(getResources().getColor(R.color.colorRed_ed373e))
                .setTextColorCenter(getResources().getColor(R.color.textColorBlack))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOptionsSelectChangeListener(new com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;

                    }
                })
                .build();
    }

    private void showTimePicker() {
        // The lists are set again on each show, so changes made by setTimeOptions appear, and the
        // saved indexes restore the last selection.
        pickerView.setNPicker(dateDisplayList, timeDisplayList, null);
        pickerView.setSelectOptions(dateIndex, timeIndex);
        pickerView.show();
    }

    private void requestOrderPrice(boolean showLoading) {
        PublishGoodsPresenter publishGoodsPresenter = (PublishGoodsPresenter) presenter;
        // Always requests the price for the fixed "once" goods class code; initData passes false,
        // so no loading dialog appears on first load.
        publishGoodsPresenter.requestPrice("AF0490701", showLoading);
    }

    private void initRouteList() {
        // addressList is null here when the intent carried none.
        routeListAdapter = new LogisticsRouteListAdapter(addressList);
        rvRoute.setLayoutManager(new LinearLayoutManager(this));
        rvRoute.setAdapter(routeListAdapter);
    }

    private void readIntentData() {
        Intent intent = getIntent();
        // A null intent leaves all three fields at their null defaults.
        if (intent == null) return;
        extraServiceParams = getIntent().getParcelableExtra("extraServiceParams");
        addressList = intent.getParcelableArrayListExtra("addressData");
        goodsInfo = intent.getParcelableExtra("goodsInfo");
    }

    private void initListeners() {
        rgGoodsType.setOnCheckedChangeListener(this);
        // submitOrder reads the pickup switch directly at send time, so no state is kept when it
        // is toggled.
        sbGoHomeLoading.setOnCheckedChangeListener(this);
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Drops a leading "0" unless a dot follows it. For example, "05" becomes "5" and
                // "0.5" stays. The re-triggered watcher strips any further leading zero.
                if (editable.toString().startsWith("0") && editable.toString().trim().length() > 1) {
                    if (!editable.toString().substring(1, 2).equals(".")) {
                        etPrice.setText(editable.subSequence(1, editable.length()));
                        // Puts the cursor at the end of the new text.
                        etPrice.setSelection(etPrice.getText().length());
                    }
                }
            }
        });
    }
}
