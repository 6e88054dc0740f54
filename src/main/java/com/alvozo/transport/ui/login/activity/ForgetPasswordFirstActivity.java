/*
 * First step of the password reset: the user picks an account type, enters a mobile number,
 * requests a verification code and submits the code. The screen talks to ForgetPasswordPresenter
 * and reacts through onStepResult. Step 1 locks the mobile field and starts the countdown on the
 * code button. Step 2 opens ForgetPasswordSecondActivity with the code, the mobile number and a
 * type code chosen from the radio buttons, then closes this screen. Text watchers enable the code
 * button only when the field holds 11 characters, and enable submit only when both fields are
 * filled.
 */
package com.alvozo.transport.ui.login.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.ui.login.contract.PasswordResetContract;
import com.alvozo.transport.ui.login.presenter.ForgetPasswordPresenter;
import com.alvozo.transport.util.PhoneNumberValidator;
import com.alvozo.transport.util.ToastUtils;
import com.alvozo.transport.view.TextCountDownTimer;
import com.alvozo.transport.view.ToolBarView;

public class ForgetPasswordFirstActivity extends BaseMvpActivity implements PasswordResetContract.PasswordResetView {


    @BindView(R.id.toolbar_forgetfirst)
    ToolBarView toolbar;
    @BindView(R.id.rbtn_forgetfirst_company)
    RadioButton rbtnForgetfirstCompany;
    @BindView(R.id.rbtn_forgetfirst_individual)
    RadioButton rbtnForgetfirstIndividual;
    @BindView(R.id.rg_forgetfirst)
    RadioGroup rgForgetfirst;
    @BindView(R.id.et_forgetfirst_mobile)
    EditText etMobile;
    @BindView(R.id.tv_forgetfirst_code)
    TextView tvCode;
    @BindView(R.id.et_forgetfirst_code)
    EditText etCode;
    @BindView(R.id.tv_forgetfirst_submit)
    TextView tvSubmit;
    /**
     * Created once in initData, so onStepResult can start it and onDestroy can cancel it.
     */
    private TextCountDownTimer countDownTimer;
    /**
     * Set when a code is requested, so the submitted number is the one the code was sent to. It
     * stays null until then.
     */
    private String mobile;


    @Override
    public BasePresenter createPresenter() {
        return createForgetPasswordPresenter();
    }

    public ForgetPasswordPresenter createForgetPasswordPresenter() {
        return new ForgetPasswordPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setOnBackClickListener(this);
        // The timer gets the code button to update, a string resource and the mobile field, along
        // with the two values 60 * 1000 = 60000 and 1000.
        countDownTimer = new TextCountDownTimer(60 * 1000,
                1000, tvCode, R.string.txt_getMsgCode_validate, etMobile);
        SharedPreferences sharedPreferences = getSharedPreferences("user_type_name", MODE_PRIVATE);
        // The stored flag picks the preset radio button. If nothing was ever saved, the false
        // default selects the individual button.
        boolean user_type = sharedPreferences.getBoolean("user_type", false);
        if (user_type) {
            rbtnForgetfirstCompany.setChecked(true);
        } else {
            rbtnForgetfirstIndividual.setChecked(true);
        }
        addTextWatchers();
    }

    private void addTextWatchers() {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only when both the code and the mobile fields are non-empty.
                // This same check also runs from the mobile watcher, so editing either field keeps
                // the button state current.
                if (TextUtils.isEmpty(etCode.getText()) || TextUtils.isEmpty(etMobile.getText())) {
                    tvSubmit.setEnabled(false);
                } else {
                    tvSubmit.setEnabled(true);
                }
            }
        });
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is the only test here. For example, "1380013800" (10 characters)
                // disables the code button and adding one more digit enables it. Full validity is
                // checked on click.
                if (s.length() == 11) {
                    tvCode.setEnabled(true);
                } else {
                    tvCode.setEnabled(false);
                }
                if (TextUtils.isEmpty(etCode.getText()) || TextUtils.isEmpty(etMobile.getText())) {
                    tvSubmit.setEnabled(false);
                } else {
                    tvSubmit.setEnabled(true);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password_first;
    }

    /**
     * Both clickable views route here and are told apart by id.
     */
    @OnClick({R.id.tv_forgetfirst_code, R.id.tv_forgetfirst_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forgetfirst_code:
                // An invalid number shows a toast and returns without changing the stored mobile
                // or calling the presenter.
                if (!PhoneNumberValidator.isValidPhoneNumber(etMobile.getText().toString())) {
                    ToastUtils.showToast(this, "您输入的手机号码有误，请重新输入！");
                    return;
                }
                // The trimmed number is kept for step 2 and for submit.
                mobile = etMobile.getText().toString().trim();
                ((ForgetPasswordPresenter) presenter).sendVerifyCode(etMobile.getText().toString());
                break;
            case R.id.tv_forgetfirst_submit:
                // If no code was requested on this screen, mobile is still null, so the current
                // field text is used instead.
                if (TextUtils.isEmpty(mobile)) {
                    mobile = etMobile.getText().toString().trim();
                }
                ((ForgetPasswordPresenter) presenter).loginWithPassword(mobile, etCode.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onStepResult(int step) {
        switch (step) {
            // Step 1: the code was sent. The mobile field is disabled so the number can no longer
            // differ from the one the code went to.
            case 1:

                ToastUtils.showToast(this, "验证码发送成功！");
                etMobile.setEnabled(false);
                countDownTimer.start();
                break;
            // Step 2 follows submitting the mobile number and code. The code is read from the
            // field again at this point.
            case 2:
                Intent intent = new Intent(this, ForgetPasswordSecondActivity.class);
                intent.putExtra("code", etCode.getText().toString().trim());
                intent.putExtra("mobile", mobile);
                // A checked company button sends "AF00107" and anything else sends "AF00101". The
                // second screen passes this on as the member type.
                intent.putExtra("type", rbtnForgetfirstCompany.isChecked() ? "AF00107" : "AF00101");
                startActivity(intent);
                // finish removes this screen, so leaving the second step does not return to it.
                finish();
                break;
        }
    }

    @Override
    public void showMessage(String msg) {
        // An empty or null message starts the loading dialog, and any other text is shown as a
        // toast.
        if (TextUtils.isEmpty(msg)) {
            showLoading(null);
        } else {
            ToastUtils.showToast(this, msg);
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the timer from updating the code button after the screen is
        // destroyed. The null check covers a destroy that happens before initData ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
