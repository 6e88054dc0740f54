/*
 * Shows the logged-in user's subscribed goods lines in a swipe-menu list, where each row can be
 * deleted or edited and new lines published, with SubscribePresenter doing the data work. initData
 * builds the list view, binds the adapter and then starts a load. Results come back through the
 * SubscribeView methods the class implements. Each row's right swipe menu holds three buttons, and
 * the order they are added in sets the menu position the click listener reads. A delete passes
 * through a confirm dialog before reaching the presenter, and onDeleteSuccess reloads the whole
 * list.
 */
package com.alvozo.transport.ui.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseLazyFragment;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.SubscribeGoodsItemBean;
import com.alvozo.transport.bean.UpdateHeavyBubbleRequestBean;
import com.alvozo.transport.ui.home.contract.SubscribeContract;
import com.alvozo.transport.ui.home.adapter.MyLogisticsLineListAdapter;
import com.alvozo.transport.ui.home.presenter.SubscribePresenter;
import com.alvozo.transport.ui.logistics.company.activity.AddLogisticsLineActivity;
import com.alvozo.transport.ui.logistics.company.activity.ReleaseLineActivity;
import com.alvozo.transport.ui.user.activity.HeavyBubbleSettingActivity;
import com.alvozo.transport.util.UserPrefs;
import com.suke.widget.SwitchButton;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeItemLongClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

/**
 * 订阅的货源
 */

