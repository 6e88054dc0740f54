/*
 * Shows the extra-service options as tiles that can be toggled. The checked flag and the refund
 * amount are kept directly on the beans in the shared items list. A tap flips the flag on the
 * tapped bean. After that, one of two mutually exclusive ids turns off its partner, while the
 * refund id is held unchecked until an amount is confirmed in a dialog. Each change ends with
 * notifyDataSetChanged, which makes getView redraw the labels and colors from the beans.
 * restoreSelections re-applies selections that were saved earlier, and getItems gives the caller
 * the same list so it can read what was chosen.
 */
package com.alvozo.transport.ui.order.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.ExtraServiceBean;
import com.alvozo.transport.bean.ExtraServiceDtoList;
import com.alvozo.transport.util.KeyboardUtils;

import java.math.BigInteger;
import java.util.ArrayList;

/**
 * 其他费用
 */
public class ExtraServiceAdapter extends BaseAdapter {
    /**
     * Shared mutable state. The tap handler, the dialog buttons and restoreSelections all change
     * these beans in place.
     */
    private ArrayList<ExtraServiceBean> items;
    private Context context;
    /**
     * Only used to show the refund-amount TDialog.
     */
    private FragmentManager fragmentManager;
    private String idMutexFirst = "1b51fb332dac42da9f19092d275caf29";//与 idMutexSecond 二选一
    private String idMutexSecond = "2b988d6a75314914ae5fdf724e10b1c9";
    private String idReturnMoney = "ee9b54d836a74924b43824b62c79c734";//退款，需要弹框输入金额

    private String idNegotiable = "f4de9c99f69b4b5182c06bcdb3c5b2e3";//与司机议价

    public ExtraServiceAdapter(FragmentManager fragmentManager,Context context, ArrayList<ExtraServiceBean> items) {
        this.items = items;
        this.context = context;
        this.fragmentManager=fragmentManager;
    }

