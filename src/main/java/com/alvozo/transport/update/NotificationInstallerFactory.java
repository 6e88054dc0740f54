/*
 * Posts a notification for a downloaded update instead of starting the installer at once. On
 * Android O and above it first makes sure the notification channel exists. It then turns the apk
 * path into a FileProvider content Uri and wraps an ACTION_VIEW intent for that Uri in a
 * PendingIntent. Finally it shows the notification under one fixed id.
 */
package com.alvozo.transport.update;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.alvozo.transport.util.ProcessUtils;

import org.lzh.framework.updatepluginlib.base.InstallStrategy;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;

/**
 * Installs a downloaded update through a notification: tapping it opens the system installer
 * for the apk.
 */
public class NotificationInstallerFactory extends InstallStrategy {

    private static final String CHANNEL_ID = "update";
    /**
     * Every install notification uses this same id, so a newer one replaces the one already shown
     * instead of stacking beside it.
     */
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public void install(Context context, String filename, Update update) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Running this on every install does not add channels, because re-creating a channel
            // with an existing id does not make a second one.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the process name plus ".fileprovider". If it does not match a
        // FileProvider declared for the app, getUriForFile throws IllegalArgumentException.
        intent.setDataAndType(FileProvider.getUriForFile(context,
                ProcessUtils.getProcessName(context) + ".fileprovider", new File(filename)), "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start from a context that need not be an activity. The read
        // grant lets the installer open the content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and swaps in the newest
        // apk Uri.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle("新版本 " + update.getVersionName() + " 已下载")
                .setContentText("点击安装")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
