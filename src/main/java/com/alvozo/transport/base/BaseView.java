package com.alvozo.transport.base;

/**
 * com.alvozo.transport.base
 * <p>
 * BaseView MVP View接口
 */
public interface BaseView {
    void showMessage(String message);

    void hideLoading();

    void showLoading(String message);
}
