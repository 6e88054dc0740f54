/*
 * Runs the settings screen. It shows the app version and the WeChat binding state, lets the user
 * pick a stored network type, and sends taps on its rows to logout, web pages, an update check,
 * the about screen or a WeChat authorisation request. Binding and logout go through a
 * SettingPresenter built by createPresenter and cast from the base class's presenter field. The
 * presenter answers through the SettingView methods, and a granted WeChat auth code arrives as a
 * RememberState event on the main thread. Choosing a network type rewrites the "network"
 * preferences, logs the user out and restarts the app.
 */
package com.alvozo.transport.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.application.CustomApplication;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.alvozo.transport.ui.login.activity.LoginPhoneActivity;
import com.alvozo.transport.ui.login.event.RememberState;
import com.alvozo.transport.ui.setting.contract.SettingContract;
import com.alvozo.transport.ui.setting.presenter.SettingPresenter;
import com.alvozo.transport.ui.webview.WebViewActivity;
import com.alvozo.transport.update.ToastUpdateListener;
import com.alvozo.transport.util.ActivityStackManager;
import com.alvozo.transport.util.UserPrefs;
import com.alvozo.transport.view.ToolBarView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseMvpActivity implements SettingContract.SettingView {

    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.btn_log_out)
    Button btnLogOut;
    @BindView(R.id.tv_fee_rules)
    TextView tvFeeRules;
    @BindView(R.id.cl_fee_rules)
    ConstraintLayout clFeeRules;
    @BindView(R.id.tv_user_rules)
    TextView tvUserRules;
    @BindView(R.id.cl_user_rules)
    ConstraintLayout clUserRules;
    @BindView(R.id.tv_bind_wechat_title)
    TextView tvBindWechatTitle;
    @BindView(R.id.imageView7)
    ImageView imageView7;
    @BindView(R.id.tv_bind_wechat)
    TextView tvBindWechat;
    @BindView(R.id.cl_bind_wechat)
    ConstraintLayout clBindWechat;
    @BindView(R.id.tv_version_title)
    TextView tvVersionTitle;
    @BindView(R.id.imageView8)
    ImageView imageView8;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.cl_version)
    ConstraintLayout clVersion;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.cl_about)
    ConstraintLayout clAbout;


    /**
     * Each of these three buttons stores a fixed NETWORK_TYPE value. They are not in the OnClick
     * list, so initData attaches their listeners directly.
     */
    @BindView(R.id.btn_network)
    Button btn_network;
    @BindView(R.id.btn_network2)
    Button btn_network2;
    @BindView(R.id.btn_network3)
    Button btn_network3;



    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindToolBar(toolBar);
        // getVersionName is called twice. TextUtils.isEmpty treats a null versionName and an empty
        // one alike, and both show an empty label.
        tvVersion.setText(TextUtils.isEmpty(getVersionName(this.getApplicationContext())) ? "" : getVersionName(this.getApplicationContext()));
        // The label follows the cached binding flag in UserPrefs and does not ask the server;
        // onBindSuccess later switches it to the bound text.
        if (UserPrefs.getInstance().isBindWeChat()) {
            tvBindWechat.setText("已绑定");
        } else {
            tvBindWechat.setText("未绑定");
        }

        // Defaults to 1 when the key was never written, so a fresh install highlights
        // btn_network3.
        final int networkType = getSharedPreferences("network", Context.MODE_PRIVATE).getInt("NETWORK_TYPE", 1);//获取数据

        // The three listeners write 0, 2 and 1 in that order, then log out and restart. apply()
        // updates the in-memory preferences at once and writes to disk in the background.
        btn_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.this.getSharedPreferences("network", MODE_PRIVATE).edit().putInt("NETWORK_TYPE", 0).apply();
                UserPrefs.getInstance().logout();
                ActivityStackManager.getInstance().restartApp(getApplicationContext());
            }
        });
        btn_network2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.this.getSharedPreferences("network", MODE_PRIVATE).edit().putInt("NETWORK_TYPE", 2).apply();
                UserPrefs.getInstance().logout();
                ActivityStackManager.getInstance().restartApp(getApplicationContext());
            }
        });
        btn_network3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.this.getSharedPreferences("network", MODE_PRIVATE).edit().putInt("NETWORK_TYPE", 1).apply();
                UserPrefs.getInstance().logout();
                ActivityStackManager.getInstance().restartApp(getApplicationContext());
            }
        });

        // Exactly one button turns green: 0 marks btn_network and 1 marks btn_network3. Any other
        // value, such as 2 or an unexpected 5, falls through to btn_network2.
        if (networkType == 0) {
            btn_network.setBackgroundResource(R.drawable.shape_rec_green);
        } else if (networkType == 1) {
            btn_network3.setBackgroundResource(R.drawable.shape_rec_green);
        } else {
            btn_network2.setBackgroundResource(R.drawable.shape_rec_green);
        }
    }

    /**
     * Called on the main thread by EventBus. The auth code is passed to the presenter only when the
     * event's granted flag is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatEvent(RememberState event) {
        if (event.isGranted())
            ((SettingPresenter) presenter).bindWeChat(event.getAuthCode());
    }


    /**
     * One handler serves every id listed here. Each text label and its enclosing layout map to the
     * same case, so tapping either part of a row does the same thing.
     */
    @OnClick({R.id.tv_bind_wechat_title, R.id.btn_log_out, R.id.tv_fee_rules, R.id.cl_fee_rules,
            R.id.tv_bind_wechat, R.id.cl_bind_wechat, R.id.tv_version, R.id.cl_version, R.id.tv_about,
            R.id.cl_about, R.id.tv_version_title, R.id.tv_user_rules, R.id.cl_user_rules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_log_out:
                logout();
                break;
            case R.id.tv_fee_rules:
            case R.id.cl_fee_rules:
                // Opens the fee rules page for the user's stored default city, passing a fixed
                // code and mode value to WebViewActivity.
                WebViewActivity.startForCity(this, UserPrefs.getInstance().getDefaultCityName(), UserPrefs.getInstance().getDefaultCityCode(), "AF01701", 2);
                break;
            case R.id.tv_bind_wechat_title:
            case R.id.tv_bind_wechat:
            case R.id.cl_bind_wechat:
                // A logged-in user without a binding triggers a SendAuth request through the
                // shared CustomApplication.wxApi. An already-bound user gets no response to the
                // tap, and a logged-out user gets a prompt and the phone login screen.
                if (UserPrefs.getInstance().isLoggedIn()) {
                    if (!UserPrefs.getInstance().isBindWeChat()) {
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "anfa_wx_login";
                        CustomApplication.wxApi.sendReq(req);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), R.string.text_tips_please_login, Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getApplicationContext(), LoginPhoneActivity.class));

                }
                break;
            case R.id.tv_version_title:
            case R.id.tv_version:
            case R.id.cl_version:

                // Starts a manual update check and reports its results through
                // ToastUpdateListener.
                ToastUpdateListener toastListener = new ToastUpdateListener(this, true);
                org.lzh.framework.updatepluginlib.UpdateBuilder.create().setCheckCallback(toastListener).check();

                break;
            case R.id.tv_about:
            case R.id.cl_about:
                startActivity(new Intent(this.getApplicationContext(), AboutActivity.class));
                break;
            case R.id.tv_user_rules:
            case R.id.cl_user_rules:
                // Opens the user agreement page in WebViewActivity with a fixed title and address.
                WebViewActivity.start(this, "示例物流用户协议", "http://h5.freight.example/ServicAgreement", 1);
                break;
            default:
                break;
        }
    }


    /**
     * Tells the presenter to log out, then opens MainActivity with an isRelogin extra of true.
     */
    private void logout() {
        ((SettingPresenter) presenter).logout();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("isRelogin", true);
        startActivity(intent);
    }

    /**
     * Reads versionName from the package info of the context's own package; getPackageInfo returns
     * null when the lookup throws.
     */
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * 获取包信息
     */
    private static PackageInfo getPackageInfo(Context context) {
        // Stays null if the package lookup throws; the exception is only printed.
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * The casts elsewhere in this class need this to be a SettingPresenter. The view passes itself
     * so the presenter can call back.
     */
    public SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }


    /**
     * Called by the presenter after a successful bind. It stores the flag in UserPrefs, shows a
     * confirmation toast and switches the label to the bound text.
     */
    @Override
    public void onBindSuccess() {
        UserPrefs.getInstance().setBindWeChat(true);
        Toast.makeText(getApplicationContext(), "绑定成功", Toast.LENGTH_SHORT).show();
        tvBindWechat.setText("已绑定");
        UserPrefs.getInstance().setBindWeChat(true);
    }

    @Override
    public void showToast(String string) {
        // Null or empty messages are dropped without a toast.
        if (!TextUtils.isEmpty(string)) {
            Toast.makeText(getApplicationContext(), string, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The message appears as the loading indicator's text rather than as a toast; hideLoading
     * dismisses it.
     */
    @Override
    public void showMessage(String msg) {
        showLoading(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }
}
