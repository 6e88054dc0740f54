/*
 * Lists the user's billing records page by page under month headers, with pull-to-refresh,
 * load-more, a month picker filter and a floating date bar. initData sets up the bar, list,
 * adapter and picker, then loadFirstPage asks the BillingPresenter for page one. The presenter
 * reports back through showBillingRecords and hideLoading. showBillingRecords flattens each month
 * group into a header item of type 1 followed by its payment items of type 2, and either replaces
 * or appends the adapter data. The load methods, the response handler and the scroll listener
 * share currentPage, isFiltering and currentItemPosition; the scroll listener uses them to keep
 * the floating bar in step with the first visible month.
 */
package com.alvozo.transport.ui.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.BillingRecordBean;
import com.alvozo.transport.bean.BillingRecordItemBean;
import com.alvozo.transport.bean.BillingRecordsFilterBean;
import com.alvozo.transport.bean.BillingRecordsRequestParam;
import com.alvozo.transport.bean.BillingRecordsResponse;
import com.alvozo.transport.ui.user.adapter.BillingRecordsAdapter;
import com.alvozo.transport.ui.user.contract.BillingRecordsContract;
import com.alvozo.transport.ui.user.presenter.BillingPresenter;
import com.alvozo.transport.util.DecimalUtils;
import com.alvozo.transport.view.ToolBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BillingRecordsActivity extends BaseMvpActivity implements SwipeRefreshLayout.OnRefreshListener,
        BillingRecordsContract.View, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.tv_income_and_expenses)
    TextView tvIncomeAndExpenses;
    @BindView(R.id.iv_date_filter)
    ImageView ivDateFilter;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.cl_date_filter)
    ConstraintLayout clDateFilter;
    @BindView(R.id.rv_billing_records)
    RecyclerView rvBillingRecords;

    /**
     * Created in initAdapter. The scroll listener, the load methods and the response handler use
     * it without a null check.
     */
    private BillingRecordsAdapter adapter;

    /**
     * Page to request next. A refresh or a month filter resets it to 1, and each response
     * increments it, so it is 2 once page 1 has arrived.
     */
    private int currentPage = 1;//起始页
    private final int pageSize = 10;//每页显示的数据数量
    private TimePickerView timePicker;
    Calendar selectedDate = Calendar.getInstance();//默认显示的时间
    Calendar startDate = Calendar.getInstance();//默认显示的开始时间
    /**
     * selectedDate and endDate both keep the moment of creation, so the picker opens on the
     * current month and cannot go past it, and the bar shows the current month by default.
     */
    Calendar endDate = Calendar.getInstance();//默认显示的结束时间
    /**
     * Produces text like 2018-04, which loadByMonth both sends as the filter start date and turns
     * into the bar's title.
     */
    public SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");//时间筛选所用的格式

    /**
     * Adapter position of the first visible row, tracked by the scroll listener. The floating bar
     * shows this row's month and totals when the row is a header.
     */
    private int currentItemPosition = 0;
    /**
     * Read only when a refresh comes back empty, to choose the empty-list message.
     */
    private boolean isFiltering = false;//默认否，是否处于时间筛选状态

    @Override
    public void initData(Bundle savedInstanceState) {
        bindToolBar(toolBar);
        showCurrentDate();

        initRecyclerView();
        initAdapter();

        initTimePicker();

        swipeRefreshLayout.setOnRefreshListener(this);

        // Must come after initAdapter, because loadFirstPage uses the adapter.
        loadFirstPage();
    }

    /**
     * 默认顶部展示的是系统的当前时间
     */
    private void showCurrentDate() {
        clDateFilter.setVisibility(View.VISIBLE);
        ivDateFilter.setVisibility(View.VISIBLE);

        // Calendar months are zero-based, hence the +1; for example, April yields 4.
        int year = endDate.get(Calendar.YEAR);
        int month =endDate.get(Calendar.MONTH) + 1;
        tvTime.setText(String.format(getString(R.string.format_billing_records_date), year, month));

        tvIncomeAndExpenses.setText(R.string.text_default_income_and_expenses);
    }

    private void initTimePicker() {
        // Month 0 is January, so the earliest month that can be picked is January 2018.
        startDate.set(2018,0,1);//默认显示的开始时间为2018年
        // setType shows only the year and month wheels, which matches the yyyy-MM text built from
        // the picked date; the day is ignored.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Toast.makeText(getApplicationContext(), monthFormat.format(date), Toast.LENGTH_SHORT).show();
                loadByMonth(monthFormat.format(date));
        }}).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")// 取消按钮文字
                .setSubmitText("确认")// 确认按钮文字
                .setContentTextSize(18)
                .setTitleSize(22)
                .isCyclic(true)
                .setOutSideCancelable(true)
                .setSubmitColor(ContextCompat.getColor(getApplicationContext(), R.color.textColor5bb444))
                .setCancelColor(ContextCompat.getColor(getApplicationContext(), R.color.textColor_999999))
                .setTitleBgColor(0xFFFCFCFC)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    /**
     * Read from the floating bar whenever the scroll state changes, so it stays 0 until the first
     * state change.
     */
    private int dateFilterHeight;//悬浮视图的高度
    private void initRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvBillingRecords.setLayoutManager(layoutManager);
        rvBillingRecords.setItemAnimator(new DefaultItemAnimator());

        rvBillingRecords.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //获取悬浮栏高度
                dateFilterHeight = clDateFilter.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //下一个数据项是分类标题时，悬浮栏随之移动
                if (adapter.getItemViewType(currentItemPosition+1) == 1) {
                    View view = layoutManager.findViewByPosition(currentItemPosition+1);

                    if (view!=null){
                        //判断是标题View移动，还是悬浮的View移动
                        if (view.getTop() <= dateFilterHeight) {
                            clDateFilter.setY(-(dateFilterHeight - view.getTop()));
                        } else {
                            // The header is still below the bar, so the bar stays in place.
                            clDateFilter.setY(0);
                        }
                    }
                }

                //不是同一个标题，上边悬浮的标题进行就移动到Y轴0的位置，进行重置
                if (currentItemPosition != layoutManager.findFirstVisibleItemPosition()) {
                    currentItemPosition = layoutManager.findFirstVisibleItemPosition();
                    clDateFilter.setY(0);
                    updateCategoryHeader();//刷新顶部的悬浮标题
                }
            }
        });
    }

    /**
     * 滑动列表更新顶部的悬浮栏的标题
     */
    private void updateCategoryHeader() {
        if (adapter!=null){
            BillingRecordItemBean header = adapter.getItem(currentItemPosition);
            if (header == null){
                return;
            }

            // Only header rows carry the month and totals. When the first visible row is a payment
            // item, the bar keeps its previous text.
            if (header.getItemType() == 1) {//时间分类
                String time = header.getCategoryTime();
                if (!TextUtils.isEmpty(time)){
                    // For example, 2018-04 becomes 2018年04月.
                    time = time.replace("-","年") + "月";
                    tvTime.setText(time);
                }

                //显示顶部悬浮栏的支出和收入
                tvIncomeAndExpenses.setText("支出¥" + DecimalUtils.formatDecimal(header.getExpendTotal()) +
                        "  收入¥" + DecimalUtils.formatDecimal(header.getIncomeTotal()));
            }
        }
    }

    private void initAdapter() {
        // Starts with no data. Passing the RecyclerView to setOnLoadMoreListener is what lets
        // scrolling to the end trigger loadNextPage.
        adapter = new BillingRecordsAdapter(null,getApplicationContext());
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setNotDoAnimationCount(3);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.bindToRecyclerView(rvBillingRecords);
        rvBillingRecords.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, rvBillingRecords);
    }

    /**
     * 加载第一页
     */
    private void loadFirstPage(){
        // Clears the month filter and resets paging. Load-more stays off until a response or
        // hideLoading turns it back on, so reaching the end of the list cannot start a page
        // request while the refresh is running.
        isFiltering = false;
        currentItemPosition = 0;
        currentPage = 1;
        swipeRefreshLayout.setRefreshing(true);
        adapter.setEnableLoadMore(false);

        BillingRecordsRequestParam param = new BillingRecordsRequestParam();
        param.setCurrentPage(currentPage);
        param.setPageSize(pageSize);
        // A filter bean with no start date means no date restriction.
        BillingRecordsFilterBean bean = new BillingRecordsFilterBean();
        param.setVo(bean);
        ((BillingPresenter)presenter).loadBillingRecords(param,true);
    }

    /**
     * 加载指定月份的账单明细
     * @param startDate 月份(2018-04)
     */
    private void loadByMonth(String startDate){
        if (!TextUtils.isEmpty(startDate)){
            // For example, 2018-04 is shown as 2018年04月.
            String date = startDate.replace("-","年") + "月";
            tvTime.setText(date);
        }
        //重置收入支出的显示
        tvIncomeAndExpenses.setText(R.string.text_default_income_and_expenses);

        isFiltering = true;
        currentPage = 1;
        swipeRefreshLayout.setRefreshing(true);
        adapter.setEnableLoadMore(false);

        BillingRecordsRequestParam param = new BillingRecordsRequestParam();
        param.setCurrentPage(currentPage);
        param.setPageSize(pageSize);
        BillingRecordsFilterBean bean = new BillingRecordsFilterBean();
        bean.setStartDate(startDate);
        param.setVo(bean);
        ((BillingPresenter)presenter).loadBillingRecords(param, true);
    }

    /**
     * 加载下一页
     */
    private void loadNextPage(){
        // Requests currentPage, which showBillingRecords has already moved past the last loaded
        // page. The response is appended, because false is passed as the refresh flag.
        adapter.setEnableLoadMore(false);

        BillingRecordsRequestParam param = new BillingRecordsRequestParam();
        param.setCurrentPage(currentPage);
        param.setPageSize(pageSize);
        BillingRecordsFilterBean bean = new BillingRecordsFilterBean();
        param.setVo(bean);
        ((BillingPresenter)presenter).loadBillingRecords(param,false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_billing_records;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public BasePresenter createPresenter() {
        return createBillingPresenter();
    }

    /**
     * Returns the concrete BillingPresenter type; the load methods cast presenter back to this
     * type.
     */
    public BillingPresenter createBillingPresenter() {
        return new BillingPresenter(this);
    }

    //以下代码是关于下拉刷新操作

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child clicks come from adapter rows: iv_date_filter opens the month picker, and cl_item
        // opens the detail screen for that row.
        if (view.getId() == R.id.iv_date_filter){
            timePicker.show();

        } else if (view.getId() == R.id.cl_item){//跳转账单详情页
            if (this.adapter!=null){
                BillingRecordItemBean itemBean = this.adapter.getItem(position);
                Intent intent = new Intent(this, BillingDetailActivity.class);
                // BillingDetailActivity reads this "data" extra as a Serializable.
                intent.putExtra("data",itemBean);
                startActivity(intent);
            }
        }
    }

    @OnClick(2131296721)
    public void onViewClicked() {
        // Opens the same month picker as the row's date filter icon.
        timePicker.show();
    }

    @Override
    public void hideLoading() {
        // Stops the refresh spinner and turns load-more back on after the load methods switched it
        // off.
        swipeRefreshLayout.setRefreshing(false);
        adapter.setEnableLoadMore(true);
    }

    /**
     * 处理账单列表解析完成结果
     */
    @Override
    public void showBillingRecords(BillingRecordsResponse response, boolean isRefresh) {
        // A null response returns early, which leaves the spinner and load-more state for
        // hideLoading to reset.
        if (response == null){
            return;
        }

        List<BillingRecordBean> datas = response.getList();

        adapter.setEnableLoadMore(true);
        swipeRefreshLayout.setRefreshing(false);
        // Advanced even when the page is empty; for example, after page 1 of 3 the next request is
        // for page 2.
        currentPage++;

        int size = datas == null ? 0 : datas.size();

        if (isRefresh){//刷新
            if (size == 0){//数据为空
                // An empty refresh clears the list and shows an empty view whose message depends
                // on whether a month filter is active.
                View emptyView = View.inflate(getApplicationContext(), R.layout.empty_view_base, null);
                TextView tvNoData = emptyView.findViewById(R.id.tv_no_data);
                if (isFiltering){
                    tvNoData.setText("没有找到相关账单信息");
                } else {
                    tvNoData.setText("您还没有交易明细");
                }
                adapter.setNewData(new ArrayList<>());//数据为空，显示无数据布局
                adapter.setEmptyView(emptyView);
            }else {
                List<BillingRecordItemBean> items = convertToItems(datas, isRefresh);
                adapter.setNewData(items);

                // Fills the floating bar from the row at currentItemPosition. After loadFirstPage,
                // which resets it to 0, that row is the first header.
                updateCategoryHeader();// 显示新内容的标题
            }

        }else {//加载更多
            if (size> 0){
                List<BillingRecordItemBean> items = convertToItems(datas, isRefresh);
                adapter.addData(items);
            }
        }

        int totalPage = response.getTotalPage();
        // Once currentPage exceeds totalPage there is nothing left to load. For example, with
        // totalPage 2, currentPage is 3 after page 2, so loadMoreEnd stops load-more, and its
        // footer is hidden when that last page came from a refresh.
        if (currentPage>totalPage){
            adapter.loadMoreEnd(isRefresh);
        }else {
            adapter.loadMoreComplete();
        }
    }

    /**
     *将接口响应数据转换为Adapter数据
     */
    private List<BillingRecordItemBean> convertToItems(List<BillingRecordBean> datas, boolean isRefresh){
        // Builds a flat list: for each month group, a header of type 1 carrying the group's
        // totals, then its payments marked type 2 and stamped with the group's month.
        List<BillingRecordItemBean> items = new ArrayList<>();
        for (int i=0;i<datas.size();i++){
            BillingRecordBean bean = datas.get(i);
            // Null groups add neither a header nor payments.
            if (bean == null){
                continue;
            }
            if (adapter!=null){
                //加载更多时，与已有的最后一项时间相同则不再添加头部
                if (adapter.getItemCount() >0 && !isRefresh){
                    BillingRecordItemBean preItem = adapter.getData().get(adapter.getData().size() - 1);
                    if (preItem != null){
                        String preTime = preItem.getCategoryTime();
                        //预期的头部时间
                        String expectTime = bean.getCategoryTime();
                        //若与上一条信息不相等，则添加头部
                        if (!TextUtils.isEmpty(preTime) && !preTime.equals(expectTime)){
                            //1 为时间分类头部
                            BillingRecordItemBean header = new BillingRecordItemBean(bean.getCategoryTime(), 1,
                                    bean.getIncomeTotal(),bean.getExpendTotal());
                            items.add(header);
                        }
                    }
                } else {//没有数据或者是刷新，每次都添加一头部
                    // When the adapter is empty, or on a refresh, every group gets a header.
                    BillingRecordItemBean header = new BillingRecordItemBean(bean.getCategoryTime(), 1,
                            bean.getIncomeTotal(),bean.getExpendTotal());
                    items.add(header);
                }
            }

            List<BillingRecordItemBean> itemBeans = bean.getPayment();
            if (itemBeans!=null){
                for (int j=0;j<itemBeans.size();j++){
                    BillingRecordItemBean subItem = itemBeans.get(j);
                    // Type 2 marks a payment row; the scroll listener and updateCategoryHeader
                    // treat only type 1 as a header.
                    subItem.setType(2);//数据项
                    subItem.setCategoryTime(bean.getCategoryTime());
                    items.add(subItem);
                }
            }
        }

        return items;
    }
}
