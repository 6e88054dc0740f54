/*
 * Adds a presenter to BaseFragment, created in initData and detached in onDestroy.
 */
package com.alvozo.transport.base;

import android.os.Bundle;

/**
 * com.alvozo.transport.base
 * <p>
 * BaseMvpFragment 基于MVP模式的Fragment基类
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {

    protected P presenter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // BaseFragment calls initData only on the first inflate, and a subclass that overrides it
        // must call super to get a presenter.
        presenter = createPresenter();
    }

    public abstract P createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

}
