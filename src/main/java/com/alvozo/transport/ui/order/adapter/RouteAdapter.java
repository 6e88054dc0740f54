/*
 * Lists the stops of a shipper route, labelling each row as start, via or end by its position and
 * showing the stop's origin name. Only the last row shows imgDetailUp, and tapping it posts an
 * OrderExpansion with expanded set to true on the default EventBus.
 */
package com.alvozo.transport.ui.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.ShipperLineDtoList;
import com.alvozo.transport.ui.order.event.OrderExpansion;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class RouteAdapter extends BaseQuickAdapter<ShipperLineDtoList,BaseViewHolder> {
    private Context context;

    public RouteAdapter(Context context, List<ShipperLineDtoList> list) {
        super(R.layout.item_route_list, list);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ShipperLineDtoList o) {
        bindRouteItem(helper, o);
    }

    /**
     * 绑定item数据
     */

    protected void bindRouteItem(BaseViewHolder holder, ShipperLineDtoList bean) {
            // Visibility is set on every bind, so a recycled row loses the arrow once it is no
            // longer the last row.
            holder.setVisible(R.id.imgDetailUp, holder.getLayoutPosition()==getData().size()-1);
        // With a single stop this first branch wins, so that row is labelled as the start.
        if (holder.getLayoutPosition() == 0) {//说明是第一个
            holder.setText(R.id.tvRouteType, R.string.text_start_address);
        } else if (holder.getLayoutPosition() == getData().size() - 1) {//说明是最后一个
            holder.setText(R.id.tvRouteType, R.string.text_end_address);
            holder.getView(R.id.imgDetailUp).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrderExpansion searchResult = new OrderExpansion();
                    searchResult.setExpanded(true);
                    EventBus.getDefault().post(searchResult);
                }
            });
        } else {//说明处于中间
            holder.setText(R.id.tvRouteType, R.string.text_through_address);
        }
        // A missing origin name writes an empty string, so text from a recycled row does not
        // remain.
        holder.setText(R.id.tvAddress, !TextUtils.isEmpty(bean.getOriginName()) ? bean.getOriginName() : "");
    }


}
