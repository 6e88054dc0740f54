// Stand-in for the WeChat OpenSDK's WXAPIFactory. No WeChat app is present here: the API answers
// "installed" only when the system property wechat.installed is "true". As the WeChat app does,
// sendReq answers a request by starting the app's wxapi entry screen (WXEntryActivity for
// sign-in, WXPayEntryActivity for pay) with the answer in the intent, and handleIntent reads it
// back and calls the handler. Sign-in grants a code for the WeChat user that the setting
// wechat.user names; with none set, the user refuses. A pay request is answered cancelled unless
// a test's own call to setPayErrCode chose ERR_OK; a paid request is first reported, as WeChat
// Pay's server does, to the merchant's notify address that the setting wechat.notify_url names.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class WXAPIFactory {

    private static volatile int payErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context.getApplicationContext(), appId);
    }

    /** For tests only: how the user answers the next pay requests, ERR_OK meaning paid. */
    public static void setPayErrCode(int errCode) {
        payErrCode = errCode;
    }

    private static class StandInApi implements IWXAPI {
        private final Context context;
        private String appId;

        StandInApi(Context context, String appId) {
            this.context = context;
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
            if (!isWXAppInstalled()) {
                return false;
            }
            Intent answer = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (req instanceof PayReq) {
                int errCode = payErrCode;
                if (errCode == BaseResp.ErrCode.ERR_OK) {
                    notifyPaid(((PayReq) req).prepayId);
                }
                answer.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .putExtra("wechat.errCode", errCode)
                        .putExtra("wechat.prepayId", ((PayReq) req).prepayId);
            } else {
                String user = System.getProperty("wechat.user");
                answer.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                        .putExtra("wechat.errCode", user == null ? BaseResp.ErrCode.ERR_AUTH_DENIED : BaseResp.ErrCode.ERR_OK)
                        .putExtra("wechat.code", user)
                        .putExtra("wechat.state", ((SendAuth.Req) req).state);
            }
            context.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra("wechat.errCode")) {
                return false;
            }
            BaseResp resp;
            if (intent.hasExtra("wechat.prepayId")) {
                PayResp pay = new PayResp();
                pay.prepayId = intent.getStringExtra("wechat.prepayId");
                resp = pay;
            } else {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra("wechat.code");
                auth.state = intent.getStringExtra("wechat.state");
                resp = auth;
            }
            resp.errCode = intent.getIntExtra("wechat.errCode", BaseResp.ErrCode.ERR_USER_CANCEL);
            handler.onResp(resp);
            return true;
        }

        /** WeChat Pay's server tells the merchant's server that the prepay order is paid. */
        private static void notifyPaid(String prepayId) {
            String notifyUrl = System.getProperty("wechat.notify_url");
            if (notifyUrl == null) {
                return;
            }
            Thread server = new Thread(() -> {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(notifyUrl).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(("prepay_id=" + URLEncoder.encode(prepayId, "UTF-8") + "&result_code=SUCCESS")
                                .getBytes(StandardCharsets.UTF_8));
                    }
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            });
            server.start();
            try {
                server.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
