/*
 * Runs the three-page introduction shown before the main screen. The pager adapter fills each page
 * from two parallel drawable arrays at the same index. The last page shows an enter image and the
 * earlier pages show a skip label, and both call goToMain, which opens MainActivity and closes
 * this screen. initData links the indicator to the pager and assigns the inflater before setting
 * the adapter, because the adapter inflates its views through that field.
 */
package com.alvozo.transport.ui.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseActivity;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.guide_viewPager)
    ViewPager viewPager;

    @BindView(R.id.guide_indicator)
    FixedIndicatorView indicator;

    private IndicatorViewPager indicatorPager;
    private LayoutInflater inflater;

    /**
     * Its length sets the page count, and guideTopImages is read with the same index, so that
     * array needs at least as many entries.
     */
    private int[] guideBackgrounds = new int[]{
            R.drawable.kuai_pic,
            R.drawable.hao_pic,
            R.drawable.sheng_pic
    };
    private int[] guideTopImages = new int[]{
            R.drawable.t3,
            R.drawable.t2,
            R.drawable.t1
    };

    /**
     * Created as a field initializer, before initData runs, so it can only use inflater once the
     * pager starts asking for views.
     */
    private IndicatorViewPager.IndicatorPagerAdapter pagerAdapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {
        @Override
        public int getCount() {
            return guideBackgrounds.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A supplied convertView is reused. Tabs get no per-position content, so every tab
            // comes from the same layout.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.view_guide, container, false);
            }
            return convertView;
        }

        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_guide, container, false);
            }
            // The views are looked up on every call because a reused convertView may come from
            // another page.
            ImageView ivExperience = (ImageView) convertView.findViewById(R.id.iv_experience);
            ImageView ivPic = (ImageView) convertView.findViewById(R.id.iv_pic);
            ImageView ivTop = (ImageView) convertView.findViewById(R.id.iv_top);
            TextView tvSkip = (TextView) convertView.findViewById(R.id.tv_skip);

            ivPic.setImageResource(guideBackgrounds[position]);
            ivTop.setImageResource(guideTopImages[position]);

            // Position 2 is the last of the three pages. The number is fixed here and does not
            // follow the arrays' length.
            if (position == 2) {
                ivExperience.setVisibility(View.VISIBLE);
                ivExperience.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToMain();
                    }
                });
                tvSkip.setVisibility(View.GONE);
            } else {
                // Each branch sets the visibility of both views, so a view reused from the last
                // page has its enter image hidden again.
                ivExperience.setVisibility(View.GONE);
                tvSkip.setVisibility(View.VISIBLE);
                tvSkip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToMain();
                    }
                });
            }
            return convertView;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells ViewPager that every page has changed, so on a data-set change
            // all pages are recreated instead of kept.
            return PagerAdapter.POSITION_NONE;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses the bound viewPager and indicator, so both fields must already be set when initData
        // runs.
        indicatorPager = new IndicatorViewPager(indicator, viewPager);
        // Assigned before setAdapter because the adapter may inflate tabs and pages as soon as it
        // is attached.
        inflater = LayoutInflater.from(getApplicationContext());
        indicatorPager.setAdapter(pagerAdapter);
    }

    /**
     * Opens MainActivity and finishes the guide, so back does not return
     * here.
     */
    private void goToMain() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
