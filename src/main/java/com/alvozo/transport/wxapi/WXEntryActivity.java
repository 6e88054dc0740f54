/*
 * Hands each launching intent to the shared WeChat API object, which calls back onReq or onResp on
 * this activity. Only a successful auth response posts an event on the default EventBus.
 */
package com.alvozo.transport.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alvozo.transport.application.CustomApplication;
import com.alvozo.transport.ui.login.event.RememberState;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat callback screen: hands the auth code of a granted sign-in on as a RememberState
 * (granted = true, authCode = code) to the login and settings screens, then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomApplication.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity may be reused, so setIntent makes getIntent return the newest intent rather
        // than the first.
        setIntent(intent);
        CustomApplication.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Non-auth responses and sign-ins that were cancelled or denied post nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            RememberState state = new RememberState();
            state.setGranted(true);
            state.setAuthCode(((SendAuth.Resp) resp).code);
            EventBus.getDefault().post(state);
        }
        // finish runs whatever the response was, so the screen closes once WeChat has answered.
        finish();
    }
}