    /**
     * A null argument is ignored, so the adapter keeps showing its previous list.
     */
    public void setItems(ArrayList<ExtraServiceBean> items) {
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list rather than a copy. Its checked flags and returnMoney values are the
     * selections the user made.
     */
    public ArrayList<ExtraServiceBean> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExtraServiceViewHolder holder;
        // The views are looked up once and cached in the tag, so recycled rows skip calling
        // findViewById again.
        if (convertView == null) {
            holder = new ExtraServiceViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_extra_service, null);
            holder.container = (LinearLayout) convertView.findViewById(R.id.linService);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvService);
            holder.remarkView = (TextView) convertView.findViewById(R.id.tvRemark);
            convertView.setTag(holder);
        } else {
            holder = (ExtraServiceViewHolder) convertView.getTag();
        }
        ExtraServiceBean item = items.get(position);
        if(item!=null){
            String extraName = item.getExtraName();
            holder.nameView.setText(""+extraName);

            String extraId = item.getExtraId();
            String isfreeStr = item.getIsfree();
            String extraPriceStr = item.getExtraPrice();
            String returnMoney = item.getReturnMoney();

            // isfree "0" means the service is free. The negotiable id gets its own label in that
            // case. Any other value, including null, shows extraPrice.
            if ("0".equals(isfreeStr)) {//免费
                if(idNegotiable.equals(extraId)){
                    holder.remarkView.setText("(与司机议价)");
                }else{
                    holder.remarkView.setText("(免费)");
                }
            } else {
                holder.remarkView.setText("(" + extraPriceStr + "元)");
            }
            // A non-empty refund amount replaces the price label. For example, returnMoney "50"
            // shows "(50元)".
            if(!TextUtils.isEmpty(returnMoney)){
                holder.remarkView.setText("(" + returnMoney + "元)");
            }

            // The checked state decides both the tile background and the text colors. Every bind
            // resets them, so recycled views never carry over the style of an earlier row.
            if(item.isChecked()){
                holder.container.setBackground(context.getResources().getDrawable(R.drawable.shape_green_rb_checked));
                holder.nameView.setTextColor(context.getResources().getColor(R.color.textColor5bb444));
                holder.remarkView.setTextColor(context.getResources().getColor(R.color.textColor5bb444));
            }else {
                holder.container.setBackground(context.getResources().getDrawable(R.drawable.shape_green_rb_normal));
                holder.nameView.setTextColor(context.getResources().getColor(R.color.textColorBlack));
                holder.remarkView.setTextColor(context.getResources().getColor(R.color.textColor_999999));
            }
        }

        final ExtraServiceViewHolder finalHolder = holder;
        // The listener is set again on every bind, so it always uses this row's position.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ExtraServiceBean bean = items.get(position);
                    String extraId = bean.getExtraId();
                    Boolean ischeck = bean.isChecked();
                    // The tap first flips the tapped bean's flag. The id-based rules below then
                    // change that state further.
                    if (ischeck) {
                        bean.setChecked(false);
                        items.set(position, bean);
                    } else {
                        bean.setChecked(true);
                        items.set(position, bean);
                    }

                    // Turning either id of the pair on or off always unchecks its partner. For
                    // example, tapping the first id while the second is checked leaves only the
                    // first one checked.
                    if (idMutexFirst.equals(extraId)) {
                        for (int j = 0; j < items.size(); j++) {
                            ExtraServiceBean newBean = items.get(j);
                            String newExtraId = newBean.getExtraId();
                            if (idMutexSecond.equals(newExtraId)) {
                                newBean.setChecked(false);
                                items.set(j, newBean);
                            }
                        }
                    } else if (idMutexSecond.equals(extraId)) {
                        for (int j = 0; j < items.size(); j++) {
                            ExtraServiceBean newBean = items.get(j);
                            String newExtraId = newBean.getExtraId();
                            if (idMutexFirst.equals(newExtraId)) {
                                newBean.setChecked(false);
                                items.set(j, newBean);
                            }
                        }
                    }else if(idReturnMoney.equals(extraId)){//退款，需要弹框输入退款金额
                        for (int j = 0; j < items.size(); j++) {
                            ExtraServiceBean newBean = items.get(j);
                            String newExtraId = newBean.getExtraId();
                            if (idReturnMoney.equals(newExtraId)) {
                                newBean.setChecked(false);
                                items.set(j, newBean);
                            }
                        }
                        showReturnMoneyDialog(idReturnMoney,finalHolder.remarkView);
                    }
                    // Redraws all rows, because one tap can change several beans.
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        return convertView;
    }

    static class ExtraServiceViewHolder {
        LinearLayout container;
        TextView nameView;
        TextView remarkView;
    }


    private void showReturnMoneyDialog(String idReturnMoney,TextView remarkView) {
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_return_money,null);
        EditText editText=(EditText) view.findViewById(R.id.etOtherAmount);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Caps the refund at 20000. Strings of three digits or fewer cannot go over it, so
            // they are skipped. For "25000", the text is replaced with "20000". That replacement
            // runs this check again, but 20000 is not above the cap, so it stops there. BigInteger
            // allows inputs of any length to be compared.
            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()>3){
                    String moneyStr = s.toString();
                    BigInteger money=new BigInteger(moneyStr);
                    if(money.compareTo(BigInteger.valueOf(20000))>0){
                        editText.setText("20000");
                    }
                }
            }
        });
         // Dims the screen behind the dialog and sends both button clicks to the handler below.
         new com.timmy.tdialog.TDialog.Builder(fragmentManager)
                .setDialogView(view)
                .addOnClickListener(new int[]{R.id.btnCancel,R.id.btnConfirm})
                .setDimAmount(0.6f)
                 .setOnViewClickListener(new com.timmy.tdialog.listener.OnViewClickListener() {
                     @Override
                     public void onViewClick(com.timmy.tdialog.base.BindViewHolder viewHolder, View v, final com.timmy.tdialog.TDialog dialog) {
                         switch (v.getId()) {
                             // Cancel keeps the refund beans unchecked. It does not clear any
                             // returnMoney they already have.
                             case R.id.btnCancel:
                                 for (int j = 0; j < items.size(); j++) {
                                     ExtraServiceBean newBean = items.get(j);
                                     String newExtraId = newBean.getExtraId();
                                     if (idReturnMoney.equals(newExtraId)) {
                                         newBean.setChecked(false);
                                         items.set(j, newBean);
                                     }
                                 }
                                 dialog.dismiss();
                                 break;
                             // An empty amount or zero leaves the refund unchecked and clears its
                             // amount. Any other number checks it and saves the text. For example,
                             // "150" gets checked and shows "(150元)" after the refresh. Because of
                             // the cap above, Integer.valueOf only ever sees values up to 20000.
                             case R.id.btnConfirm:
                                 for (int j = 0; j < items.size(); j++) {
                                     ExtraServiceBean newBean = items.get(j);
                                     String newExtraId = newBean.getExtraId();
                                     if (idReturnMoney.equals(newExtraId)) {
                                         String returnMoney = ((EditText) viewHolder.getView(R.id.etOtherAmount)).getText().toString();
                                         if(TextUtils.isEmpty(returnMoney)){
                                             newBean.setChecked(false);
                                             newBean.setReturnMoney("");
                                             items.set(j, newBean);
                                         }else{
                                             int money = Integer.valueOf(returnMoney);
                                             if (money == 0) {
                                                 newBean.setChecked(false);
                                                 newBean.setReturnMoney("");
                                                 items.set(j, newBean);
                                             } else {
                                                 newBean.setChecked(true);
                                                 newBean.setReturnMoney(returnMoney);
                                                 items.set(j, newBean);
                                             }
                                         }
                                     }
                                 }
                                 notifyDataSetChanged();
                                 dialog.dismiss();
                                 break;
                         }
                     }
                 })
                .create()
                .show();
        // Opens the keyboard after the dialog appears, so the amount can be typed right away.
        KeyboardUtils.showKeyboardDelayed(editText);
    }

    /**
     * 恢复选中item
     */
    public void restoreSelections(ArrayList<ExtraServiceDtoList> extraServiceDtoLists) {
        if(items!=null && extraServiceDtoLists!=null){
            for (int i = 0; i < items.size(); i++) {
                ExtraServiceBean bean = items.get(i);
                String extraId = items.get(i).getExtraId();
                for (int j = 0; j < extraServiceDtoLists.size(); j++) {
                    if(extraId.contains(extraServiceDtoLists.get(j).getExtraId())){
                        bean.setChecked(true);
                        bean.setReturnMoney(extraServiceDtoLists.get(j).getRemark());
                        items.set(i, bean);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }
}
