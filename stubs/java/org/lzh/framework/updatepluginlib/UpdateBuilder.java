// Stand-in for UpdatePlugin 3.x's org.lzh.framework.updatepluginlib.UpdateBuilder (update checker
// whose server can't be had). check() fetches the configured URL with OkHttp on a background
// thread, parses it with the app's parser and compares the version code with the installed one;
// callbacks run on the main looper. When the strategy asks for the update dialog, a plain dialog
// (update / cancel, no cancel for a forced update) shows over the topmost activity; update, or no
// dialog asked for, downloads the apk to the cache dir through the download callback, then hands
// it to the install strategy: at once with auto install, else after a plain install dialog.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UpdateBuilder {

    private final UpdateConfig config;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CheckCallback checkCallback;

    private UpdateBuilder(UpdateConfig config) {
        this.config = config;
        this.checkCallback = config.checkCallback;
    }

    public static UpdateBuilder create() {
        return new UpdateBuilder(UpdateConfig.getConfig());
    }

    public UpdateBuilder setCheckCallback(CheckCallback checkCallback) {
        this.checkCallback = checkCallback;
        return this;
    }

    public void check() {
        final Context context = TopActivity.currentApplication();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (checkCallback != null) {
                    checkCallback.onCheckStart();
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String body = fetch(config.url);
                    final Update update = config.updateParser.parse(body);
                    int installed = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0).versionCode;
                    if (update == null || update.getVersionCode() <= installed) {
                        postCheck(null, null);
                        return;
                    }
                    postCheck(update, null);
                    // This stub never consults isShowDownloadDialog, so no download progress
                    // dialog is ever shown and progress goes only to the download callback, unlike
                    // UpdatePlugin, which shows a download dialog when the strategy asks for one.
                    if (config.updateStrategy == null || !config.updateStrategy.isShowUpdateDialog(update)) {
                        download(context, update);
                    } else {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                showDialog(context, update, "你有新版本需要更新", "立即更新", null);
                            }
                        });
                    }
                } catch (Throwable t) {
                    postCheck(null, t);
                }
            }
        }, "update-check").start();
    }

    private void postCheck(final Update update, final Throwable error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (checkCallback == null) {
                    return;
                }
                if (error != null) {
                    checkCallback.onCheckError(error);
                } else if (update != null) {
                    checkCallback.hasUpdate(update);
                } else {
                    checkCallback.noUpdate();
                }
            }
        });
    }

    private void download(final Context context, final Update update) {
        final DownloadCallback callback = config.downloadCallback;
        postDownload(callback, 0, 0, null, null, true);
        try {
            final File file = new File(context.getCacheDir(), "update_" + update.getVersionCode() + ".apk");
            try (Response response = new OkHttpClient().newCall(
                    new Request.Builder().url(update.getUpdateUrl()).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                long total = body.contentLength();
                long current = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        current += n;
                        postDownload(callback, current, total, null, null, false);
                    }
                }
            }
            postDownload(callback, 0, 0, file, null, false);
            if (config.installStrategy != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (config.updateStrategy == null || config.updateStrategy.isAutoInstall()) {
                            config.installStrategy.install(context, file.getAbsolutePath(), update);
                        } else {
                            showDialog(context, update, "新版本已下载", "立即安装", file);
                        }
                    }
                });
            }
        } catch (Throwable t) {
            postDownload(callback, 0, 0, null, t, false);
        }
    }

    /** The plugin's dialog over the topmost activity: downloads (file null) or installs the file. */
    private void showDialog(final Context context, final Update update, String title, String action, final File file) {
        Activity top = TopActivity.get();
        if (top == null || top.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(top)
                .setTitle(title)
                .setMessage("版本号: " + update.getVersionName() + "\n\n" + update.getUpdateContent())
                .setCancelable(false)
                .setPositiveButton(action, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (file != null) {
                            config.installStrategy.install(context, file.getAbsolutePath(), update);
                            return;
                        }
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                download(context, update);
                            }
                        }, "update-download").start();
                    }
                });
        if (!update.isForced()) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }

    private void postDownload(final DownloadCallback callback, final long current, final long total,
                              final File file, final Throwable error, final boolean start) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (start) {
                    callback.onDownloadStart();
                } else if (error != null) {
                    callback.onDownloadError(error);
                } else if (file != null) {
                    callback.onDownloadComplete(file);
                } else {
                    callback.onDownloadProgress(current, total);
                }
            }
        });
    }

    private static String fetch(String url) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            return body.string();
        }
    }
}
