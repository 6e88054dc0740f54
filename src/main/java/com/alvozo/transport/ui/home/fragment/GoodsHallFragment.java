/*
 * Shows a paged list of goods in a RecyclerView. initData builds one request object for page 1
 * with ten rows per page and asks the presenter to load it. The presenter answers through
 * showGoodsList, which records the server's page count and appends the rows. The same request
 * object is reused for every later call: pull-to-refresh clears the adapter and resets it to page
 * 1, and the scroll listener raises its page number before each further load. Paging stops once
 * the current page reaches the last page count seen in a response.
 */
package com.alvozo.transport.ui.home.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseLazyFragment;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.GoodsListBean;
import com.alvozo.transport.bean.GoodsListRequestBean;
import com.alvozo.transport.ui.home.adapter.GoodsListAdapter;
import com.alvozo.transport.ui.home.contract.GoodsListContract;
import com.alvozo.transport.ui.home.presenter.GoodsListPresenter;
import com.alvozo.transport.util.ToastUtils;

public class GoodsHallFragment extends BaseLazyFragment implements GoodsListContract.GoodsListView {

    /**
     * Delegates to getPresenter, which builds a new GoodsListPresenter bound to this view on each
     * call; that is why the casts of presenter to GoodsListPresenter below hold.
     */
    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }

    /**
     * Bound views are left package-private because GoodsHallFragment_ViewBinding, in the same
     * package, assigns them directly.
     */
    @BindView(R.id.rbnt_goodshall_state)
    RadioButton rbntGoodshallState;
    @BindView(R.id.rbtn_goodshall_city)
    RadioButton rbtnGoodshallCity;
    @BindView(R.id.rbtn_goodshall_new)
    RadioButton rbtnGoodshallNew;
    @BindView(R.id.rbtn_goodshall_record)
    RadioButton rbtnGoodshallRecord;
    @BindView(R.id.rg_goodshall)
    RadioGroup rgGoodshall;
    @BindView(R.id.recycler_goodshall)
    RecyclerView recyclerGoodshall;
    @BindView(R.id.swipe_goodshall)
    SwipeRefreshLayout swipeGoodshall;
    private GoodsListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private GoodsListRequestBean requestBean;
    /**
     * Number of pages reported by the latest response; it stays 0 until the first one arrives, so
     * the scroll check cannot ask for page 2 before then.
     */
    private int totalPage;


    public GoodsListPresenter getPresenter() {
        return new GoodsListPresenter(this);
    }

    @Override
    public void initData(Bundle arguments) {
        adapter = new GoodsListAdapter(R.layout.item_goods_list);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerGoodshall.setLayoutManager(layoutManager);
        recyclerGoodshall.setAdapter(adapter);
        requestBean = new GoodsListRequestBean();
        requestBean.setCurrentPage(1);
        requestBean.setPageSize(10);
        GoodsListRequestBean.VoBean voBean = new GoodsListRequestBean.VoBean();
        // The filter starts from a fixed start location, with an empty end location and price
        // order.
        voBean.setStartLocation("广州");
        voBean.setEndLocation("");
        voBean.setPriceOrder("");
        requestBean.setVo(voBean);
        ((GoodsListPresenter) presenter).loadGoodsList(requestBean);
        setListeners();
    }

    private void setListeners() {
        swipeGoodshall.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter != null) {
                    // Clearing first means the page-1 rows that showGoodsList appends replace the
                    // old list instead of following it.
                    adapter.clearData();
                }
                requestBean.setCurrentPage(1);
                ((GoodsListPresenter) presenter).loadGoodsList(requestBean);
                // The spinner is turned off as soon as the request is sent, not when the results
                // arrive.
                swipeGoodshall.setRefreshing(false);
            }
        });
        recyclerGoodshall.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Last adapter position on screen, refreshed on every scroll step so it is current
            // when scrolling stops.
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 10 rows loaded, currentPage 1 and totalPage 3, stopping with index
                // 9 visible gives 9 + 1 == 10, so page 2 is requested; at currentPage 3 nothing
                // more is loaded.
                if (adapter != null) {
                    // 判断滚动状态处于空闲状态（即没有在滚动中）
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && lastVisiblePosition + 1 == adapter.getItemCount()
                            && requestBean.getCurrentPage() < totalPage) {
                        // The page number is raised before loading because the presenter reads it
                        // from the shared request object.
                        requestBean.setCurrentPage(requestBean.getCurrentPage() + 1);
                        ((GoodsListPresenter) presenter).loadGoodsList(requestBean);
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void showGoodsList(GoodsListBean bean) {
        totalPage = bean.getTotalPage();
        // addData appends, so each later page follows the rows already shown.
        adapter.addData(bean.getList());
    }

    @Override
    public void showMessage(String message) {
        // An empty message shows the loading indicator instead of a toast
        if (TextUtils.isEmpty(message)) {
            showLoading("");
        } else {
            ToastUtils.showToast(getActivity(), message);
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_hall;
    }
}
