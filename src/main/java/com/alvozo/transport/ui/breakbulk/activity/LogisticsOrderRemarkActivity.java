/*
 * Shows an order remark form with invoice and receipt choices, four oversize checkboxes, a message
 * field with a live character count, and a save button. The companion binding class assigns the
 * view fields and connects the save button. initData then binds the toolbar, registers this
 * activity as the one checked-change listener for all eight compound buttons, and attaches the
 * text watcher. Checked-change events are routed through a single switch on the view id.
 */
package com.alvozo.transport.ui.breakbulk.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.view.ToolBarView;

public class LogisticsOrderRemarkActivity extends BaseMvpActivity implements CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.toolBar)
    ToolBarView toolBar;

    @BindView(R.id.rb_invoice_needless)
    RadioButton rbInvoiceNeedless;
    @BindView(R.id.rb_invoice_need)
    RadioButton rbInvoiceNeed;
    @BindView(R.id.rg_invoice)
    RadioGroup rgInvoice;

    @BindView(R.id.rb_receipt_needless)
    RadioButton rbReceiptNeedless;
    @BindView(R.id.rb_receipt_need)
    RadioButton rbReceiptNeed;
    @BindView(R.id.rg_receipt)
    RadioGroup rgReceipt;

    @BindView(R.id.cb_over_weight)
    CheckBox cbOverWeight;
    @BindView(R.id.cb_over_height)
    CheckBox cbOverHeight;
    @BindView(R.id.cb_over_width)
    CheckBox cbOverWidth;
    @BindView(R.id.cb_over_length)
    CheckBox cbOverLength;

    @BindView(R.id.etMessage)
    EditText etMessage;
    @BindView(R.id.tvTextLength)
    TextView tvTextLength;

    @BindView(R.id.btn_save)
    Button btnSave;


    @Override
    public BasePresenter createPresenter() {
        // Returns null, so this screen has no presenter, and nothing in it calls one.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics_order_remark;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindToolBar(toolBar);
        // One listener instance serves all eight buttons, and onCheckedChanged tells them apart by
        // view id, so any new toggle needs both a registration here and a case there.
        rbInvoiceNeedless.setOnCheckedChangeListener(this);
        rbInvoiceNeed.setOnCheckedChangeListener(this);
        rbReceiptNeed.setOnCheckedChangeListener(this);
        rbReceiptNeedless.setOnCheckedChangeListener(this);
        cbOverHeight.setOnCheckedChangeListener(this);
        cbOverWidth.setOnCheckedChangeListener(this);
        cbOverLength.setOnCheckedChangeListener(this);
        cbOverWeight.setOnCheckedChangeListener(this);
        addTextWatcher();
    }


    private void addTextWatcher() {
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs after every edit, so the counter always shows the current
                // length; typing "ab" shows 2.
                int length = s.length();
                // Appending an empty string turns the int into text, because setText(int) would
                // treat the number as a string resource id and fail to find it.
                tvTextLength.setText(length + "");
            }

        });
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When two radio buttons share a group, checking one unchecks the other, so a single tap
        // can arrive here twice, once with isChecked false for the button that was cleared.
        switch (buttonView.getId()) {
            case R.id.rb_invoice_needless://不需开发票
                break;
            case R.id.rb_invoice_need://需开发票
                break;

            case R.id.rb_receipt_needless://不需要回单
                break;

            case R.id.rb_receipt_need://需要回单
                break;

            case R.id.cb_over_weight://超重
                break;

            case R.id.cb_over_height://超高
                break;

            case R.id.cb_over_width://超宽
                break;

            case R.id.cb_over_length://超长
                break;
        }
    }

    /**
     * The binding class wires this through a debouncing listener, so a quick second tap does not
     * run it twice.
     */
    @OnClick(R.id.btn_save)
    public void onViewClicked() {

    }
}
