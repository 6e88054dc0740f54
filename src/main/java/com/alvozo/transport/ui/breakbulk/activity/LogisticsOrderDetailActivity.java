/*
 * Shows a logistics order's detail screen: it binds the toolbar and writes fixed contact and
 * address text into the start and end address views. It uses no presenter, and the other bound
 * views keep whatever the layout gives them.
 */
package com.alvozo.transport.ui.breakbulk.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.LogisticsCompanyItemBean;
import com.alvozo.transport.view.ToolBarView;
import com.idlestar.ratingstar.RatingStarView;

/**
 * 描述     物流订单详情
 */
public class LogisticsOrderDetailActivity extends BaseMvpActivity {

    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.iv_logistics_company_pic)
    ImageView ivLogisticsCompanyPic;
    @BindView(R.id.tv_logistics_company_name)
    TextView tvLogisticsCompanyName;
    @BindView(R.id.rating_star)
    RatingStarView ratingStar;
    @BindView(R.id.tv_authorization)
    TextView tvAuthorization;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.iv_call_phone)
    ImageView ivCallPhone;
    @BindView(R.id.tv_start_address_contact)
    TextView tvStartAddressContact;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address_contact)
    TextView tvEndAddressContact;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics_order_detail;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null means this screen has no presenter, and nothing here calls one.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindToolBar(toolBar);
        showSampleAddresses();
    }

    /**
     * Sets only the four address views; the company, rating, distance and phone views are left as
     * the layout defines them.
     */
    private void showSampleAddresses() {
        LogisticsCompanyItemBean logisticsCompanyBean = new LogisticsCompanyItemBean();

        tvStartAddressContact.setText("张三（0000000000）");
        tvStartAddress.setText("示例省示例市示例区示例街道1号");

        tvEndAddressContact.setText("张三（0000000000）");
        tvEndAddress.setText("示例省示例市示例区示例街道1号");
    }

}
