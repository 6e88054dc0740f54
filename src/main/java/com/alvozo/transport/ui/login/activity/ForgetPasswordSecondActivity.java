/*
 * Second step of the password reset: the user enters a new password twice and submits it. The
 * mobile number, SMS code and member type come from the first step through Intent extras. The
 * activity is its own TextWatcher for both password fields, so one method keeps the submit button
 * in step with them. On step 3 it clears the activity stack, logs out and opens the login screen.
 */
package com.alvozo.transport.ui.login.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.ForgetPasswordRequestBean;
import com.alvozo.transport.ui.login.contract.PasswordResetContract;
import com.alvozo.transport.ui.login.presenter.ForgetPasswordPresenter;
import com.alvozo.transport.util.ActivityStackManager;
import com.alvozo.transport.util.Md5Utils;
import com.alvozo.transport.util.ToastUtils;
import com.alvozo.transport.util.UserPrefs;
import com.alvozo.transport.view.ToolBarView;

public class ForgetPasswordSecondActivity extends BaseMvpActivity implements TextWatcher, PasswordResetContract.PasswordResetView {

    @BindView(R.id.toolbar_forgetsecond)
    ToolBarView toolbar;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.et_forgetsecond_passwork)
    EditText etPasswork;
    @BindView(R.id.et_forgetsecond_confirmpassword)
    EditText etConfirmpassword;
    @BindView(R.id.tv_forgetsecond_submit)
    TextView tvSubmit;
    /**
     * These three values are read from the launching Intent in initData. They are null if the
     * extras were not supplied, and they are passed as they are into the request.
     */
    private String mobile;
    private String smsCode;
    private String memberType;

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
        mobile = getIntent().getStringExtra("mobile");
        smsCode = getIntent().getStringExtra("code");
        memberType = getIntent().getStringExtra("type");
        addTextWatchers();
    }

    private void addTextWatchers() {
        etPasswork.addTextChangedListener(this);
        etConfirmpassword.addTextChangedListener(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password_second;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shared by both password fields, so editing either one re-checks both. Submit is enabled only
     * when neither field is empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(etPasswork.getText()) || TextUtils.isEmpty(etConfirmpassword.getText())) {
            tvSubmit.setEnabled(false);
        } else {
            tvSubmit.setEnabled(true);
        }
    }

    @OnClick(R.id.tv_forgetsecond_submit)
    public void onViewClicked() {
        // The mismatch check runs first, so two different passwords show that toast even if
        // neither one meets the rule.
        if (!etConfirmpassword.getText().toString().equals(etPasswork.getText().toString())) {
            ToastUtils.showToast(this, "两次输入密码不一致，请重新输入");
        } else if(!etPasswork.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,14}$")){
            ToastUtils.showToastById(this, R.string.text_psw_rule);
        }else {
            ForgetPasswordRequestBean forgetPasswordRequestBean=new ForgetPasswordRequestBean();
            forgetPasswordRequestBean.setMobile(mobile);
            // Both fields are hashed with Md5Utils before sending, so the request never carries
            // the plain password.
            forgetPasswordRequestBean.setPassword(Md5Utils.md5(etPasswork.getText().toString()));
            forgetPasswordRequestBean.setPasswordSure(Md5Utils.md5(etConfirmpassword.getText().toString()));
            forgetPasswordRequestBean.setSmsCode(smsCode);
            forgetPasswordRequestBean.setMemberType(memberType);
            ((ForgetPasswordPresenter) presenter).submitForgetPassword(forgetPasswordRequestBean);
        }
    }


    @Override
    public void onStepResult(int step) {
        // Step 3 clears the activity stack, then logs out the stored user, then opens
        // LoginActivity. Other step values are ignored on this screen.
        if (step == 3) {
            ActivityStackManager.getInstance().finishAll();
            UserPrefs.getInstance().logout();
            openActivity(LoginActivity.class);
        }
    }

    @Override
    public void showMessage(String msg) {
        // An empty message starts the loading dialog, and any other text becomes a toast.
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
}
