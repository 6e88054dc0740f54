/*
 * Shows ShipperLineDtoList route stops as a vertical timeline in item_route_lists. For each stop,
 * bindRouteItem writes the consignee line and the address, filling a missing consignee name or
 * phone from UserPrefs. It then hides every timeline marker and shows the set that fits the row's
 * place: first, last or middle. The marker choice depends on getData().size(), so adding or
 * removing stops needs the neighbouring rows rebound to move the end markers.
 */
package com.alvozo.transport.ui.breakbulk.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.ShipperLineDtoList;
import com.alvozo.transport.util.UserPrefs;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class LogisticsRouteListAdapter extends BaseQuickAdapter {

    public LogisticsRouteListAdapter(@Nullable
                                             ArrayList<ShipperLineDtoList> data) {
        super(R.layout.item_route_lists, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        ShipperLineDtoList sh = (ShipperLineDtoList) o;
        bindRouteItem(helper, sh);
    }


    protected void bindRouteItem(BaseViewHolder helper, ShipperLineDtoList bean) {
        if (bean != null) {
            // The defaults are written into the bean itself, so the data list then holds the
            // user's name and phone for any later reader too.
            if (TextUtils.isEmpty(bean.getConsignee())) {
                bean.setConsignee(UserPrefs.getInstance().getUserName());
            }
            if (TextUtils.isEmpty(bean.getConsigneeMobile())) {
                bean.setConsigneeMobile(UserPrefs.getInstance().getUserPhone());
            }

            // 地址信息
            helper.setText(R.id.tvAddress, (TextUtils.isEmpty(bean.getConsignee()) ? "" : bean.getConsignee()) +
                    "（" + (TextUtils.isEmpty(bean.getConsigneeMobile()) ? "" : bean.getConsigneeMobile()) + "）");
            String ssq = TextUtils.isEmpty(bean.getProvinceCityArea()) ? "" : bean.getProvinceCityArea();
            String dz = TextUtils.isEmpty(bean.getOrigin()) ? "" : bean.getOrigin();
            String jtdz = TextUtils.isEmpty(bean.getOriginName()) ? "" : bean.getOriginName();
            // Region commas are dropped and the two address parts appended, e.g. "A,B" plus "X"
            // plus "Y" gives "ABXY".
            helper.setText(R.id.tvAddressDetail, ssq.replace(",", "") + dz + jtdz);

            // 隐藏所有圆点和线段
            hideTimelineMarkers(helper);

            // 根据位置显示不同的时间轴样式
            int position = helper.getLayoutPosition();
            // Markers are reset just before this because rows are recycled; otherwise a row last
            // bound as the first stop would keep those markers. Position 0 is checked before the
            // last-row test, so a one-stop list shows first-stop markers; with three stops,
            // positions 0, 1 and 2 get first, middle and last.
            if (position == 0) {
                // 第一个节点
                helper.setVisible(R.id.pointFirst, true);
                helper.setVisible(R.id.lineFirst, true);

            } else if (position == getData().size() - 1) {
                // 最后一个节点
                helper.setVisible(R.id.pointLast, true);
                helper.setVisible(R.id.lineLast, true);

            } else {
                // 中间节点
                helper.setVisible(R.id.pointMiddle, true);
                helper.setVisible(R.id.lineMiddle1, true);
                helper.setVisible(R.id.lineMiddle2, true);
            }
        }
    }

    /**
     * 隐藏所有时间轴标记
     */
    private void hideTimelineMarkers(BaseViewHolder helper) {
        // Turns off all seven marker views so each bind starts with none shown; the caller then
        // turns one set back on.
        helper.setVisible(R.id.pointFirst, false);
        helper.setVisible(R.id.lineFirst, false);
        helper.setVisible(R.id.pointLast, false);
        helper.setVisible(R.id.lineLast, false);
        helper.setVisible(R.id.pointMiddle, false);
        helper.setVisible(R.id.lineMiddle1, false);
        helper.setVisible(R.id.lineMiddle2, false);
    }

}
