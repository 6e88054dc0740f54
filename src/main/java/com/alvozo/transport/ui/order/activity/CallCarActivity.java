/*
 * Supplies the call-car layout to BaseMvpActivity with no presenter, because createPresenter
 * returns null, and loads no data.
 */
package com.alvozo.transport.ui.order.activity;

import android.os.Bundle;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.base.BasePresenter;

public class CallCarActivity extends BaseMvpActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_call_car;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle bundle) {
    }
}
