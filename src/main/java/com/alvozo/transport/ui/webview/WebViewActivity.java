/*
 * Hosts a WebView that opens in one of two modes, chosen by the type extra. Type 1 loads a given
 * URL under a given title. Type 2 builds a fee-standards URL from a city code and a service code
 * and shows a tappable city title. The start helpers pack the extras, initData configures the view
 * and loads the page, and the host of that first URL is kept in startHost. Tapping the title opens
 * CityPickerActivity with position 3, and the matching CitySelection event reloads the page for
 * the picked city. Pages call in through the "app" JavaScript object, whose callPhone dials only
 * while the current page is on startHost.
 */
package com.alvozo.transport.ui.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseActivity;
import com.alvozo.transport.bean.City;
import com.alvozo.transport.ui.city.activity.CityPickerActivity;
import com.alvozo.transport.ui.home.event.CitySelection;
import com.alvozo.transport.view.ToolBarView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.tv_fee_rules_title)
    TextView tvFeeRulesTitle;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Any value other than 1 or 2, including the default 0 when the extra is missing, loads
     * nothing.
     */
    private int type;//1-标题和链接；2-城市收费标准
    private String cityName;
    private String cityCode;
    private String serviceCode;
    /**
     * Host of the first URL loaded; it is compared against the current page's host before a script
     * may place a call.
     */
    private String startHost;

    /**
     * An empty title or url is not stored, and initWebView then treats it like a missing extra.
     */
    public static void start(Activity activity, String title, String url, int type) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
        }
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    public static void startForCity(Activity act, String cityName, String cityCode, String serviceCode, int type) {
        Intent intent = new Intent(act, WebViewActivity.class);
        if (!TextUtils.isEmpty(cityName)) {
            intent.putExtra("cityName", cityName);
        }
        if (!TextUtils.isEmpty(cityCode)) {
            intent.putExtra("cityCode", cityCode);
        }
        if (!TextUtils.isEmpty(serviceCode)) {
            intent.putExtra("serviceCode", serviceCode);
        }
        intent.putExtra("type", type);
        act.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWebView();
    }

    private void initWebView() {
        if (toolBar != null) {
            toolBar.setOnBackClickListener(this);
        }

        // Settings, the client and the key listener are installed before any loadUrl below, so the
        // first page already has JavaScript, the app interface and URL interception.
        configureWebSettings();
        setWebClient();
        setBackKeyListener();

        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            if (type == 1) {
                toolBar.setTitle(TextUtils.isEmpty(intent.getStringExtra("title")) ? "" : intent.getStringExtra("title"));
                String url = intent.getStringExtra("url");
                if (!TextUtils.isEmpty(url)) {
                    // The host is taken from the rewritten URL, so it matches the server actually
                    // loaded when shipper.h5_url is set.
                    startHost = Uri.parse(h5Url(url)).getHost();
                    webView.loadUrl(h5Url(url));
                }
            } else if (type == 2) {
                cityCode = intent.getStringExtra("cityCode");
                cityName = intent.getStringExtra("cityName");
                serviceCode = intent.getStringExtra("serviceCode");
                tvFeeRulesTitle.setText("收费标准-" + cityName);
                tvFeeRulesTitle.setVisibility(View.VISIBLE);
                // Same as type 1: startHost comes from the final, possibly rewritten price URL.
                startHost = Uri.parse(buildPriceUrl(this.cityCode, serviceCode)).getHost();
                webView.loadUrl(buildPriceUrl(this.cityCode, serviceCode));
            }
        }
    }

    /**
     * For example, cityCode "330102" and serviceCode "S1" give the query
     * areaCode=330100&serivceCode=S1, and h5Url may then rewrite the base.
     */
    private String buildPriceUrl(String cityCode, String serviceCode) {
        return h5Url("http://h5.transport.example/areaprice/?areaCode=" + toAreaCode(cityCode) + "&serivceCode=" + serviceCode);
    }

    // A setting that points the pages at another server, such as a local backend.
    private static String h5Url(String url) {
        String configured = System.getProperty("shipper.h5_url");
        // Only a leading prefix matching the pattern is replaced, and only once; with the property
        // unset, the URL is returned unchanged.
        return configured == null ? url : url.replaceFirst("^http://h5\\.(freight|transport)\\.example/", configured);
    }

    //		改成后两位都改成00
    public String toAreaCode(String areaCode) {
        if (TextUtils.isEmpty(areaCode)) {
            return "";
        }
        // Replaces the last two characters with "00", so "330102" becomes "330100". A
        // two-character code becomes "00", and a one-character code makes substring throw
        // StringIndexOutOfBoundsException.
        String code = areaCode.substring(0, areaCode.length() - 2) + "00";
        return code;
    }

    /**
     * 返回键在网页内后退
     */
    private void setBackKeyListener() {
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes back only when the page history has an entry; otherwise returning false
                // lets the key reach the activity.
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 配置Webview的基本属性及使APP可与HTML5交互
     */
    @SuppressLint("JavascriptInterface")
    private void configureWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webView.requestFocusFromTouch();

        webSettings.setJavaScriptEnabled(true);
        // Exposes this activity to page scripts as the app object; only methods annotated
        // @JavascriptInterface, here callPhone, can be called from them.
        webView.addJavascriptInterface(this, "app");

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4 以后才能远程debug
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing true clears the disk cache as well, so cached pages do not outlive the activity.
        webView.clearCache(true);
    }

    private void setWebClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String str) {
                // A tel: link dials only if CALL_PHONE is already granted; otherwise a toast is
                // shown and no permission request is made.
                if (str.startsWith("tel:")) {
                    Intent in = new Intent(Intent.ACTION_CALL, Uri.parse(str));
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(WebViewActivity.this, "请授权拨打电话权限", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivity(in);
                    }
                } else if (str.startsWith("sms:")) {
                    // ACTION_SENDTO expects the smsto: scheme, so the prefix is swapped and an
                    // empty body is attached.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(str.replace("sms:", "smsto:")));
                    intent.putExtra("sms_body", "");
                    startActivity(intent);
                } else {
                    view.loadUrl(str);
                }
                // Returning true for every URL keeps all navigation here: phone and SMS links
                // leave for other apps, and anything else is loaded into the same WebView.
                return true;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseCityEvent(CitySelection citySelection) {
        // Position 3 is the value onclickView passes to the picker, so selections made for other
        // screens are ignored.
        if (citySelection == null || citySelection.getPosition() != 3) {
            return;
        }
        City district = citySelection.getCity();

        if (district != null) {
            String name = district.getName();
            String code = district.getCode();

            if (!TextUtils.isEmpty(name)) {
                cityName = name;
                tvFeeRulesTitle.setText("收费标准-" + name);
            }
            // cityCode is replaced even when null or empty, while the name and title keep their
            // old values if the new name is empty; a null code yields an empty areaCode.
            cityCode = code;
            webView.loadUrl(buildPriceUrl(code, serviceCode));

        }
    }

    @OnClick(R.id.tv_fee_rules_title)
    public void onclickView() {
        CityPickerActivity.start(this, cityName, cityCode, 3);
    }

    @JavascriptInterface
    public void callPhone(final String phoneNumber) {
        // JavaScript interface calls arrive on a WebView background thread, and WebView methods
        // such as getUrl must run on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String current = webView.getUrl();
                // Dialing proceeds only while the current page shares the first page's host, so a
                // page reached on another host gets no call from this method.
                if (current == null || !TextUtils.equals(Uri.parse(current).getHost(), startHost)) {
                    return;
                }
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + phoneNumber));
                    startActivity(intent);
                } catch (SecurityException e) {
                    Toast.makeText(WebViewActivity.this, "请授权拨打电话权限", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
