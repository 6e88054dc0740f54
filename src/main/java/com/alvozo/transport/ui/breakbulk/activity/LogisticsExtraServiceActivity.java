/*
 * Lets the user edit a logistics order's extra services: a remark partly built from tappable tags,
 * one receipt option, door delivery and, unless extraType is 1, a return-money amount and invoice
 * details. The result is posted back over EventBus. initData first attaches listeners, then copies
 * extraType and any LogisticsExtraServiceParams from the intent into the views, then asks
 * DictionaryItemPresenter for two dictionaries. Those dictionaries return through showDictionaries
 * to fill the remark and receipt tag layouts. Every edit lands on the single serviceParams field,
 * created by whichever handler first needs it, and the confirm button posts that object on the
 * default EventBus and closes the screen.
 */
package com.alvozo.transport.ui.breakbulk.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.DictionaryByCodeBean;
import com.alvozo.transport.bean.LogisticsExtraServiceParams;
import com.alvozo.transport.ui.breakbulk.contract.DictionaryItemContract;
import com.alvozo.transport.ui.breakbulk.presenter.DictionaryItemPresenter;
import com.alvozo.transport.util.KeyboardUtils;
import com.alvozo.transport.util.ToastUtils;
import com.alvozo.transport.view.ToolBarView;
import com.suke.widget.SwitchButton;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 描述     物流订单 增值服务界面
 */
