/*
 * Binds ChooseGoodsNameActivity's six view fields from the layout and sends confirm-button clicks
 * to confirmClick. Only the confirm button gets a listener here, so btnConfirmView is the only
 * view kept, so that unbind can clear its listener.
 */
package com.alvozo.transport.ui.breakbulk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChooseGoodsNameActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ChooseGoodsNameActivity target;
    private View btnConfirmView;

    @UiThread
    public ChooseGoodsNameActivity_ViewBinding(final ChooseGoodsNameActivity target, View source) {
        this.target = target;
        // Each lookup throws when the id is absent or the view has another type, so a layout
        // missing any of these views fails at bind time.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
        target.tvTextLength = Utils.findRequiredViewAsType(source, R.id.tvTextLength, "field 'tvTextLength'", TextView.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
        target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lvHistory, "field 'lvHistory'", ListView.class);
        View view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'confirmClick'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        // Debouncing drops a repeat tap that arrives before the main thread runs again, so a quick
        // double tap on confirm does not post a second KeywordHolder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseGoodsNameActivity target = this.target;
        if (target == null) {
            // Throws on a second call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolBar = null;
        target.etMessage = null;
        target.tvTextLength = null;
        target.mFlowLayout = null;
        target.lvHistory = null;
        target.btnConfirm = null;
        // The listener is cleared through the stored view because target.btnConfirm was nulled
        // just above.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
