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
import com.d.a.a_2;
import com.d.a.f;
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
import org.lzh.framework.updatepluginlib.a.d;
import org.lzh.framework.updatepluginlib.a.m;
import org.lzh.framework.updatepluginlib.a.n;

/**
 * com.alvozo.transport
 * <p>
 * CustomApplication应用入口类
 */
public class CustomApplication extends Application {

    public static IWXAPI wxApi;
    private ToastUpdateListener updateHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        //app init
        AppHelper.setContext(this);
        initPlaceholder();
        initWeChat();
        initEventBus();
        initRealm();
        initJPush();

        f.a(new a_2());

        initBugly();

        initUpdate();
    }

    private void initUpdate() {

        updateHelper = new ToastUpdateListener(CustomApplication.this, false);

        org.lzh.framework.updatepluginlib.b_2.a()
                .a(ServerConfig.BaseUrlProvider.resolveBaseUrl() + "aflc-common/common/aflcAppDownload/v1/getAppNewVersion/1")
                .a(new m() {
                    @Override
                    public org.lzh.framework.updatepluginlib.d.b_2 a(String s) {
                        UpdateBean bean = new Gson().fromJson(s, UpdateBean.class);
                        org.lzh.framework.updatepluginlib.d.b_2 versionInfo = new org.lzh.framework.updatepluginlib.d.b_2();
                        UpdateBean.DataBean dataBean = bean.getData();
                        versionInfo.b(TextUtils.isEmpty(dataBean.getAppDownloadUrl()) ? "" : dataBean.getAppDownloadUrl());
                        versionInfo.a(dataBean.getAppVersion());//versionCode
                        versionInfo.c(dataBean.getAppVersionName());//versionName
                        versionInfo.a(TextUtils.isEmpty(dataBean.getRemark()) ? "" : dataBean.getRemark());
                        String isFouceUpdate = dataBean.getIsForceUpdates();
                        versionInfo.b(!TextUtils.isEmpty(isFouceUpdate) && isFouceUpdate.equals("1"));
                        versionInfo.a(false);
                        return versionInfo;
                    }
                })
                .a((d) updateHelper)
                .a((org.lzh.framework.updatepluginlib.a.a_2) updateHelper)
                .a(new NotificationInstallerFactory())
                .a(new n() {
                    @Override
                    public boolean a() {
                        return false;
                    }

                    @Override
                    public boolean b() {
                        return true;
                    }

                    @Override
                    public boolean a(org.lzh.framework.updatepluginlib.d.b_2 update) {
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
        Beta.initDelay = 10 * 1000;
        CrashReport.setIsDevelopmentDevice(getApplicationContext(), true);
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        strategy.setAppReportDelay(10 * 1000);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * Realm
     */
    private void initRealm() {
        Realm.a(this);
        RealmConfiguration configuration = new RealmConfiguration.Builder().a("mineRealm.realm").a();
        Realm.c(configuration);
        loadDictionary();
    }

    private void loadDictionary() {
        Realm realm = Realm.m();
        if (realm.i()) {
            try {
                InputStream inputStream = getAssets().open("dictionary.json");
                realm.b();
                realm.a(DataDictionaryBean.class, inputStream);
                realm.c();
            } catch (IOException e) {
                if (realm.a()) {
                    realm.d();
                }
            }
        }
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
        EventBus.b().a(new EventBusSubscriberIndex()).a(false).
                d();
    }

    /**
     * 初始化微信
     */
    private void initWeChat() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

}
