/*
 * Phone-number login screen. The Next button is enabled only while the typed number has enough
 * characters and ckProtocol is checked. Next posts the phone and protocolAccepted as a sticky
 * LoginForm and opens LoginCaptchaActivity. Tapping the WeChat icon sends an auth request through
 * CustomApplication.wxApi. A granted RememberState event then switches the layout and hands its
 * auth code to the presenter. The view callbacks show a loading message, dismiss it, or show a
 * success toast and open MainActivity.
 */
package com.alvozo.transport.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.application.CustomApplication;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.alvozo.transport.ui.login.contract.CodeLoginContract;
import com.alvozo.transport.ui.login.event.LoginForm;
import com.alvozo.transport.ui.login.event.RememberState;
import com.alvozo.transport.ui.login.presenter.WeChatLoginPresenter;
import com.alvozo.transport.ui.webview.WebViewActivity;
import com.alvozo.transport.view.ToolBarView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPhoneActivity extends BaseMvpActivity implements CodeLoginContract.CodeLoginView {
    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.ckProtocol)
    CheckBox ckProtocol;
    @BindView(R.id.imgWeChatLogin)
    ImageView imgWeChatLogin;
    @BindView(R.id.tvProtocol)
    TextView tvProtocol;
    @BindView(R.id.linWeChat)
    LinearLayout linWeChat;
    @BindView(R.id.lin_logo)
    LinearLayout linLogo;
    @BindView(R.id.imgLogo)
    TextView imgLogo;
    @BindView(R.id.linWeChatLogin)
    LinearLayout linWeChatLogin;

    @BindView(R.id.checkBox)
    CheckBox checkBox;

    /**
     * Holds the etPhone text with every space removed, refreshed on each text or checkbox change;
     * it is empty before any typing.
     */
    private String phone;
    private boolean protocolAccepted = false;
    /**
     * Created in initDisposables and cleared in onDestroy, so onDestroy relies on initData having
     * run.
     */
    private CompositeDisposable nextButtonDisposables;

    @Override
    public void initData(Bundle bundle) {
        initToolBar();
        initDisposables();

        initCheckBox();
    }

    //恢复并保存复选框的勾选状态
    private void initCheckBox() {
        // The state is read from the "user_type" key, defaulting to false, and every change is
        // written back, so it survives restarts; apply saves in the background.
        checkBox.setChecked(getSharedPreferences("user_type_name", Context.MODE_PRIVATE)
                .getBoolean("user_type", false));
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            getSharedPreferences("user_type_name", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("user_type", isChecked)
                    .apply();
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消订阅所有事件
        nextButtonDisposables.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    public void showProgress() {
    }

    /**
     * onWeChatEvent casts presenter to WeChatLoginPresenter, which holds only while this method
     * supplies it.
     */
    public WeChatLoginPresenter createPresenter() {
        return new WeChatLoginPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatEvent(RememberState rememberState) {
        // Events that are not granted are ignored and leave the layout as it was.
        if (rememberState.isGranted()) {
            // protocolAccepted is set to true only here. It does not follow ckProtocol, so
            // postLoginEvent sends false unless a granted RememberState event came first.
            protocolAccepted = true;
            linWeChat.setVisibility(View.VISIBLE);
            linLogo.setVisibility(View.GONE);
            // INVISIBLE rather than GONE, so the WeChat button row keeps its space in the layout.
            linWeChatLogin.setVisibility(View.INVISIBLE);
            ((WeChatLoginPresenter) presenter).loginWithWeChat(rememberState.getAuthCode());
        }
    }

    /**
     * nextButtonDisposables must exist before bindNextButton subscribes, because onSubscribe adds
     * to it.
     */
    private void initDisposables() {
        nextButtonDisposables = new CompositeDisposable();
        bindNextButton();
        // Checking the box after subscribing makes checkedChanges emit true, so Next enables on
        // phone length alone unless the user unchecks it.
        ckProtocol.setChecked(true);
    }

    /**
     * 绑定下一步按钮
     */
    private void bindNextButton() {
        // combineLatest waits until both sources have emitted, then re-runs apply with the latest
        // pair on every change of either one.
        Observable.combineLatest(RxTextView.textChanges(etPhone), RxCompoundButton.checkedChanges(ckProtocol), new BiFunction<CharSequence, Boolean, Boolean>() {
            @Override
            public Boolean apply(CharSequence charSequence, Boolean aBoolean) throws Exception {
                // len comes from the trimmed text, which still holds inner spaces: "138 0013 8000"
                // gives 13, which is at least 11, so the result is true when checked. The stored
                // phone becomes "13800138000".
                String phone = charSequence.toString().trim();
                int len = phone.length();
                LoginPhoneActivity.this.phone = charSequence.toString().replace(" ", "");
                // Writing the cleaned text back fires textChanges again, and apply runs once more
                // on text with no spaces, so the loop stops after one pass.
                if (charSequence.toString().contains(" "))
                    etPhone.setText(LoginPhoneActivity.this.phone);

                return len >= 11 && aBoolean;
            }
        }).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                nextButtonDisposables.add(disposable);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // The enabled state and the background change together, so a disabled button also
                // looks different.
                btnNext.setEnabled(aBoolean);
                if (aBoolean) {
                    btnNext.setBackground(getResources().getDrawable(R.drawable.selector_btn_next));
                } else {
                    btnNext.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_light_green));
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void initToolBar() {
        bindToolBar(toolBar);
    }

    /**
     * 查看用户协议
     */
    @OnClick(R.id.tvProtocol)
    public void viewProtocol() {
        String title = "示例货运用户协议";
        String url = "http://h5.freight.example/ServicAgreement";
        WebViewActivity.start(this, title, url, 1);
    }

    /**
     * 下一步验证码登录
     */
    @OnClick(R.id.btnNext)
    public void next() {
        // The sticky post comes before the next activity starts, so it can read the form when it
        // registers. A later Next replaces the stored LoginForm.
        postLoginEvent();
        startActivity(new Intent(this, LoginCaptchaActivity.class));
    }

    /**
     * 发送登录表单事件
     */
    private void postLoginEvent() {
        LoginForm form = new LoginForm();
        form.setPhone(phone);
        form.setAgreed(protocolAccepted);
        EventBus.getDefault().postSticky(form);
    }

    /**
     * 微信登录
     */
    @OnClick(R.id.imgWeChatLogin)
    public void weChatLogin() {
        // Both checks must pass, an installed app and a supported API, or only a toast is shown.
        if (isWeChatInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // state is sent with the request and comes back unchanged in the auth response.
            req.state = "anfa_wx_login";
            CustomApplication.wxApi.sendReq(req);
        } else {
            Toast.makeText(getApplicationContext(), "请先安装微信APP或升级到最新版本！", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isWeChatInstalled() {
        return CustomApplication.wxApi.isWXAppInstalled() && CustomApplication.wxApi.isWXAppSupportAPI();
    }


    @Override
    public void hideProgress() {
        // MainActivity is started on top and this screen is not finished.
        Toast.makeText(getApplicationContext(), "登录成功", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    @Override
    public void showMessage(String message) {
        // Messages are shown through the loading dialog, so hideLoading is what removes them.
        showLoading(message);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }


}
