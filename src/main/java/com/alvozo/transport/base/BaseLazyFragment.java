package com.alvozo.transport.base;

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
    protected P presenter;

    private Unbinder unbinder;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void h_() {
        super.h_();
        if (!EventBus.a().b(this)) {
            EventBus.a().a(this);
        }
    }

    @Override
    protected void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        c(getLayoutId());
        unbinder = ButterKnife.a(this, m());
        presenter = createPresenter();
        initData(savedInstanceState);
    }

    @Override
    protected void j_() {
        super.j_();
        disposables.c();
        if (EventBus.a().b(this)) {
            EventBus.a().c(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        unbinder.a();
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
        loadingDialog = new TDialog.Builder(getFragmentManager())
                .a(loadDialogView)
                .b(300)
                .a(300)
                .a(true)
                .a()
                .m();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.a();
        }
    }

}
