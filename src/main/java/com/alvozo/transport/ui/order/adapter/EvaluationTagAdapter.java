/*
 * Renders evaluation tags as a multi-select list. A parallel list of Boolean flags records which
 * tags are chosen, and toggleSelected flips one flag and redraws. convert picks the selected or
 * normal icon, text color and background from the flag at the row's layout position. The flags are
 * replaced with all-false values whenever new data is set.
 */
package com.alvozo.transport.ui.order.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.DictionaryByCodeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EvaluationTagAdapter extends BaseQuickAdapter<DictionaryByCodeBean, BaseViewHolder> {

    // One selection flag per item, rebuilt whenever new data is set
    private List<Boolean> selectedFlags;

    public EvaluationTagAdapter(@Nullable List<DictionaryByCodeBean> data) {
        super(R.layout.item_evaluation_driver_tag, data);
        // Runs after super, so getItemCount already reflects the passed data.
        initSelection();
    }

    private void initSelection() {
        selectedFlags = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            selectedFlags.add(false);
        }
    }

    /**
     * Returns the live list, not a copy, so any change the caller makes alters what convert draws.
     */
    public List<Boolean> getSelectedFlags() {
        return selectedFlags;
    }

    @Override
    public void setNewData(@Nullable List<DictionaryByCodeBean> data) {
        super.setNewData(data);
        // Any earlier selection is dropped. The flags are rebuilt after super so their count
        // matches the new data.
        resetSelection();
    }

    /**
     * The flags are built in the constructor and rebuilt by setNewData. The position must lie within
     * the flag list, or set throws IndexOutOfBoundsException.
     */
    public void toggleSelected(int position) {
        selectedFlags.set(position, !selectedFlags.get(position));
        notifyDataSetChanged();
    }

    private void resetSelection() {
        initSelection();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DictionaryByCodeBean item) {
        int layoutPosition = baseViewHolder.getLayoutPosition();

        // Throws IndexOutOfBoundsException if the layout position is past the end of the flag
        // list.
        if (selectedFlags.get(layoutPosition)) {
            baseViewHolder.setImageResource(R.id.ivTag, R.drawable.pingjiasj_red);
            baseViewHolder.setTextColor(R.id.tvTag, Color.parseColor("#ed373e"));
            baseViewHolder.setBackgroundRes(R.id.linTag, R.drawable.evaluation_tag_bg_selected);
        } else {
            baseViewHolder.setImageResource(R.id.ivTag, R.drawable.pingjiasj_gray);
            baseViewHolder.setTextColor(R.id.tvTag, Color.parseColor("#999999"));
            baseViewHolder.setBackgroundRes(R.id.linTag, R.drawable.evaluation_tag_bg_normal);
        }

        baseViewHolder.setText(R.id.tvTag, item.getName());
    }
}
