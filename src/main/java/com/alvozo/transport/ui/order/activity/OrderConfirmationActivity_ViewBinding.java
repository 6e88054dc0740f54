/*
 * Connects OrderConfirmationActivity's view fields to its layout and routes taps on twelve views
 * to the matching activity methods. For each clickable view the constructor finds it by id, casts
 * it where a field exists, keeps it in a private field and sets a DebouncingOnClickListener that
 * calls the method; views without a click handler are only looked up and cast. unbind undoes this
 * once: it clears target, nulls every activity field, then removes each stored listener, and a
 * second call throws IllegalStateException.
 */
package com.alvozo.transport.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;
import com.suke.widget.SwitchButton;

public class OrderConfirmationActivity_ViewBinding implements Unbinder {
    private OrderConfirmationActivity target;

    /**
     * One entry per clickable view, kept so unbind can remove its listener after the activity
     * fields are already null.
     */
    private View claimRulesView;
    private View detailDownView;
    private View addTipView;
    private View goodsNameView;
    private View goodsWeightView;
    private View goodsVolumeView;
    private View driverMessageView;
    private View extraServiceView;
    private View viewTopView;
    private View amountDetailView;
    private View couponView;
    private View nextView;

    @UiThread
    public OrderConfirmationActivity_ViewBinding(final OrderConfirmationActivity target, View source) {
        // Every lookup here is required: if any id is missing from the layout, binding fails at
        // this point rather than when the view is first used.
        this.target = target;

        View view;
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
        // The description names both the field and the click method, and is used in the error
        // raised when the view is absent.
        view = Utils.findRequiredView(source, R.id.tvClaimRules, "field 'tvClaimRules' and method 'showClaimRules'");
        target.tvClaimRules = Utils.castView(view, R.id.tvClaimRules, "field 'tvClaimRules'", TextView.class);
        claimRulesView = view;
        // Debouncing drops a repeat tap that arrives before the first is handled, so
        // showClaimRules does not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showClaimRules();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgDetailDown, "field 'imgDetailDown' and method 'showDetail'");
        target.imgDetailDown = Utils.castView(view, R.id.imgDetailDown, "field 'imgDetailDown'", ImageView.class);
        detailDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDetail();
            }
        });
        // The route list has no click handler, so it is only looked up and cast.
        target.rvRoute = Utils.findRequiredViewAsType(source, R.id.rvRoute, "field 'rvRoute'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnAddTip, "field 'btnAddTip' and method 'addTip'");
        target.btnAddTip = Utils.castView(view, R.id.btnAddTip, "field 'btnAddTip'", Button.class);
        addTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addTip();
            }
        });
        // Car name, used time and total amount are display-only text fields.
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tvCarName, "field 'tvCarName'", TextView.class);
        target.tvUsedTime = Utils.findRequiredViewAsType(source, R.id.tvUsedTime, "field 'tvUsedTime'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName' and method 'addGoodsName'");
        target.tvGoodsName = Utils.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
        goodsNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addGoodsName();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGoodsWeight, "field 'tvGoodsWeight' and method 'addGoodsWeight'");
        target.tvGoodsWeight = Utils.castView(view, R.id.tvGoodsWeight, "field 'tvGoodsWeight'", TextView.class);
        goodsWeightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addGoodsWeight();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGoodsVolume, "field 'tvGoodsVolume' and method 'addGoodsVolume'");
        target.tvGoodsVolume = Utils.castView(view, R.id.tvGoodsVolume, "field 'tvGoodsVolume'", TextView.class);
        goodsVolumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addGoodsVolume();
            }
        });
        // The whole row, not just its text, is clickable; the text inside is bound separately
        // below as tvDriverMessage.
        view = Utils.findRequiredView(source, R.id.linDriverMessage, "field 'linDriverMessage' and method 'toDriverMessage'");
        target.linDriverMessage = Utils.castView(view, R.id.linDriverMessage, "field 'linDriverMessage'", LinearLayout.class);
        driverMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toDriverMessage();
            }
        });
        target.tvDriverMessage = Utils.findRequiredViewAsType(source, R.id.tvDriverMessage, "field 'tvDriverMessage'", TextView.class);
        // The layout id linExtraService goes into field linAdditionalService while its click calls
        // toExtraService; renaming either side must keep this pairing.
        view = Utils.findRequiredView(source, R.id.linExtraService, "field 'linAdditionalService' and method 'toExtraService'");
        target.linAdditionalService = Utils.castView(view, R.id.linExtraService, "field 'linAdditionalService'", LinearLayout.class);
        extraServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toExtraService();
            }
        });
        target.tvExtraService = Utils.findRequiredViewAsType(source, R.id.tvExtraService, "field 'tvExtraService'", TextView.class);
        // The switch gets no listener here; only the view reference is bound.
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
        target.linAmountDetail = Utils.findRequiredViewAsType(source, R.id.lin_amount_detail, "field 'linAmountDetail'", LinearLayout.class);
        // viewTop is stored without a cast, so its field is typed as a plain View.
        view = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop' and method 'viewTopClick'");
        target.viewTop = view;
        viewTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewTopClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_amount_detail, "field 'tvAmountDetail' and method 'showAmountDetail'");
        target.tvAmountDetail = Utils.castView(view, R.id.tv_amount_detail, "field 'tvAmountDetail'", TextView.class);
        amountDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAmountDetail();
            }
        });
        // Six fare and tip text fields, bound in a row and used only for display.
        target.tvPredictDistance = Utils.findRequiredViewAsType(source, R.id.tv_predict_distance, "field 'tvPredictDistance'", TextView.class);
        target.tvStartingPrice = Utils.findRequiredViewAsType(source, R.id.tv_starting_price, "field 'tvStartingPrice'", TextView.class);
        target.tvStartingKM = Utils.findRequiredViewAsType(source, R.id.tv_start_km, "field 'tvStartingKM'", TextView.class);
        target.tvOverstepPrice = Utils.findRequiredViewAsType(source, R.id.tv_overstep_price, "field 'tvOverstepPrice'", TextView.class);
        target.tvOverstepKM = Utils.findRequiredViewAsType(source, R.id.tv_overstep_km, "field 'tvOverstepKM'", TextView.class);
        target.tvAmountTip = Utils.findRequiredViewAsType(source, R.id.tv_amount_tip, "field 'tvAmountTip'", TextView.class);
        // The coupon row is a ConstraintLayout and the whole row opens chooseCoupon.
        view = Utils.findRequiredView(source, R.id.cl_coupon, "field 'clCoupon' and method 'chooseCoupon'");
        target.clCoupon = Utils.castView(view, R.id.cl_coupon, "field 'clCoupon'", ConstraintLayout.class);
        couponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseCoupon();
            }
        });
        target.tvOnlineCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_online_coupon_amount, "field 'tvOnlineCouponAmount'", TextView.class);
        target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
        // btnNext has no activity field: it is looked up only to attach toNext, and nextView is
        // the only reference kept to it.
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'toNext'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toNext();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind fail with
        // IllegalStateException instead of clearing twice.
        OrderConfirmationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Fields are cleared in the order they were bound, so the activity keeps none of these
        // views once this returns.
        target.toolBar = null;
        target.tvClaimRules = null;
        target.imgDetailDown = null;
        target.rvRoute = null;
        target.btnAddTip = null;
        target.tvCarName = null;
        target.tvUsedTime = null;
        target.tvTotalAmount = null;
        target.tvGoodsName = null;
        target.tvGoodsWeight = null;
        target.tvGoodsVolume = null;
        target.linDriverMessage = null;
        target.tvDriverMessage = null;
        target.linAdditionalService = null;
        target.tvExtraService = null;
        target.switchButton = null;
        target.linAmountDetail = null;
        target.viewTop = null;
        target.tvAmountDetail = null;
        target.tvPredictDistance = null;
        target.tvStartingPrice = null;
        target.tvStartingKM = null;
        target.tvOverstepPrice = null;
        target.tvOverstepKM = null;
        target.tvAmountTip = null;
        target.clCoupon = null;
        target.tvOnlineCouponAmount = null;
        target.tvCouponAmount = null;

        // Listeners are removed through the stored views, since the activity fields above are
        // already null and btnNext never had a field.
        claimRulesView.setOnClickListener(null);
        claimRulesView = null;
        detailDownView.setOnClickListener(null);
        detailDownView = null;
        addTipView.setOnClickListener(null);
        addTipView = null;
        goodsNameView.setOnClickListener(null);
        goodsNameView = null;
        goodsWeightView.setOnClickListener(null);
        goodsWeightView = null;
        goodsVolumeView.setOnClickListener(null);
        goodsVolumeView = null;
        driverMessageView.setOnClickListener(null);
        driverMessageView = null;
        extraServiceView.setOnClickListener(null);
        extraServiceView = null;
        viewTopView.setOnClickListener(null);
        viewTopView = null;
        amountDetailView.setOnClickListener(null);
        amountDetailView = null;
        couponView.setOnClickListener(null);
        couponView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
