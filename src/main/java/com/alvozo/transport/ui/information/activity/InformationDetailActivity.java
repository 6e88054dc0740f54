/*
 * Shows one notice in a WebView, either by loading a page address handed in through the Intent or,
 * when none is given, by asking the presenter for the notice by id and rendering the returned
 * HTML. loadPage configures the WebView and its listeners before loading anything, so the settings
 * apply to the first page. The presenter replies through showDetail, while showMessage and
 * hideLoading route to the base activity's showLoading and dismissLoading.
 */
package com.alvozo.transport.ui.information.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.InformationDetailResponse;
import com.alvozo.transport.ui.information.contract.InformationDetailContract.InformationDetailView;
import com.alvozo.transport.ui.information.presenter.InformationDetailPresenter;
import com.alvozo.transport.view.ToolBarView;

public class InformationDetailActivity extends BaseMvpActivity implements InformationDetailView {

    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.webView)
    WebView webView;

    private String url;
    private String infoId;

    @Override
    public BasePresenter createPresenter() {
        return createInformationDetailPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadPage();
    }

    private void loadPage() {
        if (toolBar != null) {
            toolBar.setOnBackClickListener(this);//设置返回按钮点击监听
        }
        configureWebSettings();
        setWebViewClient();
        setKeyListener();
        Intent intent = getIntent();
        // Only the extras "url" and "infoId" are read; "title", which InformationActivity also
        // puts, is not used here.
        if (intent != null) {
            url = intent.getStringExtra("url");
            infoId = intent.getStringExtra("infoId");
            // An empty or missing url falls through to the presenter with infoId, which may itself
            // be null when the extra is absent.
            if(!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            } else {
                ((InformationDetailPresenter) presenter).loadDetail(infoId);
            }
        }
    }

    private void setKeyListener() {
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back goes to the previous web page first; on the first page the event is not
                // consumed, so the activity handles it.
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack(); //网页可回退则webview回退
                    return  true;
                }
                return false;
            }
        });
    }

    private void configureWebSettings() {
        WebSettings settings = webView.getSettings();
        webView.requestFocusFromTouch();
        settings.setJavaScriptEnabled(true);//允许加载js
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setSupportZoom(false); //不支持缩放
        settings.setDisplayZoomControls(false); // 隐藏缩放控件
        // Remote WebView debugging is turned on only for debuggable builds on KitKat or newer,
        // where the static call exists.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    private void setWebViewClient() {
        // API 21 and up get the WebResourceRequest callback; older versions get the String one,
        // which loads every link in this same WebView and returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 新页面接管
            webView.setWebViewClient(new WebViewClient() {
                @TargetApi(21)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Hands the URL string to the String overload inherited from WebViewClient,
                    // which this anonymous class does not override.
                    return shouldOverrideUrlLoading(view, request.getUrl().toString());
                }
            });
        } else {
            // 新页面接管
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // 新页面接管
                    view.loadUrl(url);
                    return true;
                }
            });
        }
    }

    public InformationDetailPresenter createInformationDetailPresenter() {
        return new InformationDetailPresenter(this);
    }

    @Override
    public void showDetail(InformationDetailResponse response) {
        String noticeContent = response.getNoticeContent();
        if (!TextUtils.isEmpty(noticeContent)) {
            // Rendered as HTML under an about:blank base; empty content leaves the WebView as it
            // was.
            webView.loadDataWithBaseURL("about:blank", noticeContent, "text/html", "utf-8", null);
        }
    }

    @Override
    public void showMessage(String msg) {
        showLoading(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_information_detail;
    }
}
