package com.alvozo.transport.wxapi;

import com.alvozo.transport.ui.order.event.OrderSortOption;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay callback screen, reached as the WeChat entry screen is: hands the answer of a pay
 * request on as an OrderSortOption with pay type 2 (WeChat), whose subscribers ask the server's
 * trade query whether it was paid, then closes.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof PayResp) {
            OrderSortOption option = new OrderSortOption();
            option.setPayType(2);
            EventBus.getDefault().post(option);
        }
        finish();
    }
}
