/*
 * Lets the user take a photo or pick one from the gallery, then uploads the file to OSS and
 * reports it. A click starts the camera or the picker. onActivityResult turns the result into a
 * local path for upload, which stores the file under a day-stamped key in the aflc bucket. On
 * success the path and a url built from the key go out in a PhotoTakenEvent on the default
 * EventBus and the screen closes. On failure a toast asks for another try and the screen stays
 * open.
 */
package com.alvozo.transport.ui.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alvozo.transport.R;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.base.BaseActivity;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.bean.STSTokenBean;
import com.alvozo.transport.util.FileUtils;
import com.alvozo.transport.util.ProcessUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Takes a photo with the camera or picks one from the gallery, uploads it to OSS (bucket aflc)
 * and posts a PhotoTakenEvent with the local path and the uploaded url, then closes.
 */
public class CommonTakePhotoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes that let onActivityResult tell a camera result from a gallery result.
     */
    private static final int CAMERA = 1;
    private static final int GALLERY = 2;
    /**
     * Also the first segment of every object key and the host prefix of the returned url.
     */
    private static final String BUCKET = "aflc";
    /**
     * Where the camera is told to write; set on each camera tap and checked when the camera
     * returns.
     */
    private File photoFile;
    private OSS ossClient;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_take_photo;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        findViewById(R.id.btnTakePhoto).setOnClickListener(this);
        findViewById(R.id.btnPictureGallery).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
        // The OSS client asks this provider for credentials whenever it needs them. execute blocks
        // the thread it is called on. Returning null means no token was obtained.
        ossClient = new OSSClient(getApplicationContext(), "https://oss-cn-shenzhen.aliyuncs.com", new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                try {
                    HttpResponse<STSTokenBean> response = AuthApiClient.getApiService().getStsToken().execute().body();
                    // A token is built only from a status-200 response with data; any other
                    // response, like an IOException, falls through to null.
                    if (response != null && response.getStatus() == 200 && response.getData() != null) {
                        STSTokenBean bean = response.getData();
                        return new OSSFederationToken(bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken(), bean.getExpiration());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnTakePhoto:
                // The mkdirs result is ignored, since an existing folder is also fine.
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "anfa_temp");
                dir.mkdirs();
                // The millisecond timestamp gives each tap its own file, so an earlier shot is not
                // overwritten.
                photoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera app gets a content uri from FileProvider. The authority is the
                // process name plus .fileprovider, and it must match a declared provider or
                // getUriForFile throws.
                camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(),
                        ProcessUtils.getProcessName(getApplicationContext()) + ".fileprovider", photoFile));
                startActivityForResult(camera, CAMERA);
                break;
            case R.id.btnPictureGallery:
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY);
                break;
            // Any other clicked view, here the cancel button, closes the screen with nothing
            // posted.
            default:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker changes nothing, and the screen stays open for another try.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == GALLERY && data != null) {
            Uri uri = data.getData();
            // A content uri that FileUtils cannot turn into a path gives null and is dropped
            // without a message.
            String path = FileUtils.getPathFromUri(getApplicationContext(), uri);
            if (path != null) {
                upload(path);
            }
        } else if (requestCode == CAMERA && photoFile != null && photoFile.exists()) {
            upload(photoFile.getAbsolutePath());
        }
    }

    private void upload(final String path) {
        showLoading("上传中");
        // Key layout: bucket name, the upload day as yyyyMMdd, then the local file name, so
        // IMG_5.jpg becomes aflc/<day>/IMG_5.jpg.
        final String objectKey = "aflc/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + new File(path).getName();
        // Both callbacks wrap their UI work in runOnUiThread because the asynchronous put may
        // report on another thread.
        ossClient.asyncPutObject(new PutObjectRequest(BUCKET, objectKey, path), new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The url is assembled here from the bucket, the Shenzhen endpoint host and the
                // same key as the request, not read from the result.
                final String url = "https://" + BUCKET + ".oss-cn-shenzhen.aliyuncs.com/" + objectKey;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // The event is posted before finish, so subscribers get it as this screen
                        // closes.
                        EventBus.getDefault().post(new PhotoTakenEvent(path, url));
                        finish();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        Toast.makeText(getApplicationContext(), "图片上传失败，请重新上传", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
