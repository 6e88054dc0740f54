/*
 * Supplies a ViewPager with one page per car entry, each page an image view filled by Glide from
 * the entry's service picture. The view returned by instantiateItem also serves as the page key,
 * so destroyItem can cast it back to a View and isViewFromObject compares by identity.
 */
package com.alvozo.transport.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.SpecCarInfo;
import com.bumptech.glide.Glide;

import java.util.List;

public class CarPicPagerAdapter extends PagerAdapter {

    private List<SpecCarInfo> carInfos;

    public CarPicPagerAdapter(List<SpecCarInfo> carInfos, Context context) {
        this.carInfos = carInfos;
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so instantiateItem is never asked for a position in a
        // missing list.
        return carInfos != null ? carInfos.size() : 0;
    }

    public List<SpecCarInfo> getCarInfos() {
        return carInfos;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View rootView = inflater.inflate(R.layout.item_car_pic, null);

        ImageView picView = rootView.findViewById(R.id.iv_car);
        container.addView(rootView);
        // A null entry still yields a page, but its image view keeps whatever the layout shows by
        // default.
        SpecCarInfo carInfo = carInfos.get(position);
        if (carInfo != null) {
            Glide.with(container.getContext())
                    .load(carInfo.getServicePic())
                    .into(picView);
        }
        return rootView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
