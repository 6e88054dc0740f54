/*
 * Lets the user file a claim for one order by picking a claim type from a grid loaded through the
 * presenter, typing a remark and attaching photos taken with the camera or picked from the
 * gallery. Each photo is uploaded to Alibaba Cloud OSS with temporary STS credentials fetched from
 * the app API. The OSS callbacks post to a main-thread handler, which inserts the photo into the
 * picture grid. While the grid has fewer than four entries, an empty placeholder entry sits at its
 * end; tapping it opens the photo dialog, tapping a photo opens a viewer, and the viewer's delete
 * events arrive through an EventBus subscriber. Submit stays disabled until there is a photo and
 * either a claim type or a remark, then sends the order serial, location, comma-joined upload
 * keys, remark and type code to the presenter.
 */
package com.alvozo.transport.ui.order.activity;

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
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.bean.DictionaryByCodeBean;
import com.alvozo.transport.bean.GoodsClaimPictureBean;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.STSTokenBean;
import com.alvozo.transport.bean.SubmitGoodsClaimRequestParams;
import com.alvozo.transport.ui.order.contract.DictionaryContract;
import com.alvozo.transport.ui.order.adapter.GoodsClaimPictureAdapter;
import com.alvozo.transport.ui.order.adapter.GoodsClaimTypeAdapter;
import com.alvozo.transport.ui.order.adapter.GridSpacingItemDecoration;
import com.alvozo.transport.ui.order.presenter.GoodsClaimPresenter;
import com.alvozo.transport.ui.photo.GoodsClaimPhotoViewActivity;
import com.alvozo.transport.ui.photo.PhotoPositionEvent;
import com.alvozo.transport.util.DensityUtils;
import com.alvozo.transport.util.FileUtils;
import com.alvozo.transport.util.ProcessUtils;
import com.alvozo.transport.util.UserPrefs;
import com.alvozo.transport.view.ToolBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 货单理赔：
 * 点击“提交”按钮，提交货单理赔基础数据到后台，
 * （其中的图片先上传到OSS，提交的是图片的key）
 */
