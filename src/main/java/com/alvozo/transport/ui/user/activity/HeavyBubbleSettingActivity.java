/*
 * Lets the user set heavy-bubble volume tiers in one of two layouts: a compact one with a single
 * demarcation value that gives two tiers, and an expanded one with three editable upper bounds
 * that gives four tiers. Existing tiers come from the presenter through showHeavyBubbles, which
 * sorts them by start volume and picks the layout by their count. Edits to the upper fields are
 * copied into the next tier's lower field and decide whether submit is enabled. On submit the
 * visible layout decides which tier list is built and sent to the presenter, and showSaveSuccess
 * then closes the screen.
 */
package com.alvozo.transport.ui.user.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.bean.UpdateHeavyBubbleRequestBean;
import com.alvozo.transport.ui.user.presenter.HeavyBubblePresenter;
import com.alvozo.transport.ui.user.contract.HeavyBubbleContract;
import com.alvozo.transport.util.ToastUtils;
import com.alvozo.transport.view.ToolBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @info 重货气泡设置Activity
 */
public class HeavyBubbleSettingActivity extends BaseMvpActivity implements TextWatcher, HeavyBubbleContract.View {

    @BindView(R.id.toolbar_heavyhubble)
    ToolBarView toolbar;
    /**
     * Bound but not read or written by this class.
     */
    @BindView(R.id.tv_heavy_lower1)
    TextView tvHeavyLower1;
    /**
     * The three upper fields take user input; afterTextChanged copies each one into the lower
     * field of the following tier.
     */
    @BindView(R.id.et_heavy_upper1)
    EditText etHeavyUpper1;
    @BindView(R.id.et_heavy_lower2)
    EditText etHeavyLower2;
    @BindView(R.id.et_heavy_upper2)
    EditText etHeavyUpper2;
    @BindView(R.id.et_heavy_lower3)
    EditText etHeavyLower3;
    @BindView(R.id.et_heavy_upper3)
    EditText etHeavyUpper3;
    @BindView(R.id.et_heavy_lower4)
    EditText etHeavyLower4;
    @BindView(R.id.ll_heavy_more)
    LinearLayout llHeavyMore;
    @BindView(R.id.et_heavy_demarcation)
    EditText etHeavyDemarcation;
    /**
     * clHeavy is the compact two-tier layout and llHeavyMore the four-tier one; whichever is
     * visible decides what submit sends and what back does.
     */
    @BindView(R.id.cl_heavy)
    ConstraintLayout clHeavy;
    @BindView(R.id.tv_submit_heavy)
    TextView tvSubmitHeavy;

    /**
     * Reused request list, created in initData and cleared at the start of each submit so it holds
     * only the tiers built from the current fields.
     */
    private List<UpdateHeavyBubbleRequestBean> bubbleSettings;

    @Override
    public int getLayoutId() {
        return R.layout.activity_heavy_bubble_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The toolbar back and the hardware back both go through onToolbarBack, so both leave the
        // four-tier layout before closing.
        toolbar.setOnBackClickListener(() -> handleBack());
        bubbleSettings = new ArrayList<>();
        ((HeavyBubblePresenter) presenter).loadHeavyBubbles();
        // One watcher, this activity, serves all three upper fields, so an edit to any of them
        // rechecks all three.
        etHeavyUpper1.addTextChangedListener(this);
        etHeavyUpper2.addTextChangedListener(this);
        etHeavyUpper3.addTextChangedListener(this);
        etHeavyDemarcation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The compact layout needs only this one value, so its presence alone enables
                // submit.
                if (TextUtils.isEmpty(s.toString())) {
                    tvSubmitHeavy.setEnabled(false);
                } else {
                    tvSubmitHeavy.setEnabled(true);
                }
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return createHeavyBubblePresenter();
    }

    @OnClick({R.id.tv_heavy_more, R.id.tv_submit_heavy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Switches to the four-tier layout and disables submit; it is enabled again when
            // afterTextChanged finds all three upper fields filled.
            case R.id.tv_heavy_more:
                clHeavy.setVisibility(View.GONE);
                llHeavyMore.setVisibility(View.VISIBLE);
                tvSubmitHeavy.setEnabled(false);
                break;
            case R.id.tv_submit_heavy:
                bubbleSettings.clear();
                // The visible layout, not the loaded data, chooses between the four-tier and
                // two-tier request.
                if (llHeavyMore.getVisibility() == View.VISIBLE) {
                    // Tiers chain end to start: with uppers 10, 20, 30 the list is [0,10],
                    // [10,20], [20,30], [30,99999999]. The first tier's end is read from
                    // etHeavyLower2, which afterTextChanged keeps equal to etHeavyUpper1.
                    bubbleSettings.add(new UpdateHeavyBubbleRequestBean(0, Integer.valueOf(etHeavyLower2.getText().toString()), "AF0520101", "AF0520201"));
                    bubbleSettings.add(new UpdateHeavyBubbleRequestBean(Integer.valueOf(etHeavyUpper1.getText().toString()), Integer.valueOf(etHeavyUpper2.getText().toString()), "AF0520102", "AF0520202"));
                    bubbleSettings.add(new UpdateHeavyBubbleRequestBean(Integer.valueOf(etHeavyUpper2.getText().toString()), Integer.valueOf(etHeavyUpper3.getText().toString()), "AF0520103", "AF0520203"));
                    bubbleSettings.add(new UpdateHeavyBubbleRequestBean(Integer.valueOf(etHeavyUpper3.getText().toString()), 99999999, "AF0520104", "AF0520204"));
                } else {
                    // With demarcation 15 the list is [0,15] and [15,99999999], reusing the code
                    // pairs of the first and last tiers of the four-tier form.
                    bubbleSettings.add(new UpdateHeavyBubbleRequestBean(0, Integer.valueOf(etHeavyDemarcation.getText().toString()), "AF0520101", "AF0520201"));
                    bubbleSettings.add(new UpdateHeavyBubbleRequestBean(Integer.valueOf(etHeavyDemarcation.getText().toString()), 99999999, "AF0520104", "AF0520204"));
                }
                ((HeavyBubblePresenter) presenter).updateHeavyBubble(bubbleSettings);
                break;
        }
    }

