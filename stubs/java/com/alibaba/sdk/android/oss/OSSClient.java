// Stand-in for the Aliyun OSS SDK's OSSClient (Aliyun object storage can't be reached): an upload
// asks the app's provider for an STS token, as the SDK does, then copies the file to
// <java.io.tmpdir>/oss-standin/<bucket>/<key> on a background thread; callbacks run on that thread.
// The endpoint is kept but never contacted.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class OSSClient implements OSS {

    private final String endpoint;
    private final OSSFederationCredentialProvider credentialProvider;

    public OSSClient(Context context, String endpoint, OSSFederationCredentialProvider credentialProvider) {
        this(context, endpoint, credentialProvider, new ClientConfiguration());
    }

    public OSSClient(Context context, String endpoint, OSSFederationCredentialProvider credentialProvider,
                     ClientConfiguration configuration) {
        // The context and configuration are ignored here, so the SDK's timeouts, retry count and
        // concurrency limit have no effect.
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
    }

    @Override
    public void asyncPutObject(final PutObjectRequest request,
                               final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PutObjectResult result = put(request);
                    callback.onSuccess(request, result);
                } catch (ClientException e) {
                    // Failures only come as a ClientException, local I/O errors included; the SDK
                    // also reports errors answered by OSS as a ServiceException, which this stub
                    // never produces.
                    callback.onFailure(request, e, null);
                }
            }
        }, "oss-put").start();
    }

    private PutObjectResult put(PutObjectRequest request) throws ClientException {
        if (credentialProvider.getFederationToken() == null) {
            throw new ClientException("Can't get a federation token", null);
        }
        File source = new File(request.getUploadFilePath());
        File target = new File(new File(System.getProperty("java.io.tmpdir"), "oss-standin"),
                request.getBucketName() + File.separator + request.getObjectKey());
        long total = source.length();
        long done = 0;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            target.getParentFile().mkdirs();
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    md5.update(buffer, 0, n);
                    done += n;
                    if (request.getProgressCallback() != null) {
                        request.getProgressCallback().onProgress(request, done, total);
                    }
                }
            }
            StringBuilder eTag = new StringBuilder();
            for (byte b : md5.digest()) {
                eTag.append(String.format("%02X", b));
            }
            return new PutObjectResult(eTag.toString());
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new ClientException(e.getMessage(), e);
        }
    }
}
