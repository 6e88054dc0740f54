/*
 * Displays an editable route in which the first item is the start, the last is the end, and any
 * items between are middle stops, each type with its own layout. The first row shows either a
 * common-route row or a live-location row, depending on the mode given at construction. Middle and
 * end rows show add or remove controls based on their position and the route type. addRoute and
 * remove keep item types and the stops' sort numbers in step with list order.
 */
package com.alvozo.transport.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.ShipperLineDtoList;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChooseRouteAdapter extends BaseMultiItemQuickAdapter {

    private boolean locationMode=false;//当前地址布局是否为时时定位模式

    // 1 hides the add/remove controls on the last stop
    private int routeType=0;

    /**
     * Without the flag, locationMode stays false, so the first row shows the common-route
     * controls.
     */
    public ChooseRouteAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_addr_first);
        addItemType(2, R.layout.item_addr_end);
        addItemType(3, R.layout.item_addr_middle);
    }

    public ChooseRouteAdapter(List<ShipperLineDtoList> data,boolean isLocation) {
        super(data);
        this.locationMode=isLocation;
        addItemType(1, R.layout.item_addr_first);
        addItemType(2, R.layout.item_addr_end);
        addItemType(3, R.layout.item_addr_middle);
    }

    public void setRouteType(int type){
        routeType=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRouteItem(helper,(ShipperLineDtoList)item);
    }


    protected void bindRouteItem(BaseViewHolder helper, ShipperLineDtoList item){

        switch (helper.getItemViewType()) {
            case 1:
                helper.addOnClickListener(R.id.lin_common_route);
                helper.addOnClickListener(R.id.iv_common_route);
                helper.addOnClickListener(R.id.tv_common_route);
                if(locationMode){
                    helper.setVisible(R.id.lin_common_route,false);
                    helper.setVisible(R.id.lin_location,true);
                }else{
                    helper.setVisible(R.id.lin_common_route,true);
                    helper.setVisible(R.id.lin_location,false);
                }
                break;
            case 3:
                // Only the middle stop directly after the start offers adding; later middle stops
                // offer removal instead. For example, with stops start, A, B, end, A shows add and
                // B shows remove.
                if(helper.getLayoutPosition()==1){
                    helper.getView(R.id.lin_route_add).setVisibility(View.VISIBLE);
                    helper.getView(R.id.lin_route_decrease).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.lin_route_add).setVisibility(View.GONE);
                    helper.getView(R.id.lin_route_decrease).setVisibility(View.VISIBLE);
                }
                helper.addOnClickListener(R.id.lin_route_decrease);
                helper.addOnClickListener(R.id.iv_route_decrease);
                helper.addOnClickListener(R.id.lin_route_add);
                helper.addOnClickListener(R.id.iv_route_add);
                break;
            // With exactly two items the end row offers adding a stop; with more, it offers
            // removing one. When routeType is 1 both controls are hidden, and the early break
            // skips registering their click listeners.
            case 2:
                if(routeType==1){
                    helper.getView(R.id.lin_route_add).setVisibility(View.GONE);
                    helper.getView(R.id.lin_route_decrease).setVisibility(View.GONE);
                    break;
                }else if(getItemCount()==2){
                    helper.getView(R.id.lin_route_add).setVisibility(View.VISIBLE);
                    helper.getView(R.id.lin_route_decrease).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.lin_route_add).setVisibility(View.GONE);
                    helper.getView(R.id.lin_route_decrease).setVisibility(View.VISIBLE);
                }
                helper.addOnClickListener(R.id.lin_route_decrease);
                helper.addOnClickListener(R.id.iv_route_decrease);
                helper.addOnClickListener(R.id.lin_route_add);
                helper.addOnClickListener(R.id.iv_route_add);
                break;

            default:
                break;
        }

        helper.setText(R.id.tv_address_detail,TextUtils.isEmpty(item.getOrigin())?"":item.getOrigin());
        helper.setText(R.id.tv_address,TextUtils.isEmpty(item.getOriginName())?"":item.getOriginName());
    }

    /**
     * Expects at least one item, because the current last stop is read and demoted to a middle
     * stop before the new item is appended. Every item's sort number is then rewritten to its
     * index, for example start 0, A 1, new item 2.
     */
    public void addRoute(ShipperLineDtoList item){
        ((ShipperLineDtoList) getItem(getItemCount()-1)).setItemType(3);

        super.addData(item);
        for(int i=0;i<getItemCount();i++){
            ((ShipperLineDtoList) getItem(i)).setShipperSort(i);
        }
        notifyDataSetChanged();
    }

    @Override
    public void addData(Object data) {
        addRoute((ShipperLineDtoList) data);
    }

    @Override
    public void remove(int position) {
        // After removal, every sort number is rewritten to its new index and whichever item is now
        // last becomes the end type. Removing the end therefore promotes the previous middle stop.
        super.remove(position);

        for(int i=0;i<getItemCount();i++){
            ((ShipperLineDtoList) getItem(i)).setShipperSort(i);
            if(i==getItemCount()-1)
                ((ShipperLineDtoList) getItem(i)).setItemType(2);
        }
        notifyDataSetChanged();
    }
}