    /**
     * Sorts the caller's list itself, then fills whichever layout matches its size.
     */
    @Override
    public void showHeavyBubbles(List<UpdateHeavyBubbleRequestBean> t) {
        //根据开始体积数进行排序
        Collections.sort(t, new Comparator() {
            public int compare(Object o1, Object o2) {
                UpdateHeavyBubbleRequestBean p1 = (UpdateHeavyBubbleRequestBean) o1;
                UpdateHeavyBubbleRequestBean p2 = (UpdateHeavyBubbleRequestBean) o2;
                return compareByStartVolume(p1, p2);
            }

            // Orders by getStartVolume ascending, so after sorting index 0 holds the smallest
            // start.
            public int compareByStartVolume(UpdateHeavyBubbleRequestBean p1, UpdateHeavyBubbleRequestBean p2) {
                if (p1.getStartVolume() > p2.getStartVolume())
                    return 1;
                else
                    return -1;
            }
        });
        // The list is sorted ascending, so index 0 is the lowest tier. With fewer than four
        // tiers, the single layout shows the first tier's end as the demarcation. An empty list
        // leaves that field blank.
        if (t.size() < 4) {
            clHeavy.setVisibility(View.VISIBLE);
            if (t.size() != 0) {
                etHeavyDemarcation.setText(t.get(0).getEndVolume() + "");
            }
        } else {
            // With four or more tiers only the first four are used, and tier 3's end is not shown
            // because submit always sends 99999999 for the last tier.
            llHeavyMore.setVisibility(View.VISIBLE);
            // Each upper setText below fires afterTextChanged once the watchers from initData are
            // attached, and that rewrites all three lower fields from the uppers. The lowers
            // therefore end up holding the ends of tiers 0 to 2; for contiguous tiers such as
            // 0-10, 10-20, 20-30 these equal the starts set here.
            etHeavyLower2.setText(t.get(1).getStartVolume() + "");
            etHeavyLower3.setText(t.get(2).getStartVolume() + "");
            etHeavyLower4.setText(t.get(3).getStartVolume() + "");
            etHeavyUpper1.setText(t.get(0).getEndVolume() + "");
            etHeavyUpper2.setText(t.get(1).getEndVolume() + "");
            etHeavyUpper3.setText(t.get(2).getEndVolume() + "");
        }
    }

    /**
     * After a successful save, confirms with a toast and closes the screen.
     */
    @Override
    public void showSaveSuccess() {
        ToastUtils.showToast(this, "设置成功");
        finish();
    }

    @Override
    public void showMessage(String msg) {
        showLoading(null);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Shared handler for the three upper fields: submit is enabled only when all three hold text,
     * and each upper value is copied into the next tier's lower field, so typing 25 in
     * etHeavyUpper2 shows 25 in etHeavyLower3. The lower fields have no watcher, so these setText
     * calls do not re-enter this method.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(etHeavyUpper1.getText()) || TextUtils.isEmpty(etHeavyUpper2.getText())
                || TextUtils.isEmpty(etHeavyUpper3.getText())) {
            tvSubmitHeavy.setEnabled(false);
        } else {
            tvSubmitHeavy.setEnabled(true);
        }
        etHeavyLower2.setText(etHeavyUpper1.getText().toString());
        etHeavyLower3.setText(etHeavyUpper2.getText().toString());
        etHeavyLower4.setText(etHeavyUpper3.getText().toString());
    }


    /**
     * createPresenter delegates here; the casts in initData and onViewClicked rely on it returning
     * a HeavyBubblePresenter.
     */
    public HeavyBubblePresenter createHeavyBubblePresenter() {
        return new HeavyBubblePresenter(this);
    }

    private void handleBack() {
        onToolbarBack();//调用界面返回方法
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true without calling super.onKeyDown keeps the default back handling from
        // running, so onToolbarBack alone decides.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onToolbarBack();//调用界面返回方法
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared by the toolbar back button and the back key; a back press from the compact layout
     * finishes the activity.
     */
    private void onToolbarBack() {
        if (llHeavyMore.getVisibility() == View.VISIBLE) {//点击返回键的时候，如果显示多条数据的布局那么显示一条的布局
            llHeavyMore.setVisibility(View.GONE);
            clHeavy.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    /**
     * Unused TextWatcher callbacks; only afterTextChanged acts.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
