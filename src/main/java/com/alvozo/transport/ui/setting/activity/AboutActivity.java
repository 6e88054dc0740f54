/*
 * Shows a static about screen: it gives BaseActivity the activity_about layout and, during data
 * initialisation, wires the bound toolbar through bindToolBar.
 */
package com.alvozo.transport.ui.setting.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseActivity;
import com.alvozo.transport.view.ToolBarView;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    ToolBarView toolBar;

    @Override
    public void initData(Bundle savedInstanceState) {
        bindToolBar(toolBar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}
