/*
 * Hosts a three-tab pager of goods listings. initData wires the tool bar, builds the indicator and
 * the pages, and then fetches a dictionary entry whose service phone number is stored in
 * UserPrefs. Each tab is a GoodsManageFragment that receives its tab's code under
 * GoodsManageFragment.ORDER_TYPE, while the indicator shows the matching title. When a
 * ShipmentModel reaches the @Subscribe handler, the activity remembers the current page, rebuilds
 * the indicator and adapter, and then returns to that page. The network subscription is held in a
 * CompositeDisposable that onDestroy disposes.
 */
package com.alvozo.transport.ui.breakbulk.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alvozo.transport.R;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.api.RxSchedulers;
import com.alvozo.transport.base.BaseActivity;
import com.alvozo.transport.bean.DictionaryByCodeBean;
import com.alvozo.transport.bean.DictionaryByCodeResponse;
import com.alvozo.transport.bean.HttpResponse;
import com.alvozo.transport.ui.breakbulk.fragment.GoodsManageFragment;
import com.alvozo.transport.ui.breakbulk.model.ShipmentModel;
import com.alvozo.transport.util.DensityUtils;
import com.alvozo.transport.util.UserPrefs;
import com.alvozo.transport.view.ToolBarView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的货源(货源管理)
 */
public class GoodsManageActivity extends BaseActivity {
    @BindView(R.id.toolBar)
    ToolBarView toolBar;

    @BindView(R.id.viewPager)
    ViewPager viewPager;// ViewPager
    @BindView(R.id.indicatorFixed)
    Indicator indicator;// 指示器

    /**
     * Reassigned on every initIndicator call, so it refers to the most recent adapter wiring.
     */
    private IndicatorViewPager indicatorHelper;
    /**
     * Created together with the activity, so the observer can add to it at once. After dispose,
     * anything added later is disposed immediately.
     */
    private CompositeDisposable servicePhoneDisposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // initToolBar only wires the tool bar back button. initIndicator builds the
        // indicator and the pages.
        initToolBar();

        initIndicator();

        getByCodeServicePhoneNumber();
    }

    private void initIndicator() {

        // Underline bar under the selected tab. Its height (2) and width (38) are given in dp and
        // converted to pixels by DensityUtils.
        ColorBar colorBar = new ColorBar(getApplicationContext(), Color.parseColor("#5bb444"), DensityUtils.dip2px(getApplicationContext(), 2));
        colorBar.setWidth(DensityUtils.dip2px(getApplicationContext(), 38));
        indicator.setScrollBar(colorBar);
        int selectColor = getResources().getColor(R.color.textColor5bb444);
        int unSelectColor = getResources().getColor(R.color.textColorBlack);
        // Tab text shifts between the two colours as the pages scroll. Both sizes are 12, so the
        // selected tab changes colour but not size.
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor,unSelectColor).setSize(12,12));


        // Keeps up to four pages alive on each side of the current one. With three tabs this keeps
        // every page, so switching tabs does not recreate fragments.
        viewPager.setOffscreenPageLimit(4);
        indicatorHelper = new IndicatorViewPager(indicator, viewPager);
        // A new adapter on the activity's fragment manager. Tab views are inflated with the
        // application context.
        OrderStatusPagerAdapter adapter = new OrderStatusPagerAdapter(getSupportFragmentManager(), getApplicationContext());
        indicatorHelper.setAdapter(adapter);
    }


    private class OrderStatusPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        /**
         * titles and tabCodes are paired by index and must stay the same length. getCount reads
         * titles alone, so a longer titles array would make getFragmentForPage read past the end
         * of tabCodes.
         */
        String[] titles = {"发布中","已发货","已取消"};
        String[] tabCodes = {"AF0491401","AF0491402","AF0491403"};

        private LayoutInflater inflater;

        public OrderStatusPagerAdapter(FragmentManager fragmentManager, Context context) {
            super(fragmentManager);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // convertView is reused when the indicator supplies one. The root of tab_order is cast
            // to TextView, so that layout must have a TextView as its root.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_order, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(titles[position]);
            return convertView;
        }


        @Override
        public Fragment getFragmentForPage(int position) {
            // A fresh fragment is built on each call. For example, position 1 gets tabCodes[1],
            // "AF0491402", as its ORDER_TYPE argument.
            GoodsManageFragment fragment = new GoodsManageFragment();
            Bundle bundle = new Bundle();
            bundle.putString(GoodsManageFragment.ORDER_TYPE, tabCodes[position]);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Subscribe
    public void OnCancelGoodsOrderEvent(ShipmentModel model) {
        // The page index is read before initIndicator installs a new adapter, because setting an
        // adapter can reset the pager to its first page. setCurrentItem then puts it back.
        int position = viewPager.getCurrentItem();
        initIndicator();
        viewPager.setCurrentItem(position);
    }

    public void initToolBar() {
        // The null check tolerates a layout without a tool bar. The activity itself is passed as
        // the back-click listener.
        if (toolBar != null) toolBar.setOnBackClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops further delivery, so a reply that arrives late does not write to
        // UserPrefs once the activity is gone.
        if ( servicePhoneDisposables != null ) servicePhoneDisposables.dispose();
    }

    private void getByCodeServicePhoneNumber() {
        // Requests the dictionary entries for code "AF019". RxSchedulers.ioToMain is applied
        // before subscribing, and the observer reads only the service phone number from the reply.
        AuthApiClient.getInstance().getDictionaryByCode("AF019")
                .compose(RxSchedulers.ioToMain())
                .subscribe(new Observer<HttpResponse<DictionaryByCodeResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the subscription in servicePhoneDisposables, which onDestroy handles.
                        servicePhoneDisposables.add(d);
                    }

                    @Override
                    public void onNext(HttpResponse<DictionaryByCodeResponse> response) {
                        if ( response == null )  return;
                        // Only status 200 with non-null data and a non-null entry updates the
                        // stored number. Any other case leaves UserPrefs as it was.
                        if ( response.getStatus() == 200 ) {
                            DictionaryByCodeResponse data = response.getData();
                            if ( data == null ) return;
                            // An exception thrown while reading the entry or writing the
                            // preference is printed and swallowed instead of reaching the
                            // subscriber.
                            try {
                                DictionaryByCodeBean serviceTelephone = data.getServicePhoneNumber();
                                if ( serviceTelephone != null ) {
                                    UserPrefs.getInstance().setServicePhoneNumber(serviceTelephone.getValue());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
