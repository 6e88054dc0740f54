/*
 * Read-only photo browser. initData takes a path list, a start index and a from_type flag from the
 * intent, fills the pager through PhotoPagerAdapter and opens at the start index. When from_type
 * is 1, the toolbar title shows a one-based page counter. The title is set once at start and
 * updated in onPageSelected as the user swipes.
 */
package com.alvozo.transport.ui.photo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseActivity;
import com.alvozo.transport.view.HackyViewPager;
import com.alvozo.transport.view.ToolBarView;

import java.util.ArrayList;

/**
 * 照片浏览
 */
public class PhotoViewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.view_pager)
    HackyViewPager viewPager;

    private int position = 0;
    private int fromType = 0;
    ArrayList<String> photoPaths;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindToolBar(toolBar);
        Intent intent = getIntent();
        if (intent != null) {
            photoPaths = intent.getStringArrayListExtra("data_name");
            position = intent.getIntExtra("position", 0);
            fromType = intent.getIntExtra("from_type",0);
            if (photoPaths != null) {
                viewPager.setAdapter(new PhotoPagerAdapter(photoPaths, getApplicationContext()));
            }
            if(fromType == 1 && photoPaths != null && photoPaths.size() > 0){
                // The counter is one-based: position 0 with 3 photos gives 1/3.
                toolBar.setTitle("查看回单 " + (position + 1) + "/" + photoPaths.size());
            }
            viewPager.setCurrentItem(position);
            // The listener is attached after setCurrentItem, so the first jump does not reach
            // onPageSelected. The title set above covers that first page.
            viewPager.addOnPageChangeListener(this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if(fromType == 1){
            toolBar.setTitle("查看回单 " + (position + 1) + "/" + photoPaths.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
