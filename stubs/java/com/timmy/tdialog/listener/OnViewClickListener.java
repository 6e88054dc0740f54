// Stand-in for TDialog 2.1.x (com.timmy.tdialog.listener.OnViewClickListener), not served by Maven Central.
package com.timmy.tdialog.listener;

import android.view.View;

import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

/** Receives clicks on the ids given to TDialog.Builder.addOnClickListener. */
public interface OnViewClickListener {
    void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog);
}
