/*
 * Base for fragments built on LazyFragment, which sets up the content view inside onCreateViewLazy
 * instead of onCreateView. There the layout is set, views are bound, the presenter from
 * createPresenter() is stored and then initData runs, so subclasses can use views and presenter in
 * initData. onDestroyViewLazy clears disposables, unregisters from EventBus, detaches the
 * presenter and unbinds. The loading dialog works as in BaseFragment but a tap outside can cancel
 * it.
 */
package com.alvozo.transport.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvozo.transport.R;
import com.shizhefei.fragment.LazyFragment;
import com.timmy.tdialog.TDialog;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * com.alvozo.transport.base
 * <p>
 * BaseLazyFragment 基于懒加载的Fragment
 */
public abstract class BaseLazyFragment<P extends BasePresenter> extends LazyFragment {

    public TDialog loadingDialog;
    /**
     * Null until onCreateViewLazy has run.
     */
    protected P presenter;

    private Unbinder unbinder;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Registration happens when the lazy fragment starts, and is guarded because EventBus
        // throws on a second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this, getContentView());
        // Created after binding and before initData, so initData can rely on both.
        presenter = createPresenter();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Teardown order: stop Rx work, stop receiving events, drop the presenter's view
        // reference, then release the bindings.
        disposables.clear();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        unbinder.unbind();
    }

    /**
     * The context of the activity hosting this fragment (one getter under the names the
     * fragments use).
     */
    public Context getHostContext() {
        return getContext();
    }

    public Context getFragmentContext() {
        return getContext();
    }

    public Context getAttachedContext() {
        return getContext();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState();
    }

    /**
     * Hook for subclasses to persist their state when the fragment's state is saved.
     */
    protected void saveState() {
    }

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract P createPresenter();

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
        // Unlike BaseFragment, a tap outside cancels this dialog.
        loadingDialog = new TDialog.Builder(getFragmentManager())
                .setDialogView(loadDialogView)
                .setHeight(300)
                .setWidth(300)
                .setCancelableOutside(true)
                .create()
                .show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