public class GoodsClaimActivity extends BaseMvpActivity implements TextWatcher, DictionaryContract.View, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.lin_sample)
    LinearLayout linSample;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.rv_goods_claim_type)
    RecyclerView rvGoodsClaimType;
    @BindView(R.id.rv_goods_picture)
    RecyclerView rvGoodsPicture;
    /**
     * Both adapters are created in initData. The claim-type adapter's checked position drives the
     * submit state, and its checked code becomes the submitted claim type.
     */
    private GoodsClaimTypeAdapter claimTypeAdapter = null;
    private GoodsClaimPictureAdapter pictureAdapter = null;
    /**
     * Index in the picture list that the next finished upload fills; a value equal to the list
     * size appends instead of replacing. The sample area sets it to 0 and onItemClick sets it to
     * the tapped placeholder's position.
     */
    private int clickedPosition = 0;
    /**
     * Camera output target created in takePhoto; it is kept in the saved state so onActivityResult
     * can still find the file if the activity was recreated while the camera ran.
     */
    private Uri photoUri = null;
    /**
     * Request code passed to startActivityForResult for the camera and matched in
     * onActivityResult.
     */
    public final int cameraRequestCode = 1;
    /**
     * Selects the branch of getPhotoUri and getFileUri that builds a new image file; it holds the
     * same value, 1, as cameraRequestCode.
     */
    public final int captureRequestCode = 1;
    public final int galleryRequestCode = 2;
    /**
     * Read from the launching intent's "orderId" extra and sent as the claim's order serial; it
     * stays null when the extra is absent.
     */
    private String orderId;
    /**
     * picPath and uploadKey describe the most recent upload. uploadImage sets both before starting
     * it and the handler reads them when the success message arrives, so they pair with whichever
     * upload was started last.
     */
    private String picPath = null;
    private String uploadKey;
    /**
     * Built once by initOssClient from initData and used by every uploadImage call.
     */
    private OSS ossClient;

    /**
     * Built on the main thread along with the activity, so messages posted from the OSS callbacks
     * are handled on the main thread, where views may be touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // An upload that ends after the screen has gone has no screen left to update.
            if (isDestroyed()) {
                return;
            }
            // Closes the loading dialog opened by uploadImage for both outcomes, before the switch
            // runs.
            dismissLoading();
            // 1：上传成功，2：上传失败
            switch (msg.what) {
                case 1:
                    List<GoodsClaimPictureBean> data = pictureAdapter.getData();
                    List<GoodsClaimPictureBean> newData = new ArrayList<>();
                    // When the adapter has a list, newData is that same list, so the edits below
                    // change the adapter's data in place before setNewData hands it back.
                    if (data != null) {
                        newData = data;
                    }
                    GoodsClaimPictureBean bean = new GoodsClaimPictureBean();
                    bean.setKey(uploadKey);
                    bean.setPicPath(picPath);
                    //这个时候需要判断这个图片是列表中位置来选择替换还是增加
                    if (clickedPosition < data.size()) {
                        newData.set(clickedPosition, bean);
                    } else {
                        newData.add(bean);
                    }
                    //更新完成后，如果图片小于4，还要再加最后一个为选择图片
                    if (newData.size() < 4) {
                        newData.add(new GoodsClaimPictureBean());
                    }
                    // The sample area only serves the first picture; after any successful upload
                    // the grid takes its place.
                    linSample.setVisibility(View.GONE);
                    rvGoodsPicture.setVisibility(View.VISIBLE);
                    pictureAdapter.setNewData(newData);
                    //刷新之后，再次判断提交按钮是否需要可点击
                    refreshSubmitButton();
                    break;
                case 2:
                    Toast.makeText(getApplicationContext(), "图片上传失败，请重新上传", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    public BasePresenter createPresenter() {
        // Passes this activity as the view that the presenter reports to.
        return createGoodsClaimPresenter();
    }

    public GoodsClaimPresenter createGoodsClaimPresenter() {
        return new GoodsClaimPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("orderId");
        }
        etRemark.addTextChangedListener(this);
        bindToolBar(toolBar);
        initOssClient();
        setupClaimTypeList();
        setupPictureList();
        loadClaimTypes();
    }

    /**
     * Asks the presenter for the dictionary entries under code "AF021"; the entries handed to
     * showDictionaries fill the claim-type grid.
     */
    private void loadClaimTypes() {
        ((GoodsClaimPresenter) presenter).loadGoodsClaimType("AF021");
    }

    private void setupPictureList() {
        // Three-column grid with 10 dp spacing, converted to pixels for the item decoration.
        rvGoodsPicture.setLayoutManager(new GridLayoutManager(this, 3));
        rvGoodsPicture.addItemDecoration(new GridSpacingItemDecoration(DensityUtils.dp2px(getApplicationContext(), 10.0F), 3));
        // Starts empty, so the sample area is the only way to add the first picture.
        pictureAdapter = new GoodsClaimPictureAdapter(new ArrayList<>(), getApplicationContext());
        rvGoodsPicture.setAdapter(pictureAdapter);
        //对图片增加点击事件，用来处理打开图片浏览、打开上传图片两个功能
        pictureAdapter.setOnItemClickListener(this);

    }

    /**
     * Tapping a type marks it checked in the adapter and re-evaluates the submit button, because a
     * checked type can satisfy its first condition.
     */
    private void setupClaimTypeList() {
        rvGoodsClaimType.setLayoutManager(new GridLayoutManager(this, 3));
        rvGoodsClaimType.addItemDecoration(new GridSpacingItemDecoration(DensityUtils.dp2px(getApplicationContext(), 10.0F), 3));
        claimTypeAdapter = new GoodsClaimTypeAdapter(new ArrayList<>());
        rvGoodsClaimType.setAdapter(claimTypeAdapter);
        claimTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (claimTypeAdapter != null) {
                claimTypeAdapter.setCheckedPosition(position);
                refreshSubmitButton();
            }
        });
    }

    /**
     * Enabling needs a picture plus either a non-negative checked position or a non-empty remark;
     * for example, a typed remark with no picture keeps the button disabled. The background
     * switches between the active selector and a light green shape to match.
     */
    private void refreshSubmitButton() {
        String remark = etRemark.getText().toString();
        boolean needEnabled = (claimTypeAdapter.getCheckedPosition() >= 0 || !TextUtils.isEmpty(remark)) && hasPictures();
        btnNext.setEnabled(needEnabled);
        if (needEnabled) {
            btnNext.setBackground(getResources().getDrawable(R.drawable.selector_btn_next));
        } else {
            btnNext.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_light_green));
        }
    }

    /**
     * More than one entry is taken to mean a picture is present. A lone entry counts only if it
     * has a path, so a lone placeholder or an empty list gives false.
     */
    private boolean hasPictures() {
        boolean hasPictures = false;
        List<GoodsClaimPictureBean> data = pictureAdapter.getData();
        if (data.size() > 1) {
            hasPictures = true;
        } else if (data.size() == 1) {
            GoodsClaimPictureBean bean = data.get(0);
            hasPictures = !TextUtils.isEmpty(bean.getPicPath());
        }
        return hasPictures;
    }

    @Override
    public void showDictionaries(List<DictionaryByCodeBean> beans) {
        // Replaces the claim-type grid contents with the loaded entries.
        if (claimTypeAdapter != null){
            claimTypeAdapter.setNewData(beans);
        }
    }

    @Override
    public void onSubmitSuccess() {
        Toast.makeText(getApplicationContext(), "提交成功！", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showError(String msg) {
        // Empty messages are ignored rather than shown as a blank toast.
        if (!TextUtils.isEmpty(msg)){
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(String message) {
        // Shows the given text in the base class loading dialog; hideLoading closes the same
        // dialog.
        showLoading(message);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs the check on every change, so emptying the field also refreshes the button.
        refreshSubmitButton();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_claim;
    }

    @OnClick({R.id.lin_sample, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Always targets slot 0, since the sample area is visible only until the first upload
            // succeeds.
            case R.id.lin_sample:
                clickedPosition = 0;
                showPhotoDialog();
                break;
            case R.id.btnNext:
                // Builds the claim from the current screen state when submit is tapped.
                SubmitGoodsClaimRequestParams params = new SubmitGoodsClaimRequestParams();
                params.setOrderSerial(orderId);
                String defaultCityName = UserPrefs.getInstance().getDefaultCityName();
                String defaultAreaName = UserPrefs.getInstance().getDefaultAreaName();
                // City and area names are joined with no separator, so "A" and "B" give "AB".
                params.setBelongCity(defaultCityName + defaultAreaName);
                // Sends the stored upload keys, without the bucket prefix, rather than local file
                // paths.
                params.setClaimPic1(buildClaimPicKeys());
                params.setClaimDes(etRemark.getText().toString());
                params.setClaimType(claimTypeAdapter.getCheckedCode());
                ((GoodsClaimPresenter) presenter).submitGoodsClaim(params);
                break;
        }
    }

    private void initOssClient() {
        // The OSS SDK asks this provider for credentials. It calls the app API synchronously and
        // builds a token from the returned security token, key id, key secret and expiration.
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                OSSFederationToken token = null;
                // 向您的业务Server端获取Federation token。
                try {
                    HttpResponse<STSTokenBean> httpResponse = AuthApiClient.getApiService().getStsToken().execute().body();
                    // A non-200 status, a null body, null data or an IOException leaves token
                    // null, and null is what the provider then returns.
                    if (httpResponse != null && httpResponse.getStatus() == 200) {
                        STSTokenBean bean = httpResponse.getData();
                        if (bean != null) {
                            String securityToken = bean.getSecurityToken();
                            String accessKeyId = bean.getAccessKeyId();
                            String accessKeySecret = bean.getAccessKeySecret();
                            String expiration = bean.getExpiration();
                            token = new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return token;
            }
        };

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次

        // Uses the Shenzhen region endpoint; the bucket is named per request in uploadImage.
        ossClient = new OSSClient(getApplicationContext(), "https://oss-cn-shenzhen.aliyuncs.com", credentialProvider, conf);
    }

    public void showPhotoDialog() {
        // Bottom dialog at full width and 95% of the screen height, with cancel, camera and
        // gallery buttons. Every choice dismisses the dialog; the camera and gallery choices first
        // start their activity.
        View contentView = getLayoutInflater().inflate(R.layout.dialog_update_user_info_take_photo, null);
        com.timmy.tdialog.TDialog.Builder dialog = new com.timmy.tdialog.TDialog.Builder(getSupportFragmentManager());
        dialog.setDialogView(contentView)
                .setScreenWidthAspect(this, 1f)
                .setScreenHeightAspect(this, 0.95f)
                .setGravity(Gravity.BOTTOM)
                .addOnClickListener(R.id.btnCancel, R.id.btnTakePhoto, R.id.btnPictureGallery).setOnViewClickListener(new com.timmy.tdialog.listener.OnViewClickListener() {
            @Override
            public void onViewClick(com.timmy.tdialog.base.BindViewHolder d, View v, com.timmy.tdialog.TDialog tDialog) {
                switch (v.getId()) {
                    case R.id.btnCancel:
                        tDialog.dismiss();
                        break;
                    case R.id.btnTakePhoto:
                        takePhoto();
                        tDialog.dismiss();
                        break;
                    case R.id.btnPictureGallery:
                        pickFromGallery();
                        tDialog.dismiss();
                        break;
                }
            }
        }).create().show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uri is Parcelable, so it can be stored in the bundle directly.
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Brings back the camera target, so a result delivered after recreation still finds the
        // file.
        photoUri = savedInstanceState.getParcelable("photoUri");
    }

    /*从相册中选择照片*/
    public void pickFromGallery() {
        // Picks from the shared image collection; the result arrives in onActivityResult under
        // galleryRequestCode.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, galleryRequestCode);
    }

    /*启用系统相机拍照*/
    public void takePhoto() {
        // From Android 7.0 (API 24), passing a file: Uri to another app can throw
        // FileUriExposedException, so a FileProvider content Uri is used there; older versions get
        // a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Stored in the field so onActivityResult can read the file the camera wrote.
            photoUri = getPhotoUri(captureRequestCode);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, cameraRequestCode);
        } else {
            // 把文件地址转换成URi地址
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            photoUri = getFileUri(captureRequestCode);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, cameraRequestCode);
        }
    }

    /*Android7.0及以上版本获取Uri*/
    public Uri getPhotoUri(int requestCode) {
        switch (requestCode) {
            // Only the capture code yields a Uri; any other code returns null.
            case captureRequestCode:
                String imagePath = createImagePath();
                if (imagePath == null) {
                    return null;
                }
                File outImage = new File(imagePath);
                // The authority is the process name plus ".fileprovider", and it must match a
                // provider declared with that authority.
                return FileProvider.getUriForFile(getApplicationContext(), ProcessUtils.getProcessName(getApplicationContext()) + ".fileprovider", outImage);
            default:
                return null;
        }
    }

    private String createImagePath() {
        // Files go into an "anfa_temp" folder under the public Pictures directory; null is
        // returned when the folder is missing and cannot be made.
        File storeDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "anfa_temp");
        if (!storeDir.exists()) {
            if (!storeDir.mkdirs()) {
                return null;
            }
        }
        long now = System.currentTimeMillis();
        int random = randomInt(1000, 10000);
        // The name is "IMG_", the current milliseconds and a four-digit random number run
        // together; for example, now 123456 and random 4821 give IMG_1234564821.jpg.
        String imagePath = storeDir.getPath() + File.separator + "IMG" + "_" + now + random + ".jpg";
        return imagePath;
    }

    public static int randomInt(int min, int max) {
        Random random = new Random();
        // nextInt(max - min) + min yields min to max - 1, so (1000, 10000) gives 1000 to 9999;
        // when max is not above min, the result is 0.
        return max > min ? random.nextInt(max - min) + min : 0;
    }

    /*Android7.0以下版本获取Uri */
    public Uri getFileUri(int requestCode) {
        // Uses the same file naming as getPhotoUri, but wraps the file as a file: Uri for versions
        // below 7.0.
        if (requestCode == captureRequestCode) {
            String imagePath = createImagePath();
            if (imagePath == null) {
                return null;
            }
            File outImage = new File(imagePath);
            return Uri.fromFile(outImage);
        } else {
            return null;
        }
    }

    /**
     * 此方法会在回调中返回拍照的图片或从相册中选择的图片，
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without RESULT_OK, such as a cancelled camera or picker, are ignored.
        switch (requestCode) {
            case galleryRequestCode:
                if (resultCode == RESULT_OK) {
                    //照片的原始资源地址
                    handleGalleryResult(data);
                }
                break;
            case cameraRequestCode:
                if (resultCode == RESULT_OK) {
                    // The file the camera wrote to photoUri is uploaded when it is non-empty.
                    // Otherwise a result with the "data" extra carries a bitmap, which is saved to
                    // a file before upload.
                    File outputFile = null;
                    // FileUtils.uriToPath turns the saved Uri back into a path; an empty path
                    // leaves outputFile null.
                    if (photoUri != null) {
                        String picPath = FileUtils.uriToPath(photoUri, getApplicationContext());
                        if (!TextUtils.isEmpty(picPath)) {
                            outputFile = new File(picPath);
                        }
                    }
                    // length() is 0 for a missing file, so a camera that did not write to the
                    // target falls through to the bitmap branch.
                    if (outputFile != null && outputFile.length() > 0) {
                        uploadImage(outputFile);
                    } else if (data != null && data.hasExtra("data")) {
                        //data不为空时，取其中返回的位图，存储为文件后上传
                        Bitmap bitmap = (Bitmap) data.getParcelableExtra("data");
                        // The returned bitmap is written to a file so it can be uploaded like the
                        // other photos.
                        File photoFile = saveBitmapToFile(bitmap);
                        uploadImage(photoFile);
                    }
                }
                break;
        }
    }

    /*把bitmap存储为文件*/
    private File saveBitmapToFile(Bitmap bitmap) {
        // FileUtils.saveBitmap writes the bitmap and returns the path used to build the File.
        String imagePath = FileUtils.saveBitmap(bitmap, getApplicationContext());
        return new File(imagePath);
    }

    /*上传图片并刷新列表*/
    private void uploadImage(final File file) {
        // The loading dialog stays open until the handler receives the success or failure message.
        showLoading("上传中");
        String fileName = file.getName();
        // Sets the shared picPath field as well as the local path used for the request.
        final String filePath = picPath = file.getAbsolutePath();

        String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // uploadKey is the current date as yyyyMMdd, a slash and the file name, such as the eight
        // date digits followed by /IMG_1.jpg. The object key puts aflc/ in front, while the
        // picture list stores only uploadKey.
        uploadKey = date + "/" + fileName;
        String objectKey = "aflc/" + uploadKey;
        //这里使用bucket:aflc
        PutObjectRequest put = new PutObjectRequest("aflc", objectKey, filePath);
        // The progress callback is empty, so no upload progress is shown.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });
        // The upload runs asynchronously; both callbacks only post a message and leave view
        // updates to the handler on the main thread.
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常，如网络异常等。
                    clientExcepion.printStackTrace();
                }
                // Client and service failures alike post message 2, which shows the toast asking
                // the user to upload again.
                Message msg = new Message();
                msg.what = 2;
                handler.sendMessage(msg);
            }
        });
    }

    /*选取相册，返回的是一个Uri地址需要转路径*/
    private void handleGalleryResult(Intent data) {
        // The Uri is converted to a file path, decoded into a bitmap and saved again through
        // saveBitmapToFile before the upload.
        Uri uri = data.getData();
        Bitmap bitmap = BitmapFactory.decodeFile(FileUtils.getPathFromUri(getApplicationContext(), uri));
        File photoFile = saveBitmapToFile(bitmap);
        //调用上传到阿里云的服务
        uploadImage(photoFile);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // An empty path marks the placeholder slot.
        GoodsClaimPictureBean item = pictureAdapter.getItem(position);
        if (TextUtils.isEmpty(item.getPicPath())){
            //没有图 打开相册或相机选择图片
            clickedPosition = position;
            showPhotoDialog();
        }else {
            //有图 打开图片浏览器
            Intent intent = new Intent(getApplicationContext(), GoodsClaimPhotoViewActivity.class);
            // Placeholders are skipped. Because this code only ever adds a placeholder at the end
            // of the list, a photo's adapter position equals its index in this path list, so the
            // position extra points at the tapped photo.
            ArrayList<String> picPaths = collectPicPaths(pictureAdapter.getData());
            intent.putStringArrayListExtra("data_name", picPaths);
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }

    private ArrayList<String> collectPicPaths(List<GoodsClaimPictureBean> data) {
        ArrayList<String> paths = new ArrayList<>();
        // Collects the non-empty paths in list order.
        for (int i = 0; i < data.size(); i++) {
            String picPath = data.get(i).getPicPath();
            if (!TextUtils.isEmpty(picPath)){
                paths.add(picPath);
            }
        }
        return paths;
    }

    /**
     * 在PhotoViewActivity中，点击删除之后，发送的消息体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnDeletePictureEvent(PhotoPositionEvent event) {
        // Runs on the main thread through ThreadMode.MAIN. The event's position indexes the
        // adapter list, which lines up with the viewer's path list because the placeholder comes
        // last.
        if (event != null) {
            int position = event.getPosition();
            // Removing the item shifts the later pictures down by one.
            pictureAdapter.remove(position);
            // When no placeholder is left, one is restored so a picture can still be added.
            if (pictureAdapter.getItemCount() == 0
                    || !TextUtils.isEmpty(pictureAdapter.getItem(pictureAdapter.getItemCount() - 1).getPicPath())){
                //表示一张图都没有了，所以应该显示默认的add按钮
                GoodsClaimPictureBean emptyBean = new GoodsClaimPictureBean();
                // Example: [p, p, p, p] minus index 1 leaves [p, p, p], whose last item has a
                // path, so a placeholder is appended. [p, placeholder] minus index 0 leaves
                // [placeholder], and nothing is added.
                pictureAdapter.addData(emptyBean);
            }
            // Deleting the last picture disables submit again.
            refreshSubmitButton();
        }
    }

    /*拼接已上传图片的key，以逗号分隔*/
    public String buildClaimPicKeys() {
        // Joins the non-empty keys with commas; for example, keys d/a.jpg and d/b.jpg followed by
        // a placeholder give "d/a.jpg,d/b.jpg".
        StringBuilder builder = new StringBuilder();
        List<GoodsClaimPictureBean> data = pictureAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            GoodsClaimPictureBean bean = data.get(i);
            String key = bean.getKey();
            if (!TextUtils.isEmpty(key)){
                if (i == 0){
                    // At index 0 the builder is restarted with the key, so the first entry gets no
                    // leading comma.
                    builder = new StringBuilder(key);
                }else {
                    builder.append(",").append(key);
                }
            }
        }
        return builder.toString();
    }
}
