/*
 * Binds MyContactsActivity's toolbar, contact list, swipe layout and add button from a root view,
 * and wires the button's debounced click to addContactInfo. unbind may run only once: it nulls
 * those fields, detaches the button listener and drops the binding's own references.
 */
package com.alvozo.transport.ui.routes.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class MyContactsActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks the bindings as cleared.
     */
    private MyContactsActivity target;

    /**
     * Kept so unbind can remove the listener even after the activity's btnAddInfo field is
     * cleared.
     */
    private View viewBtnAddInfo;

    @UiThread
    public MyContactsActivity_ViewBinding(final MyContactsActivity target, View source) {
        this.target = target;

        View view;
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
        target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // Throws if btn_add_info is absent under source; castView throws if it is not a Button.
        view = Utils.findRequiredView(source, R.id.btn_add_info, "field 'btnAddInfo' and method 'addContactInfo'");
        target.btnAddInfo = Utils.castView(view, R.id.btn_add_info, "field 'btnAddInfo'", Button.class);
        viewBtnAddInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addContactInfo();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyContactsActivity target = this.target;
        // A second unbind fails here instead of dereferencing the already cleared viewBtnAddInfo.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.rvContact = null;
        target.swipeRefreshLayout = null;
        target.btnAddInfo = null;

        // The listener captured target, so removing it stops the button from holding on to the
        // activity.
        viewBtnAddInfo.setOnClickListener(null);
        viewBtnAddInfo = null;
    }
}
