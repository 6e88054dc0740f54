/*
 * Shows one recharge record that arrives as a serializable MyWalletDetailBean under the "data"
 * extra, as sent when an item in RechargeRecordsListActivity is clicked. Each field is shown blank
 * when the bean's value is empty.
 */
package com.alvozo.transport.ui.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseActivity;
import com.alvozo.transport.bean.MyWalletDetailBean;
import com.alvozo.transport.view.ToolBarView;

public class RechargeDetailActivity extends BaseActivity {


    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_trad_no)
    TextView tvTradNo;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_des)
    TextView tvDes;


    @Override
    public void initData(Bundle savedInstanceState) {
        if (toolBar != null) {
            toolBar.setOnBackClickListener(this);
        }
        // Without the extra, or with a null bean, the labels keep what the layout gives them.
        if(getIntent()!=null){
            MyWalletDetailBean data = (MyWalletDetailBean)getIntent().getSerializableExtra("data");
            if(data!=null){
                tvAmount.setText(TextUtils.isEmpty(data.getRechargeSum())?"":data.getRechargeSum());//充值金额
                tvTradNo.setText(TextUtils.isEmpty(data.getRechargeSerial())?"":data.getRechargeSerial());//交易号
                // An empty value shows blank; "0" selects the first payment label, and any other
                // non-empty value selects the second.
                tvType.setText(TextUtils.isEmpty(data.getRechargeWay())?"":data.getRechargeWay().equals("0")?"支付宝支付":"微信支付");//支付方式
                tvTime.setText(TextUtils.isEmpty(data.getRechargeTime())?"":data.getRechargeTime());//时间
                tvDes.setText(TextUtils.isEmpty(data.getTradeDes())?"":data.getTradeDes());//交易描述
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_detail;
    }
}