public class LogisticsExtraServiceActivity extends BaseMvpActivity implements DictionaryItemContract.DictionaryItemView,
        SwitchButton.OnCheckedChangeListener {

    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.etMessage)
    EditText etMessage;
    @BindView(R.id.tvTextLength)
    TextView tvTextLength;
    @BindView(R.id.flowLayout_remark)
    TagFlowLayout mFlowLayoutRemark;
    @BindView(R.id.flowLayout_receipt)
    TagFlowLayout mFlowLayoutReceipt;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.tv_return_money)
    TextView tvReturnMoney;
    @BindView(R.id.cl_return_money)
    ConstraintLayout clReturnMoney;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.cl_invoice)
    ConstraintLayout clInvoice;
    @BindView(R.id.sb_go_home_loading)
    SwitchButton sbGoHomeLoading;

    /**
     * Names shown in the remark tag layout, kept so a tag click can look up the text to insert by
     * its position.
     */
    private List<String> remarkTags;//备注tags

    /**
     * Dictionary entries behind the remark tags, in the same order as remarkTags; set only in
     * showDictionaries.
     */
    private List<DictionaryByCodeBean> remarkDictionaries;
    /**
     * Dictionary entries behind the receipt tags, in the same order as the tag names, so a
     * selected tag position indexes straight into this list to get its code and name.
     */
    private List<DictionaryByCodeBean> receiptDictionaries;
    /**
     * Read from the intent extra "extraType", falling back to 1 when absent; the value 1 hides the
     * return-money and invoice rows.
     */
    private int extraType = 1;//物流类型

    /**
     * Single holder for every edit on this screen; it stays null until the intent supplies one or
     * a handler creates it, so writers go through getServiceParams or their own null check.
     */
    private LogisticsExtraServiceParams serviceParams;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics_extra_service;
    }

    @Override
    public BasePresenter createPresenter() {
        // loadServiceParams casts the presenter to DictionaryItemPresenter, which relies on this
        // method returning that type.
        return createDictionaryItemPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindToolBar(toolBar);
        // Listeners are attached before loadServiceParams fills the views, so setting the stored
        // remark already runs the TextWatcher and tvTextLength starts with the right count.
        bindListeners();
        loadServiceParams();
    }

    /**
     * Copies intent values into the views, showing null fields as empty text, and then starts the
     * dictionary load whether or not the intent carried params.
     */
    private void loadServiceParams(){
        if(getIntent()!=null){
            extraType = getIntent().getIntExtra("extraType",1);
            serviceParams = getIntent().getParcelableExtra("extraServiceParams");
            if(serviceParams!=null){
                etMessage.setText(serviceParams.getRemark() == null? "" :serviceParams.getRemark());
                tvReturnMoney.setText(TextUtils.isEmpty(serviceParams.getReturnMoney()) ? "" : serviceParams.getReturnMoney());
                String invoiceTitle =
                        (serviceParams.getInvoiceTitle() == null? "" :serviceParams.getInvoiceTitle())
                        +
                        (serviceParams.getInvoiceNumber() == null? "" : serviceParams.getInvoiceNumber() );
                tvInvoice.setText(invoiceTitle);
                sbGoHomeLoading.setChecked(serviceParams.isDoorDelivery());
            }
            //类型为1时，隐藏返款和发票
            clReturnMoney.setVisibility(extraType==1?View.GONE:View.VISIBLE);
            clInvoice.setVisibility(extraType==1?View.GONE:View.VISIBLE);
        }
        ((DictionaryItemPresenter) presenter).loadDictionaryItems("AF0490801,AF0490802");
    }

    /**
     * Shows the remark dictionary names as tags; tapping one inserts its text into etMessage at
     * the cursor instead of keeping a selection. A null list leaves the layout as it was.
     */
    private void setupRemarkTags(List<String> tags){
        if(tags==null){
            return;
        }
         remarkTags = tags;
        mFlowLayoutRemark.setAdapter(new TagAdapter<String >(remarkTags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.flow_layout_text, mFlowLayoutRemark,
                        false);
                view.setText(s);
                return view;
            }

        });

        mFlowLayoutRemark.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The length check counts one extra character for the comma even when none is
                // inserted: with 90 characters typed, a 9-character tag fits (90+9+1=100) and a
                // 10-character tag is ignored without notice.
                int tagLength = remarkTags.get(position).toString().length();
                //限制大小.
                if(etMessage.getText().toString().length() + tagLength+1 <= 100) {
                    int index = etMessage.getSelectionStart();
                    Editable editable = etMessage.getText();
                    // At cursor position 0 the tag goes in bare; anywhere else a comma comes
                    // first, so text "A" with the cursor at 1 and tag "B" becomes "A,B".
                    if(index==0){
                        editable.insert(index, remarkTags.get(position));
                    }else {
                        editable.insert(index, "," + remarkTags.get(position));
                    }
                }

                return true;
            }
        });

        mFlowLayoutRemark.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });

    }

    /**
     * Shows the receipt dictionary names as selectable tags and keeps receiptPosition, receiptCode
     * and receiptName on serviceParams in step with the selection. A null list leaves the layout
     * unchanged.
     */
    private void setupReceiptTags(final List<String> receiptTags){
        if(receiptTags==null){
            return;
        }

        TagAdapter<String > adapter = new TagAdapter<String>(receiptTags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.flow_layout_text_logistics, mFlowLayoutRemark,
                        false);
                view.setText(s);
                return view;
            }
        };
        mFlowLayoutReceipt.setAdapter(adapter);
        // Restores an earlier choice from the intent's params; a negative receiptPosition means
        // nothing was chosen.
        if(serviceParams!=null){
            int position = serviceParams.getReceiptPosition();
            if(position>=0){
                adapter.setSelectedList(new int[]{position});
            }
        }

        mFlowLayoutReceipt.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if(serviceParams==null){
                    serviceParams = new LogisticsExtraServiceParams();
                }
                if(selectPosSet!=null){
                    // Only the first position the set yields is used, and an empty set gives -1,
                    // which resets code and name to empty strings. Selecting the third tag stores
                    // 2 and copies the code and name of receiptDictionaries.get(2).
                    serviceParams.setReceiptPosition(selectPosSet.size()>0?selectPosSet.iterator().next():-1);
                    if(serviceParams.getReceiptPosition()>=0){
                        DictionaryByCodeBean dic = receiptDictionaries.get(serviceParams.getReceiptPosition());
                        serviceParams.setReceiptCode(dic.getCode());
                        serviceParams.setReceiptName(dic.getName());
                    }else{
                        serviceParams.setReceiptCode("");
                        serviceParams.setReceiptName("");
                    }
                }
            }
        });
    }

    public DictionaryItemPresenter createDictionaryItemPresenter() {
        return new DictionaryItemPresenter(this);
    }

    @Override
    public void showMessage(String errorMsg) {
        showLoading(errorMsg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Presenter callback carrying both lists. Each list is stored and turned into tags only when
     * non-null, so a null list leaves that layout and its field untouched.
     */
    @Override
    public void showDictionaries(List<DictionaryByCodeBean> receiptList, List<DictionaryByCodeBean> remarksList) {
        if(remarksList!=null) {
            this.remarkDictionaries = remarksList;
            setupRemarkTags(toNameList(remarksList));
        }
        if(receiptList!=null) {
            this.receiptDictionaries = receiptList;
            setupReceiptTags(toNameList(receiptList));
        }
    }

    /**
     * Keeps list order, so element i of the result is the name of element i of the input; tag
     * positions rely on this to index the dictionary lists.
     */
    private ArrayList<String> toNameList(List<DictionaryByCodeBean> list){
        ArrayList<String> nameList = new ArrayList<>();
        for(DictionaryByCodeBean dic : list){
            nameList.add(dic.getName());
        }
        return nameList;
    }

    /**
     * One handler serves the confirm button and both the label and the row of return money and
     * invoice, so tapping either part of a row opens the same dialog.
     */
    @OnClick({R.id.btnConfirm,R.id.tv_return_money,R.id.cl_return_money,R.id.tv_invoice,R.id.cl_invoice})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.btnConfirm:
                // The remark is written only when non-empty; an empty box leaves the remark
                // already on serviceParams as it is.
                String remark = etMessage.getText().toString();
                if(!TextUtils.isEmpty(remark)){
                    getServiceParams().setRemark(remark);
                }
                // getServiceParams returns a non-null object, so confirm posts params even when
                // nothing was edited; subscribers for LogisticsExtraServiceParams on the default
                // bus receive it.
                EventBus.getDefault().post(getServiceParams());
                finish();
                break;

            case R.id.tv_invoice:
            case R.id.cl_invoice:
                // Dialogs open prefilled from serviceParams, so values confirmed earlier show
                // again when a dialog is reopened.
                showInvoiceDialog(getServiceParams().getInvoiceTitle(),getServiceParams().getInvoiceNumber());
                break;

            case R.id.tv_return_money:
            case R.id.cl_return_money:
                showReturnMoneyDialog(getServiceParams().getReturnMoney());
                break;
        }
    }

    /**
     * Creates serviceParams on first use so callers never get null; later writes all go to this
     * same instance.
     */
    private LogisticsExtraServiceParams getServiceParams(){
        if(serviceParams==null){
            serviceParams = new LogisticsExtraServiceParams();
        }
        return serviceParams;
    }

    /**
     * Switch changes go straight into serviceParams, creating it first if the intent brought none.
     */
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
       if(serviceParams==null){
           serviceParams = new LogisticsExtraServiceParams();
       }
       serviceParams.setDoorDelivery(isChecked);
    }


    /**
     * Opens a full-width bottom dialog for the return amount. Confirm stores the text exactly as
     * typed, empty included, and mirrors it in tvReturnMoney, while close drops the edit.
     */
    public void showReturnMoneyDialog(String oldReturnMoney) {
        View bottomView = getLayoutInflater().inflate(R.layout.dialog_logistics_return_money, null);
        final EditText etReturnMoney = bottomView.findViewById(R.id.et_return_money);
        etReturnMoney.setText(TextUtils.isEmpty(oldReturnMoney)?"":oldReturnMoney);
        etReturnMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });

        // Only the ids given to addOnClickListener reach onViewClick, so the switch below handles
        // just the close icon and the confirm button.
        new TDialog.Builder(getSupportFragmentManager())
                .setDialogView(bottomView)
                .setScreenWidthAspect(this, 1.0f)
                .setGravity(Gravity.BOTTOM)
                .addOnClickListener(new int[]{R.id.iv_close, R.id.btn_confirm})
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, final TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.iv_close:
                                tDialog.dismiss();
                                break;
                            case R.id.btn_confirm:

                                String returnMoney = etReturnMoney.getText().toString();
                                getServiceParams().setReturnMoney(returnMoney);
                                tvReturnMoney.setText(TextUtils.isEmpty(returnMoney)?"":returnMoney);
                                tDialog.dismiss();
                                break;
                        }
                    }
                }).create().show();

        KeyboardUtils.showKeyboardDelayed(etReturnMoney);
    }

    /**
     * Full-width bottom dialog for invoice title and number. Confirm needs a non-empty title and a
     * number of at least 15 characters; on failure it shows a toast and returns without
     * dismissing, so the user can correct the entry.
     */
    public void showInvoiceDialog(String companyName,String invoiceNumber) {
        View bottomView = getLayoutInflater().inflate(R.layout.dialog_invoice_title, null);
        final EditText etInvoiceTitle = bottomView.findViewById(R.id.et_invoice_title);
        final EditText etInvoiceNumber = bottomView.findViewById(R.id.et_invoice_number);

        etInvoiceTitle.setText(TextUtils.isEmpty(companyName)?"":companyName);
        etInvoiceNumber.setText(TextUtils.isEmpty(invoiceNumber)?"":invoiceNumber);

        new TDialog.Builder(getSupportFragmentManager())
                .setDialogView(bottomView)
                .setScreenWidthAspect(this, 1.0f)
                .setGravity(Gravity.BOTTOM)
                .addOnClickListener(new int[]{R.id.iv_close, R.id.btn_confirm})
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, final TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.iv_close:
                                tDialog.dismiss();
                                break;
                            case R.id.btn_confirm:

                                String title = etInvoiceTitle.getText().toString();
                                String number = etInvoiceNumber.getText().toString();

                                if(TextUtils.isEmpty(title)){
                                    ToastUtils.showToast(tDialog.getContext(),"请输入公司全称");
                                    return ;
                                }

                                // A 14-character number is rejected here and a 15-character one
                                // passes.
                                if(TextUtils.isEmpty(number) || number.length()<15){
                                    ToastUtils.showToast(tDialog.getContext(),"请输入15-20位税号");
                                    return ;
                                }

                                // Values reach serviceParams only after both checks pass, so a
                                // rejected entry never overwrites stored invoice details.
                                getServiceParams().setInvoiceTitle(title);
                                getServiceParams().setInvoiceNumber(number);
                                tvInvoice.setText(title + " " + number);

                                tDialog.dismiss();
                                break;
                        }
                    }
                }).create().show();

        KeyboardUtils.showKeyboardDelayed(etInvoiceTitle);
    }

    /**
     * Routes the door-delivery switch to onCheckedChanged and keeps tvTextLength showing the
     * remark's character count, which also updates when a tag is inserted.
     */
    private void bindListeners() {
        sbGoHomeLoading.setOnCheckedChangeListener(this);
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int len = editable.length();
                tvTextLength.setText(len + "");
            }

        });
    }
}
