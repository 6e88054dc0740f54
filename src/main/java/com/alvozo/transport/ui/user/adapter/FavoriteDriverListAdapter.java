/*
 * Lists favorite drivers grouped under title rows. Type-0 rows show a car type name, and type-1
 * rows show a driver's avatar, name, working status and plate. Once a location is known they also
 * show the route distance from the user. setCurrentLocation stores the origin and rebinds all
 * rows, so each driver row then starts its own distance search. The distance text is cleared and
 * the view's tag reset on every bind, and that tag is what lets a late search result be dropped
 * when the view has been reused.
 */
package com.alvozo.transport.ui.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.alvozo.transport.R;
import com.alvozo.transport.bean.DriverBean;
import com.alvozo.transport.util.AppHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FavoriteDriverListAdapter extends BaseMultiItemQuickAdapter<DriverBean, BaseViewHolder> {
    private Context context;
    private LatLonPoint currentLocation;

    public FavoriteDriverListAdapter(Context context, ArrayList<DriverBean> data) {
        super(data);
        addItemType(0, R.layout.item_favorite_driver_title);
        addItemType(1, R.layout.item_favorite_driver);
        this.context = context;
    }

    public void setCurrentLocation(LatLonPoint currentLocation) {
        this.currentLocation = currentLocation;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverBean item) {
        if (helper.getItemViewType() == 0) {
            helper.setText(R.id.tvTitle, item.getCarTypeName());
        } else {
            // The avatar is cropped to a circle, and the default avatar drawable stands in while
            // it loads and when loading fails.
            RequestOptions options = new RequestOptions().circleCrop().placeholder(R.drawable.wodesj_tx_def).error(R.drawable.wodesj_tx_def);
            Glide.with(context).load(item.getPersonalImageFile()).apply(options).into((ImageView) helper.getView(R.id.ivIcon));

            helper.setText(R.id.tvName, item.getDriverName());
            // isFree values of 0 and 1 map to two named states. Any other non-empty value shows
            // the busy text, and an empty or null value shows nothing.
            helper.setText(R.id.tvDriverStatus, TextUtils.isEmpty(item.getIsFree()) ? "" : (item.getIsFree().equals("0") ? "已下班" : (item.getIsFree().equals("1") ? "等待接单" : "忙碌中")));
            helper.setText(R.id.tvCarNumber, item.getCarNumber());
            TextView tvDistance = helper.getView(R.id.tvDistance);
            tvDistance.setText("");
            // Clearing the tag makes any search still running for this view's previous driver fail
            // the identity check in showDistance.
            tvDistance.setTag(null);
            if (currentLocation != null) {
                // A latitude of 0 or less counts as no known position, so no distance is requested
                // and the text stays empty.
                if (item.getLatitude() > 0) {
                    showDistance((TextView) helper.getView(R.id.tvDistance), currentLocation, new LatLonPoint(item.getLatitude(), item.getLongitude()));
                }
            }
        }
    }


    /**
     * Starts an asynchronous route distance search from origin to the driver. The result is
     * written into tvDistance only when the callback arrives and the row still waits for this
     * search, and each bind starts a new search.
     */
    private void showDistance(final TextView tvDistance, LatLonPoint origin, final LatLonPoint latLonPoint) {
        // The tag holds this exact point object, and the callback compares it by reference, so
        // only the newest search for this view can write.
        tvDistance.setTag(latLonPoint);
        DistanceSearch search = new DistanceSearch(context);
        search.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int i) {
                // Results are written only when the code is 1000 and the tag is still this point;
                // otherwise the callback does nothing.
                if (i == 1000 && tvDistance.getTag() == latLonPoint) {
                    List<DistanceItem> results = distanceResult.getDistanceResults();
                    if (results != null && results.size() > 0) {
                        // Only the first result is used, truncated to an int before
                        // AppHelper.formatDistance turns it into text.
                        int distance = (int) (results.get(0).getDistance());
                        String distanceStr = AppHelper.formatDistance(distance);
                        tvDistance.setText("距您" + distanceStr);
                    }
                }
            }
        });

        DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
        List<LatLonPoint> points = new ArrayList<>();
        points.add(origin);
        query.setOrigins(points);
        query.setDestination(latLonPoint);
        query.setType(1);
        search.calculateRouteDistanceAsyn(query);
    }
}
