/*
 * Shows recharge amount options followed by a custom amount entry row, and highlights the row at
 * selectedPosition. Type-0 rows read an amount and a multiplier from a comma-separated dictionary
 * value and show the bonus. The type-1 row holds an EditText, and its watcher posts every edit on
 * the default EventBus as a StringHolder. setCustomAmount pushes text into that row by rebinding
 * the last position. getSelectedCode returns the selected row's dictionary code, or null when no
 * valid row is selected.
 */
package com.alvozo.transport.ui.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.DictionaryByCodeBean;
import com.alvozo.transport.ui.user.entity.StringHolder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RechargeAmountAdapter extends BaseMultiItemQuickAdapter<DictionaryByCodeBean, BaseViewHolder> {
    /**
     * -1 means no selection. The value is a layout position, compared directly with each row's
     * position in convert.
     */
    private int selectedPosition = -1;
    private Context context;
    private InputMethodManager inputMethodManager;
    private String customAmount;

    public RechargeAmountAdapter(@Nullable List<DictionaryByCodeBean> data, Context context) {
        super(data);
        addItemType(0, R.layout.item_recharge_amount);
        addItemType(1, R.layout.item_recharge_edit_amount);
        this.context = context;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public String getSelectedCode() {
        try {
            // An out-of-range index, including the initial -1, throws inside the try and makes
            // this method return null.
            DictionaryByCodeBean dictionaryByCodeBean = getData().get(selectedPosition);
            return dictionaryByCodeBean.getCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setCustomAmount(String customAmount) {
        this.customAmount = customAmount;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryByCodeBean item) {
        int position = helper.getLayoutPosition();
        if (selectedPosition == position) {
            helper.setBackgroundRes(R.id.clAmount, R.drawable.shape_green_rb_checked);
        } else {
            helper.setBackgroundRes(R.id.clAmount, R.drawable.shape_green_rb_normal);
        }

        switch (helper.getItemViewType()) {
            case 0:
                String rechargeVal = item.getValue();
                String[] rechargeValArr = rechargeVal.split(",");
                if (rechargeValArr != null && rechargeValArr.length == 2) {
                    try {
                        String rechargeAmount = rechargeValArr[0];
                        helper.setText(R.id.tvAmount, rechargeValArr[0]);
                        String activityVal = rechargeValArr[1];
                        // For a value like 100,0.1, tvAmount shows 100 and the remark shows the
                        // product truncated to an int, here 10. A value without exactly one comma
                        // leaves both texts untouched. A non-numeric part is caught after tvAmount
                        // is already set.
                        helper.setText(R.id.tvRemark, String.format("赠送%d元", (int) (Double.valueOf(rechargeAmount) * Double.valueOf(activityVal))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (selectedPosition == position) {
                    helper.setTextColor(R.id.tvAmount, Color.parseColor("#5bb444"));
                    helper.setTextColor(R.id.tvRemark, Color.parseColor("#5bb444"));
                } else {
                    helper.setTextColor(R.id.tvAmount, Color.parseColor("#333333"));
                    helper.setTextColor(R.id.tvRemark, Color.parseColor("#999999"));
                }
                break;
            case 1:
                EditText etAmount = helper.getView(R.id.etAmount);
                if (!TextUtils.isEmpty(customAmount)) {
                    etAmount.setText(customAmount);
                    // The pushed amount is used only once: clearing it stops later rebinds of this
                    // row from overwriting what the user has typed.
                    customAmount = "";
                }
                // The watcher from the previous bind is kept in the view's tag and removed first,
                // so a recycled EditText never carries more than one of these watchers.
                Object oldWatcher = etAmount.getTag(R.id.etAmount);
                if (oldWatcher instanceof TextWatcher) {
                    etAmount.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                TextWatcher amountWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String rechargeAmount = s.toString();
                        if (TextUtils.isEmpty(rechargeAmount)) {
                            // Setting 0 here re-enters this watcher, which posts 0 before this
                            // call goes on to post the empty string.
                            etAmount.setText("0");
                        }
                        EventBus.getDefault().post(new StringHolder(rechargeAmount));
                    }
                };
                etAmount.addTextChangedListener(amountWatcher);
                etAmount.setTag(R.id.etAmount, amountWatcher);
                // The hint is hidden while the entry row itself is the selected one.
                if (selectedPosition == getItemCount() - 1) {
                    etAmount.setHint("");
                } else {
                    etAmount.setHint("请输入充值金额");
                }
                break;
        }
    }
}
