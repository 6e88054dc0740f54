/*
 * Binds car-type names into the tab views of an indicator bar, one tab per list entry, and sizes
 * each tab from its measured text. getView reuses a passed-in view when one is given, and
 * measureTextWidth reads the text just set, so the width always matches the current label.
 */
package com.alvozo.transport.ui.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.CarTypeBean;
import com.alvozo.transport.util.DensityUtils;
import com.shizhefei.view.indicator.Indicator;

import java.util.List;

public class CarTypeTabAdapter extends Indicator.IndicatorAdapter {

    private Context context;

    public List<CarTypeBean> getCarTypes() {
        return carTypes;
    }

    private List<CarTypeBean> carTypes;

    public CarTypeTabAdapter(List<CarTypeBean> carTypes, Context context) {
        this.context = context;
        this.carTypes = carTypes;
    }

    @Override
    public int getCount() {
        return carTypes != null ? carTypes.size() : 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view == null) {
            // The inflated layout's root must be a TextView, since getView casts the whole view to
            // one.
            view = LayoutInflater.from(context).inflate(R.layout.tab_home_car_type, viewGroup, false);
        }

        CarTypeBean carTypeBean = carTypes.get(i);
        if(carTypeBean != null) {
            TextView tabView = (TextView) view;
            // A null name becomes an empty label, which measures to zero width and leaves just the
            // fixed padding.
            String label = carTypeBean.getCarTypeName() != null ? carTypeBean.getCarTypeName() : "";
            tabView.setText(label);
            // Width is 1.3 times the text extent plus 8 dp; for text reaching 100 px and an 8 dp
            // conversion of 16 px, the tab is 130 + 16 = 146 px.
            tabView.setWidth((int)(1.3f * measureTextWidth(tabView)) + DensityUtils.dp2px(context, 8.0F));
        }

        return view;
    }

    private int measureTextWidth(TextView textView) {
        if(textView == null) {
            return 0;
        }
        // 利用Paint 计算文字宽度
        Rect bounds = new Rect();
        String content = textView.getText().toString();
        textView.getPaint().getTextBounds(content, 0, content.length(), bounds);

        // Left plus width equals the right edge of the text bounds, so any leading offset of the
        // first glyph counts toward the width.
        return bounds.left + bounds.width();
    }
}
