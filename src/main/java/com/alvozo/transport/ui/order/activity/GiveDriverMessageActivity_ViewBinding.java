/*
 * Binds the activity's annotated views to their layout views and links the confirm button to its
 * click method. The constructor finds each view by id in the source view, checks its type and
 * assigns it to the matching field. The confirm button's click is routed to confirm() through a
 * debouncing listener. unbind nulls those fields, removes the click listener and works only once.
 */
package com.alvozo.transport.ui.order.activity;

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

public class GiveDriverMessageActivity_ViewBinding implements Unbinder {
    private GiveDriverMessageActivity target;

    private View viewBtnConfirm;

    @UiThread
    public GiveDriverMessageActivity_ViewBinding(final GiveDriverMessageActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has the wrong type. The quoted text names the
        // field in that error.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
        target.tvTextLength = Utils.findRequiredViewAsType(source, R.id.tvTextLength, "field 'tvTextLength'", TextView.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
        target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lvHistory, "field 'lvHistory'", ListView.class);
        // Found as a plain View first, so the same reference can be cast for the field and also
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'confirm'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        viewBtnConfirm = view;
        // Butter Knife's debouncing listener drops clicks that follow too closely on one another,
        // so a double tap does not post two notes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GiveDriverMessageActivity target = this.target;
        // A second unbind call fails here, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.etMessage = null;
        target.tvTextLength = null;
        target.mFlowLayout = null;
        target.lvHistory = null;
        target.btnConfirm = null;

        // Removing the listener drops the callback that keeps a reference to the activity.
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
    }
}
