package com.alvozo.transport.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alvozo.transport.application.CustomApplication;
import com.alvozo.transport.ui.order.event.OrderSortOption;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay callback screen: hands the answer of a pay request on as an OrderSortOption with
 * position 2 (WeChat), whose subscribers ask the server's trade query whether it was paid, then
 * closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomApplication.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        CustomApplication.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof PayResp) {
            OrderSortOption option = new OrderSortOption();
            option.setPosition(2);
            EventBus.getDefault().post(option);
        }
        finish();
    }
}
