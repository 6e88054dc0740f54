/*
 * Collects a company's verification details: three text fields and three photos (business licence,
 * shop front, shipper card), then submits them through AccountVerifyPresenter. A photo is chosen
 * in a bottom dialog, taken with the camera or picked from the gallery, re-saved as a temporary
 * JPEG and uploaded asynchronously to OSS with a date-prefixed key. The upload callbacks post
 * message 1 (success) or 2 (failure) to uiHandler, which writes the key into bodyVerifyInfo for
 * the current photoType and refreshes the confirm button. A sticky UserInfoBean event fills the
 * form through show hooks, several of them empty here for subclasses to fill. photoType and
 * uploadObjectKey are shared between the dialog, the upload and the handler, so they describe only
 * the most recent photo.
 */
package com.alvozo.transport.ui.user.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alvozo.transport.R;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.base.BaseMvpFragment;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.BodyVerifyInfo;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.STSTokenBean;
import com.alvozo.transport.bean.UserInfoBean;
import com.alvozo.transport.ui.user.entity.BooleanHolder;
import com.alvozo.transport.ui.user.contract.UserInfoEditContract;
import com.alvozo.transport.ui.user.presenter.AccountVerifyPresenter;
import com.alvozo.transport.util.FileUtils;
import com.alvozo.transport.util.ProcessUtils;
import com.alvozo.transport.util.TextInputUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 企业认证
 */

public class BaseVerifyFragment extends BaseMvpFragment implements UserInfoEditContract.View {

    /**
     * Photo type codes, kept in photoType by showPhotoDialog and read by setPhotoPath after an
     * upload to choose which field receives the key; they are also passed to onPhotoTypeSelected.
     */
    private static final int TYPE_LICENSE = 1;
    private static final int TYPE_FACADE = 2;
    private static final int TYPE_SHIPPER_CARD = 3;

