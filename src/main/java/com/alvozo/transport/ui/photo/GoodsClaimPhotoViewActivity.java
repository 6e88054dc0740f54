/*
 * Shows a list of photo paths in a swipeable pager and lets the user delete the photo on screen.
 * initData reads the paths and the start index from the intent and builds a PhotoPagerAdapter over
 * that same list. The delete handler posts the current index on EventBus, removes that path from
 * the shared list and rebuilds the adapter. Deleting the last remaining photo closes the screen
 * instead.
 */
package com.alvozo.transport.ui.photo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseActivity;
import com.alvozo.transport.view.HackyViewPager;
import com.alvozo.transport.view.ToolBarView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GoodsClaimPhotoViewActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.view_pager)
    HackyViewPager viewPager;

    private int position = 0;
    private PhotoPagerAdapter adapter = null;
    ArrayList<String> photoPaths;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_claim_photo_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindToolBar(toolBar);
        toolBar.setTitleColor(Color.parseColor("#ffffff"));
        toolBar.setBackViewImage(R.drawable.icon_fh);

        Intent intent = getIntent();
        if (intent != null) {
            photoPaths = intent.getStringArrayListExtra("data_name");
            position = intent.getIntExtra("position", 0);
            if (photoPaths != null) {
                adapter = new PhotoPagerAdapter(photoPaths, getApplicationContext());
                viewPager.setAdapter(adapter);
            }
            viewPager.setCurrentItem(position);
        }
    }

    @OnClick(R.id.iv_delete)
    public void onViewClicked() {
        // The count is read before anything is removed, so with one photo left the screen closes
        // and the list stays as it was.
        int count = adapter.getCount();
        // The event is posted in both branches, so listeners hear of the deletion even when the
        // screen is about to close.
        EventBus.getDefault().post(new PhotoPositionEvent(viewPager.getCurrentItem()));
        if(count == 1){
            finish();
        }else{
            // Removing shifts later paths down by one. A new adapter is set because
            // PhotoPagerAdapter keeps the default getItemPosition, so pages already built would
            // not refresh.
            photoPaths.remove(viewPager.getCurrentItem());
            int position = viewPager.getCurrentItem();
            adapter = new PhotoPagerAdapter(photoPaths, getApplicationContext());
            viewPager.setAdapter(adapter);
            // The same index is kept if it still exists, else the pager steps back one. Example:
            // three photos, delete index 2, the size becomes 2, the test 1 >= 2 fails, and page 1
            // is shown.
            if(photoPaths.size() - 1 >= position){
                viewPager.setCurrentItem(position);
            }else{
                viewPager.setCurrentItem(position-1);
            }
        }
    }
}
