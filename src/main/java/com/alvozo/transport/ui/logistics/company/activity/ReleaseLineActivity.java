/*
 * Shows the release-line form and binds its views with ButterKnife directly on an
 * AppCompatActivity, without the BaseMvpActivity base that the verification screens use. Clicks on
 * the five tappable rows all reach one handler.
 */
package com.alvozo.transport.ui.logistics.company.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class ReleaseLineActivity extends AppCompatActivity {

    /**
     * Editable inputs are EditText fields; the tappable rows are TextView targets of
     * onViewClicked.
     */
    @BindView(R.id.toolbar_releaseline)
    ToolBarView toolbarReleaseline;
    @BindView(R.id.tv_release_start)
    TextView tvReleaseStart;
    @BindView(R.id.tv_release_end)
    TextView tvReleaseEnd;
    @BindView(R.id.tv_release_price)
    TextView tvReleasePrice;
    @BindView(R.id.et_release_lowerprice)
    EditText etReleaseLowerprice;
    @BindView(R.id.tv_release_type)
    TextView tvReleaseType;
    @BindView(R.id.et_release_hour)
    EditText etReleaseHour;
    @BindView(R.id.tv_release_day)
    TextView tvReleaseDay;
    @BindView(R.id.et_release_count)
    EditText etReleaseCount;
    @BindView(R.id.et_release_remark)
    EditText etReleaseRemark;
    @BindView(R.id.tv_release_submit)
    TextView tvReleaseSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_line);
        // bind must follow setContentView, since the bindings look up ids in the layout just set.
        ButterKnife.bind(this);
    }


    /**
     * Every case only breaks, so none of the five clicks changes anything.
     */
    @OnClick({R.id.tv_release_start, R.id.tv_release_end, R.id.tv_release_price, R.id.tv_release_type, R.id
            .tv_release_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_release_start://开始
                break;
            case R.id.tv_release_end: //结束
                break;
            case R.id.tv_release_price://价格
                break;
            case R.id.tv_release_type://类型
                break;
            case R.id.tv_release_submit://提交
                break;
        }
    }
}
