/*
 * Screen for choosing extra services: a sticky ExtraServiceSelection supplies a name, which the
 * presenter uses to load the available services, and the previously chosen list, which is
 * reapplied once the services arrive. showExtraServices feeds one list to both the grid and the
 * detail list. Confirm hands the grid's items to the presenter, has it post the selection event,
 * and closes the screen.
 */
package com.alvozo.transport.ui.order.activity;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.bean.ExtraServiceBean;
import com.alvozo.transport.bean.ExtraServiceDtoList;
import com.alvozo.transport.ui.order.contract.ExtraServiceContract;
import com.alvozo.transport.ui.order.adapter.ExtraServiceAdapter;
import com.alvozo.transport.ui.order.adapter.ExtraServiceDetailAdapter;
import com.alvozo.transport.ui.order.event.ExtraServiceSelection;
import com.alvozo.transport.ui.order.presenter.ExtraServicePresenter;
import com.alvozo.transport.view.CustomGridView;
import com.alvozo.transport.view.ToolBarView;
import com.alvozo.transport.view.WrapContentListView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExtraServiceActivity extends BaseMvpActivity<ExtraServicePresenter>
        implements ExtraServiceContract.View {
    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.gvAdditionService)
    CustomGridView gvAdditionService;
    @BindView(R.id.lvExtraServiceDetail)
    WrapContentListView lvExtraServiceDetail;


    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    /**
     * Previous selections from the sticky event; null until that event arrives, and passed as is
     * to restoreSelections.
     */
    private ArrayList<ExtraServiceDtoList> extraServiceList=null;
    private ExtraServiceAdapter additionServiceAdapter;
    private ExtraServiceDetailAdapter detailAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_extra_service;
    }

    @Override
    public ExtraServicePresenter createPresenter() {
        return new ExtraServicePresenter(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        bindToolBar(toolBar);

        initAdapters();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onExtraServiceEvent(ExtraServiceSelection event) {
        if (event == null) {
            return;
        }
        // The load result comes back through showExtraServices, which reads extraServiceList.
        presenter.loadExtraServices(event.getName());
        extraServiceList=event.getExtraServices();
    }

    /**
     * Both adapters start with null data and get their items only in showExtraServices.
     */
    private void initAdapters() {
        additionServiceAdapter = new ExtraServiceAdapter(getSupportFragmentManager(),
                getApplicationContext(), null);
        gvAdditionService.setAdapter(additionServiceAdapter);

        detailAdapter = new ExtraServiceDetailAdapter(getApplicationContext(), null);
        lvExtraServiceDetail.setAdapter(detailAdapter);
    }

    @Override
    public void showExtraServices(ArrayList<ExtraServiceBean> list) {
        additionServiceAdapter.setItems(list);
        // Selections are restored after setItems so they apply to the freshly loaded items.
        detailAdapter.setItems(list);

        //恢复上一次界面UI。
        additionServiceAdapter.restoreSelections(extraServiceList);
    }

    /**
     * Shows the loading dialog with the given text; hideLoading dismisses it.
     */
    @Override
    public void showMessage(String msg) {
        showLoading(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }


    @OnClick(R.id.btnConfirm)
    public void btnConfirmOnClick() {
        // finish runs only after both presenter calls return, so the screen closes once the items
        // are submitted and the event posted.
        presenter.submitExtraServices(additionServiceAdapter.getItems());
        presenter.postSelectedEvent();
        finish();
    }
}
