/*
 * Connects SelectAddrActivity to the views of its inflated layout. Each view is looked up by id
 * under the given root, cast where the activity field has a narrower type, and stored into the
 * activity's fields. Fourteen of the views get a debouncing click listener that forwards to the
 * activity's single onViewClicked handler. The binding also keeps its own reference to each
 * clickable view, so unbind can detach the listeners after clearing the activity's fields.
 * Construct it once the layout is in place, and call unbind at most once, because a second call
 * throws.
 */
package com.alvozo.transport.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.alvozo.transport.R;

public class SelectAddrActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind runs; a null value marks the binding as already cleared.
     */
    private SelectAddrActivity target;

    /**
     * Each clickable view is kept here as well as in the activity's field, where one exists.
     * unbind detaches listeners after the activity fields are nulled, and two of these views have
     * no activity field at all.
     */
    private View viewBackView;
    private View tvCityView;
    private View tvEditStartInfoView;
    private View linEditStartInfoView;
    private View tvSureStartPointView;
    private View tvEditEndInfoView;
    private View linEditEndInfoView;
    private View tvSureEndPointView;
    private View btnSureStartPointView;
    private View btnSureEndPointView;
    private View btnLocationView;
    private View viewBottomView;
    private View tvCommonRouteView;
    private View tvLocationView;

    @UiThread
    public SelectAddrActivity_ViewBinding(final SelectAddrActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the description text only
        // feeds that error message.
        view = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack' and method 'onViewClicked'");
        target.viewBack = view;
        viewBackView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has run its reset.
        // That flag is shared by every such listener, so a quick double tap across any of these
        // views reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to the same handler and passes itself as the
                // argument, so the passed view is what tells the sources apart.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType combines the lookup with a checked cast, so a view of another
        // class under this id throws here rather than failing later.
        target.mapView1 = Utils.findRequiredViewAsType(source, R.id.home_map, "field 'mapView1'", MapView.class);
        target.autoTextView = Utils.findRequiredViewAsType(source, R.id.atv_search, "field 'autoTextView'", AutoCompleteTextView.class);
        target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
        // Stored as a plain View, so any view class is accepted without a cast.
        target.viewCenterPoint = Utils.findRequiredView(source, R.id.view_center_point, "field 'viewCenterPoint'");
        target.tvAddrTitle = Utils.findRequiredViewAsType(source, R.id.tv_addr_title, "field 'tvAddrTitle'", TextView.class);
        target.tvAddrDetail = Utils.findRequiredViewAsType(source, R.id.tv_addr_detail, "field 'tvAddrDetail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        // The cast is done separately because the uncast view is also needed below, for the
        // listener and for the binding's own field.
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        tvCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_start_info, "field 'tvEditStartInfo' and method 'onViewClicked'");
        target.tvEditStartInfo = Utils.castView(view, R.id.tv_edit_start_info, "field 'tvEditStartInfo'", TextView.class);
        tvEditStartInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_edit_start_info, "field 'linEditStartInfo' and method 'onViewClicked'");
        target.linEditStartInfo = Utils.castView(view, R.id.lin_edit_start_info, "field 'linEditStartInfo'", LinearLayout.class);
        linEditStartInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure_start_point, "field 'tvSureStartPoint' and method 'onViewClicked'");
        target.tvSureStartPoint = Utils.castView(view, R.id.tv_sure_start_point, "field 'tvSureStartPoint'", TextView.class);
        tvSureStartPointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.groupStartPoint = Utils.findRequiredViewAsType(source, R.id.group_start_point, "field 'groupStartPoint'", Group.class);
        view = Utils.findRequiredView(source, R.id.tv_edit_end_info, "field 'tvEditEndInfo' and method 'onViewClicked'");
        target.tvEditEndInfo = Utils.castView(view, R.id.tv_edit_end_info, "field 'tvEditEndInfo'", TextView.class);
        tvEditEndInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_edit_end_info, "field 'linEditEndInfo' and method 'onViewClicked'");
        target.linEditEndInfo = Utils.castView(view, R.id.lin_edit_end_info, "field 'linEditEndInfo'", LinearLayout.class);
        linEditEndInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure_end_point, "field 'tvSureEndPoint' and method 'onViewClicked'");
        target.tvSureEndPoint = Utils.castView(view, R.id.tv_sure_end_point, "field 'tvSureEndPoint'", TextView.class);
        tvSureEndPointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.groupEndPoint = Utils.findRequiredViewAsType(source, R.id.group_end_point, "field 'groupEndPoint'", Group.class);
        view = Utils.findRequiredView(source, R.id.btn_sure_start_point, "field 'btnSureStartPoint' and method 'onViewClicked'");
        target.btnSureStartPoint = Utils.castView(view, R.id.btn_sure_start_point, "field 'btnSureStartPoint'", Button.class);
        btnSureStartPointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure_end_point, "field 'btnSureEndPoint' and method 'onViewClicked'");
        target.btnSureEndPoint = Utils.castView(view, R.id.btn_sure_end_point, "field 'btnSureEndPoint'", Button.class);
        btnSureEndPointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'onViewClicked'");
        target.btnLocation = Utils.castView(view, R.id.btn_location, "field 'btnLocation'", Button.class);
        btnLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two are bound for field access only and get no listener, so unbind only nulls
        // them.
        target.ivLocateLogo = Utils.findRequiredViewAsType(source, R.id.iv_locate_logo, "field 'ivLocateLogo'", ImageView.class);
        target.clHistoryAddress = Utils.findRequiredViewAsType(source, R.id.cl_history_address, "field 'clHistoryAddress'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom' and method 'onViewClicked'");
        // Stored uncast, like viewBack.
        target.viewBottom = view;
        viewBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This id has no activity field, only the click handler, so the view is held only in
        // tvCommonRouteView.
        view = Utils.findRequiredView(source, R.id.tv_common_route, "method 'onViewClicked'");
        tvCommonRouteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as tv_common_route: a listener only, with no activity field.
        view = Utils.findRequiredView(source, R.id.tv_location, "method 'onViewClicked'");
        tvLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAddrActivity target = this.target;
        // The field is copied to a local and nulled first, so a second call throws here instead of
        // touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing the activity's references to its views lets them be collected even if the
        // activity object outlives its layout.
        target.viewBack = null;
        target.mapView1 = null;
        target.autoTextView = null;
        target.rvSearchResult = null;
        target.viewCenterPoint = null;
        target.tvAddrTitle = null;
        target.tvAddrDetail = null;
        target.tvCity = null;
        target.tvEditStartInfo = null;
        target.linEditStartInfo = null;
        target.tvSureStartPoint = null;
        target.groupStartPoint = null;
        target.tvEditEndInfo = null;
        target.linEditEndInfo = null;
        target.tvSureEndPoint = null;
        target.groupEndPoint = null;
        target.btnSureStartPoint = null;
        target.btnSureEndPoint = null;
        target.btnLocation = null;
        target.ivLocateLogo = null;
        target.clHistoryAddress = null;
        target.viewBottom = null;

        // Each anonymous listener captured the activity, so clearing it breaks the path from a
        // still-referenced view back to the activity. These fields are non-null after a completed
        // constructor, which is why no null checks are needed.
        viewBackView.setOnClickListener(null);
        viewBackView = null;
        tvCityView.setOnClickListener(null);
        tvCityView = null;
        tvEditStartInfoView.setOnClickListener(null);
        tvEditStartInfoView = null;
        linEditStartInfoView.setOnClickListener(null);
        linEditStartInfoView = null;
        tvSureStartPointView.setOnClickListener(null);
        tvSureStartPointView = null;
        tvEditEndInfoView.setOnClickListener(null);
        tvEditEndInfoView = null;
        linEditEndInfoView.setOnClickListener(null);
        linEditEndInfoView = null;
        tvSureEndPointView.setOnClickListener(null);
        tvSureEndPointView = null;
        btnSureStartPointView.setOnClickListener(null);
        btnSureStartPointView = null;
        btnSureEndPointView.setOnClickListener(null);
        btnSureEndPointView = null;
        btnLocationView.setOnClickListener(null);
        btnLocationView = null;
        viewBottomView.setOnClickListener(null);
        viewBottomView = null;
        tvCommonRouteView.setOnClickListener(null);
        tvCommonRouteView = null;
        tvLocationView.setOnClickListener(null);
        tvLocationView = null;
    }
}
