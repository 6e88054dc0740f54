/*
 * Adds a presenter to BaseActivity: it is made before the base setup runs and detached and dropped
 * when the activity is destroyed.
 */
package com.alvozo.transport.base;

import android.os.Bundle;

/**
 * com.alvozo.transport.base
 * <p>
 * BaseMvpActivity基于MVP模式的Activity基类
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate because that call invokes initData, where subclasses may
        // already use the presenter.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    public abstract P createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }
}
