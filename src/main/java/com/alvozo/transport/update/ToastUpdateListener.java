/*
 * One object serves as both the check callback and the download callback of the update library. It
 * turns each event into a short toast on the application context. Every message except the
 * download failure passes through the private toast gate.
 */
package com.alvozo.transport.update;

import android.content.Context;
import android.widget.Toast;

import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;

/**
 * Update check and download callback. Results are toasted only for a check the user started
 * (showToast true); a download error is always toasted.
 */
public class ToastUpdateListener implements CheckCallback, DownloadCallback {

    private final Context context;
    private final boolean showToast;

    public ToastUpdateListener(Context context, boolean showToast) {
        // Keeping the application context means the toasts do not hold on to the activity that
        // created this listener.
        this.context = context.getApplicationContext();
        this.showToast = showToast;
    }

    @Override
    public void onCheckStart() {
        toast("正在检查更新...");
    }

    @Override
    public void hasUpdate(Update update) {
        toast("发现新版本 " + update.getVersionName());
    }

    @Override
    public void noUpdate() {
        toast("已是最新版本");
    }

    @Override
    public void onCheckError(Throwable t) {
        toast("检查更新失败");
    }

    @Override
    public void onDownloadStart() {
        toast("开始下载新版本");
    }

    @Override
    public void onDownloadComplete(File file) {
        toast("新版本下载完成");
    }

    /**
     * Progress calls are ignored, so no toast appears during a download however often progress is
     * reported.
     */
    @Override
    public void onDownloadProgress(long current, long total) {
    }

    @Override
    public void onDownloadError(Throwable t) {
        // Calls Toast directly rather than toast(), so this message appears even when showToast is
        // false.
        Toast.makeText(context, "新版本下载失败", Toast.LENGTH_SHORT).show();
    }

    private void toast(String text) {
        // With showToast false, every message sent through here is dropped.
        if (showToast) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
