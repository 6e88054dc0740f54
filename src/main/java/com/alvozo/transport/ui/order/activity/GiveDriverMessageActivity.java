/*
 * Screen for writing a note to the driver. It pre-fills the box from the "giveDriverMessage"
 * intent extra and shows a live character count. Preset phrases read from the local Realm
 * dictionary appear as tags that can be inserted at the cursor. The presenter supplies past
 * messages through showOptions, and tapping one copies it into the box. Confirm posts the
 * non-empty text as an OrderNote on EventBus and closes the screen. initData must fill
 * presetMessages before initTags builds the tag adapter from that list.
 */
package com.alvozo.transport.ui.order.activity;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.bean.DataDictionaryBean;
import com.alvozo.transport.bean.DictionaryBean;
import com.alvozo.transport.ui.order.adapter.DriverMessageHistoryAdapter;
import com.alvozo.transport.ui.order.contract.ReasonContract;
import com.alvozo.transport.ui.order.event.OrderNote;
import com.alvozo.transport.ui.order.event.OrderPlaceholderThree;
import com.alvozo.transport.ui.order.presenter.ReasonPresenter;
import com.alvozo.transport.util.ActivityStackManager;
import com.alvozo.transport.view.ToolBarView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiveDriverMessageActivity extends BaseMvpActivity implements ReasonContract.View {

    @BindView(R.id.etMessage)
    EditText etMessage;
    @BindView(R.id.tvTextLength)
    TextView tvTextLength;
    @BindView(R.id.flowLayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.lvHistory)
    ListView lvHistory;
    /**
     * Preset phrases shown as tags. They are set once in initData and read by index in the tag
     * click handler.
     */
    private ArrayList<String> presetMessages;
    /**
     * Past messages from the presenter. This stays null until showOptions runs, which is also when
     * the list first gets an adapter and items to click.
     */
    private ArrayList<String> historyMessages;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    private Realm realm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_give_driver_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindToolBar(toolBar);
        // Calls the private no-argument overload. It has to run before initTags, because
        // setupTagFlowLayout hands presetMessages to its adapter.
        initData();
        initTags();
        initListeners();
    }

    private void initData() {
        if (getIntent() != null) {
            String giveDriverMessage = getIntent().getStringExtra("giveDriverMessage");
            if (!TextUtils.isEmpty(giveDriverMessage)) {
                etMessage.setText(giveDriverMessage);
                tvTextLength.setText("" + giveDriverMessage.length());
            }
        }
        // The presets come from local storage without waiting. The history comes later, when the
        // presenter calls showOptions.
        setPresetMessages(getDictionaryNames());
        ((ReasonPresenter) presenter).loadReasons();
    }

    private void initListeners() {
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also fires for programmatic setText and insert calls, so the count stays
                // right after a tag insert or a history pick.
                int length = s.length();
                tvTextLength.setText("" + length);
            }
        });

        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list that showOptions handed to the adapter, so
                // each row maps to its message.
                String historyMessage = historyMessages.get(position);
                if (!TextUtils.isEmpty(historyMessage)) {
                    // This replaces the whole text and skips the 60-character check that tag
                    // inserts go through.
                    etMessage.setText(historyMessage);
                }
            }
        });
    }

    private void initTags() {
        setupTagFlowLayout();
    }

    private void setupTagFlowLayout() {
        // The adapter keeps the list reference it gets here. If presetMessages is set to a new
        // list later, the tags do not change.
        mFlowLayout.setAdapter(new TagAdapter<String>(getPresetMessages()) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Passing mFlowLayout with attachToRoot false gives the tag its layout params. The
                // flow layout adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.flow_layout_text,
                        mFlowLayout, false);

                tv.setText(s);
                return tv;
            }
        });
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Insert the tag at the cursor (comma-separated) only if the message stays within 60 characters
                int textLength = presetMessages.get(position).toString().length();
                int editLength = etMessage.getText().toString().length();
                // The +1 makes room for the comma, even when the insert is at position 0 and no
                // comma is added. For example, a 4-character tag with 55 characters already typed
                // gives 4+55+1=60, which is allowed. With 56 typed it gives 61, and nothing is
                // inserted.
                if (textLength + editLength + 1 <= 60) {
                    int index = etMessage.getSelectionStart();
                    Editable editable = etMessage.getText();
                    // No separator is added at the start. Anywhere else the tag goes in as ",tag"
                    // at the cursor.
                    if (index == 0) {
                        editable.insert(index, presetMessages.get(position));
                    } else {
                        editable.insert(index, "," + presetMessages.get(position));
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

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(OrderPlaceholderThree event) {

    }

    private ArrayList<String> getDictionaryNames() {
        final ArrayList<String> names = new ArrayList<>();
        // The names are copied into a plain ArrayList before the close below, because
        // Realm-managed objects cannot be read after their Realm is closed. If no matching record
        // exists, the result is an empty list.
        realm = Realm.getDefaultInstance();
        RealmList<DictionaryBean> list = queryDictionary
                (realm, "code", "AF00402");

        if (list != null) {
            for (DictionaryBean dic : list) {
                names.add(dic.getName());
            }
        }

        realm.close();
        return names;
    }

    private RealmList<DictionaryBean> queryDictionary(Realm realm, String fieldName, String param) {
        DataDictionaryBean dataDictionaryBean = realm.where
                (DataDictionaryBean.class)
                .equalTo(fieldName, param)
                .findFirst();
        // findFirst returns null when no record has the given field value. In that case this
        // returns null instead of an empty list.
        return dataDictionaryBean == null ? null : dataDictionaryBean.getList();
    }

    @OnClick(R.id.btnConfirm)
    public void confirm() {
        String content = etMessage.getText().toString();
        // Blank text does nothing, and the screen stays open.
        if (!TextUtils.isEmpty(content)) {
            OrderNote orderNote = new OrderNote();
            orderNote.setText(content);
            EventBus.getDefault().post(orderNote);
            ActivityStackManager.getInstance().finishCurrent();
        }

    }

    @Override
    public ReasonPresenter createPresenter() {
        return new ReasonPresenter(this);
    }

    @Override
    public void showMessage(String msg) {
        // The contract's message callback is shown as the loading indicator, paired with
        // hideLoading below.
        showLoading(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    public ArrayList<String> getPresetMessages() {
        return presetMessages;
    }

    public void setPresetMessages(ArrayList<String> presetMessages) {
        this.presetMessages = presetMessages;
    }


    @Override
    public void showOptions(ArrayList<String> content) {
        // Each call replaces the stored list and sets a fresh adapter, so the click handler always
        // reads the list that is on screen.
        this.historyMessages = content;
        DriverMessageHistoryAdapter driverMessageHistoryAdapter = new DriverMessageHistoryAdapter(getApplicationContext(), historyMessages);
        lvHistory.setAdapter(driverMessageHistoryAdapter);
    }


}
