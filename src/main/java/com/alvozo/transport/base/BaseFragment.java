/*
 * Base fragment that inflates its layout once and keeps it across view recreation, binds views
 * with ButterKnife and registers on the default EventBus from onStart until onDestroy. initData
 * runs only on the first inflate. Later onCreateView calls return the cached root and rebind it if
 * it was unbound in onDestroyView. Each showLoading call builds a fresh fixed-size TDialog.
 */
package com.alvozo.transport.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvozo.transport.R;
import com.timmy.tdialog.TDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * com.alvozo.transport.base
 * <p>
 * BaseFragment Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;
    /**
     * Kept after onDestroyView, so the same view tree and its state return when the fragment's
     * view is recreated.
     */
    private View rootView;
    public TDialog loadingDialog;

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public abstract void initData(Bundle savedInstanceState);

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initData(savedInstanceState);
        } else if (unbinder == null) {
            unbinder = ButterKnife.bind(this, rootView);
        }
        // A view may have only one parent, so the cached root is detached from its old container
        // before the fragment manager adds it again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Nulled so the next onCreateView knows to bind again.
        unbinder = null;
    }

    @Subscribe
    public void event(BusEvent event) {

    }

    public void showLoading(String message) {
        final LayoutInflater tempInflater = getLayoutInflater();
        View loadDialogView = tempInflater.inflate(R.layout.dialog_loading, null);
        TextView tvMessage = (TextView) loadDialogView.findViewById(R.id.tvMessage);

        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
        // Each call makes a new 300 x 300 dialog that a tap outside cannot close, and replaces the
        // stored reference.
        loadingDialog = new TDialog.Builder(getFragmentManager())
                .setDialogView(loadDialogView)
                .setHeight(300)
                .setWidth(300)
                .setCancelableOutside(false)
                .create()
                .show();
    }


    public void dismissLoading() {
        // Dismisses only the most recent dialog from showLoading.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
