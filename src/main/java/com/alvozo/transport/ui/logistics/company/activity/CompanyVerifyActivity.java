/*
 * Drives the company verification screen. initData asks the presenter for user info, and
 * showUserInfo picks one of two stub layouts by account status and fills it. Before verification
 * completes, clicks on the three image slots and on the company-file row set photoType and open
 * CommonTakePhotoActivity. The PhotoTakenEvent that follows stores the file path in verifyRequest
 * in the slot that photoType names. The submit row sends either verifyInfoRequest (editable
 * contact fields, after completion) or verifyRequest (name, credit code and photo paths) through
 * the presenter, whose callbacks show a toast and finish the activity.
 */
package com.alvozo.transport.ui.logistics.company.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.SubmitVerifyInfoRequestBean;
import com.alvozo.transport.bean.SubmitVerifyRequestBean;
import com.alvozo.transport.bean.UserInfoBean;
import com.alvozo.transport.ui.common.CommonTakePhotoActivity;
import com.alvozo.transport.ui.common.PhotoTakenEvent;
import com.alvozo.transport.ui.logistics.company.contract.CompanyVerifyContract;
import com.alvozo.transport.ui.logistics.company.presenter.CompanyVerifyPresenter;
import com.alvozo.transport.util.ToastUtils;
import com.alvozo.transport.util.UserPrefs;
import com.alvozo.transport.view.ToolBarView;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.Subscribe;

/**
 * 物流公司认证页面
 */
