/*
 * Shows coupon cards whose look depends on a status code fixed at construction. One status shows
 * an expandable rules section and picks its background by mode, while the two others hide the
 * details area and show their own backgrounds. setSelectedId marks the card whose id matches with
 * a check icon and redraws the list, while setExpiredMode only changes a flag read on the next
 * bind. Each card shows either a fixed amount with its threshold or a discount with its cap,
 * chosen by coupon type.
 */
package com.alvozo.transport.ui.user.adapter;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.DiscountCouponItemBean;
import com.alvozo.transport.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DiscountCouponsAdapter extends BaseQuickAdapter<DiscountCouponItemBean, BaseViewHolder> {

    private String selectedId;
    private boolean expiredMode;
    private String statusCode;

    public DiscountCouponsAdapter(@Nullable List<DiscountCouponItemBean> data, String statusCode) {
        super(R.layout.item_discount_coupons, data);
        // Starts empty rather than null, so the equals call in convert can run before any
        // selection is made.
        selectedId = "";
        expiredMode = false;
        this.statusCode = statusCode;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public void setExpiredMode(boolean expiredMode) {
        // No refresh is triggered here, so the new mode shows only once rows are bound again.
        this.expiredMode = expiredMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountCouponItemBean item) {
        try {
            // selectedId is the receiver, so a null item id simply fails the match. A null
            // selectedId passed to setSelectedId throws here and is caught, leaving the icon as
            // the recycled view had it.
            if (selectedId.equals(item.getId())) {
                helper.setVisible(R.id.iv_selected, true);
            } else {
                helper.setVisible(R.id.iv_selected, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if ("AF046201".equals(item.getCouponType())) {//满减
            // The amount is cast to int, so its fractional part is dropped: 9.9 shows as ￥9.
            helper.setText(R.id.tv_amount_or_discount, "￥" + (int) item.getRemissionDiscount());
            helper.setText(R.id.tv_amount_or_discount_remark, "满" + item.getConditionDeduction() + "可用");
        } else {//折扣
            String discountStr = item.getRemissionDiscount() + "折";
            Spannable span = new SpannableString(discountStr);
            // Only the last character, the 折 suffix, is drawn at 17 dip. For 8.5 the text 8.5折
            // keeps the number at its layout size.
            span.setSpan(new AbsoluteSizeSpan(17, true), discountStr.length() - 1, discountStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_amount_or_discount, span);
            helper.setText(R.id.tv_amount_or_discount_remark, "最高抵扣" + item.getConditionDeduction() + "元");
        }
        helper.setText(R.id.tv_coupon_type_name, TextUtils.isEmpty(item.getCouponName()) ? "" : item.getCouponName());
        if (!TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
            // Both times are parsed with the yyyy-MM-dd HH:mm:ss pattern and shown as yyyy.MM.dd,
            // joined by a hyphen. The range is set only when both are present.
            helper.setText(R.id.tv_date, DateUtils.formatTimestamp(DateUtils.parseToSeconds(item.getStartTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy.MM.dd") + "-" + DateUtils.formatTimestamp(DateUtils.parseToSeconds(item.getEndTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy.MM.dd"));
        }
        switch (statusCode) {
            case "AF046401":
                helper.getView(R.id.cl_detail).setVisibility(item.isShowDetail() ? View.VISIBLE : View.GONE);

                // Tapping the detail header flips the showDetail flag of the item at the row's
                // current layout position and rebinds that row, which shows or hides cl_detail.
                helper.getView(R.id.cl_detail_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DiscountCouponItemBean couponItemBean = getItem(helper.getLayoutPosition());
                        couponItemBean.setShowDetail(!item.isShowDetail());
                        notifyItemChanged(helper.getLayoutPosition());
                    }
                });
                helper.setText(R.id.tv_use_service_type, "2、适用服务类型" + item.getSerivceName() + "订单");
                helper.setText(R.id.tv_use_car_type, "3、适用车辆类型" + item.getCarTypeName() + "订单");
                helper.setText(R.id.tv_use_area, "4、订单出发地为" + item.getProvince() + "-" + item.getCity() + (TextUtils.isEmpty(item.getArea()) ? "" : "-" + item.getArea()) + "时可用");
                if ("1".equals(item.getIfvouchersuperposition())) {
                    helper.setText(R.id.tv_use_stack, "5、能与货主补贴优惠叠加使用");

                } else {
                    helper.setText(R.id.tv_use_stack, "5、不能与货主补贴优惠叠加使用");

                }
                // With expired mode off, every card in this status uses the yhq_66 background.
                // With it on, only items that report canUse do, and the rest get yhq_gq.
                if (expiredMode) {
                    if (item.isCanUse()) {
                        helper.setImageResource(R.id.iv_type_bg, R.drawable.yhq_66);
                    } else {
                        helper.setImageResource(R.id.iv_type_bg, R.drawable.yhq_gq);
                    }
                } else {
                    helper.setImageResource(R.id.iv_type_bg, R.drawable.yhq_66);
                }
                break;
            case "AF046403":
                helper.setVisible(R.id.cl_detail_info, false);
                helper.setImageResource(R.id.iv_type_bg, R.drawable.yhq_ysy);
                break;
            case "AF046404":
                helper.setVisible(R.id.cl_detail_info, false);
                helper.setImageResource(R.id.iv_type_bg, R.drawable.yhq_gq);
                break;
        }

    }
}
