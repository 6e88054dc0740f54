/*
 * Shows the details of one billing record that the record list passes in. initData reads a
 * BillingRecordItemBean from the intent's "data" extra and copies its fields into the bound text
 * views. It then labels the amount and method rows as income or expense according to the trade
 * type code.
 */
package com.alvozo.transport.ui.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseActivity;
import com.alvozo.transport.bean.BillingRecordItemBean;
import com.alvozo.transport.view.ToolBarView;

public class BillingDetailActivity extends BaseActivity{
    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.tv_amount)
    TextView tvAmount;//金额
    @BindView(R.id.tv_billing_type)
    TextView tvBillingType;//支出/收入
    @BindView(R.id.tv_trad_no)
    TextView tvTradNo;//交易订单号
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;//支付/收入方式
    @BindView(R.id.tv_pay_way_title)
    TextView tvPayWayTitle;//支出/收入 title

    @BindView(R.id.tv_trade_type)
    TextView tvTradeType;//交易类型
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;//订单分类
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_des)
    TextView tvDes;//备注

    @Override
    public void initData(Bundle savedInstanceState) {
        // Routes the back button to this activity as its listener. This is skipped if the toolbar
        // is not bound.
        if (toolBar!=null){
            toolBar.setOnBackClickListener(this);
        }

        if (getIntent()!=null){
            // The list screen puts this in as a Serializable extra. If it is absent, the views
            // keep their layout text.
            BillingRecordItemBean itemBean = (BillingRecordItemBean) getIntent().getSerializableExtra("data");
            if (itemBean!=null){
                // Concatenating with "" turns a null value into the text "null" instead of
                // throwing.
                tvAmount.setText(""+itemBean.getPayTotal());
                tvTradNo.setText(""+itemBean.getOrderSerial());
                tvTradeType.setText(""+itemBean.getTradeTypeName());
                tvOrderType.setText(""+ itemBean.getOrderTypeName());
                tvTime.setText(""+itemBean.getCreateTime());
                tvDes.setText(""+itemBean.getRemark());
                tvPayWay.setText(""+itemBean.getPayWayName());
                String type = itemBean.getTradeType();
                // With a null or empty trade type neither label is set, so both title views keep
                // their layout defaults.
                if (!TextUtils.isEmpty(type)){
                    //以下交易类型为收入，其余为支出
                    if (!"AF01403".equals(type) &&
                            !"AF01404".equals(type) &&
                            !"AF01407".equals(type)){
                        // Only the three listed codes count as income. Any other non-empty code,
                        // including an unknown one, lands here and is labeled as expense.
                        tvBillingType.setText("支出金额");
                        tvPayWayTitle.setText("支出方式");

                    } else {
                        tvBillingType.setText("收入金额");
                        tvPayWayTitle.setText("收入方式");
                    }
                }

            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_billing_detail;
    }
}
