/*
 * Shows the used and expired coupons on two swipeable tabs. Each tab is an
 * OverdueAndUsedCouponsFragment inside a ViewPager, under a FixedIndicatorView tab strip. initData
 * styles the strip with a coloured underline bar and text that changes colour between selected and
 * unselected tabs. It then links strip and pager through IndicatorViewPager and supplies
 * CouponTabAdapter, which gives the tab titles and creates the fragments. The two fragments differ
 * only in the couponStatus argument they receive.
 */
package com.alvozo.transport.ui.user.activity;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseActivity;
import com.alvozo.transport.ui.user.fragment.OverdueAndUsedCouponsFragment;
import com.alvozo.transport.util.DensityUtils;
import com.alvozo.transport.view.ToolBarView;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;

/**
 * 我的优惠金
 * 已使用和已过期的优惠金
 */
public class OverdueAndUsedCouponsActivity extends BaseActivity {


    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.tabIndicator)
    FixedIndicatorView indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    @Override
    public int getLayoutId() {
        return R.layout.activity_overdue_and_used_coupons;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initToolBar();

        //设置Indicator 样式color of indicator
        com.shizhefei.view.indicator.slidebar.ColorBar scrollBar = new com.shizhefei.view.indicator.slidebar.ColorBar(getApplicationContext(), Color.parseColor("#5bb444"), DensityUtils.dip2px(getApplicationContext(), 2.0F));
        // The bar is 2dp high (set in the constructor) and 52dp wide, both converted to pixels for
        // this device.
        scrollBar.setWidth(DensityUtils.dip2px(getApplicationContext(), 52.0F));//宽
        indicator.setScrollBar(scrollBar);
        Resources resources = getResources();
        int selectColor = resources.getColor(R.color.tabTopTextSelectColor);
        int unselectColor = resources.getColor(R.color.tabTopTextUnSelectColor);
        // The tab text colour moves between selectColor and unselectColor as the selected page
        // changes.
        indicator.setOnTransitionListener(new com.shizhefei.view.indicator.transition.OnTransitionTextListener().setColor(selectColor, unselectColor));
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(indicator,
                viewPager);
        CouponTabAdapter adapter = new CouponTabAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(adapter);

        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(2);
    }


    /**
     * One position indexes both the titles array and the status choice in getFragmentForPage, so
     * the two must stay in the same order.
     */
    private class CouponTabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter{
        /**
         * The tab count comes from this array.
         */
        private String[] titles = {"已使用","已过期"};
        private LayoutInflater inflater;

        public CouponTabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            inflater = LayoutInflater.from(getApplicationContext());
        }
        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused; the cast below assumes the root of tab_top is a
            // TextView.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_top, container, false);
            }

            TextView textView = (TextView) convertView;
            textView.setText(titles[position]);
            return textView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            OverdueAndUsedCouponsFragment fragment = new OverdueAndUsedCouponsFragment();
            Bundle bundle = new Bundle();
            String couponStatus;
            // Position 0 gets the first status code and any other position gets the second, so an
            // added third title would also receive the second code.
            if(position==0){//已使用
                couponStatus = "AF046403";
            }else{//已过期
                couponStatus = "AF046404";
            }
            // The status reaches the fragment as an argument under the key "couponStatus".
            bundle.putString("couponStatus", couponStatus);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public void initToolBar() {
        if (toolBar != null) {
            toolBar.setOnBackClickListener(this);
        }
    }





}