public class CompanyVerifyActivity extends BaseMvpActivity implements View.OnClickListener, CompanyVerifyContract
        .CompanyVerifyView {
    @BindView(R.id.toolbar_verify)
    ToolBarView toolbar;
    @BindView(R.id.tv_verify_status)
    TextView tvStatus;
    @BindView(R.id.tv_verify_companyfile)
    TextView tvVerifyCompanyfile;
    @BindView(R.id.ll_verify_companyfile)
    LinearLayout llVerifyCompanyfile;
    @BindView(R.id.stub_verify_processing)
    ViewStub stubVerifyProcessing;
    @BindView(R.id.stub_verify_completed)
    ViewStub stubVerifyCompleted;
    /**
     * Handles the two rows bound in the main layout. The submit branch depends on verified, which
     * showUserInfo sets, and it writes into the request beans that initData creates.
     */
    @OnClick({R.id.tv_verify_companyfile, R.id.tv_verify_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verify_companyfile://查看文件
                // userInfo is null until showUserInfo runs, so this read needs the user info to
                // have loaded first.
                if ("AF0010403".equals(userInfo.getAccountStatus())) { // 已认证
                    ToastUtils.showToast(this, "查看logo");
                } else {
                    // photoType 0 routes the next PhotoTakenEvent into the company-file slot;
                    // unlike the image slots, no type extra is passed to the photo screen.
                    photoType = 0;
                    openActivity(CommonTakePhotoActivity.class);
                }
                break;
            case R.id.tv_verify_submit:// 保存（已认证）/提交验证（未认证）
                // verified is true only after the completed stub was inflated, so etName,
                // etAddress and etCompanyDes are non-null here.
                if (verified) {
                    verifyInfoRequest.setContactsName(etName.getText().toString());
                    verifyInfoRequest.setAddress(etAddress.getText().toString());
                    verifyInfoRequest.setCompanyDes(etCompanyDes.getText().toString());
                    ((CompanyVerifyPresenter) presenter).submitVerifyInfo(verifyInfoRequest);
                } else {
                    // etCreditCode comes from the processing stub, so this branch needs a status
                    // that inflated it; the photo paths were already stored by earlier
                    // onCommonTakePhotoEvent calls.
                    verifyRequest.setCompanyName(etCompanyName.getText().toString());
                    verifyRequest.setCreditCode(etCreditCode.getText().toString());
                    ((CompanyVerifyPresenter) presenter).submitVerify(verifyRequest);
                    if (!TextUtils.isEmpty(verifyRequest.getBusinessLicenceFile()) && !TextUtils.isEmpty
                            (verifyRequest.getCompanyFile()) && !TextUtils.isEmpty(verifyRequest.getCompanyFacadeFile
                            ()) && !TextUtils.isEmpty(verifyRequest.getTakeIdCardFile()) && !TextUtils.isEmpty
                            (verifyRequest.getCompanyName())) {
                        // the result is not used
                        TextUtils.isEmpty(verifyRequest.getCreditCode());
                    }
                }
                break;
        }
    }
    /**
     * These private views live inside the two ViewStub layouts and stay null until
     * inflateProcessingView or inflateCompletedView looks them up.
     */
    private ImageView ivBusinessLicence;
    private ImageView ivCompanyFacade;
    private ImageView ivTakeIdCard;
    @BindView(R.id.et_verify_companyname)
    EditText etCompanyName;
    private EditText etCreditCode;
    private TextView tvVerifyHint;
    @BindView(R.id.tv_verify_submit)
    TextView tvVerifySubmit;
    private TextView tvMobile;
    private EditText etName;
    private TextView tvBelongCity;
    private EditText etAddress;
    private TextView tvOtherInfo;
    private TextView tvProductService;
    private TextView tvContacts;
    private EditText etCompanyDes;
    private TextView tvCount;
    private View processingView;
    private View completedView;
    @BindView(R.id.tv_verify_tophint)
    TextView tvTopHint;

    /**
     * Which slot the next photo fills: 0 company file, 1 business licence, 2 company facade, 3
     * hand-held ID card; set on click and read in onCommonTakePhotoEvent.
     */
    private int photoType;
    /**
     * Accumulates the unverified submission across several photo events and the final submit
     * click.
     */
    private SubmitVerifyRequestBean verifyRequest;
    private SubmitVerifyInfoRequestBean verifyInfoRequest;
    private UserInfoBean userInfo;
    /**
     * Chooses the submit branch; set to true only by the completed status and never reset.
     */
    private boolean verified;
    private String takenFilePath;

    @Override
    public BasePresenter createPresenter() {
        return createCompanyVerifyPresenter();
    }

    /**
     * Both request beans are created once here and reused for every submit, so values set by
     * earlier photo events persist until the activity finishes.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ((CompanyVerifyPresenter) presenter).loadUserInfo();
        verifyRequest = new SubmitVerifyRequestBean();
        verifyInfoRequest = new SubmitVerifyInfoRequestBean();
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_company_verify;
    }


    /**
     * ViewStub.inflate works only once per stub, so this and inflateCompletedView must each run at
     * most once, which limits showUserInfo to a single call.
     */
    private void inflateProcessingView() {
        processingView = stubVerifyProcessing.inflate();
        etCreditCode = (EditText) processingView.findViewById(R.id.et_verify_creditcode);
        ivBusinessLicence = (ImageView) processingView.findViewById(R.id.iv_verify_businesslicence);
        ivCompanyFacade = (ImageView) processingView.findViewById(R.id.iv_verify_companyfacade);
        ivTakeIdCard = (ImageView) processingView.findViewById(R.id.iv_verify_takeidcard);
        tvVerifyHint = (TextView) processingView.findViewById(R.id.tv_verify_hint);
        // The three image slots dispatch to onClick in this activity, not to the ButterKnife
        // onViewClicked handler.
        ivBusinessLicence.setOnClickListener(this);
        ivCompanyFacade.setOnClickListener(this);
        ivTakeIdCard.setOnClickListener(this);
    }

    private void inflateCompletedView() {
        completedView = stubVerifyCompleted.inflate();
        tvMobile = (TextView) completedView.findViewById(R.id.tv_verify_mobile);
        etName = (EditText) completedView.findViewById(R.id.et_verify_name);
        tvBelongCity = (TextView) completedView.findViewById(R.id.tv_verify_belongcity);
        etAddress = (EditText) completedView.findViewById(R.id.et_verify_address);
        tvOtherInfo = (TextView) completedView.findViewById(R.id.tv_verify_otherinfo);
        tvProductService = (TextView) completedView.findViewById(R.id.tv_verify_productservice);
        tvContacts = (TextView) completedView.findViewById(R.id.tv_verify_contacts);
        etCompanyDes = (EditText) completedView.findViewById(R.id.et_verify_companydes);
        tvCount = (TextView) completedView.findViewById(R.id.tv_verify_count);
        // The top hint is shown only with the completed layout; Html.fromHtml renders the markup
        // held in the string resource.
        tvTopHint.setVisibility(View.VISIBLE);
        tvTopHint.setText(Html.fromHtml(getString(R.string.string_verify_top_hint)));
    }


    public CompanyVerifyPresenter createCompanyVerifyPresenter() {
        return new CompanyVerifyPresenter(this);
    }

    /**
     * Only the four listed status codes inflate a stub; any other value leaves both stubs
     * uninflated and the private view fields null.
     */
    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        switch (userInfo.getAccountStatus()) {//用户状态
            case "AF0010401"://未认证

                inflateProcessingView();
                tvStatus.setText("未认证");
                tvVerifyCompanyfile.setText("未认证");
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.black26));
                tvVerifyCompanyfile.setTextColor(ContextCompat.getColor(this, R.color.black26));
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.arrow_px);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first; without this the arrow would have empty bounds and not
                // show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvVerifyCompanyfile.setCompoundDrawables(null, null, drawable, null);
                tvVerifySubmit.setText("提交验证");
                tvVerifySubmit.setVisibility(View.VISIBLE);

                break;
            case "AF0010402"://待审核

                inflateProcessingView();
                tvStatus.setText("待审核");
                tvVerifyCompanyfile.setText("已上传");
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.colorOrange_ff9900));
                tvVerifyCompanyfile.setTextColor(ContextCompat.getColor(this, R.color.colorBlue_44c0ff));
                // 显示公司照片、证件、和营业执照
                Glide.with(this).load(userInfo.getCompanyFacadeFile()).into(ivCompanyFacade);
                Glide.with(this).load(userInfo.getBusinessLicenceFile()).into(ivBusinessLicence);
                Glide.with(this).load(userInfo.getTakeIdCardFile()).into(ivTakeIdCard);
                // etCompanyName belongs to the main layout, while etCreditCode exists only because
                // the processing stub was inflated just above.
                etCompanyName.setText(userInfo.getCompanyName());
                etCreditCode.setText(userInfo.getCreditCode());
                //设置不可编辑
                ivCompanyFacade.setEnabled(false);
                ivBusinessLicence.setEnabled(false);
                ivTakeIdCard.setEnabled(false);
                etCreditCode.setEnabled(false);
                etCompanyName.setEnabled(false);
                // Disabling the company-file row keeps onViewClicked from reopening the photo
                // screen while this status holds.
                tvVerifyCompanyfile.setEnabled(false);

                break;
            case "AF0010403"://已认证

                inflateCompletedView();
                // Set right after inflateCompletedView, so the save branch in onViewClicked only
                // reads views that exist.
                verified = true;
                tvStatus.setText("已认证");
                tvVerifyCompanyfile.setText("查看");
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.colorRed_ff0000));
                tvVerifyCompanyfile.setTextColor(ContextCompat.getColor(this, R.color.colorBlue_44c0ff));
                tvVerifySubmit.setText("保存");
                tvVerifySubmit.setEnabled(true);
                tvVerifySubmit.setVisibility(View.VISIBLE);
                etCompanyName.setText(userInfo.getCompanyName());
                etCompanyName.setEnabled(false);
                // The phone number comes from local preferences, not from userInfo.
                tvMobile.setText(UserPrefs.getInstance().getUserPhone());
                etName.setText(userInfo.getContactsName());
                etAddress.setText(userInfo.getAddress());
                etCompanyDes.setText(userInfo.getCompanyDes());
                break;
            case "AF0010404"://认证未通过
                // Shows the same images and fields as the pending status but disables none of
                // them, so slots can be retaken and the request filled again.
                inflateProcessingView();
                tvStatus.setText("认证未通过");
                tvVerifyCompanyfile.setText("已上传");
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.colorBlue_44c0ff));
                tvVerifyCompanyfile.setTextColor(ContextCompat.getColor(this, R.color.colorBlue_44c0ff));
                // 显示公司照片、证件、和营业执照
                Glide.with(this).load(userInfo.getCompanyFacadeFile()).into(ivCompanyFacade);
                Glide.with(this).load(userInfo.getBusinessLicenceFile()).into(ivBusinessLicence);
                Glide.with(this).load(userInfo.getTakeIdCardFile()).into(ivTakeIdCard);
                etCompanyName.setText(userInfo.getCompanyName());
                etCreditCode.setText(userInfo.getCreditCode());
                break;
            default:
                break;

        }
    }


    /**
     * Shows the review notice and closes the screen; the long toast stays visible after the
     * activity finishes.
     */
    @Override
    public void showReviewHint() {
        ToastUtils.showLongToast(this, "我们将在3个工作日之内完成审核，审核通过后即可接单赚钱哦。");
        finish();
    }


    /**
     * Result of the verified save branch, with the same toast-then-finish pattern.
     */
    @Override
    public void showSaveSuccess() {
        ToastUtils.showLongToast(this, "保存成功");
        finish();
    }

    @Override
    public void showMessage(String msg) {
        showLoading((String) null);
    }

    /**
     * Maps the contract's hideLoading onto the base activity's dismissLoading.
     */
    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Each image slot stores its photoType in the field read when the event returns and also
     * passes it to the photo screen as the type extra.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_verify_businesslicence://营业执照
                photoType = 1;
                openActivityWithExtra(CommonTakePhotoActivity.class, "type", photoType);
                break;
            case R.id.iv_verify_companyfacade://公司照片
                photoType = 2;
                openActivityWithExtra(CommonTakePhotoActivity.class, "type", photoType);
                break;
            case R.id.iv_verify_takeidcard://手持身份证
                photoType = 3;
                openActivityWithExtra(CommonTakePhotoActivity.class, "type", photoType);
                break;
        }
    }

    /**
     * Receives the photo result through EventBus. The full file path goes into the request, and
     * the thumbnail path is used only for the ImageView preview.
     */
    @Subscribe
    public void onCommonTakePhotoEvent(PhotoTakenEvent event) {
        String thumbFilePath = event.getThumbPath();
        takenFilePath = event.getFilePath();
        // The submit button is enabled only when all four file paths, the company name and the
        // credit code are already non-empty on the request.
        if (!TextUtils.isEmpty(verifyRequest.getBusinessLicenceFile()) && !TextUtils.isEmpty(verifyRequest
                .getCompanyFile()) && !TextUtils.isEmpty(verifyRequest.getCompanyFacadeFile()) && !TextUtils
                .isEmpty(verifyRequest.getTakeIdCardFile()) && !TextUtils.isEmpty(verifyRequest
                .getCompanyName()) && !TextUtils.isEmpty(verifyRequest.getCreditCode())) {
            tvVerifySubmit.setEnabled(true);
        }
        switch (photoType) {
            // Case 0 has no preview: the row text and colour change and its arrow drawable is
            // removed.
            case 0:
                verifyRequest.setCompanyFile(takenFilePath);
                tvVerifyCompanyfile.setText("已上传");
                tvVerifyCompanyfile.setTextColor(ContextCompat.getColor(this, R.color.colorBlue_44c0ff));
                tvVerifyCompanyfile.setCompoundDrawables(null, null, null, null);
                break;
            case 1:
                verifyRequest.setBusinessLicenceFile(takenFilePath);
                // Glide gets the application context, so the load follows the application
                // lifecycle rather than this activity's.
                Glide.with(getApplicationContext()).load(thumbFilePath).into(ivBusinessLicence);
                break;
            case 2:
                verifyRequest.setCompanyFacadeFile(takenFilePath);
                Glide.with(getApplicationContext()).load(thumbFilePath).into(ivCompanyFacade);
                break;
            case 3:
                verifyRequest.setTakeIdCardFile(takenFilePath);
                Glide.with(getApplicationContext()).load(thumbFilePath).into(ivTakeIdCard);
                break;
        }
    }

}
