/*
 * Runs a phone-number login screen whose single input field switches between a numeric code mode
 * and a password mode. The company or individual choice is kept in shared preferences. The login
 * button enables only when the phone and code fields are both filled. It submits through
 * LoginPresenter either a code login or, when a LoginForm event set WeChat mode, a phone binding,
 * each with the current location value. Requesting a code runs a 60-second countdown on the send
 * button on an io thread; the countdown is cancelled when a new one starts or the screen is
 * destroyed. The presenter reports back through the LoginView callbacks, which show toasts and, on
 * success, open MainActivity.
 */
package com.alvozo.transport.ui.login.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.application.CustomApplication;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.ui.home.event.LocationInfo;
import com.alvozo.transport.ui.login.contract.LoginContract;
import com.alvozo.transport.ui.login.event.LoginForm;
import com.alvozo.transport.ui.login.presenter.LoginPresenter;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.alvozo.transport.ui.webview.WebViewActivity;
import com.alvozo.transport.util.ActivityStackManager;
import com.alvozo.transport.util.PhoneNumberValidator;
import com.alvozo.transport.util.ToastUtils;
import com.alvozo.transport.util.UserPrefs;
import com.alvozo.transport.view.ToolBarView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Subscription;

/**
 * Acts as the TextWatcher for both the phone and code fields, and as the LoginView that
 * LoginPresenter calls back.
 */
