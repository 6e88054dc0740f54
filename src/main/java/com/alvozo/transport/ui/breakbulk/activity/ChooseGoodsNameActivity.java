/*
 * Lets the user compose a goods name by typing or by tapping tags loaded from a dictionary through
 * DictionaryPresenter, and hands the result back in an EventBus KeywordHolder. initData wires the
 * length counter and the history click listener, prefills the text from the "goodsName" extra, and
 * then asks the presenter for the dictionary with code "AF034". onDictionaryLoaded maps the beans
 * to names and installs them as tags whose clicks insert text at the cursor. Confirm posts the
 * non-empty text and closes the screen, and AddCommonGoodsActivity's subscriber puts it in its
 * name field.
 */
package com.alvozo.transport.ui.breakbulk.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.DictionaryByCodeBean;
import com.alvozo.transport.ui.breakbulk.contract.DictionaryContract;
import com.alvozo.transport.ui.breakbulk.model.KeywordHolder;
import com.alvozo.transport.ui.breakbulk.presenter.DictionaryPresenter;
import com.alvozo.transport.view.ToolBarView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ChooseGoodsNameActivity extends BaseMvpActivity implements DictionaryContract.ChooseGoodsNameView {
    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.etMessage)
    EditText etMessage;
    @BindView(R.id.tvTextLength)
    TextView tvTextLength;
    @BindView(R.id.flowLayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.lvHistory)
    ListView lvHistory;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    /**
     * Last list installed as tags by showGoodsNames.
     */
    private List<String> names;
    /**
     * Read by position when a history row is clicked.
     */
    private ArrayList<String> historyNames;

    @Override
    public BasePresenter createPresenter() {
        return createDictionaryPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_goods_name;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindToolBar(toolBar);
        setupListeners();
        // Listeners are set before the prefill, so setting the passed name updates the length
        // counter at once.
        loadGoodsNames();
    }

    private void loadGoodsNames() {
        String name = getIntent() != null ? getIntent().getStringExtra("goodsName") : null;
        if (!TextUtils.isEmpty(name)) {
            etMessage.setText(name);
        }
        ((DictionaryPresenter) presenter).loadDictionary("AF034");
    }

    private void setupListeners() {
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Shows the raw character count, commas included.
                tvTextLength.setText("" + length);
            }
        });

        //历史发布点击事件
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A history row replaces the whole text rather than inserting at the cursor; an
                // empty row is ignored.
                String goodsName = historyNames.get(position);
                if (!TextUtils.isEmpty(goodsName)) {
                    etMessage.setText(goodsName);
                }
            }
        });
    }

    private void showGoodsNames(List<String> names) {
        if (names == null) {
            return;
        }
        this.names = names;
        mFlowLayout.setAdapter(new TagAdapter<String>(names) {
            @Override
            public View getView(FlowLayout parent, int position, String name) {
                // Each tag is inflated from flow_layout_text without attaching it, and the
                // returned view is handed to the flow layout.
                TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.flow_layout_text, mFlowLayout, false);
                tv.setText(name);
                return tv;
            }
        });

        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //获取点击内容的长度，用于处理判断逻辑
                int length = names.get(position).toString().length();

                // The current text, the tag and one character for a comma must total 10 or fewer.
                // For example, 3 typed characters and a 5-character tag give 9, so the tag is
                // inserted, while a 7-character tag gives 11 and the tap does nothing. The comma
                // is counted even when none is added.
                if ((etMessage.getText().toString().length() + length + 1) <= 10) {
                    //获取光标位置
                    int index = etMessage.getSelectionStart();

                    Editable name = etMessage.getText();
                    // At cursor position 0 the name goes in with no separator; anywhere else a
                    // comma comes first, so tapping "steel" with the cursor after "wood" gives
                    // "wood,steel".
                    if (index == 0) {
                        name.insert(index, names.get(position));
                    } else {
                        name.insert(index, "," + names.get(position));
                    }
                }
                return true;
            }
        });

        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
    }

    @OnClick(R.id.btnConfirm)
    public void confirmClick() {
        String goodsName = etMessage.getText().toString();
        // Empty text keeps the screen open with a prompt; only a non-empty name is posted.
        if (!TextUtils.isEmpty(goodsName)) {
            EventBus.getDefault().post(new KeywordHolder(goodsName));
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "请输入货物名称", Toast.LENGTH_SHORT).show();
        }
    }

    public DictionaryPresenter createDictionaryPresenter() {
        return new DictionaryPresenter(this);
    }

    @Override
    public void showMessage(String msg) {
        showLoading(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onDictionaryLoaded(List<DictionaryByCodeBean> beans) {
        // A null result leaves the current tags unchanged.
        if (beans != null) {
            showGoodsNames(toNameList(beans));
        }
    }

    /**
     * Keeps the bean order, one name per bean, and adds a null name as it is.
     */
    private ArrayList<String> toNameList(List<DictionaryByCodeBean> beans) {
        ArrayList<String> names = new ArrayList<>();
        for (DictionaryByCodeBean bean : beans) {
            names.add(bean.getName());
        }
        return names;
    }
}
