/*
 * Drives the notice list, the drawer's web pages and the push alias through the app's screens,
 * checking each result against what the backend holds or what the JPush log shows. Each test
 * launches a screen, follows the intent it started with next(...), and uses waitUntil to poll
 * until asynchronous loads have landed. The helper page re-requests the URL a web view last loaded
 * with OkHttp, so the tests can search the HTML it got. lastPushLog reads the newest message under
 * the JPush tag, which pushAlias polls until it ends with the expected alias.
 */
package com.alvozo.transport.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.City;
import com.alvozo.transport.ui.city.activity.CityPickerActivity;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.alvozo.transport.ui.home.fragment.LefMenuFragment;
import com.alvozo.transport.ui.information.activity.InformationActivity;
import com.alvozo.transport.ui.information.activity.InformationDetailActivity;
import com.alvozo.transport.ui.setting.activity.SettingActivity;
import com.alvozo.transport.ui.webview.WebViewActivity;
import com.alvozo.transport.util.UserPrefs;
import com.chad.library.adapter.base.BaseQuickAdapter;


import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Notices, web pages, push alias and IM messages. */
public class InfoTest extends LoginTestBase {

    /** From the main screen's icon: the notices page by page, refreshed, and two of them opened. */
    @Test
    public void notices() {
        MainActivity main = launch(MainActivity.class, null);
        click(main, R.id.iv_info);
        // The icon click only starts an intent; next checks its target is InformationActivity and
        // launches it so the list can be inspected.
        InformationActivity notices = next(main, InformationActivity.class);
        RecyclerView list = notices.findViewById(R.id.rv_information);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page fills the adapter to 10 items.
        waitUntil(() -> adapter.getData().size() == 10);
        // Scrolling to the last item makes the list load the next page, which brings the total to
        // 13, so that page holds 3 notices.
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitUntil(() -> adapter.getData().size() == 13);
        ((SwipeRefreshLayout.OnRefreshListener) notices).onRefresh();
        waitUntil(() -> adapter.getData().size() == 10);

        // The list must be back at the top and idled before findViewHolderForAdapterPosition(0)
        // can return a bound holder; it returns null for positions that are not laid out.
        list.scrollToPosition(0);
        idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        InformationDetailActivity page = next(notices, InformationDetailActivity.class);
        // The first notice's detail screen loads a URL, so its HTML is fetched again with page and
        // searched for the notice number.
        assertTrue(page(page).contains("公告编号 N001"));

        idle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        InformationDetailActivity content = next(notices, InformationDetailActivity.class);
        // The second notice's detail shows its content through loadDataWithBaseURL instead of a
        // URL, so the test waits for that call and searches its data string.
        waitUntil(() -> shadowOf(webView(content)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(webView(content)).getLastLoadDataWithBaseURL().data.contains("公告编号 N002"));
    }

    /** Drawer pages: the agreement, customer service (its links call and text), the settings' fee rules of a picked city. */
    @Test
    public void webPages() {
        MainActivity main = launch(MainActivity.class, null);
        // The drawer fragment's view is kept and reused for all three clicks, because the main
        // screen stays open underneath each started page.
        View menu = fragment(main, LefMenuFragment.class).getView();
        click(menu.findViewById(R.id.cl_user_rules));
        WebViewActivity rules = next(main, WebViewActivity.class);
        // The toolbar title and the page's heading must both carry the agreement's name.
        assertEquals("示例物流用户协议", ((TextView) rules.findViewById(R.id.tool_bar_title)).getText().toString());
        assertTrue(page(rules).contains("<h3>示例物流用户协议</h3>"));

        click(menu.findViewById(R.id.clServiceCenter));
        WebViewActivity service = next(main, WebViewActivity.class);
        // Without DOTALL the tel link and the sms link must sit on one line, tel first; group 1 is
        // the tel URL and group 2 the sms URL.
        Matcher links = Pattern.compile("href=\"(tel:[^\"]+)\".*href=\"(sms:[^\"]+)\"").matcher(page(service));
        assertTrue(links.find());
        WebView web = webView(service);
        // Passing the tel link to the web view client before CALL_PHONE is granted gives a toast
        // asking for the permission and starts nothing.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, links.group(1));
        assertEquals("请授权拨打电话权限", ShadowToast.getTextOfLatestToast());
        shadowOf(service.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // After the permission is granted, the same link starts an ACTION_CALL intent carrying the
        // tel URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, links.group(1));
        Intent call = next(service);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
        // The sms link leads to an intent whose data is an smsto: URL for the same number.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, links.group(2));
        assertEquals("smsto:4000000000", next(service).getDataString());

        click(menu.findViewById(R.id.clSetting));
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.cl_fee_rules);
        WebViewActivity fees = next(setting, WebViewActivity.class);
        TextView title = fees.findViewById(R.id.tv_fee_rules_title);
        // With no city picked yet, the fee rules title and page are for Beijing.
        assertEquals("收费标准-北京市", title.getText().toString());
        assertTrue(page(fees).contains("<h3>收费标准-北京市</h3><table><tr><td>小面包车</td><td>起步价40元"));
        click(fees, R.id.tv_fee_rules_title);
        // The title opens the city picker; the list fills asynchronously, hence the wait on its
        // count.
        ListView cities = next(fees, CityPickerActivity.class).findViewById(R.id.lv_cities);
        waitUntil(() -> cities.getCount() > 0);
        for (int i = 0; i < cities.getCount(); i++) {
            if ("深圳市".equals(cities.getItemAtPosition(i))) {
                // performItemClick with a null view still fires the list's item click listener for
                // that position.
                cities.performItemClick(null, i, i);
            }
        }
        idle();
        // The picker hands its choice back to the still-open fees screen, which updates the same
        // title view and loads Shenzhen's page, with its own starting price.
        assertEquals("收费标准-深圳市", title.getText().toString());
        assertTrue(page(fees).contains("<h3>收费标准-深圳市</h3><table><tr><td>小面包车</td><td>起步价35元"));
    }

    /** The push alias is the user id while signed in and is removed on log out. */
    @Test
    public void pushAlias() {
        signIn("13900001201");
        // The user id is read right after sign-in, because the alias is expected to equal it.
        String alias = UserPrefs.getInstance().getUserId();
        launch(MainActivity.class, null);
        // The alias is set asynchronously once the main screen starts, so the test polls the last
        // JPush log line.
        waitUntil(() -> lastPushLog().endsWith("alias = " + alias));

        SettingActivity setting = launch(SettingActivity.class, null);
        click(setting, R.id.btn_log_out);
        // Logging out from settings makes the last alias line end with null.
        waitUntil(() -> lastPushLog().endsWith("alias = null"));
    }

    private static WebView webView(android.app.Activity screen) {
        return screen.findViewById(R.id.webView);
    }

    /** The page the screen's web view loaded: on this machine, fetched from the backend stand-in. */
    private static String page(android.app.Activity screen) {
        // The URL must start with the backend's H5 base; the URL itself becomes the assertion
        // message when it does not.
        String url = shadowOf(webView(screen)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(backend().h5Url()));
        // A fresh client re-requests the page; try-with-resources closes the response after the
        // body has been read.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        } catch (IOException e) {
            // An I/O failure fails the test as an AssertionError instead of being thrown as a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    private static String lastPushLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("JPush");
        // Returns an empty string when nothing has been logged, so the callers' endsWith checks
        // fail and waitUntil keeps polling.
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }
}