public class SubscribeGoodsFragment extends BaseLazyFragment implements SubscribeContract.SubscribeView, SwitchButton.OnCheckedChangeListener {
    /**
     * These view fields are filled by SubscribeGoodsFragment_ViewBinding when the view is bound
     * and set back to null by its unbind, so they are usable only while the view exists.
     */
    @BindView(R.id.iv_notice_status)
    ImageView ivNoticeStatus;
    @BindView(R.id.tv_notice_status)
    TextView tvNoticeStatus;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.tv_route_num)
    TextView tvRouteNum;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btn_publish_logistics_line)
    Button btnPublishLogisticsLine;
    /**
     * Created in initAdapter; showSubscribeGoods and the menu click listener both read it, so it
     * has to exist before any data arrives.
     */
    private MyLogisticsLineListAdapter adapter;


    /**
     * Other methods cast presenter to SubscribePresenter before calling it, so this has to keep
     * returning a SubscribePresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public SubscribePresenter newPresenter() {
        return new SubscribePresenter(this);
    }

    /**
     * Order matters: the recycler view gets its layout manager, listeners and menu creator first,
     * the adapter is then bound to it, and loadData runs last, so a result handed to
     * showSubscribeGoods finds the adapter ready.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        initAdapter();
        bindSwitchListener();
        loadData();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_subscribe_goods;
    }


    /**
     * A null list leaves the current rows untouched, an empty list clears them and installs the
     * empty-state layout, and a non-empty list replaces them.
     */
    @Override
    public void showSubscribeGoods(List<SubscribeGoodsItemBean> list) {
        if (list != null) {
            if (list.size() > 0) {
                adapter.setNewData(list);
            } else {
                // The empty list is still passed on so rows from an earlier load are cleared
                // before the empty view shows.
                adapter.setNewData(list);
                View view = View.inflate(getHostContext(), R.layout.empty_view_order_manager, null);
                adapter.setEmptyView(view);
            }
        }
    }

    @Override
    public void finishRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Refreshes the whole list instead of removing the deleted row from the adapter.
     */
    @Override
    public void onDeleteSuccess() {
        Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
        loadData();
    }

    @Override
    public void showSubscribeError(String message) {
        // Null or empty messages are dropped so no blank toast appears.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Chooses the next screen from the list: an empty list opens HeavyBubbleSettingActivity, and a
     * list with entries opens ReleaseLineActivity.
     */
    @Override
    public void showHeavyBubbles(List<UpdateHeavyBubbleRequestBean> list) {
        if (list.isEmpty()) {
            startActivity(new Intent(getActivity(), HeavyBubbleSettingActivity.class));
        } else {
            startActivity(new Intent(getActivity(), ReleaseLineActivity.class));
        }
    }

    /**
     * Messages are shown in the base class's loading indicator, not a toast; hideLoading dismisses
     * that indicator.
     */
    @Override
    public void showMessage(String message) {
        showLoading(message);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * When logged in, shows the refresh spinner and asks the presenter for the subscribed goods;
     * when logged out it only stops the spinner, so a pull-to-refresh ends at once with no
     * request.
     */
    private void loadData() {
        if (UserPrefs.getInstance().isLoggedIn()) {
            swipeRefreshLayout.setRefreshing(true);
            ((SubscribePresenter) presenter).loadSubscribedGoods();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void bindSwitchListener() {
        switchButton.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {

    }

    private void initAdapter() {
        adapter = new MyLogisticsLineListAdapter();
        //渐显动画
        adapter.openLoadAnimation(1);
        //设置前几项不需要动画
        adapter.setNotDoAnimationCount(3);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    private void initRecyclerView() {
        // 添加分割线。
        DividerItemDecoration mDivider = new DividerItemDecoration(getHostContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getHostContext(), R.drawable.custom_divider_recharge_list);
        mDivider.setDrawable(drawable);
        recyclerView.addItemDecoration(mDivider);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostContext());
        recyclerView.setLayoutManager(layoutManager);
        //设置Item的点击事件
        recyclerView.setSwipeItemClickListener(itemClickListener);
        recyclerView.setSwipeItemLongClickListener(itemLongClickListener);
        //设置创建Menu的监听
        recyclerView.setSwipeMenuCreator(menuCreator);
        //设置侧滑的点击事件
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Pull-to-refresh reuses loadData, so the logged-in check applies to it as well.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

    }

    /**
     * Row taps only show a toast with the row's position.
     */
    private SwipeItemClickListener itemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Toast.makeText(getContext(), "第" + position + "个", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * RecyclerView的Item的Long点击。
     */
    private SwipeItemLongClickListener itemLongClickListener = new SwipeItemLongClickListener() {
        // A long press opens the same right-side menu a swipe would, for the pressed row.
        @Override
        public void onItemLongClick(View view, int adapterPosition) {
            recyclerView.smoothOpenRightMenu(adapterPosition);
        }
    };
    /**
     * 菜单项点击监听。
     */
    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu(); // 关闭被点击的菜单。
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // Only right-side items are handled; menuCreator never puts anything in the left menu.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                try {
                    // Menu positions follow the order menuCreator adds items: 0 is the price-float
                    // item, 1 is delete, 2 is edit. So 2 opens AddLogisticsLineActivity, 1 asks to
                    // delete the row's line, and 0 falls through to a toast.
                    if (menuPosition == 2) {

                        Intent intent = new Intent(getContext(), AddLogisticsLineActivity.class);
                        startActivity(intent);
                    } else if (menuPosition == 1) {

                        // The adapter item is cast to SubscribeGoodsItemBean, and its id is the
                        // one sent with the delete request.
                        SubscribeGoodsItemBean subscribeGoodsItemBean = (SubscribeGoodsItemBean) adapter.getItem(adapterPosition);
                        showDeleteDialog(subscribeGoodsItemBean.getId());
                    } else {
                        Toast.makeText(getContext(), "设置价格浮动" + menuPosition, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Any exception in the branches, such as a failed item cast, is printed and
                    // the click is otherwise ignored.
                    e.printStackTrace();
                }
            }

        }
    };

    /**
     * Builds a confirm dialog from the dialog_sure_receipt layout at 85% of screen width. Only
     * Confirm calls deleteLogisticsLine with the given id, and both buttons close the dialog. The
     * list is reloaded only by onDeleteSuccess, not here.
     */
    public void showDeleteDialog(String id) {
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.dialog_sure_receipt, null);
        TextView tvTips = view.findViewById(R.id.tvTips);
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        TextView btnCancel = view.findViewById(R.id.btnCancel);
        TextView btnConfirm = view.findViewById(R.id.btnConfirm);

        tvTips.setText("提示");
        tvMessage.setText("确认删除该条线路吗？");
        btnCancel.setText("取消");
        btnConfirm.setText("确认");
        new com.timmy.tdialog.TDialog.Builder(getFragmentManager())
                .setDialogView(view)//设置dialogview
                .setScreenWidthAspect(getActivity(), 0.85f)//设置dialog宽度
                .addOnClickListener(new int[]{R.id.btnCancel, R.id.btnConfirm})//添加点击事件
                .setOnViewClickListener(new com.timmy.tdialog.listener.OnViewClickListener() {
                    @Override
                    public void onViewClick(com.timmy.tdialog.base.BindViewHolder viewHolder, View view, com.timmy.tdialog.TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.btnCancel:

                                tDialog.dismiss();
                                break;
                            case R.id.btnConfirm:
                                //删除项
                                ((SubscribePresenter) presenter).deleteLogisticsLine(id);

                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * 创建菜单：
     */
    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {

        // Called per row, but position is not used, so every row gets the same three right-side
        // items and an empty left menu.
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Delete and edit share the lg_delete_width size, while the price item uses
            // lg_price_width.
            int width = getResources().getDimensionPixelSize(R.dimen.lg_delete_width);
            int h_width = getResources().getDimensionPixelSize(R.dimen.lg_price_width);

            // 设置浮动。
            SwipeMenuItem ItemPrice = new SwipeMenuItem(getContext())
                    .setBackgroundColor(Color.parseColor("#9b9b9b"))
                    .setWidth(h_width)
                    .setText("设置价格浮动")
                    // 设置字体大小
                    .setTextSize(13)
                    .setTextColor(Color.parseColor("#ffffff"))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Added first, so it is menu position 0 in menuItemClickListener.
            rightMenu.addMenuItem(ItemPrice);
            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setBackgroundColor(Color.parseColor("#f23137"))
                    // 各种文字和图标属性设置
                    .setWidth(width)
                    .setText("删除")
                    // 设置字体大小
                    .setTextSize(13)
                    .setTextColor(Color.parseColor("#ffffff"))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Menu position 1, which the click listener treats as delete.
            rightMenu.addMenuItem(deleteItem);
            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            SwipeMenuItem addItem = new SwipeMenuItem(getContext())
                    .setBackgroundColor(Color.parseColor("#4bc3ff"))
                    // 各种文字和图标属性设置
                    .setWidth(width)
                    .setText("修改")
                    .setTextSize(13)
                    .setTextColor(Color.parseColor("#ffffff"))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Menu position 2, which opens AddLogisticsLineActivity.
            rightMenu.addMenuItem(addItem);

        }
    };

    /**
     * Publishing does not open a screen directly: it asks the presenter for the heavy bubble
     * settings, and showHeavyBubbles picks the screen from a list.
     */
    @OnClick(R.id.btn_publish_logistics_line)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_publish_logistics_line:
                //查询重货气泡设置信息
                ((SubscribePresenter) presenter).loadHeavyBubbleUpdates();

                break;
        }

    }
}
