package com.alvozo.transport.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.City;
import com.alvozo.transport.ui.city.activity.CityPickerActivity;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.alvozo.transport.ui.home.event.CitySelection;
import com.alvozo.transport.ui.information.activity.InformationActivity;
import com.alvozo.transport.ui.information.activity.InformationDetailActivity;
import com.alvozo.transport.ui.setting.activity.SettingActivity;
import com.alvozo.transport.ui.webview.WebViewActivity;
import com.alvozo.transport.util.UserPrefs;
import com.chad.library.adapter.base.BaseQuickAdapter;


import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Issue 12: notices, web pages, push alias and IM messages. */
public class InfoTest extends LoginTestBase {

    /** From the main screen's icon: the notices page by page, refreshed, and two of them opened. */
    @Test
    public void notices() {
        MainActivity main = launch(MainActivity.class, null);
        click(main, R.id.iv_info);
        InformationActivity notices = next(main, InformationActivity.class);
        RecyclerView list = notices.findViewById(R.id.rv_information);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitUntil(() -> adapter.getData().size() == 10);
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitUntil(() -> adapter.getData().size() == 13);
        ((SwipeRefreshLayout.OnRefreshListener) notices).onRefresh();
        waitUntil(() -> adapter.getData().size() == 10);

        list.scrollToPosition(0);
        idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        InformationDetailActivity page = next(notices, InformationDetailActivity.class);
        assertEquals("http://h5.freight.example/notice/N001", shadowOf(webView(page)).getLastLoadedUrl());

        idle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        InformationDetailActivity content = next(notices, InformationDetailActivity.class);
        waitUntil(() -> shadowOf(webView(content)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(webView(content)).getLastLoadDataWithBaseURL().data.contains("公告编号 N002"));
    }

    /** Rules page by title and address; the fee page of the current city, and of a picked one. */
    @Test
    public void rulesAndFeePages() {
        SettingActivity setting = launch(SettingActivity.class, null);
        click(setting, R.id.cl_user_rules);
        WebViewActivity rules = next(setting, WebViewActivity.class);
        assertEquals("示例物流用户协议", ((TextView) rules.findViewById(R.id.tool_bar_title)).getText().toString());
        assertEquals("http://h5.freight.example/ServicAgreement", shadowOf(webView(rules)).getLastLoadedUrl());

        click(setting, R.id.cl_fee_rules);
        WebViewActivity fees = next(setting, WebViewActivity.class);
        TextView title = fees.findViewById(R.id.tv_fee_rules_title);
        assertEquals("收费标准-广州市", title.getText().toString());
        assertEquals("http://h5.transport.example/areaprice/?areaCode=440100&serivceCode=AF01701",
                shadowOf(webView(fees)).getLastLoadedUrl());
        click(fees, R.id.tv_fee_rules_title);
        assertEquals(3, started(fees, CityPickerActivity.class).getIntExtra("position", 0));
        EventBus.getDefault().post(new CitySelection(new City("深圳市", "广东省", "shenzhen", "440305"), 3));
        idle();
        assertEquals("收费标准-深圳市", title.getText().toString());
        assertEquals("http://h5.transport.example/areaprice/?areaCode=440300&serivceCode=AF01701",
                shadowOf(webView(fees)).getLastLoadedUrl());
    }

    /** tel: and sms: links and the page's call-phone bridge open the dialer and the SMS app. */
    @Test
    public void phoneLinks() {
        Intent intent = new Intent().putExtra("type", 1).putExtra("url", "http://h5.freight.example/CustomerService");
        WebViewActivity page = launch(WebViewActivity.class, intent);
        WebView web = webView(page);
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, "tel:4000000001");
        assertEquals("请授权拨打电话权限", ShadowToast.getTextOfLatestToast());
        assertNull(next(page));

        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        client.shouldOverrideUrlLoading(web, "tel:4000000001");
        Intent call = next(page);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000001", call.getDataString());
        client.shouldOverrideUrlLoading(web, "sms:10690001");
        Intent sms = next(page);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:10690001", sms.getDataString());
        client.shouldOverrideUrlLoading(web, "http://h5.freight.example/Price");
        assertEquals("http://h5.freight.example/Price", shadowOf(web).getLastLoadedUrl());

        assertSame(page, shadowOf(web).getJavascriptInterface("app"));
        page.callPhone("4000000002");
        idle();
        assertEquals("tel:4000000002", next(page).getDataString());
    }

    /** The push alias is the user id while signed in and is removed on log out. */
    @Test
    public void pushAlias() {
        signIn("13900001201");
        String alias = UserPrefs.getInstance().getUserId();
        launch(MainActivity.class, null);
        waitUntil(() -> lastPushLog().endsWith("alias = " + alias));

        SettingActivity setting = launch(SettingActivity.class, null);
        click(setting, R.id.btn_log_out);
        waitUntil(() -> lastPushLog().endsWith("alias = null"));
    }

    private static WebView webView(android.app.Activity screen) {
        return screen.findViewById(R.id.webView);
    }

    private static String lastPushLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("JPush");
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }
}
