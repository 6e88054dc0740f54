/*
 * Lets the user rate an order's driver and submits the rating through OrderDetailPresenter. start
 * opens the screen and posts a sticky OrderItem with the order serial and status; when delivered,
 * event stores them and calls loadData, which requests the order detail and the tag dictionary.
 * The presenter's callbacks fill the driver and car views, record the driver id and name sent on
 * submission, and supply the good- and bad-star tag lists that onRatingChanged swaps between. A
 * rating of 3 or less needs at least 8 characters of text, checked both for the button state and
 * again in onViewClicked.
 */
package com.alvozo.transport.ui.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.bean.DictionaryByCodeBean;
import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.EvaluationDriverRequestParams;
import com.alvozo.transport.bean.OrderDetailBean;
import com.alvozo.transport.util.ActivityStackManager;
import com.alvozo.transport.util.DensityUtils;
import com.alvozo.transport.util.UserPrefs;
import com.alvozo.transport.ui.order.contract.OrderDetailContract;
import com.alvozo.transport.ui.order.adapter.ColumnSpacingItemDecoration;
import com.alvozo.transport.ui.order.adapter.EvaluationTagAdapter;
import com.alvozo.transport.ui.order.event.DriverEvaluatedEvent;
import com.alvozo.transport.ui.order.event.OrderItem;
import com.alvozo.transport.ui.order.presenter.OrderDetailPresenter;
import com.alvozo.transport.view.ToolBarView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlestar.ratingstar.RatingStarView;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluationDriverActivity extends BaseMvpActivity<OrderDetailPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        TextWatcher,
        RatingBar.OnRatingBarChangeListener,
        OrderDetailContract.View,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tvCarNumber)
    TextView tvCarNumber;
    @BindView(R.id.tvCarInfo)
    TextView tvCarInfo;
    @BindView(R.id.ivCar)
    ImageView ivCar;
    @BindView(R.id.ivUser)
    ImageView ivUser;
    @BindView(R.id.tvDriverName)
    TextView tvDriverName;
    @BindView(R.id.ratingBar)
    RatingStarView ratingBar;
    @BindView(R.id.ratingBarGrade)
    MaterialRatingBar ratingBarGrade;
    @BindView(R.id.rvTag)
    RecyclerView rvTag;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.btnEvaluation)
    Button btnEvaluation;
    private String orderSerial;
    private String driverName;
    /**
     * Filled only by showOrderDetail; until then onViewClicked returns without submitting, so a
     * rating cannot be sent before the detail has loaded.
     */
    private String driverId;

    private EvaluationTagAdapter tagAdapter;
    /**
     * Both dictionary lists are kept so onRatingChanged can switch the visible tags without
     * another request; they stay null until showDictionary runs.
     */
    private List<DictionaryByCodeBean> goodStarTags;
    private List<DictionaryByCodeBean> badStarTags;
    /**
     * Defaults to 2 and is overwritten by the OrderItem quantity; showLoading opens
     * OrderFinishedActivity only when it is 2.
     */
    private int orderStatus = 2;

    /**
     * Being sticky, the OrderItem that start posts after startActivity still reaches this
     * subscriber when it registers; a null event loads nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(OrderItem entity) {
        if (entity != null) {
            orderSerial = entity.getLabel();
            orderStatus = entity.getQuantity();
            loadData();
        }
    }

    /**
     * The intent carries no extras, so serial and status reach the screen only through the sticky
     * event. A null ctx does nothing.
     */
    public static void start(Activity ctx, String orderSerial, int orderStatus) {
        if (ctx != null) {
            Intent intent = new Intent(ctx, EvaluationDriverActivity.class);
            ctx.startActivity(intent);
            OrderItem event = new OrderItem();
            event.setLabel(orderSerial);
            event.setQuantity(orderStatus);
            EventBus.getDefault().postSticky(event);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluation_driver;
    }

    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindToolBar(toolBar);
        ratingBarGrade.setOnRatingBarChangeListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The adapter starts on goodStarTags, which only showDictionary fills, so tags appear once
        // the dictionary has loaded.
        tagAdapter = new EvaluationTagAdapter(goodStarTags);
        final GridLayoutManager lm = new GridLayoutManager(getApplicationContext(), 2);
        rvTag.setLayoutManager(lm);
        rvTag.addItemDecoration(new ColumnSpacingItemDecoration(DensityUtils.dpToPx(getApplicationContext(), 12.0F)));
        rvTag.setItemAnimator(new DefaultItemAnimator());
        rvTag.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(this);
        etContent.addTextChangedListener(this);
    }


    @OnClick(R.id.btnEvaluation)
    public void onViewClicked() {
        final float starLevel = ratingBarGrade.getRating();
        String evaluationDes = etContent.getText().toString();
        if (evaluationDes == null) {
            evaluationDes = "";
        }
        // Low ratings need a reason: at 3 stars, "too slow" (8 characters) passes while "late" (4)
        // shows the tip and stops here. Ratings above 3 skip the length check.
        if (starLevel <= 3 && evaluationDes.length() < 8) {
            Toast.makeText(getApplicationContext(), R.string.text_evaluation_text_nums_tips, Toast.LENGTH_SHORT).show();
            return;
        }
        // Returns silently when the serial or the driver id from showOrderDetail is still missing.
        if (TextUtils.isEmpty(orderSerial) || TextUtils.isEmpty(driverId)) {
            return;
        }
        EvaluationDriverRequestParams params = new EvaluationDriverRequestParams();
        params.setEvaluationDes(evaluationDes);
        // The current user is recorded as the evaluator, while userId and userName below name the
        // rated driver.
        params.setEvaluationId(UserPrefs.getInstance().getUserId());
        params.setEvaluationName(UserPrefs.getInstance().getUserName());
        params.setEvaluationType(getEvaluationType());
        params.setOrderSerial(orderSerial);
        // The float rating is sent as text, e.g. 4 becomes "4.0" and 4.5 stays "4.5".
        params.setStarLevel(String.valueOf(starLevel));
        params.setUserId(driverId);
        params.setUserName(driverName);
        presenter.evaluateDriver(params);
    }

    /**
     * Joins selected tag names with commas in adapter order, relying on getSelectedFlags being
     * index-aligned with getData(). Flags [true, false, true] over tags A, B, C give "A,C"; no
     * selection gives an empty string.
     */
    private String getEvaluationType() {
        String str = "";
        List<Boolean> flags = tagAdapter.getSelectedFlags();
        for (int i = 0; i < flags.size(); i++) {
            if (flags.get(i)) {
                if (!TextUtils.isEmpty(str)) {
                    str = str + "," + tagAdapter.getData().get(i).getName();
                } else {
                    str = tagAdapter.getData().get(i).getName();
                }
            }
        }
        return str;
    }

    /**
     * A pull to refresh reruns both requests.
     */
    @Override
    public void onRefresh() {
        loadData();
    }


    /**
     * The dictionary is requested by a comma-separated pair of codes; the views update when
     * showOrderDetail and showDictionary are called.
     */
    private void loadData() {
        presenter.loadOrderDetail(orderSerial);
        presenter.loadDictionary("AF0042101,AF0042102");
    }

    @Override
    public void showOrderDetail(OrderDetailBean dataBean) {
        // The driver name and id are stored before the views are filled; onViewClicked sends them
        // as the rated user.
        driverName = dataBean.getDriverName();
        driverId = dataBean.getDriverId();
        fillOrderDetail(dataBean);
    }

    /**
     * An empty car number or driver name keeps the view's current text, while the car type line is
     * always set, blank when missing.
     */
    private void fillOrderDetail(OrderDetailBean dataBean) {
        String carNumber = dataBean.getCarNumber();
        if (!TextUtils.isEmpty(carNumber)) {
            tvCarNumber.setText(carNumber);
        }
        String carBrand = dataBean.getCarBrand();
        String carTypeSpec = dataBean.getCarSpec();
        String carTypeName = dataBean.getCarTypeName();
        tvCarInfo.setText(TextUtils.isEmpty(carTypeName) ? "" : carTypeName);
        String driverName = dataBean.getDriverName();
        if (!TextUtils.isEmpty(driverName)) {
            tvDriverName.setText(driverName);
        }
        String evaluateScoreStr = dataBean.getEvaluateScore();
        float evaluateScore = 0;
        try {
            // An empty score shows 5 stars and "4.2" shows 4.2; unparseable text such as "abc"
            // throws and the catch also falls back to 5.
            evaluateScore = TextUtils.isEmpty(evaluateScoreStr) ? 5 : Float.valueOf(evaluateScoreStr);
            ratingBar.setRating(evaluateScore);
        } catch (Exception e) {
            e.printStackTrace();
            ratingBar.setRating(5);
        }

        String driverUserHeadUrl = dataBean.getDriverHeadUrl();
        if (!TextUtils.isEmpty(driverUserHeadUrl)) {
            // relative paths are resolved against the image host
            if (!driverUserHeadUrl.contains("http")) {
                driverUserHeadUrl = "http://media.example/files/" + driverUserHeadUrl;
            }
            // A head URL containing "http" anywhere, https included, is used as given; the avatar
            // is circle-cropped with the default image while loading and on failure.
            RequestOptions requestOptions = new RequestOptions().circleCrop()
                    .placeholder(R.drawable.wodesj_tx_def)
                    .error(R.drawable.wodesj_tx_def);
            // Glide is bound to the application context, so this load follows the application
            // lifecycle rather than the activity's.
            Glide.with(getApplicationContext())
                    .load(driverUserHeadUrl)
                    .apply(requestOptions)
                    .into(ivUser);
        }
        String servicePic = dataBean.getServicePic();
        if (!TextUtils.isEmpty(servicePic)) {
            Glide.with(getApplicationContext())
                    .load(servicePic)
                    .into(ivCar);
        }
    }

    @Override
    public void showLoading() {
        // Posts a DriverEvaluatedEvent and calls finishAbove with ManageOrderActivity. Only for
        // orderStatus 2 does it also open OrderFinishedActivity, with the serial under "orderId".
        DriverEvaluatedEvent evaluatedEvent = new DriverEvaluatedEvent();
        // Posted without sticky, so only subscribers registered at this moment receive it.
        EventBus.getDefault().post(evaluatedEvent);
        ActivityStackManager.getInstance().finishAbove(ManageOrderActivity.class);
        if (orderStatus == 2) {
            Intent intent =new Intent(getApplicationContext(), OrderFinishedActivity.class);
            intent.putExtra("orderId",orderSerial);
            startActivity(intent);
        }
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDictionary(DictionaryByCodeResponse bean) {
        // A null response leaves the previous lists; otherwise the visible list becomes the
        // good-star tags whatever the current rating, until onRatingChanged switches it.
        if (bean != null) {
            goodStarTags = bean.getEvaluationGoodStar();
            badStarTags = bean.getEvaluationBadStar();
            tagAdapter.setNewData(goodStarTags);
        }
    }

    /**
     * The message text is not shown; the refresh spinner serves as the busy indicator until
     * hideLoading turns it off.
     */
    @Override
    public void showMessage(String error) {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Applies the submit rule on every edit: above 3 stars the button is always enabled; at 2
     * stars, "fine" (4 characters) disables it with the light-green shape, while "on time, polite"
     * (15) enables it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        final float starLevel = ratingBarGrade.getRating();
        if (starLevel > 3) {
            btnEvaluation.setEnabled(true);
            btnEvaluation.setBackground(getResources().getDrawable(R.drawable.selector_btn_next));
        } else {
            if(TextUtils.isEmpty(s.toString())){
                btnEvaluation.setEnabled(false);
                btnEvaluation.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_light_green));
            }else{
                btnEvaluation.setEnabled(s.toString().length()>=8);
                btnEvaluation.setBackground(getResources().getDrawable(s.toString().length()>=8?R.drawable.selector_btn_next:R.drawable.shape_rectangle_light_green));
            }
        }
    }

    @Override
    public void onCancelSuccess() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The toggled flag is read by getEvaluationType when the rating is submitted.
        tagAdapter.toggleSelected(position);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // ratingBar here is the changed bar passed in, not the field; a 0 rating raises it to 0.5,
        // yet this call still continues with 0 into the low-rating branch.
        if (rating == 0) {
            ratingBar.setRating(.5f);
        }
        if (rating > 3) {
            tagAdapter.setNewData(goodStarTags);
            btnEvaluation.setEnabled(true);
            btnEvaluation.setBackground(getResources().getDrawable(R.drawable.selector_btn_next));
        } else {
            // At 3 stars or less the tip appears on every change, the bad-star tags replace the
            // list, and the button follows the same 8-character rule as afterTextChanged.
            Toast.makeText(getApplicationContext(),R.string.text_evaluation_text_nums_tips,Toast.LENGTH_SHORT).show();
            tagAdapter.setNewData(badStarTags);
            String evaluationDes = etContent.getText().toString();
            if(TextUtils.isEmpty(evaluationDes)){
                btnEvaluation.setEnabled(false);
                btnEvaluation.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_light_green));
            }else{
                btnEvaluation.setEnabled(evaluationDes.length()>=8);
                btnEvaluation.setBackground(getResources().getDrawable(evaluationDes.length()>=8?R.drawable.selector_btn_next:R.drawable.shape_rectangle_light_green));
            }

        }
    }

}
