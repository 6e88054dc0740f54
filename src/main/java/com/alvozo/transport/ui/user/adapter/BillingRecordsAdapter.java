/*
 * Renders a billing record list in which type-1 rows are month headers with expense and income
 * totals and type-2 rows are single transactions. The constructor maps each view type to its
 * layout, and convert fills a row by the holder's view type. The context is kept for loading
 * drawables and colors. Clicks on the header's date filter icon and on a transaction row's
 * container are registered as child clicks, so the list's owner handles them through the base
 * adapter's child-click listener.
 */
package com.alvozo.transport.ui.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.BillingRecordItemBean;
import com.alvozo.transport.util.DecimalUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BillingRecordsAdapter extends BaseMultiItemQuickAdapter<BillingRecordItemBean, BaseViewHolder> {

    private Context context;

    public BillingRecordsAdapter(@Nullable List<BillingRecordItemBean> data, Context context) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.item_billing_record);
        addItemType(2, R.layout.item_billing_record_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillingRecordItemBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                // The date filter icon is shown only on the row at layout position 0, so only the
                // top header offers the filter.
                helper.setVisible(R.id.iv_date_filter, helper.getLayoutPosition() == 0);
                String categoryTime = item.getCategoryTime();
                // When the month is null or empty, tv_time keeps whatever text the recycled view
                // held. Otherwise a value shaped yyyy-MM becomes yyyy年MM月, with every hyphen
                // replaced.
                if (!TextUtils.isEmpty(categoryTime)) {
                    helper.setText(R.id.tv_time, categoryTime.replace("-", "年") + "月");
                }
                // Both totals go through DecimalUtils.formatDecimal, and only the income part
                // carries the currency sign.
                helper.setText(R.id.tv_income_and_expenses, "支出" + DecimalUtils.formatDecimal(item.getExpendTotal()) + "  收入¥" + DecimalUtils.formatDecimal(item.getIncomeTotal()));
                helper.setVisible(R.id.iv_date_filter, helper.getLayoutPosition() == 0);
                helper.addOnClickListener(R.id.iv_date_filter);
                break;
            case 2:
                helper.addOnClickListener(R.id.cl_item);
                String createTime = item.getCreateTime();
                if (!TextUtils.isEmpty(createTime)) {
                    // Text of the form MM-dd HH:mm becomes MM月dd日 HH:mm: each hyphen turns into 月
                    // and each space into 日 followed by a space.
                    helper.setText(R.id.tv_time, createTime.replace("-", "月").replace(" ", "日 "));
                }
                String tradeType = item.getTradeType();

                // Trade type codes are matched one by one. The first three are shown as payments,
                // with a minus sign, a tab and a black amount. The last three are shown with a
                // plus sign, a tab and the textColor_25df00 color. A code outside these six leaves
                // tag, amount, color and description as the recycled view had them.
                if ("AF01408".equals(tradeType)) {//支付运费
                    helper.setImageDrawable(R.id.iv_tag, ContextCompat.getDrawable(context, R.drawable.wodezd_yun));
                    helper.setText(R.id.tv_amount, "-\t" + item.getPayTotal());
                    helper.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.textColorBlack));
                    helper.setText(R.id.tv_des, "支付运费");
                } else if ("AF01503".equals(tradeType)) {//支付理赔
                    helper.setText(R.id.tv_des, "支付理赔");
                    helper.setImageDrawable(R.id.iv_tag, ContextCompat.getDrawable(context, R.drawable.wodezd_lipei));
                    helper.setText(R.id.tv_amount, "-\t" + item.getPayTotal());
                    helper.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.textColorBlack));
                } else if ("AF01501".equals(tradeType)) {//支付运费
                    helper.setText(R.id.tv_des, "支付运费");
                    helper.setImageDrawable(R.id.iv_tag, ContextCompat.getDrawable(context, R.drawable.wodezd_yun));
                    helper.setText(R.id.tv_amount, "-\t" + item.getPayTotal());
                    helper.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.textColorBlack));
                } else if ("AF01403".equals(tradeType)) {//订单多退
                    helper.setText(R.id.tv_des, "订单多退");
                    helper.setImageDrawable(R.id.iv_tag, ContextCompat.getDrawable(context, R.drawable.wodezd_tui));
                    helper.setText(R.id.tv_amount, "+\t" + item.getPayTotal());
                    helper.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.textColor_25df00));
                } else if ("AF01404".equals(tradeType)) {//理赔收入
                    helper.setText(R.id.tv_des, "理赔收入");
                    helper.setImageDrawable(R.id.iv_tag, ContextCompat.getDrawable(context, R.drawable.wodezd_lipei));
                    helper.setText(R.id.tv_amount, "+\t" + item.getPayTotal());
                    helper.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.textColor_25df00));
                } else if ("AF01407".equals(tradeType)) {//退运费
                    helper.setText(R.id.tv_des, "退运费");
                    helper.setImageDrawable(R.id.iv_tag, ContextCompat.getDrawable(context, R.drawable.wodezd_tui));
                    helper.setText(R.id.tv_amount, "+\t" + item.getPayTotal());
                    helper.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.textColor_25df00));
                }
                break;
        }
    }
}
