/*
 * Connects the views of UserInfoActivity's layout to its fields and its click handler. The
 * constructor looks up twelve views by ID, each lookup carrying a description of the field, and
 * stores them into the activity. For the ten clickable views it keeps a private reference and
 * installs a listener that calls onViewClicked. unbind reverses this: it clears the activity's
 * view fields and removes each listener, and it can be called only once.
 */
package com.alvozo.transport.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which also marks the binding as cleared.
     */
    private UserInfoActivity target;

    /**
     * These ten references are kept only so unbind can detach the click listeners.
     */
    private View ivUserPicView;
    private View clUserPicView;
    private View tvNicknameView;
    private View clNicknameView;
    private View tvSexView;
    private View clSexView;
    private View tvMobileView;
    private View clMobileView;
    private View tvVerifyStatusView;
    private View clVerifyView;

    /**
     * Must run on the UI thread, with source being the inflated layout that holds every ID below.
     */
    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        // The quoted description names the field in the error raised when the view is missing or
        // has another type.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // One lookup serves both the field and the listener, so the cast view and the clicked view
        // are the same object.
        View view = Utils.findRequiredView(source, R.id.iv_user_pic, "field 'ivUserPic' and method 'onViewClicked'");
        target.ivUserPic = Utils.castView(view, R.id.iv_user_pic, "field 'ivUserPic'", ImageView.class);
        ivUserPicView = view;
        // DebouncingOnClickListener guards against repeated rapid clicks, so a quick double tap on
        // the avatar does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        // The same pattern repeats for each remaining clickable view. The row layout and its value
        // text both route to onViewClicked, which switches on the view ID.
        view = Utils.findRequiredView(source, R.id.cl_user_pic, "field 'clUserPic' and method 'onViewClicked'");
        target.clUserPic = Utils.castView(view, R.id.cl_user_pic, "field 'clUserPic'", ConstraintLayout.class);
        clUserPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
        target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        tvNicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_nickname, "field 'clNickname' and method 'onViewClicked'");
        target.clNickname = Utils.castView(view, R.id.cl_nickname, "field 'clNickname'", ConstraintLayout.class);
        clNicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        tvSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_sex, "field 'clSex' and method 'onViewClicked'");
        target.clSex = Utils.castView(view, R.id.cl_sex, "field 'clSex'", ConstraintLayout.class);
        clSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile' and method 'onViewClicked'");
        target.tvMobile = Utils.castView(view, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        tvMobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_mobile, "field 'clMobile' and method 'onViewClicked'");
        target.clMobile = Utils.castView(view, R.id.cl_mobile, "field 'clMobile'", ConstraintLayout.class);
        clMobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_verify_status, "field 'tvVerifyStatus' and method 'onViewClicked'");
        target.tvVerifyStatus = Utils.castView(view, R.id.tv_verify_status, "field 'tvVerifyStatus'", TextView.class);
        tvVerifyStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_verify, "field 'clVerify' and method 'onViewClicked'");
        target.clVerify = Utils.castView(view, R.id.cl_verify, "field 'clVerify'", ConstraintLayout.class);
        clVerifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
    }

    /**
     * Throws on a second call, because target is nulled on the first.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The activity's view fields go back to null, so code that runs after unbind sees null
        // views.
        target.toolBar = null;
        target.swipeRefreshLayout = null;
        target.ivUserPic = null;
        target.clUserPic = null;
        target.tvNickname = null;
        target.clNickname = null;
        target.tvSex = null;
        target.clSex = null;
        target.tvMobile = null;
        target.clMobile = null;
        target.tvVerifyStatus = null;
        target.clVerify = null;

        // Each listener is removed before its reference is dropped, so no later tap reaches the
        // activity.
        ivUserPicView.setOnClickListener(null);
        ivUserPicView = null;
        clUserPicView.setOnClickListener(null);
        clUserPicView = null;
        tvNicknameView.setOnClickListener(null);
        tvNicknameView = null;
        clNicknameView.setOnClickListener(null);
        clNicknameView = null;
        tvSexView.setOnClickListener(null);
        tvSexView = null;
        clSexView.setOnClickListener(null);
        clSexView = null;
        tvMobileView.setOnClickListener(null);
        tvMobileView = null;
        clMobileView.setOnClickListener(null);
        clMobileView = null;
        tvVerifyStatusView.setOnClickListener(null);
        tvVerifyStatusView = null;
        clVerifyView.setOnClickListener(null);
        clVerifyView = null;
    }
}
