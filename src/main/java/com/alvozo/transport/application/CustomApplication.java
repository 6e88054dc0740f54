/*
 * Wires up the app's SDKs and shared services once per process at startup. onCreate runs the init
 * steps in a fixed order: the context goes to AppHelper first, then WeChat, EventBus, Realm (which
 * also seeds a dictionary table from assets), JPush and IM, logging, Bugly, and the self-update
 * check. initUpdate reads the server base through ServerConfig, which needs the context set at the
 * start. The static wxApi and the update listener are the state the rest of the app can reach
 * afterwards.
 */
package com.alvozo.transport.application;

import android.app.Application;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.alvozo.transport.EventBusSubscriberIndex;
import com.alvozo.transport.bean.DataDictionaryBean;
import com.alvozo.transport.bean.UpdateBean;
import com.alvozo.transport.config.ServerConfig;
import com.alvozo.transport.jpush.GlobalEventListener;
import com.alvozo.transport.update.NotificationInstallerFactory;
import com.alvozo.transport.update.ToastUpdateListener;
import com.alvozo.transport.util.AppHelper;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;

/**
 * com.alvozo.transport
 * <p>
 * CustomApplication应用入口类
 */
public class CustomApplication extends Application {

    /**
     * Set only in initWeChat, so it is null until onCreate has run.
     */
    public static IWXAPI wxApi;
    /**
     * One object serves as both the download callback and the check callback passed to the update
     * config.
     */
    private ToastUpdateListener updateHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        //app init
        AppHelper.setContext(this);
        initPlaceholder();
        initWeChat();
        // Runs before anything calls EventBus.getDefault(), because installDefaultEventBus throws
        // if a default bus already exists.
        initEventBus();
        initRealm();
        initJPush();

        Logger.addLogAdapter(new AndroidLogAdapter());

        initBugly();

        initUpdate();
    }

    private void initUpdate() {

        updateHelper = new ToastUpdateListener(CustomApplication.this, false);

        // The base URL is resolved once here, so changing the saved network type affects update
        // checks only after a restart.
        org.lzh.framework.updatepluginlib.UpdateConfig.getConfig()
                .setUrl(ServerConfig.BaseUrlProvider.resolveBaseUrl() + "aflc-common/common/aflcAppDownload/v1/getAppNewVersion/1")
                .setUpdateParser(new UpdateParser() {
                    @Override
                    public org.lzh.framework.updatepluginlib.model.Update parse(String s) {
                        UpdateBean bean = new Gson().fromJson(s, UpdateBean.class);
                        org.lzh.framework.updatepluginlib.model.Update versionInfo = new org.lzh.framework.updatepluginlib.model.Update();
                        UpdateBean.DataBean dataBean = bean.getData();
                        // A null or empty download URL becomes "" so the update model never holds
                        // null.
                        versionInfo.setUpdateUrl(TextUtils.isEmpty(dataBean.getAppDownloadUrl()) ? "" : dataBean.getAppDownloadUrl());
                        versionInfo.setVersionCode(dataBean.getAppVersion());//versionCode
                        versionInfo.setVersionName(dataBean.getAppVersionName());//versionName
                        versionInfo.setUpdateContent(TextUtils.isEmpty(dataBean.getRemark()) ? "" : dataBean.getRemark());
                        String isFouceUpdate = dataBean.getIsForceUpdates();
                        // Only the exact string "1" forces the update: "1" gives forced, while
                        // "0", "" or null give not forced.
                        versionInfo.setForced(!TextUtils.isEmpty(isFouceUpdate) && isFouceUpdate.equals("1"));
                        versionInfo.setIgnore(false);
                        return versionInfo;
                    }
                })
                .setDownloadCallback((DownloadCallback) updateHelper)
                .setCheckCallback((org.lzh.framework.updatepluginlib.base.CheckCallback) updateHelper)
                .setInstallStrategy(new NotificationInstallerFactory())
                .setUpdateStrategy(new UpdateStrategy() {
                    // Never installs on its own, and shows both the update prompt and the download
                    // dialog for every update found.
                    @Override
                    public boolean isAutoInstall() {
                        return false;
                    }

                    @Override
                    public boolean isShowDownloadDialog() {
                        return true;
                    }

                    @Override
                    public boolean isShowUpdateDialog(org.lzh.framework.updatepluginlib.model.Update update) {
                        return true;
                    }
                });

    }

    /**
     * JPush
     */
    private void initJPush() {
        /**
         * 初始化推送模块
         */
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        /**
         * 初始化IM
         */
        JMessageClient.setDebugMode(false);
        JMessageClient.init(getApplicationContext(), true);
        JMessageClient.registerEventReceiver(new GlobalEventListener(getApplicationContext()));

    }

    /**
     * Bugly
     */
    private void initBugly() {
        //Bugly
        Beta.autoCheckUpgrade = true;
        // 10 * 1000 = 10000 ms, so Bugly's upgrade check waits ten seconds after startup.
        Beta.initDelay = 10 * 1000;
        CrashReport.setIsDevelopmentDevice(getApplicationContext(), true);
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        // Crash reports are likewise held back 10000 ms after launch.
        strategy.setAppReportDelay(10 * 1000);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * Realm
     */
    private void initRealm() {
        Realm.init(this);
        // Every later Realm.getDefaultInstance() opens this named file.
        RealmConfiguration configuration = new RealmConfiguration.Builder().name("mineRealm.realm").build();
        Realm.setDefaultConfiguration(configuration);
        // Needs the default configuration set on the line above, or getDefaultInstance has nothing
        // to open.
        loadDictionary();
    }

    private void loadDictionary() {
        Realm realm = Realm.getDefaultInstance();
        // Seeds only when the database holds no objects at all, so the asset is imported on first
        // launch and skipped from then on.
        if (realm.isEmpty()) {
            try {
                InputStream inputStream = getAssets().open("dictionary.json");
                realm.beginTransaction();
                realm.createAllFromJson(DataDictionaryBean.class, inputStream);
                realm.commitTransaction();
            } catch (IOException e) {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
            }
        }
        // Closes the instance from getDefaultInstance whether or not seeding ran.
        realm.close();
    }

    /**
     * 初始化Placeholder
     */
    private void initPlaceholder() {
    }

    /**
     * 初始化事件总线
     */
    private void initEventBus() {
        // Posts that no subscriber receives are not logged.
        EventBus.builder().addIndex(new EventBusSubscriberIndex()).logNoSubscriberMessages(false).
                installDefaultEventBus();
    }

    /**
     * 初始化微信
     */
    private void initWeChat() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

}
