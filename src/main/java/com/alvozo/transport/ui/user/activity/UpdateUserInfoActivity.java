/*
 * Lets the signed-in user change one profile value through UserInfoPresenter, which answers via
 * the UserInfoContract.View callbacks. initData reads the "type" and "defaultValue" extras, and
 * setupByType reveals the matching views; taps reach onViewClicked, which either submits directly
 * or advances the mobile change. That change is a state machine in verifyStep shared by
 * onViewClicked and the callbacks: step 1 reveals the old-number code field, step 2 asks the
 * presenter to check that code, showCodeVerified sets step 3, and step 3 submits both numbers and
 * codes. Send-code buttons count down through an RxJava Flowable whose Subscription is held, so a
 * newer countdown or onDestroy cancels it.
 */
package com.alvozo.transport.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.bean.UpdateUserInfoRequestParam;
import com.alvozo.transport.bean.UserInfoBean;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.alvozo.transport.ui.user.contract.UserInfoContract;
import com.alvozo.transport.ui.user.entity.UserInfoUpdatedEvent;
import com.alvozo.transport.ui.user.presenter.UserInfoPresenter;
import com.alvozo.transport.util.UserPrefs;
import com.alvozo.transport.view.EditTextWithDel;
import com.alvozo.transport.view.ToolBarView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscription;

/**
 * One screen handles three edits, chosen by the "type" extra: 1 for nickname, 2 for sex, 3 for
 * mobile number. The View callbacks below move each edit forward.
 */