    @BindView(R.id.tvVerifyStatus)
    TextView tvVerifyStatus;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.ivLicenseTips)
    ImageView ivLicenseTips;
    @BindView(R.id.etCompanyName)
    EditText etCompanyName;
    @BindView(R.id.etCreditCode)
    EditText etCreditCode;
    @BindView(R.id.etLinkman)
    EditText etLinkman;
    @BindView(R.id.tvLicenseStatus)
    TextView tvLicenseStatus;
    @BindView(R.id.tvFacadePicture)
    TextView tvFacadePicture;
    @BindView(R.id.tvShipperCard)
    TextView tvShipperCard;
    @BindView(R.id.clCompanyLicense)
    ConstraintLayout clCompanyLicense;
    @BindView(R.id.clFacadePicture)
    ConstraintLayout clFacadePicture;
    @BindView(R.id.ivFacadeTips)
    ImageView ivFacadeTips;
    @BindView(R.id.clShipperCard)
    ConstraintLayout clShipperCard;
    @BindView(R.id.ivShipperCardTips)
    ImageView ivShipperCardTips;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    /**
     * Created in initData and submitted as the same instance each time; setPhotoPath fills its
     * photo keys and collectVerifyInfo fills its text fields.
     */
    public BodyVerifyInfo bodyVerifyInfo;
    /**
     * Set only by onVerifyEvent; submitVerify and the three tips click handlers read it, so they
     * expect the sticky event to have arrived first.
     */
    public UserInfoBean userInfo;
    /**
     * Output location handed to the camera by openCamera and read back in onActivityResult when
     * the result carries no "data" bitmap.
     */
    private Uri photoUri;

    private OSS ossClient;
    /**
     * Built in the instance initializer with the no-argument Handler constructor, so it is bound
     * to the looper of the thread that constructs the fragment.
     */
    @SuppressLint("HandlerLeak")
    private Handler uiHandler;
    /**
     * The date/file-name part of the last upload's object key, without the "aflc/" prefix; written
     * by uploadImage before the upload starts and read by uiHandler on success, so a newer upload
     * overwrites it.
     */
    private String uploadObjectKey;
    private io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Because the subscription is sticky, a UserInfoBean posted before this subscriber registers
     * is still delivered once it does. userInfo is assigned before the hooks run because
     * showVerifyStatus takes no argument and must read the field; resetFields runs first so the
     * show hooks start from a cleared form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onVerifyEvent(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        resetFields();
        showCompanyName(userInfo.getCompanyName());
        showCreditCode(userInfo.getCreditCode());
        showLicenseStatus(userInfo.getBusinessLicenceFile(), userInfo.getBusinessLicenceFileNoPass());
        showFacadeStatus(userInfo.getCompanyFacadeFile(), userInfo.getCompanyFacadeFileNoPass());
        showShipperCardStatus(userInfo.getShipperCardFile(), userInfo.getShipperCardFileNoPass());
        showVerifyStatus();
        showRemark(userInfo.getRemark());
        showContacts(userInfo.getContacts());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_identify;
    }

    /**
     * Hook with no body here; onVerifyEvent calls it before any show hook.
     */
    public void resetFields() {

    }

    /**
     * Hook with no body here; onVerifyEvent passes it the contacts value from userInfo.
     */
    public void showContacts(String contacts) {
    }

    public void showShipperCardStatus(String shipperCardFile, String shipperCardFileNoPass) {
    }

    public void showCreditCode(String creditCode) {
    }

    /**
     * Edit-contract callbacks left empty; the callbacks this screen acts on are showSaveSuccess,
     * showMessage and hideLoading.
     */
    @Override
    public void showBasicInfo(UserInfoBean userInfo) {

    }

    @Override
    public void showRegionInfo(UserInfoBean userInfo) {

    }

    @Override
    public void showBirthdayInfo(UserInfoBean userInfo) {

    }

    @Override
    public void showNicknameInfo(UserInfoBean userInfo) {

    }

    @Override
    public void showGenderInfo(UserInfoBean userInfo) {

    }

    /**
     * Delegates to the public factory so a subclass can supply its own presenter; every later use
     * casts presenter to AccountVerifyPresenter, so the returned object must be one.
     */
    @Override
    public AccountVerifyPresenter createPresenter() {
        return createAccountVerifyPresenter();
    }

    /**
     * bodyVerifyInfo and ossClient must exist before any upload or submit can run. Only the
     * contact field gets a TextWatcher; the photo side of the button state is refreshed by
     * uiHandler after each upload.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Limits the company name to 20 characters and the contact name to 15.
        TextInputUtils.limitInputLength(etCompanyName, 20);
        TextInputUtils.limitInputLength(etLinkman, 15);
        bodyVerifyInfo = new BodyVerifyInfo();
        disposables = new io.reactivex.disposables.CompositeDisposable();
        initOssClient();
        etLinkman.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton();
            }
        });
    }

    /**
     * Enables the button from what the views show, not from bodyVerifyInfo: the contact text and
     * the facade and shipper-card status labels, which setPhotoPath sets to "已上传". The licence is
     * not required. Example: contact "A", facade label "已上传", shipper-card label empty, so the
     * button is disabled with the light green background.
     */
    private void updateConfirmButton() {
        String contacts = etLinkman.getText().toString();
        String facadeFile = tvFacadePicture.getText().toString();
        String shipperCard = tvShipperCard.getText().toString();
        if (TextUtils.isEmpty(contacts) || TextUtils.isEmpty(facadeFile) || TextUtils.isEmpty(shipperCard)) {
            btnConfirm.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_light_green));
            btnConfirm.setEnabled(false);
        } else {
            btnConfirm.setEnabled(true);
            btnConfirm.setBackground(getResources().getDrawable(R.drawable.selector_btn_next));
        }
    }

    /**
     * The credential provider fetches an STS token with a synchronous execute() call each time the
     * OSS client asks for one. It returns null when the response body is null, the status is not
     * 200, the data is null, or an IOException is thrown.
     */
    private void initOssClient() {
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                OSSFederationToken token = null;
                try {
                    HttpResponse<STSTokenBean> response =
                            AuthApiClient.getApiService().getStsToken().execute().body();
                    if (response != null && response.getStatus() == 200) {
                        STSTokenBean tokenBean = response.getData();
                        if (tokenBean != null) {
                            String akId = tokenBean.getAccessKeyId();
                            String akSecret = tokenBean.getAccessKeySecret();
                            String securityToken = tokenBean.getSecurityToken();
                            String expiration = tokenBean.getExpiration();
                            token = new OSSFederationToken(akId, akSecret, securityToken, expiration);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return token;
            }
        };

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        // The application context is passed rather than the activity; uploadImage sends all
        // uploads through this client.
        ossClient = new OSSClient(getActivity().getApplicationContext(), "https://oss-cn-shenzhen.aliyuncs.com", credentialProvider);
    }

    /**
     * Public factory so a subclass can return a different AccountVerifyPresenter.
     */
    public AccountVerifyPresenter createAccountVerifyPresenter() {
        return new AccountVerifyPresenter(this);
    }

    @OnClick(R.id.btnConfirm)
    public void confirmClick() {
        submitVerify();
    }

    /**
     * 提交认证
     */
    private void submitVerify() {
        // Checks run in order (contact, facade key, shipper-card key); the first one missing shows
        // a long toast and stops. The photo checks read bodyVerifyInfo, which holds a key only
        // after a successful upload, and the licence is not checked.
        if (TextUtils.isEmpty(etLinkman.getText().toString())) {
            Toast.makeText(getActivity(),
                    "联系人不能为空，请输入联系人姓名！", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(bodyVerifyInfo.getCompanyFacadeFile())) {
            Toast.makeText(getActivity(),
                    "公司货档口门头照未上传，请上传照片！", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(bodyVerifyInfo.getShipperCardFile())) {
            Toast.makeText(getActivity(),
                    "公发货人名片未上传，请上传照片！", Toast.LENGTH_LONG).show();
        } else {
            // After an earlier successful verification, a confirmation dialog is shown before
            // resubmitting; otherwise the form is submitted at once.
            if (userInfo.isFromSuccessStatus()) {
                showResubmitDialog();
            } else {
                /**
                 * 认证
                 */
                ((AccountVerifyPresenter) presenter).submitVerifyInfo(collectVerifyInfo());
            }
        }
    }

    /**
     * 采集认证信息
     *
     * @return
     */
    public BodyVerifyInfo collectVerifyInfo() {
        // Copies the three text fields into the shared bodyVerifyInfo, keeping any photo keys
        // already stored, and returns that same instance.
        String companyName = etCompanyName.getText().toString();
        bodyVerifyInfo.setCompanyName(companyName);
        String creditCode = etCreditCode.getText().toString();
        bodyVerifyInfo.setCreditCode(creditCode);
        String contacts = etLinkman.getText().toString();
        bodyVerifyInfo.setContacts(contacts);
        return bodyVerifyInfo;
    }

    /**
     * Each photo area opens the photo dialog with its type, which becomes the target of the next
     * upload.
     */
    @OnClick(R.id.clCompanyLicense)
    public void companyLicenseClick() {
        showPhotoDialog(TYPE_LICENSE);
    }

    @OnClick(R.id.clFacadePicture)
    public void facadePictureClick() {
        showPhotoDialog(TYPE_FACADE);
    }

    @OnClick(R.id.clShipperCard)
    public void shipperCardClick() {
        showPhotoDialog(TYPE_SHIPPER_CARD);
    }

    /**
     * Each tips icon shows the matching rejection reason from userInfo.
     */
    @OnClick(R.id.ivLicenseTips)
    public void companyLicenseTipsClick() {
        showVerifyFailureDialog(userInfo.getBusinessLicenceFileNoPass());
    }

    @OnClick(R.id.ivFacadeTips)
    public void facadePictureTipsClick() {
        showVerifyFailureDialog(userInfo.getCompanyFacadeFileNoPass());
    }

    @OnClick(R.id.ivShipperCardTips)
    public void shipperCardTipsClick() {
        showVerifyFailureDialog(userInfo.getShipperCardFileNoPass());
    }

    /**
     * Clicks on the status labels go to onPhotoTypeSelected, which does nothing here.
     */
    @OnClick(R.id.tvLicenseStatus)
    public void tvLicenseStatusClick() {
        onPhotoTypeSelected(TYPE_LICENSE);
    }

    @OnClick(R.id.tvFacadePicture)
    public void tvFacadePictureClick() {
        onPhotoTypeSelected(TYPE_FACADE);
    }

    @OnClick(R.id.tvShipperCard)
    public void tvShipperCardClick() {
        onPhotoTypeSelected(TYPE_SHIPPER_CARD);
    }

    public void onPhotoTypeSelected(int type) {
    }

    /**
     * 确认重新提交审核
     */
    public void showResubmitDialog() {
        // Dialog at 85% of screen width; confirm collects the form and submits it before
        // dismissing, cancel only dismisses.
        View view = getLayoutInflater().inflate(R.layout.dialog_sure_resubmit_verify, null);
        new com.timmy.tdialog.TDialog.Builder(getFragmentManager())
                .setDialogView(view)
                .setScreenWidthAspect(getActivity(),
                        0.85f)
                .addOnClickListener(new int[]{R.id.btnCancel, R.id.btnConfirm})
                .setOnViewClickListener(new com.timmy.tdialog.listener.OnViewClickListener() {
                    @Override
                    public void onViewClick(com.timmy.tdialog.base.BindViewHolder baseDialog, View view, com.timmy.tdialog.TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.btnCancel:
                                tDialog.dismiss();
                                break;
                            case R.id.btnConfirm:
                                ((AccountVerifyPresenter) presenter).submitVerifyInfo(collectVerifyInfo());
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * 企业信息提交成功，等待审核
     */
    @Override
    public void showSaveSuccess() {
        // Cannot be dismissed by tapping outside; confirm posts BooleanHolder(true) on the default
        // EventBus, then dismisses.
        View view = getLayoutInflater().inflate(R.layout.dialog_confirm_identify_success, null);
        new com.timmy.tdialog.TDialog.Builder(getFragmentManager())
                .setDialogView(view)
                .setCancelableOutside(false)
                .setScreenWidthAspect(getActivity(),
                        0.85f)
                .addOnClickListener(new int[]{R.id.btnConfirm})
                .setOnViewClickListener(new com.timmy.tdialog.listener.OnViewClickListener() {
                    @Override
                    public void onViewClick(com.timmy.tdialog.base.BindViewHolder baseDialog, View view, com.timmy.tdialog.TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.btnConfirm:
                                org.greenrobot.eventbus.EventBus.getDefault().post(new BooleanHolder(true));
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Capture and camera-image both have the value 1 and pick has 2; being final fields with
     * constant initializers, they can serve as case labels in onActivityResult.
     */
    public final int requestCodeCapture = 0x1;
    public final int requestCodeCameraImage = 0x1;
    public final int requestCodePick = 0x2;

    /**
     * Zero until a photo dialog is opened; setPhotoPath ignores any value other than 1 to 3.
     */
    private int photoType = 0;

    /**
     * 照片选择底部弹出对话框
     */
    public void showPhotoDialog(final int itemType) {

        // Recorded before the dialog shows and kept until the next dialog opens, so an upload
        // result lands on the type chosen most recently.
        this.photoType = itemType;

        View view = getLayoutInflater().inflate(R.layout.dialog_take_photo, null);
        ImageView imgExample = view.findViewById(R.id.imgExample);
        TextView tvNumThree = view.findViewById(R.id.tv_num_three);
        TextView tvTipsFirst = view.findViewById(R.id.tv_tips_first);
        TextView tvTipsTwo = view.findViewById(R.id.tv_tips_two);
        TextView tvTipsThree = view.findViewById(R.id.tv_tips_three);
        Group groupThree = view.findViewById(R.id.group_three);
        // Only the licence case makes the third tip group visible; the other types set two tips
        // and leave the group as the layout defines it.
        switch (itemType) {
            case TYPE_LICENSE:
                groupThree.setVisibility(View.VISIBLE);
                tvTipsFirst.setText("营业执照正本、副本均可。");
                tvTipsTwo.setText("营业执照信息必须完整、清晰可见。");
                tvTipsThree.setText("营业执照公司名称需和名片公司名称相同。");
                imgExample.setImageDrawable(getResources().getDrawable(R.drawable.qiyerenz_yyzz));
                break;
            case TYPE_FACADE:
                imgExample.setImageDrawable(getResources().getDrawable(R.drawable.qiyerenz_mtz));
                tvTipsFirst.setText("公司或档口信息全部完整、清晰可见、无遮挡。");
                tvTipsTwo.setText("公司或者档口名称和营业执照公司名称相同。");
                break;
            case TYPE_SHIPPER_CARD:
                imgExample.setImageDrawable(getResources().getDrawable(R.drawable.qiyerenz_grmp));
                tvTipsFirst.setText("名片公司信息完整、清晰可见，无遮挡。");
                tvTipsTwo.setText("名片公司名称需和营业执照公司名称相同。");
                break;
        }

        // Bottom sheet at full width and 95% of screen height with 0.7 dimming; the camera and
        // gallery buttons start their activity, then dismiss.
        new com.timmy.tdialog.TDialog.Builder(getFragmentManager())
                .setDialogView(view)
                .setDimAmount(0.7f)
                .setScreenWidthAspect(getActivity(), 1.0f)
                .setScreenHeightAspect(getActivity(), 0.95f)
                .setGravity(Gravity.BOTTOM)
                .addOnClickListener(new int[]{R.id.btnCancel, R.id.btnTakePhoto, R.id.btnPictureGallery})
                .setOnViewClickListener(new com.timmy.tdialog.listener.OnViewClickListener() {
                    @Override
                    public void onViewClick(com.timmy.tdialog.base.BindViewHolder baseDialog, View view, com.timmy.tdialog.TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.btnCancel:
                                tDialog.dismiss();
                                break;
                            case R.id.btnTakePhoto:
                                openCamera();
                                tDialog.dismiss();
                                break;
                            case R.id.btnPictureGallery:
                                openGallery();
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Picks from external images; the result comes back under requestCodePick and goes to
     * loadImageFromIntent.
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, requestCodePick);
    }

    // 跳转到系统的拍照界面
    public void openCamera() {
        // 照相
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 获取URI
            photoUri = createImageUri(1);
            // 指定拍照存储位置
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, requestCodeCameraImage);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 创建图片文件并且返回uri
            photoUri = createImageFileUri(1);
            // 指定拍照存储数据
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, requestCodeCameraImage);
        }
    }

    /**
     * Only type 1 yields a URI; any other type returns null. The authority is the process name
     * plus ".fileprovider" and must match a declared FileProvider authority for getUriForFile to
     * accept it.
     */
    public Uri createImageUri(int type) {

        Uri imageFilePath = null;

        if (type == 1) {
            String imagePath = createTempImagePath();
            if (imagePath == null) {
                return null;
            }
            File imageFile = new File(imagePath);
            imageFilePath = FileProvider.getUriForFile(getActivity(),
                    ProcessUtils.getProcessName(getActivity()) + ".fileprovider", imageFile);
        }
        return imageFilePath;
    }

    @SuppressWarnings("ConstantConditions")
    private String createTempImagePath() {

        File tempPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "anfa_temp");
        if (!tempPath.exists()) {

            // Returns null when the directory cannot be created.
            if (!tempPath.mkdirs())
                return null;
        }
        long timeStamp = System.currentTimeMillis();
        int random = randomBetween(1000, 10000);
        return tempPath.getPath() + File.separator + "IMG_" + timeStamp + random + ".jpg";
    }

    /**
     * Returns a value in [intMin, intMax): for (1000, 10000) it is nextInt(9000) + 1000, so 1000
     * to 9999, always four digits. It returns 0 when intMax is not greater than intMin.
     */
    public static int randomBetween(int intMin, int intMax) {
        if (intMax > intMin)
            return new Random().nextInt(intMax - intMin) + intMin;
        else
            return 0;
    }

    public Uri createImageFileUri(int type) {

        Uri imageFileUri = null;

        if (type == 1) {
            String imagePath = createTempImagePath();
            imageFileUri = imagePath == null ? null : Uri.fromFile(new File(imagePath));
        }
        return imageFileUri;
    }


    /**
     * 显示审核失败的提示框
     */
    public void showVerifyFailureDialog(String failureReason) {
        // The reason replaces the dialog title only when it is non-empty; otherwise the layout's
        // own title stays.
        View view = getLayoutInflater().inflate(R.layout.dialog_verify_failuer_tips, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        if (!TextUtils.isEmpty(failureReason)) {
            tvTitle.setText(failureReason);
        }
        new com.timmy.tdialog.TDialog.Builder(getFragmentManager())
                .setDialogView(view)
                .setCancelableOutside(true)
                .setScreenWidthAspect(getActivity(),
                        0.85f)
                .create()
                .show();
    }

    /**
     * Presenter messages are shown as a loading indicator with that text.
     */
    @Override
    public void showMessage(String msg) {
        showLoading(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case requestCodeCameraImage:

                if (resultCode == Activity.RESULT_OK) {
                    // When EXTRA_OUTPUT is set, camera apps usually return no data and write to
                    // photoUri instead. A result without a "data" extra is read from photoUri too.
                    if (data != null && data.hasExtra("data")) {
                        // 得到bitmap
                        Log.i("URI", "data is not null");
                        Bitmap bitmap = data.getParcelableExtra("data");
                        File file = saveBitmapToFile(bitmap);
                        uploadImage(file);
                    } else {
                        Log.i("URI", "Data is null");
                        Bitmap bitmap = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            try {
                                // From N on, photoUri is a content URI, so it is read through the
                                // content resolver instead of as a file path.
                                bitmap = BitmapFactory
                                        .decodeStream(getContext().getContentResolver().openInputStream(photoUri));
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            File file = saveBitmapToFile(bitmap);
                            uploadImage(file);
                        } else {
                            // 从拍照文件读取Bitmap
                            bitmap = BitmapFactory.decodeFile(photoUri.getPath());
                            File file = saveBitmapToFile(bitmap);
                            uploadImage(file);
                        }
                    }
                }
                break;
            case requestCodePick:
                if (resultCode == Activity.RESULT_OK) {
                    loadImageFromIntent(data);
                }
                break;
        }
    }

    /**
     * Each call asks for a fresh temp path, so the saved copy is a file separate from the one the
     * camera wrote.
     */
    private File saveBitmapToFile(Bitmap bitmap) {
        String imagePath = createTempImagePath();
        if (imagePath == null) {
            // Without the pictures folder the photo is kept in the app's cache instead.
            return new File(FileUtils.saveBitmap(bitmap, getContext()));
        }
        File file = new File(imagePath);
        FileUtils.saveBitmap(bitmap, file);
        return file;
    }

    /**
     * 上传图片
     *
     * @param file
     */
    private void uploadImage(File file) {
        ((AccountVerifyPresenter) presenter).showLoadingMessage("上传中");
        String fileName = file.getName();
        String uploadFilePath = file.getAbsolutePath();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date now = new Date();
        String currentDate = formatter.format(now);
        uploadObjectKey = currentDate + "/" + fileName;
        String objectKey = "aflc/" + uploadObjectKey;
        PutObjectRequest put = new PutObjectRequest("aflc", objectKey, uploadFilePath);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.i("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // Neither callback touches views; each posts a message to uiHandler so the view updates
        // run on that handler's thread.
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                // What 1 tells uiHandler to store uploadObjectKey for the current photoType.
                Message message = new Message();
                message.what = 1;
                uiHandler.sendMessage(message);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // What 2 is sent after the error details are logged; the handler then only
                // refreshes the button.
                Message message = new Message();
                message.what = 2;
                uiHandler.sendMessage(message);
            }
        });
    }

    /**
     * 设置返回的照片路径在相应的控件上。
     */
    private void setPhotoPath(String relativePath) {
        switch (photoType) {
            case TYPE_LICENSE:
                bodyVerifyInfo.setBusinessLicenceFile(relativePath);
                tvLicenseStatus.setText("已上传");
                break;
            case TYPE_FACADE:
                bodyVerifyInfo.setCompanyFacadeFile(relativePath);
                tvFacadePicture.setText("已上传");
                break;
            case TYPE_SHIPPER_CARD:
                bodyVerifyInfo.setShipperCardFile(relativePath);
                tvShipperCard.setText("已上传");
                break;
        }
    }

    /**
     * The picked image is decoded, re-saved as a temp JPEG through saveBitmapToFile and uploaded
     * like a camera photo.
     */
    private void loadImageFromIntent(Intent data) {
        // FileUtils turns the picked URI into a file path that BitmapFactory.decodeFile can read:
        // the MediaStore DATA column where there is one, else a cached copy of the content.
        Uri uri = data.getData();
        String pathToImage = FileUtils.getPathFromUri(getContext(), uri);
        Bitmap bitmap = BitmapFactory.decodeFile(pathToImage);
        File file = saveBitmapToFile(bitmap);
        uploadImage(file);
    }

    /**
     * Hooks with no body here; onVerifyEvent calls them with values from userInfo.
     */
    public void showCompanyName(String companyName) {
    }

    public void showVerifyStatus() {
    }

    /**
     * A null or empty remark keeps whatever tvTips already shows.
     */
    public void showRemark(String remark) {
        if (TextUtils.isEmpty(remark)) {
            return;
        }
        tvTips.setText(remark);
    }

    public void showFacadeStatus(String facadeFileUrl, String facadeFileUrlNoPass) {
    }

    public void showLicenseStatus(String licenseFileUrl, String licenseFileUrlNoPass) {
    }

    {
        // Hides the loading indicator for both outcomes before acting on what; case 1 relies on
        // uploadObjectKey and photoType still belonging to the upload that just finished.
        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // An upload that ends after the screen has gone has no view left to update.
                if (getView() == null) {
                    return;
                }
                ((AccountVerifyPresenter) presenter).hideLoading();
                switch (msg.what) {
                    case 1:
                        setPhotoPath(uploadObjectKey);
                        updateConfirmButton();
                        break;
                    case 2:
                        updateConfirmButton();
                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    public void onDestroy() {
        // Clears the disposables created in initData after the base class has run its own
        // teardown.
        super.onDestroy();
        disposables.clear();
    }


}
