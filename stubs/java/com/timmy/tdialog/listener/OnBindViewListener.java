// Stand-in for TDialog 2.1.x (com.timmy.tdialog.listener.OnBindViewListener), not served by Maven Central.
package com.timmy.tdialog.listener;

import com.timmy.tdialog.base.BindViewHolder;

/** Called once the dialog's views exist, before it is shown. */
public interface OnBindViewListener {
    void bindView(BindViewHolder viewHolder);
}
