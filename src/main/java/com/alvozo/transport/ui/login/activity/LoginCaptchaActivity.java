/*
 * Runs the code-entry step of login for a phone number that arrives in a sticky LoginForm event.
 * On that event it asks LoginPresenter to send a code, shows the number in a tip, and picks the
 * WeChat-binding or plain layout from the form's isAgreed(). The login button enables once at
 * least four characters are typed, and it calls bindPhone or loginWithCode with the stored phone,
 * the code and the location. The resend button starts a 60-second countdown. While a countdown
 * runs the button is not clickable, and showProgress checks that flag before starting another one.
 */
package com.alvozo.transport.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.ui.login.contract.LoginContract;
import com.alvozo.transport.ui.login.event.LoginForm;
import com.alvozo.transport.ui.login.presenter.LoginPresenter;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.alvozo.transport.ui.home.event.LocationInfo;
import com.alvozo.transport.util.ActivityStackManager;
import com.alvozo.transport.util.UserPrefs;
import com.alvozo.transport.view.ToolBarView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Subscription;

/**
 * Acts as the LoginView that LoginPresenter reports to.
 */
public class LoginCaptchaActivity extends BaseMvpActivity implements LoginContract.LoginView {

    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.etCapcha)
    EditText etCapcha;
    @BindView(R.id.btnSendCaptcha)
    Button btnSendCaptcha;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.linWeChat)
    LinearLayout linWeChat;
    @BindView(R.id.imgLogo)
    TextView imgLogo;
    @BindView(R.id.lin_logo)
    LinearLayout linLogo;

    /**
     * Set only by onPhoneEvent. Resend and login both use it, since this screen has no phone
     * field.
     */
    private String phone;
    /**
     * Starts as the default city code and is replaced by the address of later LocationInfo events;
     * it is sent with login and bind.
     */
    private String location;
    /**
     * Follows isAgreed() of the last LoginForm and makes login call bindPhone instead of
     * loginWithCode.
     */
    private boolean wechatLogin = false;
    /**
     * Set when a countdown subscribes; onDestroy cancels it.
     */
    private Subscription countdownSubscription;

    @Override
    public BasePresenter createPresenter() {
        return createLoginPresenter();
    }

    /**
     * Binds the toolbar and the field listener, then takes the starting location from UserPrefs; a
     * later LocationInfo event overrides it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();

        location = UserPrefs.getInstance().getDefaultCityCode();
    }

    /**
     * 获取locationUpdateEvent事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChangedEvent(LocationInfo event){
        // A null event is ignored; otherwise its address is used in the next login call.
        if (event == null) return;

        this.location = event.getAddress();
    }

    /**
     * 接收手机号事件：发送验证码、显示提示并切换微信绑定界面
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPhoneEvent(LoginForm event){
        // The code is requested as soon as the event arrives, so the send-success callback
        // showProgress starts the first countdown.
        phone = event.getPhone();
        ((LoginPresenter) presenter).sendLoginCode(phone);
        showPhoneTips(phone);

        wechatLogin = event.isAgreed();

        // WeChat mode shows linWeChat and hides the logo block; plain mode does the reverse.
        if (wechatLogin) {
            linWeChat.setVisibility(View.VISIBLE);
            linLogo.setVisibility(View.GONE);
        } else {
            linWeChat.setVisibility(View.GONE);
            linLogo.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The string resource is a format whose argument receives the phone number wrapped in a font
     * tag. Html.fromHtml turns the tag into colour, so the number appears green inside the tip.
     */
    private void showPhoneTips(String phoneNumber) {
        String text = getResources().getString(R.string.text_captcha_already_send);
        String format = String.format(text, "<font color='#5bb444'>" + phoneNumber + "</font>");
        tvTips.setText(Html.fromHtml(format));
    }

    /**
     * Called from initData; the toolbar is bound before the listeners are attached.
     */
    private void initViews() {
        bindToolBar(toolBar);

        initListeners();
    }

    private void initListeners() {
        etCapcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Login enables from four typed characters. With 3 characters the button is disabled
            // and uses the light-green shape; with 4 or more it is enabled and uses the
            // next-button selector. No upper bound is checked here.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() < 4) {
                    btnLogin.setEnabled(false);
                    btnLogin.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_light_green));
                } else {
                    btnLogin.setEnabled(true);
                    btnLogin.setBackground(getResources().getDrawable(R.drawable.selector_btn_next));
                }
            }
        });
    }

    /**
     * The countdown starts before the request, so the button is already unclickable when
     * showProgress runs, and that callback does not start a second countdown.
     */
    @OnClick(R.id.btnSendCaptcha)
    public void sendCaptcha() {
        startCountdown(60);
        ((LoginPresenter) presenter).sendLoginCode(phone);
    }

    @OnClick(R.id.btnLogin)
    public void login() {
        // The code is sent as typed, with no check beyond the four-character enable rule.
        final String captcha = etCapcha.getText().toString();

        if (wechatLogin)
            ((LoginPresenter) presenter).bindPhone(phone, captcha, location);
        else
            ((LoginPresenter) presenter).loginWithCode(phone, captcha, location);
    }

    /**
     * The up button finishes the top activity through ActivityStackManager and consumes the item;
     * other items go to the superclass.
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
        return R.layout.activity_login_captcha;
    }

    @Override
    public void showProgress() {
        // A successful send starts the 60-second countdown unless one is already running, and
        // shows the sent toast.
        if (btnSendCaptcha.isClickable())
            startCountdown(60);
        Toast.makeText(getApplicationContext(), "已发送手机验证码", Toast.LENGTH_SHORT).show();
    }

    /**
     * On a send failure, the given error text is replaced by a fixed toast.
     */
    @Override
    public void showAccountError(String error) {
        Toast.makeText(getApplicationContext(), "手机验证码发送失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * On login or bind success, a toast is shown and MainActivity is started.
     */
    @Override
    public void hideProgress() {
        Toast.makeText(getApplicationContext(), "登录成功", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    @Override
    public void showPasswordError(String error) {
        // Null or empty messages are skipped.
        if (!TextUtils.isEmpty(error))
            Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
    }


    /**
     * Marks a running countdown by setClickable(false) and a gray background, leaving setEnabled
     * unchanged; showProgress reads that clickable flag. With 60 seconds the label goes from
     * resend (60) to resend (1), one second apart. The button then reads resend and turns green
     * and clickable again.
     */
    private void startCountdown(final int seconds) {

        // Runs at subscription, before the first value, so the button turns gray and unclickable
        // at once.
        Consumer onSubscribeConsumer = new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                btnSendCaptcha.setClickable(false);
                btnSendCaptcha.setBackgroundResource(R.drawable.btn_captcha_gray);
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
                btnSendCaptcha.setText("重新发送(" + s + ")");
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {
                btnSendCaptcha.setText("重新发送");
                btnSendCaptcha.setClickable(true);
                btnSendCaptcha.setBackgroundResource(R.drawable.btn_captcha_green);
            }
        };

        // 每秒发射一次剩余秒数，结束后恢复发送按钮
        Flowable.create(new FlowableOnSubscribe<Integer>() {
            // The loop blocks its thread for the whole countdown, so it runs on an io thread, and
            // observeOn hands each value to the main thread before it touches the button.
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
                        // An interrupted sleep ends without onComplete, so the button stays gray
                        // and unclickable.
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
     * Cancels the countdown before the base destroy, so that no label update reaches the button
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
     * Loading messages go to the dialog of the base class.
     */
    @Override
    public void showMessage(String message) {
        showLoading(message);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Creates the presenter that createPresenter returns, with this screen as its view.
     */
    public LoginPresenter createLoginPresenter() {
        return new LoginPresenter(this);
    }
}
