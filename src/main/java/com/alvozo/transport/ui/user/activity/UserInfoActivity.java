/*
 * Shows the user's profile (avatar, nickname, sex, mobile and verification status) and lets the
 * user change it, with an MVP presenter doing the loading and saving. A load runs on start, on
 * pull-to-refresh and on either of two EventBus events, and the presenter answers through
 * showUserInfo and the refresh and error callbacks. Tapping a row opens the matching edit or
 * verification screen, and tapping the avatar opens a bottom dialog for camera or gallery. The
 * chosen image is saved as a file and uploaded to OSS with credentials fetched from the backend.
 * The upload result goes through uploadHandler on the main thread, which on success asks the
 * presenter to store the new image key that uploadFile left in personalImageKey.
 */
package com.alvozo.transport.ui.user.activity;

import android.annotation.SuppressLint;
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
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.STSTokenBean;
import com.alvozo.transport.bean.UpdateUserInfoRequestParam;
import com.alvozo.transport.bean.UserInfoBean;
import com.alvozo.transport.ui.user.contract.UserInfoContract;
import com.alvozo.transport.ui.user.entity.BooleanHolder;
import com.alvozo.transport.ui.user.entity.HeadPicUpdatedEvent;
import com.alvozo.transport.ui.user.entity.UserInfoUpdatedEvent;
import com.alvozo.transport.ui.user.presenter.UserInfoPresenter;
import com.alvozo.transport.util.FileUtils;
import com.alvozo.transport.util.ProcessUtils;
import com.alvozo.transport.util.UserPrefs;
import com.alvozo.transport.view.ToolBarView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseMvpActivity<UserInfoPresenter> implements SwipeRefreshLayout.OnRefreshListener, UserInfoContract.View{

    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.iv_user_pic)
    ImageView ivUserPic;
    @BindView(R.id.cl_user_pic)
    ConstraintLayout clUserPic;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.cl_nickname)
    ConstraintLayout clNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.cl_sex)
    ConstraintLayout clSex;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.cl_mobile)
    ConstraintLayout clMobile;
    @BindView(R.id.tv_verify_status)
    TextView tvVerifyStatus;
    @BindView(R.id.cl_verify)
    ConstraintLayout clVerify;
    /**
     * The last nickname and sex from showUserInfo, passed as the starting value when the edit
     * screen opens. sex keeps its old value when a load brings an empty one.
     */
    private String nickname;
    private String sex;
    /**
     * The date-folder key of the latest upload. uploadFile sets it and uploadHandler reads it on
     * success, so the handler sends whatever key the most recent uploadFile stored.
     */
    private String personalImageKey;
    /**
     * Both constants must stay final with initializers, because they serve as case labels in
     * onActivityResult, createImageUri, createImageFileUri and uploadHandler, and case labels need
     * constant expressions. Request code 1 and message code 1 are unrelated.
     */
    public final int takePhotoRequestCode = 1;
    public final int uploadSuccessWhat = 1;

    /**
     * Set by initOss during initData. It must exist before uploadFile runs.
     */
    private OSS ossClient;
    /**
     * The output location handed to the camera in takePhoto, read back in onActivityResult when no
     * thumbnail comes back. It is null when the temp folder could not be made.
     */
    private Uri photoUri;
    /**
     * Differs from takePhotoRequestCode so onActivityResult can tell gallery picks from camera
     * shots.
     */
    public final int pickPhotoRequestCode = 2;

    public UserInfoActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return createUserInfoPresenter();
    }

    public UserInfoPresenter createUserInfoPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initToolBar();
        // The activity itself receives the pull gesture through onRefresh.
        swipeRefreshLayout.setOnRefreshListener( this);
        loadUserInfo();
        // Runs after the profile load is started. The client is first needed only after the user
        // has picked an image.
        initOss();
    }

    private void loadUserInfo() {
        // Every reload path on this screen goes through here: start, pull-to-refresh, both
        // EventBus events and showUserInfoUpdated.
        presenter.loadUserInfo();
    }

    public void initToolBar() {
        if (toolBar != null) {
            toolBar.setOnBackClickListener(this);
        }
    }

    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        // Stored even when null or empty, and the nickname edit screen then opens with that value.
        nickname=userInfo.getNickname();

        // Keeps the WeChat-binding flag in preferences in step with every fresh load.
        UserPrefs.getInstance().setBindWeChat(userInfo.isBindWeChat());
        //设置用户昵称
        tvNickname.setText(TextUtils.isEmpty(userInfo.getNickname()) ? "" : userInfo.getNickname());
        // A null or empty mobile clears the field instead of showing "null".
        tvMobile.setText(TextUtils.isEmpty(userInfo.getMobile()) ? "" : userInfo.getMobile());
        //设置用户性别
        if (!TextUtils.isEmpty(userInfo.getSex())) {
            sex=userInfo.getSex();
            // Only "1" gives 男. Any other non-empty value shows 女.
            tvSex.setText(userInfo.getSex().equals("1") ? "男" : "女");
        }
        //设置用户头像
        String avatar = userInfo.getPersonalImageFile();
        // With no avatar URL the image view keeps what it already shows. Glide is given the
        // application context, so the request is not bound to this activity's lifecycle.
        // circleCrop makes the image round, and the default drawable covers both loading and
        // errors.
        if (!TextUtils.isEmpty(avatar)) {
            RequestOptions options = new RequestOptions().circleCrop().placeholder(R.drawable.wodesj_tx_def)
                    .error(R.drawable.wodesj_tx_def);
            Glide.with(getApplicationContext()).load(avatar).apply(options).into(ivUserPic);
        }

        //设置用户认证状态
        updateVerifyStatus(userInfo.getShipperStatus());
    }

    /**
     * Reloads the profile and posts HeadPicUpdatedEvent so other subscribers can refresh too.
     */
    @Override
    public void showUserInfoUpdated() {
        //重新加载用户信息并发送更新事件
        loadUserInfo();
        EventBus.getDefault().post(new HeadPicUpdatedEvent());
    }

    @Override
    public void showUpdateError(String error) {
        // Null or empty errors are dropped without a toast.
        if (!TextUtils.isEmpty(error)) {
            Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BooleanHolder isSend) {
        // Only a non-null holder with its flag set triggers a reload.
        if (isSend!=null&&isSend.isFlag()){
            loadUserInfo();
        }
    }

    @Override
    public void showRefreshing() {
        // Starts the pull-to-refresh spinner. finishRefreshing is the callback that stops it.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void finishRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Left empty, like showCodeSent, showCodeSendError and showCodeCheckError: this screen neither
     * sends nor checks codes.
     */
    @Override
    public void showCodeVerified() {

    }

    @Override
    public void showCodeSent() {

    }

    /**
     * 更新认证状态
     */
    private void updateVerifyStatus(String status) {
        // A null or empty status returns early and leaves the current label. A code outside the
        // four cases also falls through the switch with no change, and each known code maps to one
        // string resource.
        if (TextUtils.isEmpty(status)) {
            return;
        }
        switch (status) {
            case "AF0010401":
                tvVerifyStatus.setText(R.string.text_unverified);
                break;
            case "AF0010402":
                tvVerifyStatus.setText(R.string.text_wait_verify);
                break;
            case "AF0010403":
                tvVerifyStatus.setText(R.string.text_pass_verified);
                break;
            case "AF0010404":
                tvVerifyStatus.setText(R.string.text_no_pass_verified);
                break;
    }
    }
    @Override
    public void showMessage(String message) {
        // Calls the one-argument showLoading from the base class.
        showLoading(message);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Each row and its value text share one case, so a tap anywhere on the row behaves the same.
     */
    @OnClick({R.id.cl_mobile, R.id.tv_mobile, R.id.cl_verify, R.id.tv_verify_status, R.id.cl_user_pic, R.id.iv_user_pic, R.id.cl_nickname, R.id.tv_nickname, R.id.cl_sex, R.id.tv_sex})
    public void onViewClicked(View view) {
        switch ( view.getId() ) {
            case R.id.cl_mobile:
            case R.id.tv_mobile:
                // The second argument is 3 here, 1 for nickname and 2 for sex. Mobile passes null
                // as its value, while the other two pass the cached field.
                UpdateUserInfoActivity.start(this, 3,null);
                break;
            case R.id.cl_verify:
            case R.id.tv_verify_status:
                // Verification is handled on VerifyActivity, which loads the account status
                // itself.
                startActivity(new Intent(getApplicationContext(), VerifyActivity.class));
                break;
            case R.id.cl_user_pic:
            case R.id.iv_user_pic:
                showPhotoDialog();
                break;
            case R.id.cl_nickname:
            case R.id.tv_nickname:
            UpdateUserInfoActivity.start(this, 1,nickname);
                break;
            case R.id.cl_sex:
            case R.id.tv_sex:
            UpdateUserInfoActivity.start(this, 2,sex);
                break;
            default:
                break;

        }
    }

    /**
     * Builds the OSS client with a credential provider that fetches short-lived STS credentials
     * from the backend whenever the SDK asks for them.
     */
    private void initOss() {
        //获取STS临时凭证用于OSS上传
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                // Stays null unless the call returns a body with status 200 and non-null data. An
                // IOException also leads to returning null.
                OSSFederationToken token = null;
                try {
                    // execute() is a blocking call, so this provider must not run on the main
                    // thread.
                    HttpResponse<STSTokenBean> httpResponse = AuthApiClient.getApiService().getStsToken().execute().body();
                    if (httpResponse != null) {
                        if (httpResponse.getStatus() == 200) {
                            STSTokenBean data = httpResponse.getData();
                            if (data != null) {
                                String ak = data.getAccessKeyId();
                                String sk = data.getAccessKeySecret();
                                String securityToken = data.getSecurityToken();
                                String expiration = data.getExpiration();
                                token = new OSSFederationToken(ak, sk, securityToken, expiration);
                            }
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                return token;
            }
        };
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);

        String end_point = "https://oss-cn-shenzhen.aliyuncs.com";
        ossClient = new OSSClient(getApplicationContext(), end_point, credentialProvider);
    }

    /**
     * Opens a full-width bottom sheet at 95% of screen height with cancel, camera and gallery
     * buttons. Each button dismisses the dialog, and the last two first start their flow, whose
     * result arrives in onActivityResult.
     */
    public void showPhotoDialog() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_update_user_info_take_photo, null);
        new TDialog.Builder(getSupportFragmentManager())
                .setDialogView(inflate)
                .setScreenWidthAspect(UserInfoActivity.this, 1f)
                .setScreenHeightAspect(this, 0.95F)
                .setGravity(Gravity.BOTTOM)
                .addOnClickListener(R.id.btnCancel, R.id.btnTakePhoto, R.id.btnPictureGallery)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder tDialog, View view, TDialog dialogFragment) {
                        switch (view.getId()) {
                            case R.id.btnCancel:
                                dialogFragment.dismiss();
                                break;
                            case R.id.btnTakePhoto:
                                takePhoto();
                                dialogFragment.dismiss();
                                break;
                            case R.id.btnPictureGallery:
                                pickPhotoFromGallery();
                                dialogFragment.dismiss();
                            default:
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    public void pickPhotoFromGallery() {
        // The picker returns a content Uri in the result Intent, and handleGalleryResult turns it
        // back into a file path.
        Intent openGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(openGallery, pickPhotoRequestCode);
    }

    public void takePhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent imgCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            photoUri = createImageUri(takePhotoRequestCode);
            imgCapture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(imgCapture, takePhotoRequestCode);
        } else {
            Intent imgCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            photoUri = createImageFileUri(takePhotoRequestCode);
            imgCapture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(imgCapture, takePhotoRequestCode);
        }
    }

    /**
     * Returns a FileProvider Uri for a new temp JPEG path. It returns null for any other request
     * code or when the temp folder cannot be made. The authority is the process name plus
     * ".fileprovider", so it must match the provider declared for the app.
     */
    public Uri createImageUri(int requestCode) {
        switch (requestCode) {
            case takePhotoRequestCode:
                String takePhotoPath = createTempImagePath();
                if (takePhotoPath == null) {
                    return null;
                }
                File takePhoto = new File(takePhotoPath);
                return FileProvider.getUriForFile(getApplicationContext(),
                        ProcessUtils.getProcessName(getApplicationContext()) + ".fileprovider", takePhoto);
        }

        return null;
    }

    /**
     * Builds a path only; the file itself is created later by the camera app. The folder is made
     * on first use, and null is returned if that fails. Example: time T in millis and random 4321
     * give <external>/anfa_temp/IMG_T4321.jpg, and the random part is always four digits.
     */
    private String createTempImagePath() {
        File file = new File(Environment.getExternalStorageDirectory(), "anfa_temp");
        if (!file.exists() && !file.mkdirs()) {
            return null;
        }
        long timeMillis = System.currentTimeMillis();
        int randomNumber = randomInt(1000, 10000);
        return file.getPath() + File.separator + "IMG_" + timeMillis + randomNumber + ".jpg";
    }

    /**
     * Returns a value in [originNum, bounds), or 0 when the range is empty or reversed.
     * randomInt(1000, 10000) computes nextInt(9000) + 1000, which falls between 1000 and 9999.
     */
    public static int randomInt(int originNum, int bounds) {
        if (bounds > originNum) {
            return new Random().nextInt(bounds - originNum) + originNum;
        }
        return 0;
    }

    public Uri createImageFileUri(int requestCode) {
        switch (requestCode) {
            case takePhotoRequestCode:
                String imagePath = createTempImagePath();
                return imagePath == null ? null : Uri.fromFile(new File(imagePath));
        }

        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case takePhotoRequestCode:
                // With EXTRA_OUTPUT set, camera apps may return no Intent and write the full image
                // to photoUri, which the else branch reads. A returned Intent with a "data"
                // thumbnail is saved and uploaded instead. A non-null Intent without "data"
                // is handled like no Intent.
                if (resultCode == RESULT_OK) {
                    File file = null;
                    if (data != null && data.hasExtra("data")) {
                            Bitmap photoBitmap = data.getParcelableExtra("data");
                            // The thumbnail is written to a new file first, because the OSS
                            // request takes a local file path.
                            file = saveBitmapToFile(photoBitmap);
                            uploadFile(file);
                    } else {
                        // Resolves photoUri back to a path. If that yields nothing, nothing is
                        // uploaded and no message is shown.
                        String imagePath = FileUtils.getPathFromUri(photoUri, getApplicationContext());
                        if (!TextUtils.isEmpty(imagePath)) {
                            file = new File(imagePath);
                            uploadFile(file);
                        }
                    }
                }
                break;
            case pickPhotoRequestCode:
                if (resultCode == RESULT_OK) {
                    handleGalleryResult(data);
                }
                break;
        }
    }


    /**
     * Depends on FileUtils.saveBitmap returning a path. The File only wraps it and is not checked
     * for existence.
     */
    private File saveBitmapToFile(Bitmap photoBitmap) {
        String fileName = com.alvozo.transport.util.FileUtils.saveBitmap(photoBitmap, getApplicationContext());
        return new File(fileName);
    }

    private void uploadFile(File file) {
        // The loading dialog stays up until uploadHandler dismisses it on success or failure.
        showLoading("上传中");
        String fileName = file.getName();
        String localFile = file.getAbsolutePath();
        // The key is today's yyyyMMdd date (device time zone), a slash and the file name, e.g.
        // <yyyyMMdd>/IMG_T4321.jpg. The object is stored in bucket aflc as
        // aflc/<yyyyMMdd>/IMG_T4321.jpg, while only the part without the prefix is kept for the
        // profile update.
        personalImageKey = new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + fileName;
        String objectKey = "aflc/" + personalImageKey;
        PutObjectRequest put = new PutObjectRequest("aflc", objectKey, localFile);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                reportProgress(request, currentSize, totalSize);
            }

            public void reportProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });

        // Both outcomes are forwarded to uploadHandler as messages, so views and the presenter are
        // touched only on the main thread.
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                handleSuccess(request, result);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                  ServiceException serviceException) {
                handleFailure(request, clientExcepion, serviceException);
            }

            public void handleSuccess(PutObjectRequest request, PutObjectResult result) {
                Message message = new Message();
                message.what = uploadSuccessWhat;
                uploadHandler.sendMessage(message);
            }

            public void handleFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Either exception may be null, and each is logged only when present.
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                Message message = new Message();
                // what 2 selects the failure case in uploadHandler, which shows a toast asking the
                // user to upload again.
                message.what = 2;
                uploadHandler.sendMessage(message);
            }
        });
    }

    //上传结果回到主线程处理
    @SuppressLint("HandlerLeak")
    private Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // An upload that ends after the screen has gone has no screen left to update.
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case uploadSuccessWhat:
                    dismissLoading();
                    // Only the image key is set on the request.
                    UpdateUserInfoRequestParam requestParam = new UpdateUserInfoRequestParam();
                    requestParam.setPersonalImageFile(personalImageKey);
                    presenter.updateUserInfo(requestParam);
                    break;
                case 2:
                    dismissLoading();
                    Toast.makeText(getApplicationContext(), "图片上传失败，请重新上传", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    private void handleGalleryResult(Intent data) {
        // This local photoUri shadows the field, so the gallery flow never touches the camera Uri.
        Uri photoUri = data.getData();
        String imagePath = FileUtils.getImagePathFromUri(getApplicationContext(), photoUri);
        // The picked image is decoded and saved again through saveBitmapToFile. The upload
        // therefore sends the new copy written by FileUtils, not the picked file.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        File file = saveBitmapToFile(bitmap);
        uploadFile(file);
    }

    @Override
    public void onRefresh() {
        loadUserInfo();
    }
    /**
     * A UserInfoUpdatedEvent triggers the same reload as pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfoEvent(UserInfoUpdatedEvent event) {
        loadUserInfo();
    }

    @Override
    public void showCodeSendError(String error) {

    }

    @Override
    public void showCodeCheckError(String error) {

    }

}
