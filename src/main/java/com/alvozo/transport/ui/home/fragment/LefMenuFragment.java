/*
 * Drives the home screen's left-side menu: a profile header (avatar, nickname or masked phone,
 * account status) and rows that open other screens. On setup it fills the header from values
 * cached in UserPrefs and, when logged in, asks HomePresenter for fresh user info. The answer
 * arrives in showUserInfo, which writes it back to UserPrefs and then redraws the header. EventBus
 * events for an avatar change, a profile update or a true BooleanHolder start the same reload.
 * Every click goes through onViewClicked, which sends logged-out users to login for gated rows and
 * posts FlagHolder(false) afterwards.
 */
package com.alvozo.transport.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpFragment;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.AvailableCouponsResponse;
import com.alvozo.transport.bean.CarTypeBean;
import com.alvozo.transport.bean.RecommitOrderResponse;
import com.alvozo.transport.bean.UserInfoBean;
import com.alvozo.transport.util.UserPrefs;
import com.alvozo.transport.ui.breakbulk.activity.GoodsManageActivity;
import com.alvozo.transport.ui.home.contract.HomeContract;
import com.alvozo.transport.ui.home.event.FlagHolder;
import com.alvozo.transport.ui.home.presenter.HomePresenter;
import com.alvozo.transport.ui.login.activity.LoginPhoneActivity;
import com.alvozo.transport.ui.logistics.company.activity.CompanyVerifyActivity;
import com.alvozo.transport.ui.order.activity.ManageOrderActivity;
import com.alvozo.transport.ui.setting.activity.SettingActivity;
import com.alvozo.transport.ui.user.activity.FavoriteDriverActivity;
import com.alvozo.transport.ui.user.activity.MyWalletActivity;
import com.alvozo.transport.ui.user.activity.UserInfoActivity;
import com.alvozo.transport.ui.user.activity.VerifyActivity;
import com.alvozo.transport.ui.user.entity.BooleanHolder;
import com.alvozo.transport.ui.user.entity.HeadPicUpdatedEvent;
import com.alvozo.transport.ui.user.entity.UserInfoUpdatedEvent;
import com.alvozo.transport.ui.webview.WebViewActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LefMenuFragment extends BaseMvpFragment implements HomeContract.HomeView {


    @BindView(R.id.iv_user_pic)
    ImageView ivUserPic;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * Each menu row has a text view, an icon and a container, and onViewClicked groups all three
     * ids under one case, so tapping any part of a row acts the same.
     */
    @BindView(R.id.tvOrderManage)
    TextView tvOrderManage;
    @BindView(R.id.ivOrderManage)
    ImageView ivOrderManage;
    @BindView(R.id.clOrderManage)
    ConstraintLayout clOrderManage;
    @BindView(R.id.tvMyWallet)
    TextView tvMyWallet;
    @BindView(R.id.ivMyWallet)
    ImageView ivMyWallet;
    @BindView(R.id.clMyWallet)
    ConstraintLayout clMyWallet;
    @BindView(R.id.tvInvitation)
    TextView tvInvitation;
    @BindView(R.id.ivInvitation)
    ImageView ivInvitation;
    @BindView(R.id.clInvitation)
    ConstraintLayout clInvitation;
    @BindView(R.id.tvFavoriteDriver)
    TextView tvFavoriteDriver;
    @BindView(R.id.ivFavoriteDriver)
    ImageView ivFavoriteDriver;
    @BindView(R.id.clFavoriteDriver)
    ConstraintLayout clFavoriteDriver;
    @BindView(R.id.tvInfoCenter)
    TextView tvInfoCenter;
    @BindView(R.id.ivInfoCenter)
    ImageView ivInfoCenter;
    @BindView(R.id.clInfoCenter)
    ConstraintLayout clInfoCenter;
    @BindView(R.id.tvServiceCenter)
    TextView tvServiceCenter;
    @BindView(R.id.ivServiceCenter)
    ImageView ivServiceCenter;
    @BindView(R.id.clServiceCenter)
    ConstraintLayout clServiceCenter;
    @BindView(R.id.tvSetting)
    TextView tvSetting;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.clSetting)
    ConstraintLayout clSetting;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_left_menu;
    }

    public HomePresenter newPresenter() {
        return new HomePresenter(this);
    }

    /**
     * Delegates to newPresenter, so the presenter built here is a HomePresenter, which the cast in
     * loadUserInfo relies on.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Cached values fill the header at once; loadUserInfo then fetches the server copy, which
        // replaces them in showUserInfo.
        if (UserPrefs.getInstance().isLoggedIn()) {
            String phone = UserPrefs.getInstance().getUserPhone();
            String nickname = UserPrefs.getInstance().getNickName();
            // A nickname wins over the phone; with no nickname and a phone that is not 11
            // characters, tvMobile keeps whatever text it already had.
            if (TextUtils.isEmpty(nickname)) {
                maskMobile(phone);
            } else {
                tvMobile.setText(nickname);
            }
            //  请求接口，刷新头像和状态
            loadUserInfo();
        } else {
            // Logged out, no user-info request is made, so avatar and status keep their layout
            // defaults.
            tvMobile.setText(R.string.text_login);
        }
    }

    /**
     * The cast assumes the inherited presenter came from createPresenter; if that returned another
     * type, this would throw ClassCastException.
     */
    private void loadUserInfo() {
        ((HomePresenter) presenter).loadUserInfo();
    }

    // 11 位手机号隐藏中间四位
    private void maskMobile(String mobile) {
        // Anything other than exactly 11 characters leaves tvMobile unchanged. Example:
        // "13812345678" keeps substring(0, 3) = "138", adds "****", then substring(7) = "5678",
        // giving "138****5678".
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            tvMobile.setText(mobile.substring(0, 3) + "****" + mobile.substring(7));
        }
    }


    @Override
    public void showError(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the reload and the view updates it
     * leads to can run directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateHeadPicSuccessEvent(HeadPicUpdatedEvent event) {
        loadUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BooleanHolder holder) {
        // Null holders and holders whose flag is false are ignored; only a true flag triggers a
        // reload.
        if (holder != null && holder.isFlag()) {
            loadUserInfo();
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showUserInfo(UserInfoBean bean) {
        // Preferences are written before any view is touched, so cached values match the server
        // even if drawing stops at the early return on an empty account status.
        UserPrefs userPrefs = UserPrefs.getInstance();
        userPrefs.setUserPhone(bean.getMobile());
        userPrefs.setUserId(bean.getShipperId());
        userPrefs.setBindWeChat(bean.isBindWeChat());
        userPrefs.setNickName(bean.getNickname());
        String nickname = bean.getNickname();
        if (TextUtils.isEmpty(nickname)) {
            maskMobile(bean.getMobile());
        } else {
            tvMobile.setText(nickname);
        }
        String personalImageFile = bean.getPersonalImageFile();
        // An empty image path skips loading, leaving the current avatar in place.
        if (!TextUtils.isEmpty(personalImageFile)) {
            // The image is cropped to a circle, and the default avatar drawable shows while
            // loading and if loading fails.
            RequestOptions options = new RequestOptions().circleCrop().placeholder(R.drawable.wodesj_tx_def).error(R.drawable.wodesj_tx_def);
            Glide.with(getContext()).load(personalImageFile).apply(options).into(ivUserPic);
        }
        String accountStatus = bean.getAccountStatus();
        String shipperStatus = bean.getShipperStatus();
        // With no account status, tvStatus is left as it was; an account status matching neither
        // case below also leaves it untouched.
        if (TextUtils.isEmpty(accountStatus)) return;
        switch (accountStatus) {
            // AF0010502 冻结
            case "AF0010501":
                // Only this account status goes on to show the verification state carried in
                // shipperStatus.
                showVerifyStatus(shipperStatus);
                break;
            case "AF0010502":
                tvStatus.setText("冻结中");
                break;
        }
    }

    private void showVerifyStatus(String shipperStatus) {
        // An empty shipper status, or one matching none of the four codes, leaves tvStatus
        // unchanged.
        if (TextUtils.isEmpty(shipperStatus)) return;
        switch (shipperStatus) {
            case "AF0010401":       // AF0010401 未认证
                tvStatus.setText(R.string.text_unverified);
                break;
            case "AF0010402":       // AF0010402 待审核
                tvStatus.setText(R.string.text_wait_verify);
                break;
            case "AF0010404":       //   AF0010404 审核未通过
                tvStatus.setText(R.string.text_no_pass_verified);
                break;
            case "AF0010403":       //	AF0010403 已认证
                tvStatus.setText(R.string.text_pass_verified);
                break;
        }
    }

    @Override
    public void showCoupons(AvailableCouponsResponse body) {

    }

    @Override
    public void showCarTypes(List<CarTypeBean> listBeans) {

    }

    @Override
    public void showRecommitOrder(RecommitOrderResponse body) {

    }

    @OnClick({R.id.iv_user_pic, R.id.tv_mobile, R.id.tv_status, R.id.tvOrderManage, R.id.ivOrderManage, R.id.clOrderManage, R.id.tvMyWallet, R.id.ivMyWallet, R.id.clMyWallet, R.id.tvInvitation, R.id.ivInvitation, R.id.clInvitation, R.id.tvFavoriteDriver, R.id.ivFavoriteDriver, R.id.clFavoriteDriver, R.id.tvInfoCenter, R.id.ivInfoCenter, R.id.clInfoCenter, R.id.tvServiceCenter, R.id.ivServiceCenter, R.id.clServiceCenter, R.id.tvSetting, R.id.ivSetting, R.id.clSetting, R.id.cl_goods_manage, R.id.iv_goods_manage, R.id.tv_goods_manage, R.id.cl_user_rules, R.id.iv_user_rules, R.id.tv_user_rules, R.id.cl_fee_rules, R.id.iv_fee_rules, R.id.tv_fee_rules})
    public void onViewClicked(View view) {
        // Login state is read once per click and shared by every gated case below.
        boolean loggedIn = UserPrefs.getInstance().isLoggedIn();
        switch (view.getId()) {
            case R.id.iv_user_pic:
            case R.id.tv_mobile: //  跳转到用户信息
                // Gated rows follow one pattern: open the target screen when logged in, otherwise
                // show the login prompt and open the login screen.
                if (loggedIn) {
                    startActivity(new Intent(getActivity(), UserInfoActivity.class));
                } else {
                    gotoLogin();
                }
                break;
            case R.id.tv_status: //  跳转到认证页面
                if (loggedIn) {
                    UserPrefs userPrefs = UserPrefs.getInstance();
                    // isUserType true opens the company verification screen; false opens the
                    // personal one.
                    if (userPrefs.isUserType()) {   // true ：企业
                        startActivity(new Intent(getActivity(), CompanyVerifyActivity.class));
                    } else {     // 个人验证
                        startActivity(new Intent(getActivity(), VerifyActivity.class));
                    }
                } else {
                    gotoLogin();
                }
                break;
            case R.id.tvOrderManage: //订单管理
            case R.id.ivOrderManage:
            case R.id.clOrderManage:
                if (loggedIn) {
                    startActivity(new Intent(getActivity(), ManageOrderActivity.class));
                } else {
                    gotoLogin();
                }
                break;
            case R.id.tvMyWallet: //我的钱包
            case R.id.ivMyWallet:
            case R.id.clMyWallet:
                if (loggedIn) {
                    startActivity(new Intent(getActivity(), MyWalletActivity.class));
                } else {
                    gotoLogin();
                }
                break;
            case R.id.tvInvitation:
            case R.id.ivInvitation:
            case R.id.clInvitation:
                if (!loggedIn) {
                    gotoLogin();
                    break;
                }
                break;
            case R.id.tvFavoriteDriver: //   收藏司机
            case R.id.ivFavoriteDriver:
            case R.id.clFavoriteDriver:
                if (loggedIn) {
                    startActivity(new Intent(getActivity(), FavoriteDriverActivity.class));
                } else {
                    gotoLogin();
                }
                break;
            case R.id.tvServiceCenter: //  客服中心
            case R.id.ivServiceCenter:
            case R.id.clServiceCenter:
                // Service center, settings, fee rules and user rules open without any login check.
                WebViewActivity.start(getActivity(), "客服中心", "http://h5.freight.example/CustomerServiceShipper", 1);
                break;
            case R.id.tvSetting:    //设置
            case R.id.ivSetting:
            case R.id.clSetting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.cl_fee_rules:     // 费用规则
            case R.id.iv_fee_rules:
            case R.id.tv_fee_rules:
                // Fee rules open for the default city name and code stored in UserPrefs, together
                // with the fixed code and number passed here.
                WebViewActivity.startForCity(getActivity(),UserPrefs.getInstance().getDefaultCityName(),
                        UserPrefs.getInstance().getDefaultCityCode(), "AF01701", 2);
                break;
            case R.id.cl_goods_manage:  // 货品管理
            case R.id.iv_goods_manage:
            case R.id.tv_goods_manage:
                if (loggedIn) {
                    startActivity(new Intent(getActivity(), GoodsManageActivity.class));
                } else {
                    gotoLogin();
                }
                break;
            case R.id.cl_user_rules:    // 用户规则
            case R.id.iv_user_rules:
            case R.id.tv_user_rules:
                WebViewActivity.start(getActivity(), "示例物流用户协议", "http://h5.freight.example/ServicAgreement", 1);
                break;
        }
        // Runs after the switch on every click, including the ones that redirect to login.
        EventBus.getDefault().post(new FlagHolder(false));
    }

    private void gotoLogin() {
        // The toast appears first and the login screen is then opened on top; this fragment is not
        // closed.
        Toast.makeText(getContext(), R.string.text_tips_please_login, Toast.LENGTH_SHORT).show();
        startActivity(new Intent(getActivity(), LoginPhoneActivity.class));
    }

    /**
     * Any UserInfoUpdatedEvent triggers a full profile reload, whatever it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfoEvent(UserInfoUpdatedEvent event) {
        loadUserInfo();
    }



}
