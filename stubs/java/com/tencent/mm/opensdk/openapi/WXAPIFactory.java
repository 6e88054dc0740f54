// Stand-in for the WeChat OpenSDK's WXAPIFactory. No WeChat app is present here: the API answers
// "installed" only when the system property wechat.installed is "true"; sendReq only records the
// request (nothing signs in or pays), and handleIntent hands nothing on.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(appId);
    }

    private static class StandInApi implements IWXAPI {
        private String appId;
        private BaseReq lastReq;

        StandInApi(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return isWXAppInstalled();
        }

        @Override
        public boolean isWXAppInstalled() {
            return Boolean.parseBoolean(System.getProperty("wechat.installed", "false"));
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return isWXAppInstalled();
        }

        @Override
        public boolean sendReq(BaseReq req) {
            lastReq = req;
            return isWXAppInstalled();
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            return false;
        }
    }
}
