/*
 * Shows the user's saved common goods in a paged, pull-to-refresh list, and lets the user pick one
 * with a quantity that is sent back through EventBus. Pages are requested through
 * CommonGoodsPresenter, and results return to onCommonGoodsLoaded, which replaces or appends the
 * list and uses currentPage to decide whether more pages remain. A manage toggle switches the
 * adapter into an edit mode whose row buttons open AddCommonGoodsActivity or ask to delete the
 * item. Outside that mode, tapping an item opens a bottom dialog where the count is changed while
 * weight and volume totals are recomputed. Confirming posts a LogisticsGoodsInfoBean and closes
 * the activity.
 */
package com.alvozo.transport.ui.breakbulk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.bean.BaseVo;
import com.alvozo.transport.bean.CommonGoodsItemBean;
import com.alvozo.transport.bean.CommonGoodsRequestParams;
import com.alvozo.transport.bean.CommonGoodsResponse;
import com.alvozo.transport.bean.LogisticsGoodsInfoBean;
import com.alvozo.transport.ui.breakbulk.contract.CommonGoodsContract;
import com.alvozo.transport.ui.breakbulk.adapter.CommonSendGoodsAdapter;
import com.alvozo.transport.ui.breakbulk.model.CargoModel;
import com.alvozo.transport.ui.breakbulk.presenter.CommonGoodsPresenter;
import com.alvozo.transport.view.ToolBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommonSendGoodsActivity extends BaseMvpActivity implements SwipeRefreshLayout.OnRefreshListener, CommonGoodsContract.CommonGoodsView
                                                                       , BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.btn_add_goods)
    Button btnAddGoods;
    /**
     * Number of the next page to request. refreshData resets it to 1, and each non-null response
     * advances it by one.
     */
    private int currentPage=1;
    /**
     * Items per page, sent with every request.
     */
    private final int pageSize = 10;
    private CommonSendGoodsAdapter adapter;
    /**
     * Weight and volume totals for the quantity dialog now shown, as strings ready to post. They
     * are reset to null when a dialog opens and filled by updateGoodsInfo.
     */
    private String goodsWeight;
    private String goodsVolume;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_send_goods;
    }

    /**
     * The adapter must exist before refreshData runs, because refreshData calls into it, so these
     * calls must stay in this order.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (toolBar != null) {
            toolBar.setOnBackClickListener(this);
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        initRecyclerView();
        initAdapter();
        refreshData();
    }

    private void initRecyclerView() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.custom_divider));
        rvGoods.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rvGoods.setLayoutManager(layoutManager);
        rvGoods.setItemAnimator(new DefaultItemAnimator());

        // The adapter parameter is the one the library passes in. The handler reads the activity's
        // own adapter to check edit mode and to fetch the tapped item.
        rvGoods.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //如果是非编辑模式，点击条目弹出选择货物数量对话框
                if(!CommonSendGoodsActivity.this.adapter.getEditMode()){
                    CommonGoodsItemBean goods = (CommonGoodsItemBean) CommonSendGoodsActivity.this.adapter.getItem(position);
                    if(goods!=null){
                        showGoodsNumberDialog(goods);
                    }
                }
            }
        });
    }

    /**
     * The adapter starts with no data; the first page arrives through refreshData.
     * setNotDoAnimationCount(3) keeps the first three items from animating, and the load-more
     * listener fires when the list is scrolled to its end.
     */
    private void initAdapter() {
        adapter = new CommonSendGoodsAdapter(null,getApplicationContext());
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setNotDoAnimationCount(3);
        adapter.setOnItemChildClickListener(this);
        adapter.bindToRecyclerView(rvGoods);
        rvGoods.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData();
            }
        },rvGoods);
    }
    /**
     * Restarts paging at page 1 and shows the refresh spinner. Load-more is off while the request
     * runs, so a scroll to the end cannot ask for another page at the same time;
     * onCommonGoodsLoaded or hideLoading turns it back on. The true flag tells the callback to
     * replace the list rather than append to it.
     */
    private void refreshData() {
        currentPage = 1;
        swipeRefreshLayout.setRefreshing(true);
        adapter.setEnableLoadMore(false);
        CommonGoodsRequestParams params = new CommonGoodsRequestParams();
        params.setCurrentPage(currentPage);
        params.setPageSize(pageSize);
        BaseVo vo = new BaseVo();
        params.setVo(vo);
        ((CommonGoodsPresenter)presenter).loadCommonGoods(params,true);
    }

    /**
     * Requests currentPage as it stands, which the last response already advanced to the next
     * page. The false flag makes the callback append.
     */
    private void loadMoreData(){
        adapter.setEnableLoadMore(false);
        CommonGoodsRequestParams params = new CommonGoodsRequestParams();
        params.setCurrentPage(currentPage);
        params.setPageSize(pageSize);
        BaseVo vo = new BaseVo();
        params.setVo(vo);
        ((CommonGoodsPresenter)presenter).loadCommonGoods(params,false);
    }

    /**
     * On a non-null CargoModel event, reloads the list from page one.
     */
    @Subscribe
    public void onAddCommonGoodsSuccessEvent(CargoModel cargo){
        if(cargo!=null){
            refreshData();
        }
    }

    public CommonGoodsPresenter createPresenter(){
        return new CommonGoodsPresenter(this);
    }

    /**
     * Paging example with totalPage 3: after page 1, currentPage is 2 and loading continues. After
     * page 2 it is 3, still not above 3. After page 3 it is 4, so loadMoreEnd stops further
     * requests. With totalPage 1, the first response already makes it 2 and ends paging.
     */
    @Override
    public void onCommonGoodsLoaded(CommonGoodsResponse response, boolean isRefresh) {
        // A null response returns before any state changes, including currentPage.
        if(response==null){
            return;
        }
        List<CommonGoodsItemBean> goodsList = response.getList();
        adapter.setEnableLoadMore(true);
        swipeRefreshLayout.setRefreshing(false);
        // Advanced even when the page is empty, so it equals the number of non-null responses
        // since the last refresh, plus one.
        currentPage++;
        int size = goodsList==null?0:goodsList.size();
        if(isRefresh){//刷新
            // An empty first page clears the list, shows the empty view and hides the manage
            // toggle.
            if(size==0){
                adapter.setNewData(null);
                View rootView = View.inflate(getApplicationContext(),R.layout.empty_view_base,null);
                ImageView ivNoData = rootView.findViewById(R.id.iv_tag);
                TextView tvNoData = rootView.findViewById(R.id.tv_no_data);
                tvNoData.setText("暂无常发货物");
                ivNoData.setImageResource(R.drawable.empty_null);
                adapter.setEmptyView(rootView);
                tvManage.setVisibility(View.GONE);
            }else{
                adapter.setNewData(goodsList);
                tvManage.setVisibility(View.VISIBLE);
            }

        }else{//加载更多
            // An empty later page adds nothing but still advances the page count above.
            if(size>0){
                adapter.addData(goodsList);
            }
        }
        int totalPage = response.getTotalPage();
        // Passing isRefresh to loadMoreEnd hides the end-of-list footer when the first page is
        // already the last. After more pages have loaded, the footer stays visible.
        if(currentPage>totalPage){//没有更多数据加载了
            adapter.loadMoreEnd(isRefresh);
        }else{
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onDeleteSuccess() {
        Toast.makeText(getApplicationContext(),"删除成功！",Toast.LENGTH_SHORT).show();
        refreshData();
    }

    @Override
    public void onDeleteError(String msg) {
        if(!TextUtils.isEmpty(msg)){
            Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The message is shown as a loading indicator that carries the text, not as a toast.
     */
    @Override
    public void showMessage(String message) {
        showLoading(message);
    }

    /**
     * Also re-enables load-more and stops the spinner, undoing what refreshData and loadMoreData
     * set before a request.
     */
    @Override
    public void hideLoading() {
        dismissLoading();
        adapter.setEnableLoadMore(true);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * These clicks come from the buttons inside a row. The edit button passes the item under the
     * "data" extra to AddCommonGoodsActivity, and the delete button asks for confirmation first.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.tv_edit:
                CommonGoodsItemBean goods = (CommonGoodsItemBean) CommonSendGoodsActivity.this.adapter.getItem(position);
                Intent intent = new Intent(this,AddCommonGoodsActivity.class);
                intent.putExtra("data",goods);
                startActivity(intent);
                break;
            case R.id.tv_delete:
                showDeleteDialog(position);
                break;
        }
    }

    /**
     * The manage view flips the adapter's edit mode and swaps its label between the manage and
     * done texts. The add button opens AddCommonGoodsActivity with no extra.
     */
    @OnClick({R.id.tv_manage, R.id.btn_add_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_manage:
                if(adapter.getEditMode()){
                    adapter.setEditMode(false);
                    tvManage.setText("管理");
                }else{
                    adapter.setEditMode(true);
                    tvManage.setText("完成");
                }
                break;
            case R.id.btn_add_goods:
                startActivity(new Intent(this,AddCommonGoodsActivity.class));
                break;
        }
    }

    /**
     * The position is captured when the dialog opens, and the id is read only when confirm is
     * pressed.
     */
    private void showDeleteDialog(final int position){
        View rootView = getLayoutInflater().inflate(R.layout.dialog_confirm_delete_route,null);
        TextView tvTips = rootView.findViewById(R.id.tvTips);
        tvTips.setText("确定删除此货物吗？");
        new TDialog.Builder(getSupportFragmentManager())
                .setDialogView(rootView)
                .setScreenWidthAspect(this, 0.85f)
                .addOnClickListener(new int[]{R.id.btnCancel, R.id.btnConfirm})
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.btnConfirm:
                                String id = getGoodsId(position);
                                // An item without an id sends no delete request, but the dialog
                                // still closes.
                                if(!TextUtils.isEmpty(id)){
                                    ((CommonGoodsPresenter)presenter).deleteCommonGoods(id);
                                }
                                tDialog.dismiss();
                                break;
                            case R.id.btnCancel:
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create().show();
    }

    /**
     * Returns null when the adapter has no item at that position or the item has no id.
     */
    private String getGoodsId(int position) {
        CommonGoodsItemBean goods = (CommonGoodsItemBean) adapter.getItem(position);
        return goods!=null?goods.getId():null;
    }

    /**
     * 弹出选择货物数量对话框
     */
    public void showGoodsNumberDialog(final CommonGoodsItemBean goods){
        // Totals from an earlier dialog are cleared, so a confirm can only post values computed
        // for this goods item.
        goodsWeight = null;
        goodsVolume = null;
        View rootView = getLayoutInflater().inflate(R.layout.dialog_sure_goods_number,null);
        final EditText goodsNumEdit = rootView.findViewById(R.id.et_goods_num);
        final TextView goodsNameView = rootView.findViewById(R.id.tv_goods_name);
        final TextView goodsWeightView = rootView.findViewById(R.id.tv_goods_weight);
        final TextView goodsVolumeView = rootView.findViewById(R.id.tv_goods_volume);
        String goodsName = goods.getGoodsName();
        goodsName=TextUtils.isEmpty(goodsName)?"":goodsName;
        goodsNameView.setText(goodsName);

        // The weight label starts with the unit weight, which is the total for a count of 1.
        String weight = goods.getGoodsWeight();
        weight=TextUtils.isEmpty(weight)?"":weight;
        weight=weight+"公斤";
        goodsWeightView.setText(weight);

        // Initial volume for one unit; calculateVolume returns at least 0.1.
        String volume = calculateVolume(1,goods)+"方";
        goodsVolumeView.setText(volume);

        // The dialog is full width and 95% of the screen height, anchored at the bottom. Tapping
        // view_top closes it without posting.
        final TDialog numberDialog = new TDialog.Builder(getSupportFragmentManager())
                .setDialogView(rootView)
                .setScreenWidthAspect(this, 1.0f)
                .setScreenHeightAspect(this, 0.95f)
                .setGravity(Gravity.BOTTOM)
                .addOnClickListener(new int[]{R.id.iv_add_num, R.id.iv_decrease_num, R.id.btn_confirm,R.id.view_top})
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        try{
                            switch (view.getId()) {
                                case R.id.iv_add_num://加一个货物
                                    // This button stops at 999. Typed values are not capped here.
                                    int addNum = Integer.valueOf(goodsNumEdit.getText().toString());
                                    if(addNum<999){
                                        addNum++;
                                        goodsNumEdit.setText(String.valueOf(addNum));
                                    }
                                    break;
                                case R.id.iv_decrease_num://减少一个货物
                                    int decreaseNum = Integer.valueOf(goodsNumEdit.getText().toString());
                                    // This button stops at 0, and a count of 0 makes
                                    // updateGoodsInfo set zero totals.
                                    if(decreaseNum>0){
                                        decreaseNum--;
                                        goodsNumEdit.setText(String.valueOf(decreaseNum));
                                    }
                                    break;
                                case R.id.btn_confirm://确定货物
                                    // The number, weight and volume are posted as the strings last
                                    // set by updateGoodsInfo. With a count of 0, weight and volume
                                    // are 0.
                                    String goodsNumber = goodsNumEdit.getText().toString();
                                    LogisticsGoodsInfoBean goodsInfoBean = new LogisticsGoodsInfoBean();
                                    goodsInfoBean.setGoodsName(goods.getGoodsName());
                                    goodsInfoBean.setGoodsNum(goodsNumber);
                                    goodsInfoBean.setGoodsVolume(goodsVolume);
                                    goodsInfoBean.setGoodsWeight(goodsWeight);
                                    EventBus.getDefault().post(goodsInfoBean);
                                    //关闭对话框
                                    tDialog.dismiss();
                                    // Closes this activity right after the event is posted.
                                    finish();
                                    break;
                                case R.id.view_top:
                                    tDialog.dismiss();
                                    break;
                            }
                        }catch (NumberFormatException error){
                            // A count that cannot be parsed as an int closes the dialog without
                            // posting.
                            error.printStackTrace();
                            tDialog.dismiss();
                        }
                    }
                })
                .create().show();
        // Registered before the setText call at the end of this method, so that initial "1" passes
        // through the watcher and fills goodsWeight and goodsVolume.
        goodsNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A leading zero in text longer than one character, such as "05" or "00", is
                // replaced by "1", and an emptied field becomes "1". These setText calls run this
                // watcher again with the new text.
                if(s.toString().startsWith("0")&&s.toString().trim().length()>1){
                    goodsNumEdit.setText("1");
                    goodsNumEdit.setSelection(1);
                }else if(s.length()==0){
                    goodsNumEdit.setText("1");
                    goodsNumEdit.setSelection(1);
                }
                //实时更新货物重量体积
                if(s.toString().length()>0){
                    updateGoodsInfo(Integer.valueOf(s.toString()),goods);
                }
            }

            /**
             * 实时更新货物重量体积
             */
            private void updateGoodsInfo(int number, CommonGoodsItemBean goods){
                // A zero count sets the totals and labels to zero.
                if(number==0){
                    goodsWeight = "0";
                    goodsVolume = "0";
                    goodsWeightView.setText(goodsWeight+"公斤");
                    goodsVolumeView.setText(goodsVolume+"方");
                    return;
                }
                try{
                    // The weight may be a decimal. For example, "20" times 3 gives 60 and "12.5"
                    // times 2 gives 25. A missing weight counts as 0.
                    String unitWeight = goods.getGoodsWeight();
                    BigDecimal weight = (TextUtils.isEmpty(unitWeight)?BigDecimal.ZERO:new BigDecimal(unitWeight)).multiply(BigDecimal.valueOf(number));
                    // stripTrailingZeros with toPlainString gives short strings without exponent
                    // notation: "12.50" times 2 gives "25" rather than "25.00", and 100 times 10
                    // gives "1000" rather than "1E+3".
                    goodsWeight = weight.stripTrailingZeros().toPlainString();
                    // Stored as the double's string, for example "0.6".
                    goodsVolume = String.valueOf(calculateVolume(number,goods));
                    goodsWeightView.setText(goodsWeight+"公斤");
                    goodsVolumeView.setText(goodsVolume+"方");
                }catch(Exception error){
                    error.printStackTrace();
                    numberDialog.dismiss();
                }
            }
        });
        // Setting the starting count triggers the watcher above, which computes the totals for one
        // unit.
        goodsNumEdit.setText("1");
    }

    /**
     * 计算货物总体积
     */
    private double calculateVolume(int number,CommonGoodsItemBean goods){
        double volume = 0;
        try{
            // For example, 120, 80 and 100 with number 1 give 960000, which becomes 0.96 and
            // rounds up to 1.0. 100, 50 and 40 with number 3 give 600000, which becomes 0.6.
            volume = Double.valueOf(goods.getGoodsLength())*Double.valueOf(goods.getGoodsWidth())*Double.valueOf(goods.getGoodsHeight())*number;
            // 把长*宽*高的积从立方厘米转为立方米
            // 保留1位小数，向上取整
            volume=volume/1000000;
            BigDecimal value = BigDecimal.valueOf(volume);
            // ROUND_UP rounds away from zero, so any remainder past the first decimal raises it:
            // 0.61 becomes 0.7 and 0.06 becomes 0.1.
            volume = value.setScale(1, BigDecimal.ROUND_UP).doubleValue();
        }catch(NumberFormatException|NullPointerException error){
            // A missing or non-numeric dimension sets the volume to 0, which the floor below turns
            // into 0.1.
            error.printStackTrace();
            volume = 0;
        }
        //如体积小于0.1，按照0.1计算
        volume=volume<0.1?0.1:volume;
        return volume;
    }

}