public class UpdateUserInfoActivity extends BaseMvpActivity implements UserInfoContract.View {

    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.et_nickname)
    EditTextWithDel etNickname;
    @BindView(R.id.cl_male)
    ConstraintLayout clMale;
    @BindView(R.id.cl_women)
    ConstraintLayout clWomen;
    @BindView(R.id.iv_male)
    ImageView ivMale;
    @BindView(R.id.iv_women)
    ImageView ivWomen;

    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.cl_capcha)
    ConstraintLayout clCapcha;
    @BindView(R.id.et_new_mobile)
    EditTextWithDel etNewMobile;
    @BindView(R.id.et_capcha)
    EditText etCapcha;
    @BindView(R.id.btn_send_captcha)
    Button btnSendCaptcha;
    @BindView(R.id.btn_update_mobile)
    Button btnUpdateMobile;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.et_new_capcha)
    EditText etNewCapcha;
    @BindView(R.id.cl_new_capcha)
    ConstraintLayout clNewCapcha;
    @BindView(R.id.btn_send_new_captcha)
    Button btnSendNewCaptcha;

    /**
     * The chosen mode from the "type" extra, read once in initData; setupByType and onViewClicked
     * both switch on it.
     */
    private int updateType;
    //更换电话所处的步骤,默认是1首先验证老的手机号,然后是验证新的手机号,最后一部是提交保存
    private int verifyStep = 1;
    //性别
    private String sex = "2";
    /**
     * Holds the "defaultValue" extra, which is null when start got an empty value, since start
     * then omits the extra.
     */
    private String defaultValue = "";
    /**
     * The running countdown, if any; onSubscribe in startCountdown cancels and replaces it, and
     * onDestroy cancels it.
     */
    private Subscription countdownSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_user_info;
    }

    /**
     * The "type" extra selects the mode; an empty defaultValue is not stored, so initData reads
     * null for it.
     */
    public static void start(Activity activity, int type, String defaultValue) {
        Intent intent = new Intent(activity, UpdateUserInfoActivity.class);
        intent.putExtra("type", type);
        if (!TextUtils.isEmpty(defaultValue)) {
            intent.putExtra("defaultValue", defaultValue);
        }
        activity.startActivity(intent);
    }

    /**
     * onViewClicked and the submit methods cast the inherited presenter to UserInfoPresenter,
     * relying on this factory's return type.
     */
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolBar();
        if (getIntent() != null) {
            // A missing "type" extra defaults to 1, the nickname mode.
            updateType = getIntent().getIntExtra("type", 1);
            defaultValue = getIntent().getStringExtra("defaultValue");
        }
        // Must follow the extra reads, because it switches on updateType and uses defaultValue.
        setupByType();
    }

    private void setupByType() {
        // Only the chosen mode's views are made visible here; any other type value reveals none of
        // them.
        switch (updateType) {

            case 1:
                toolBar.setTitle("修改昵称");
                tvComplete.setVisibility(View.VISIBLE);
                etNickname.setVisibility(View.VISIBLE);
                etNickname.setText(TextUtils.isEmpty(defaultValue) ? "" : defaultValue);
                break;
            case 2:
                tvComplete.setVisibility(View.VISIBLE);
                toolBar.setTitle("设置性别");
                clMale.setVisibility(View.VISIBLE);
                clWomen.setVisibility(View.VISIBLE);
                // sex takes the passed value as is: "0" checks women, "1" checks male, and
                // anything else, including null, leaves both checkmarks hidden; submitSex then
                // refuses null, empty or "2" until the user taps a choice.
                sex = defaultValue;
                if ("0".equals(sex)) {
                    ivWomen.setVisibility(View.VISIBLE);
                } else if ("1".equals(sex)) {
                    ivMale.setVisibility(View.VISIBLE);
                }
                break;

            case 3:
                toolBar.setTitle("修改手机号");
                showMobileViews();
                String mobile = UserPrefs.getInstance().getUserPhone();
                // Only an 11-character number is masked: 12345678901 becomes 123****8901, keeping
                // the first three and last four characters; any other length is shown unchanged.
                if (mobile.length() == 11) {
                    String centerMobile = mobile.substring(3, 7);
                    String properties = "****";
                    mobile = mobile.substring(0, 3) + properties + mobile.substring(7);
                }
                tvMobile.setText(mobile);
                // The step-2 button depends only on the old-number code: 3 characters keep it
                // disabled with the light background, while 4 or more enable it.
                etCapcha.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (editable.length() >= 4) {
                            btnUpdateMobile.setEnabled(true);
                            btnUpdateMobile.setBackground(getResources().getDrawable(R.drawable.selector_btn_next));
                        } else {
                            btnUpdateMobile.setEnabled(false);
                            btnUpdateMobile.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_light_green));
                        }
                    }
                });

                // The send-new-code button becomes clickable only when the new number has exactly
                // 11 characters. The confirm button needs that 11-character number plus a new code
                // of 4 or more characters; the watcher on etNewCapcha applies the same test, so
                // whichever field changes last decides.
                etNewMobile.setTextChangedListener(new EditTextWithDel.OnTextChangedListener() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() == 11) {
                            btnSendNewCaptcha.setTextColor(getResources().getColor(R.color.colorBlue_4bc3ff));
                            btnSendNewCaptcha.setClickable(true);
                        } else {
                            btnSendNewCaptcha.setTextColor(getResources().getColor(R.color.textColorHint));
                            btnSendNewCaptcha.setClickable(false);
                        }
                        String etNewCapcha = UpdateUserInfoActivity.this.etNewCapcha.getText().toString();
                        if (s.length() == 11 && etNewCapcha.length() >= 4) {
                            btnUpdateMobile.setEnabled(true);
                            btnUpdateMobile.setBackground(getResources().getDrawable(R.drawable.selector_btn_next));
                        } else {
                            btnUpdateMobile.setEnabled(false);
                            btnUpdateMobile.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_light_green));
                        }
                    }
                });

                etNewCapcha.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String newPhone = etNewMobile.getText().toString();
                        if (editable.length() >= 4 && newPhone.length() == 11) {
                            btnUpdateMobile.setEnabled(true);
                            btnUpdateMobile.setBackground(getResources().getDrawable(R.drawable.selector_btn_next));
                        } else {
                            btnUpdateMobile.setEnabled(false);
                            btnUpdateMobile.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_light_green));
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Shows the views common to every mobile step; the code fields appear later as verifyStep
     * advances.
     */
    private void showMobileViews() {
        tvMobile.setVisibility(View.VISIBLE);
        btnUpdateMobile.setVisibility(View.VISIBLE);
        tvTips.setVisibility(View.VISIBLE);
    }

    public void initToolBar() {
        if (toolBar != null) {
            toolBar.setOnBackClickListener(this);
        }
    }

    @Override
    public void showUserInfoUpdated() {
        // Runs when an update succeeds. After a mobile change (step 3), the session is logged out
        // and MainActivity is reopened with isRelogin. Other edits post a UserInfoUpdatedEvent on
        // EventBus and close the screen.
        if (verifyStep == 3) {
            Toast.makeText(getApplicationContext(), "修改成功,请重新登录！", Toast.LENGTH_SHORT).show();
            UserPrefs.getInstance().logout();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("isRelogin", true);
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(), "修改成功！", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new UserInfoUpdatedEvent());
            finish();
        }
    }

    @Override
    public void showRefreshing() {


    }
    @Override
    public void showCodeCheckError(String msg) {

    }

    /**
     * Shows the presenter's error text only when it is non-empty; an empty or null message shows
     * nothing.
     */
    @Override
    public void showUpdateError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
    }

    @Override
    public void finishRefreshing() {
    }

    /**
     * Picks the button to count down by verifyStep. In step 2 the code went to the stored number,
     * so btnSendCaptcha counts; in any other step it is btnSendNewCaptcha, matching the step-3
     * send. Each countdown lasts 60 seconds.
     */
    @Override
    public void showCodeSent() {
        Toast.makeText(getApplicationContext(), "验证码已发送，请注意查收！", Toast.LENGTH_SHORT).show();
        if (verifyStep == 2) {
            startCountdown(btnSendCaptcha, 60);
        } else {
            startCountdown(btnSendNewCaptcha, 60);
        }
    }

    @Override
    public void showCodeSendError(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called after the presenter accepts the old-number code. It sets step 3, disables the confirm
     * button until the new-number watchers enable it, and swaps the old-number views for the new
     * ones; hiding the row leaves etCapcha's text in place, and step 3 sends that text again.
     */
    @Override
    public void showCodeVerified() {
        verifyStep = 3;
        btnUpdateMobile.setEnabled(false);
        btnUpdateMobile.setText("确认更换");
        etNewMobile.setVisibility(View.VISIBLE);
        clNewCapcha.setVisibility(View.VISIBLE);
        tvMobile.setVisibility(View.INVISIBLE);
        clCapcha.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showMessage(String msg) {
        // This calls the one-argument showLoading from the base class.
        showLoading(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @OnClick({R.id.tv_complete, R.id.cl_male, R.id.cl_women, R.id.btn_send_captcha, R.id.btn_update_mobile, R.id.btn_send_new_captcha})
    public void onViewClicked(View view) {
        // tv_complete submits only for types 1 and 2; the mobile mode submits through
        // btn_update_mobile instead.
        switch (view.getId()) {
            case R.id.tv_complete:
                switch (updateType) {
                    case 1:
                        submitNickname();
                        break;
                    case 2:
                        submitSex();
                        break;
                    default:
                        break;
                }
                break;
            // Tapping a gender row sets sex to "1" for male or "0" for women and shows only that
            // row's checkmark.
            case R.id.cl_male:
                ivMale.setVisibility(View.VISIBLE);
                ivWomen.setVisibility(View.GONE);
                sex = "1";
                break;
            case R.id.cl_women:
                ivMale.setVisibility(View.GONE);
                ivWomen.setVisibility(View.VISIBLE);
                sex = "0";
                break;
            // sendVerifyCode sends a code to the given number here. Its success arrives in
            // showCodeSent, which starts the countdown.
            case R.id.btn_send_captcha:
                ((UserInfoPresenter) presenter).sendVerifyCode(UserPrefs.getInstance().getUserPhone());
                break;
            case R.id.btn_send_new_captcha:
                // The number is sent as typed; the watcher on etNewMobile keeps this button
                // clickable only at 11 characters.
                String phone = etNewMobile.getText().toString();
                ((UserInfoPresenter) presenter).sendVerifyCode(phone);
                break;
            case R.id.btn_update_mobile:
                // Step 1 makes no request: it reveals the old-number code row and disables the
                // button until that field's watcher sees 4 or more characters.
                if (verifyStep == 1) {
                    verifyStep = 2;
                    clCapcha.setVisibility(View.VISIBLE);
                    btnUpdateMobile.setEnabled(false);
                    btnUpdateMobile.setText("立即验证");
                    // The light background matches the disabled look the watchers use, until a
                    // watcher swaps in the normal selector.
                    btnUpdateMobile.setBackgroundResource(R.drawable.shape_rectangle_light_green);
                } else if (verifyStep == 2) {
                    //先检查老的手机号及验证码是否正确，如果错误，提示
                    String oldCapcha = etCapcha.getText().toString();

                    // Step 2 sends only the stored number and its code. showCodeVerified is what
                    // moves the screen on to step 3.
                    UpdateUserInfoRequestParam userInfoRequestParam = new UpdateUserInfoRequestParam();
                    userInfoRequestParam.setMobile(UserPrefs.getInstance().getUserPhone());
                    userInfoRequestParam.setValidSmsCode(oldCapcha);
                    ((UserInfoPresenter) presenter).checkSmsCode(userInfoRequestParam);
                } else if (verifyStep == 3) {
                    // Step 3 sends both numbers and both codes together. On success,
                    // showUserInfoUpdated sees verifyStep 3 and logs out.
                    UpdateUserInfoRequestParam userInfoRequestParam = new UpdateUserInfoRequestParam();
                    userInfoRequestParam.setMobile(UserPrefs.getInstance().getUserPhone());
                    userInfoRequestParam.setNewMobile(etNewMobile.getText().toString());
                    // etCapcha still holds the step-2 code, since showCodeVerified only hid its
                    // row.
                    userInfoRequestParam.setValidSmsCode(etCapcha.getText().toString());
                    userInfoRequestParam.setNewValidSmsCode(etNewCapcha.getText().toString());
                    ((UserInfoPresenter) presenter).updateUserInfo((userInfoRequestParam));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Counts a button down from seconds to 1, one value per second, with the sleeping loop on an
     * io thread and the text updates on the main thread. With 60, the button shows 重新发送(60)
     * through 重新发送(1) over about a minute, then the plain label, and it becomes clickable again.
     */
    private void startCountdown(final Button button, final int seconds) {
        Flowable
                .create(new FlowableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(FlowableEmitter<Integer> emitter) throws Exception {
                        // The loop checks for cancellation each second, and an interrupted sleep
                        // returns at once, so a cancelled countdown stops emitting.
                        for (int i = seconds; i > 0 && !emitter.isCancelled(); i--) {
                            emitter.onNext(i);
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                return;
                            }
                        }

                        emitter.onComplete();
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // Runs when the chain is subscribed, so the button is unclickable before
                        // the first value appears.
                        button.setClickable(false);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FlowableSubscriber<Integer>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Only one countdown runs at a time: starting another cancels the previous
                        // one.
                        if (countdownSubscription != null) {
                            countdownSubscription.cancel();
                        }
                        countdownSubscription = s;
                        // The request covers every value the loop can emit, so no further requests
                        // are needed.
                        s.request(seconds + 1);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        button.setText("重新发送(" + integer + ")");
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                        button.setText("重新发送");
                        button.setClickable(true);
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops ticks from reaching the buttons of a destroyed
        // screen.
        if (countdownSubscription != null) {
            countdownSubscription.cancel();
        }
        super.onDestroy();
    }

    /**
     * 提交性别
     */
    private void submitSex() {
        // "2" is the field's initial value, so it, null and empty all mean no gender has been
        // chosen.
        if (TextUtils.isEmpty(sex) || sex.equals("2")) {
            Toast.makeText(getApplicationContext(), "请选择性别!", Toast.LENGTH_SHORT).show();
        } else {

            UpdateUserInfoRequestParam userInfoRequestParam = new UpdateUserInfoRequestParam();
            userInfoRequestParam.setSex(String.valueOf(sex));

            ((UserInfoPresenter) presenter).updateUserInfo(userInfoRequestParam);
        }
    }

    /**
     * 提交昵称
     */
    private void submitNickname() {
        // Trimming makes a whitespace-only name count as empty, and the trimmed name is what gets
        // sent.
        String nickname = etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            Toast.makeText(getApplicationContext(), "请输入昵称!", Toast.LENGTH_SHORT).show();
        } else {
            UpdateUserInfoRequestParam userInfoRequestParam = new UpdateUserInfoRequestParam();
            userInfoRequestParam.setNickname(nickname);

            ((UserInfoPresenter) presenter).updateUserInfo(userInfoRequestParam);

        }
    }
}
