/*
 * Supplies the three hooks of BaseMvpActivity with no behaviour beyond naming the layout.
 */
package com.alvozo.transport.ui.logistics.company.activity;

import android.os.Bundle;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.base.BasePresenter;

/**
 * Inflates activity_add_logistics_line and supplies no presenter, so createPresenter returns
 * null here.
 */
public class AddLogisticsLineActivity extends BaseMvpActivity {

    /**
     * Empty, so nothing is loaded or restored from savedInstanceState.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_logistics_line;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
