/*
 * Shows a fixed layout with no presenter and no data loading: createPresenter returns null and
 * initData does nothing.
 */
package com.alvozo.transport.ui.home.fragment;

import android.os.Bundle;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseLazyFragment;
import com.alvozo.transport.base.BasePresenter;

//找货车

public class TruckFragment extends BaseLazyFragment {

    @Override
    public BasePresenter createPresenter() {
        return null;
    }



    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_truck_fragment;
    }
}