public class LoginActivity extends BaseMvpActivity implements TextWatcher, LoginContract.LoginView {
    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.btnLogin)
    TextView btnLogin;
    @BindView(R.id.linWeChat)
    LinearLayout linWeChat;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.etCapcha)
    EditText etCapcha;
    /**
     * Bound to the tv_login_code view, which is both the send-code trigger and the countdown
     * display.
     */
    @BindView(R.id.tv_login_code)
    TextView btnSendCaptcha;
    @BindView(R.id.rbtn_login_company)
    RadioButton rbtnLoginCompany;
    @BindView(R.id.rbtn_login_individual)
    RadioButton rbtnLoginIndividual;
    @BindView(R.id.rg_login)
    RadioGroup rgLogin;
    @BindView(R.id.et_login_mobile)
    EditText etLoginMobile;
    @BindView(R.id.tv_login_passlogin)
    TextView tvLoginPasslogin;
    @BindView(R.id.tv_login_codelogin)
    TextView tvLoginCodelogin;
    @BindView(R.id.tv_login_forget_password)
    TextView tvLoginForgetPassword;
    @BindView(R.id.ll_login_codelogin)
    LinearLayout llLoginCodelogin;
    @BindView(R.id.tv_login_agreement)
    TextView tvLoginAgreement;
    @BindView(R.id.tv_login_wechat)
    TextView tvLoginWechat;

    /**
     * Phone number from the last LoginForm event; the login click reads the phone field instead.
     */
    private String phone;
    /**
     * Third argument to bindPhone and loginWithCode. It starts as the default city code from
     * UserPrefs and is replaced by the address of each later LocationInfo event.
     */
    private String location;
    /**
     * True when the last LoginForm had isAgreed() set. It switches the login click from
     * loginWithCode to bindPhone and shows the WeChat block instead of the logo.
     */
    private boolean wechatLogin = false;
    /**
     * Subscription of the running countdown, kept so that a new countdown or onDestroy can cancel
     * it; null until the first countdown subscribes.
     */
    private Subscription countdownSubscription;

    /**
     * Returns the presenter for this screen, made by createLoginPresenter with this activity as its
     * view.
     */
    @Override
    public BasePresenter createPresenter() {
        return createLoginPresenter();
    }

    /**
     * Sets up the toolbar, the agreement text rendered from HTML in a string resource, the saved
     * user type, the listeners, and then the starting location.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        bindToolBar(toolBar);
        tvLoginAgreement.setText(Html.fromHtml(getString(R.string.text_login_user_agreement)));
        // The user type is a boolean that the radio-group listener writes, true for company and
        // false for individual. With nothing saved, the default false checks individual.
        SharedPreferences sp = getSharedPreferences("user_type_name", MODE_PRIVATE);
        boolean b = sp.getBoolean("user_type", false);
        if (b == true) {
            rbtnLoginCompany.setChecked(true);
        } else {
            rbtnLoginIndividual.setChecked(true);
        }

        // Listeners are attached after the radio restore, so checking the saved button above does
        // not fire the group listener and write the same value back.
        initListeners();
        location = UserPrefs.getInstance().getDefaultCityCode();
    }

    /**
     * Both fields share this activity as their text watcher, so typing in either one re-checks the
     * login button. Each radio change is persisted at once with apply.
     */
    private void initListeners() {

        etLoginMobile.addTextChangedListener(this);
        etCapcha.addTextChangedListener(this);
        rgLogin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the two radio buttons fall through without writing anything.
                switch (checkedId) {
                    case R.id.rbtn_login_company:
                        getSharedPreferences("user_type_name", MODE_PRIVATE).edit().putBoolean("user_type", true).apply();
                        break;
                    case R.id.rbtn_login_individual:
                        getSharedPreferences("user_type_name", MODE_PRIVATE).edit().putBoolean("user_type", false).apply();
                        break;
                }
            }
        });
    }


    /**
     * Delivered on the main thread. A null event is ignored; otherwise its address becomes the
     * location sent with the next login or bind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChangedEvent(LocationInfo info) {
        if (info == null) return;

        this.location = info.getAddress();
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPhoneEvent(LoginForm form) {
        // A LoginForm posted while this screen is registered triggers a captcha send for that
        // phone at once; one left from before it started is dropped in onStart.
        phone = form.getPhone();
        ((LoginPresenter) presenter).sendLoginCode(phone);

        // isAgreed() on the form selects WeChat mode. In that mode the block below shows the
        // WeChat section and hides the logo; otherwise it does the reverse.
        wechatLogin = form.isAgreed();


        if (wechatLogin) {
            linWeChat.setVisibility(View.VISIBLE);
            ivLogo.setVisibility(View.GONE);
        } else {
            linWeChat.setVisibility(View.GONE);
            ivLogo.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onStart() {
        EventBus.getDefault().removeStickyEvent(LoginForm.class);
        super.onStart();
    }

    /**
     * The toolbar up button finishes the top activity through ActivityStackManager and consumes
     * the event; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            ActivityStackManager.getInstance().finishCurrent();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Both fields share this watcher, so it reads both fields rather than the edited text s. For
     * example, a filled phone with an empty code keeps login disabled, and typing the first code
     * character enables it. A field holding only spaces counts as filled.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(etCapcha.getText()) && !TextUtils.isEmpty(etLoginMobile.getText())) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Called after a successful code send. startCountdown cancels any running countdown first, so
     * after a send-code click the countdown restarts from 60 here instead of running twice.
     */
    @Override
    public void showProgress() {
        startCountdown(60);
        Toast.makeText(getApplicationContext(), "已发送手机验证码", Toast.LENGTH_SHORT).show();
    }

    /**
     * The error text is not shown; every send failure gets the same fixed toast.
     */
    @Override
    public void showAccountError(String error) {
        Toast.makeText(getApplicationContext(), "手机验证码发送失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Serves as the login-success signal: it shows a toast, then opens MainActivity.
     */
    @Override
    public void hideProgress() {
        Toast.makeText(getApplicationContext(), "登录成功", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    /**
     * Shows the presenter's message as given; a null or empty message shows nothing.
     */
    @Override
    public void showPasswordError(String error) {
        if (!TextUtils.isEmpty(error))
            Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Counts down on the send button, which stays disabled from subscription until completion.
     * With 60 seconds the label reads 60s, 59s and so on down to 1s, one second apart. About 60
     * seconds after the start it reads the resend text and is enabled again.
     */
    private void startCountdown(final int seconds) {
        // Cancelling the previous run keeps two emitters from writing to the same button.
        if (countdownSubscription != null) {
            countdownSubscription.cancel();
        }

        // Runs when the chain is subscribed, before the first number arrives, so the button is
        // disabled at once.
        Consumer onSubscribeConsumer = new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                btnSendCaptcha.setEnabled(false);
            }
        };

        FlowableSubscriber subscriber = new FlowableSubscriber<Integer>() {

            @Override
            public void onSubscribe(Subscription s) {
                countdownSubscription = s;
                // seconds + 1 covers every value the loop emits, so all of them are requested up
                // front.
                s.request(seconds + 1);
            }

            @Override
            public void onNext(Integer s) {
                btnSendCaptcha.setText(s + "s");
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {
                btnSendCaptcha.setText("重新发送");
                btnSendCaptcha.setEnabled(true);
            }
        };

        // 每秒发射一次剩余秒数，结束后恢复发送按钮
        Flowable.create(new FlowableOnSubscribe<Integer>() {
            // The loop blocks its thread for the whole countdown, so subscribeOn moves it to an io
            // thread, and observeOn brings each value back to the main thread before it touches
            // the button.
            @Override
            public void subscribe(FlowableEmitter<Integer> emitter) throws Exception {
                int count = seconds;
                while (count > 0) {
                    emitter.onNext(count);
                    count--;
                    try {
                        // The sleep follows every value, including 1, so completion comes one
                        // second after the last label.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupted sleep ends the loop without onComplete, so the button
                        // keeps its current label and disabled state.
                        return;
                    }
                }
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(onSubscribeConsumer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Cancels the countdown before the base destroy so that no more numbers reach the button
     * afterwards.
     */
    @Override
    protected void onDestroy() {
        if (countdownSubscription != null) {
            countdownSubscription.cancel();
        }
        super.onDestroy();
    }

    /**
     * Presenter progress messages map onto the loading dialog of the base class.
     */
    @Override
    public void showMessage(String message) {
        showLoading(message);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @OnClick({R.id.btnLogin, R.id.tv_login_code, R.id.tv_login_forget_password, R.id.tv_login_passlogin, R.id.tv_login_codelogin, R.id.tv_login_agreement, R.id.tv_login_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Login sends the phone and code field texts as typed. wechatLogin picks the presenter
            // call, and both calls carry the current location.
            case R.id.btnLogin:
                final String captcha = etCapcha.getText().toString();

                if (wechatLogin)
                    ((LoginPresenter) presenter).bindPhone(etLoginMobile.getText().toString(), captcha, location);
                else {
                    ((LoginPresenter) presenter).loginWithCode(etLoginMobile.getText().toString(), captcha, location);
                }
                break;
            // The countdown starts only for a number that passes PhoneNumberValidator, and it
            // starts before the request is sent. An invalid number only gets a toast asking for a
            // correct phone number.
            case R.id.tv_login_code:
                if (PhoneNumberValidator.isMobileNumber(etLoginMobile.getText().toString())) {
                    startCountdown(60);
                    ((LoginPresenter) presenter).sendLoginCode(etLoginMobile.getText().toString());
                } else {
                    ToastUtils.showToast(LoginActivity.this, "请输入正确的手机号码！");
                }
                break;
            case R.id.tv_login_forget_password:
                startActivity(new Intent(LoginActivity.this, ForgetPasswordFirstActivity.class));
                break;
            // Switches the shared field to code mode: send button and password link shown,
            // code-login link hidden, digits only, at most 6 characters. setFilters replaces the
            // whole filter array, so the 16-character limit of password mode no longer applies.
            case R.id.tv_login_codelogin:
                btnSendCaptcha.setVisibility(View.VISIBLE);
                etCapcha.setHint("请输入验证码");
                llLoginCodelogin.setVisibility(View.GONE);
                tvLoginPasslogin.setVisibility(View.VISIBLE);
                etCapcha.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)}); //最大长度为6
                etCapcha.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            // Password mode mirrors code mode: send button hidden, code-login link shown, masked
            // text input, at most 16 characters.
            case R.id.tv_login_passlogin:
                btnSendCaptcha.setVisibility(View.GONE);
                etCapcha.setHint("请输入密码");
                llLoginCodelogin.setVisibility(View.VISIBLE);
                tvLoginPasslogin.setVisibility(View.GONE);
                etCapcha.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)}); //最大长度为16
                etCapcha.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            // Opens the user agreement page in WebViewActivity.
            case R.id.tv_login_agreement:
                WebViewActivity.start(LoginActivity.this, "迅达物流用户协议", "http://h5.freight.example/ServicAgreement", 1);
                break;
            // WeChat login requires the app to be installed and to support the API; otherwise a
            // toast asks the user to install or update it and the method returns. When both hold,
            // a SendAuth request for the snsapi_userinfo scope, carrying a fixed state string, is
            // sent through the application's shared wxApi.
            case R.id.tv_login_wechat:
                if (!isWeChatAvailable()) {
                    Toast.makeText(getApplicationContext(), "请先安装微信APP或升级到最新版本！", Toast.LENGTH_SHORT).show();
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "anfa_wx_login";
                CustomApplication.wxApi.sendReq(req);
                break;
        }
    }

    /**
     * True only when the app is installed and also supports the API.
     */
    private boolean isWeChatAvailable() {
        return CustomApplication.wxApi.isWXAppInstalled() && CustomApplication.wxApi.isWXAppSupportAPI();
    }

    /**
     * Each call makes a new presenter bound to this activity.
     */
    public LoginPresenter createLoginPresenter() {
        return new LoginPresenter(this);
    }
}
