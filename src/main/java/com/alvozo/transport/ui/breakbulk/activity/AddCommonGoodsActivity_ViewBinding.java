/*
 * Connects AddCommonGoodsActivity's annotated fields to the views in its layout and routes clicks
 * on the name text, the photo image and the confirm button to onViewClicked. The constructor looks
 * up each view by id. unbind later nulls those fields and removes the three click listeners. The
 * three View fields keep the clickable views so that unbind can still reach them after the
 * target's own fields have been nulled.
 */
package com.alvozo.transport.ui.breakbulk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class AddCommonGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private AddCommonGoodsActivity target;
    private View tvGoodsNameView;
    private View ivTakePhotoView;
    private View btnConfirmView;
    @UiThread
    public AddCommonGoodsActivity_ViewBinding(final AddCommonGoodsActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn, and then stored in its matching field.
        View view;
        // findRequiredViewAsType throws when the id is absent from source or the view has another
        // type, and names the field in the message.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
        view = Utils.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName' and method 'onViewClicked'");
        target.tvGoodsName = Utils.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        tvGoodsNameView = view;
        // The debouncing listener drops a second tap that arrives before the main thread runs
        // again, so a quick double tap does not start two screens or requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etGoodsWeight = Utils.findRequiredViewAsType(source, R.id.et_goods_weight, "field 'etGoodsWeight'", EditText.class);
        target.etGoodsLength = Utils.findRequiredViewAsType(source, R.id.et_goods_length, "field 'etGoodsLength'", EditText.class);
        target.etGoodsWidth = Utils.findRequiredViewAsType(source, R.id.et_goods_width, "field 'etGoodsWidth'", EditText.class);
        target.etGoodsHeight = Utils.findRequiredViewAsType(source, R.id.et_goods_height, "field 'etGoodsHeight'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_take_photo, "field 'ivTakePhoto' and method 'onViewClicked'");
        target.ivTakePhoto = Utils.castView(view, R.id.iv_take_photo, "field 'ivTakePhoto'", ImageView.class);
        ivTakePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCommonGoodsActivity target = this.target;
        if (target == null) {
            // A second call fails here instead of nulling the fields twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolBar = null;
        target.tvGoodsName = null;
        target.etGoodsWeight = null;
        target.etGoodsLength = null;
        target.etGoodsWidth = null;
        target.etGoodsHeight = null;
        target.ivTakePhoto = null;
        target.btnConfirm = null;

        // Listeners are cleared through the stored views, since the target's fields are already
        // null by this point.
        tvGoodsNameView.setOnClickListener(null);
        tvGoodsNameView = null;
        ivTakePhotoView.setOnClickListener(null);
        ivTakePhotoView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
