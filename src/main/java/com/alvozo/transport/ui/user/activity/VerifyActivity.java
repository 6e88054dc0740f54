/*
 * Shows the account verification state as one of five fragments inside flIdentify. On start, and
 * whenever a BooleanHolder event with its flag set arrives, the presenter is asked to load the
 * account status, and it answers through one of the five show callbacks. Each callback keeps the
 * UserInfoBean, sets the resubmit link's visibility, posts the bean as a sticky EventBus event and
 * then swaps in the matching fragment. The resubmit link, made visible only by showRegionInfo,
 * reopens the company form with the bean marked as coming from the passed state.
 */
package com.alvozo.transport.ui.user.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.UserInfoBean;
import com.alvozo.transport.ui.user.contract.UserInfoEditContract;
import com.alvozo.transport.ui.user.entity.BooleanHolder;
import com.alvozo.transport.ui.user.fragment.CompanyVerifyFragment;
import com.alvozo.transport.ui.user.fragment.FrozenAccountFragment;
import com.alvozo.transport.ui.user.fragment.NoPassVerifyFragment;
import com.alvozo.transport.ui.user.fragment.PassVerifyFragment;
import com.alvozo.transport.ui.user.fragment.WaitingVerifyFragment;
import com.alvozo.transport.ui.user.presenter.AccountVerifyPresenter;
import com.alvozo.transport.view.ToolBarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号认证
 */

public class VerifyActivity extends BaseMvpActivity<AccountVerifyPresenter> implements UserInfoEditContract.View {

    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.tv_resubmit)
    TextView tvResubmit;

    /**
     * Null until the first presenter callback, and resubmitClick reads it.
     */
    private UserInfoBean userInfo = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify;
    }

    @Override
    public AccountVerifyPresenter createPresenter() {
        return createAccountVerifyPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindToolBar(toolBar);
        presenter.loadAccountStatus();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BooleanHolder isSend) {
        if (isSend!=null&&isSend.isFlag()){
            presenter.loadAccountStatus();
        }
    }
    private void showStatusFragment(Fragment fragment, UserInfoBean userInfoBean) {
        // Posted before the replace, so the bean is already stored when the new fragment starts.
        // Each sticky post replaces the previous stored bean of this type.
        EventBus.getDefault().postSticky(userInfoBean);
        // replace drops whichever status fragment was shown. commit is asynchronous, so the swap
        // happens on a later main-thread pass.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flIdentify, fragment)
                .commit();
    }

    public AccountVerifyPresenter createAccountVerifyPresenter() {
        return new AccountVerifyPresenter(this);
    }

    @Override
    public void showBasicInfo(UserInfoBean userInfo) {
        // All five callbacks share this shape and differ only in the fragment and the resubmit
        // visibility.
        this.userInfo = userInfo;
        tvResubmit.setVisibility(View.GONE);
        showStatusFragment(new FrozenAccountFragment(), userInfo);
    }

    /**
     * 企业认证
     */
    @Override
    public void showNicknameInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        tvResubmit.setVisibility(View.GONE);
        showStatusFragment(new CompanyVerifyFragment(), userInfo);
    }

    /**
     * 认证等待中
     */
    @Override
    public void showGenderInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        tvResubmit.setVisibility(View.GONE);
        showStatusFragment(new WaitingVerifyFragment(), userInfo);
    }

    /**
     * 认证不通过
     */
    @Override
    public void showBirthdayInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        tvResubmit.setVisibility(View.GONE);
        showStatusFragment(new NoPassVerifyFragment(), userInfo);
    }

    /**
     * 认证通过
     */
    @Override
    public void showRegionInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        tvResubmit.setVisibility(View.VISIBLE);
        showStatusFragment(new PassVerifyFragment(), userInfo);
    }

    /**
     * Marks the bean as coming from the passed state and reuses showNicknameInfo, which hides the
     * link and shows CompanyVerifyFragment.
     */
    @OnClick({R.id.tv_resubmit})

    public void resubmitClick() {
        userInfo.setFromSuccessStatus(true);
        showNicknameInfo(userInfo);
    }

    /**
     * Left empty, like showSaveSuccess and hideLoading: this screen shows no message, save result
     * or loading state.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showSaveSuccess() {
    }


    @Override
    public void hideLoading() {

    }
}
