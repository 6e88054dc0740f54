/*
 * Holds the view and RxJava disposables for a screen. detachView drops the view and disposes every
 * tracked subscription at once.
 */
package com.alvozo.transport.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * com.alvozo.transport.base
 * <p>
 * BasePresenter 基类
 */
public class BasePresenter<V extends BaseView> {

    public V view;
    private CompositeDisposable disposables;

    public void detachView() {
        this.view = null;
        clearDisposables();
    }

    public void clearDisposables() {
        if (this.disposables != null) {
            // After dispose(), a CompositeDisposable disposes anything added to it right away, so
            // addDisposable after detachView cancels the new subscription at once.
            this.disposables.dispose();
        }
    }

    public void addDisposable(Disposable subscription) {
        if (this.disposables == null) {
            this.disposables = new CompositeDisposable();
        }
        this.disposables.add(subscription);
    }
}
