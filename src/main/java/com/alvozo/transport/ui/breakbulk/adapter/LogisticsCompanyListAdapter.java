/*
 * Adapter for item_logistics_company rows holding LogisticsCompanyItemBean entries. convert casts
 * each item and passes it to bindCompanyItem, whose body here sets nothing, so each row shows the
 * layout as inflated.
 */
package com.alvozo.transport.ui.breakbulk.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.LogisticsCompanyItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LogisticsCompanyListAdapter extends BaseQuickAdapter {

    private Context context;

    public LogisticsCompanyListAdapter(@Nullable List<LogisticsCompanyItemBean> data, Context context) {
        super(R.layout.item_logistics_company, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        bindCompanyItem(helper, (LogisticsCompanyItemBean) o);
    }

    protected void bindCompanyItem(BaseViewHolder helper, LogisticsCompanyItemBean bean) {
    }

}
