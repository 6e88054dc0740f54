/*
 * Backs a ViewPager with one zoomable PhotoView per path string. Each page is created when it is
 * needed and removed when the pager destroys it. The list is held by reference, so its current
 * size and contents decide the page count and the images.
 */
package com.alvozo.transport.ui.photo;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import uk.co.senab.photoview.PhotoView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PhotoPagerAdapter extends PagerAdapter {

    private ArrayList<String> photoPaths;
    private Context context;


    public PhotoPagerAdapter(ArrayList<String> paths,Context context) {
        this.photoPaths = paths;
        this.context=context;
    }

    @Override
    public int getCount() {
        return photoPaths == null ? 0 : photoPaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity is the right match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPageView(container, position);
    }

    public View createPageView(ViewGroup container, int position) {
        PhotoView view = new PhotoView(container.getContext());
        // -1 is MATCH_PARENT for both width and height, so each photo fills its page.
        container.addView(view, -1, -1);
        // Glide loads the image from the path asynchronously, using the context given to the
        // constructor.
        Glide.with(context).load(photoPaths.get(position)).into(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
