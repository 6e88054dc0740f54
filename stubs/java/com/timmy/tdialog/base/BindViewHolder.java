// Stand-in for TDialog 2.1.x (com.timmy.tdialog.base.BindViewHolder), not served by Maven Central:
// only the members the app calls.
package com.timmy.tdialog.base;

import android.util.SparseArray;
import android.view.View;

/** Looks up (and caches) the views of a TDialog's content by id. */
public class BindViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View bindView;

    public BindViewHolder(View view) {
        this.bindView = view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = bindView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
