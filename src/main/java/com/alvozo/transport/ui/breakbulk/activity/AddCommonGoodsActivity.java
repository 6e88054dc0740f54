/*
 * Lets the user enter a cargo item's name, weight, length, width, height and an optional photo,
 * then sends it to AddCommonGoodsPresenter as a new item or as an edit of an existing one.
 * initData binds the toolbar, fills the form from a CommonGoodsItemBean passed under the "data"
 * extra, and then attaches the leading-zero watchers. The goods name and the photo come back from
 * other screens through EventBus subscribers, which update the name text and goodsUrl. Whether
 * goodsId is set, which happens only when an item was passed in, decides between add and edit. On
 * either success a CargoModel event is posted before the screen closes.
 */
package com.alvozo.transport.ui.breakbulk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.AddCommonGoodsRequestParams;
import com.alvozo.transport.bean.CommonGoodsItemBean;
import com.alvozo.transport.ui.breakbulk.contract.AddCommonGoodsContract;
import com.alvozo.transport.ui.breakbulk.model.CargoModel;
import com.alvozo.transport.ui.breakbulk.model.KeywordHolder;
import com.alvozo.transport.ui.breakbulk.presenter.AddCommonGoodsPresenter;
import com.alvozo.transport.ui.common.CommonTakePhotoActivity;
import com.alvozo.transport.ui.common.PhotoTakenEvent;
import com.alvozo.transport.view.ToolBarView;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddCommonGoodsActivity extends BaseMvpActivity implements AddCommonGoodsContract.AddCommonGoodsView {
    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.et_goods_weight)
    EditText etGoodsWeight;
    @BindView(R.id.et_goods_length)
    EditText etGoodsLength;
    @BindView(R.id.et_goods_width)
    EditText etGoodsWidth;
    @BindView(R.id.et_goods_height)
    EditText etGoodsHeight;
    @BindView(R.id.iv_take_photo)
    ImageView ivTakePhoto;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    /**
     * Photo URL sent with the request. It is set from the passed-in item or replaced by the URL in
     * a PhotoTakenEvent, and it stays null when neither supplied one.
     */
    private String goodsUrl = null;
    /**
     * Non-empty only when an existing item was passed in; confirm uses it to choose
     * editCommonGoods over addCommonGoods and sends it along in the request.
     */
    private String goodsId = null;

    /**
     * The casts of presenter in onViewClicked expect an AddCommonGoodsPresenter, and this override
     * returns one through createAddCommonGoodsPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return createAddCommonGoodsPresenter();
    }

    public AddCommonGoodsPresenter createAddCommonGoodsPresenter() {
        return new AddCommonGoodsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_common_goods;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindToolBar(toolBar);
        loadIntentData();
        // The watchers are added after the form is filled, so a prefilled value with a leading
        // zero is kept as given and only later edits are trimmed.
        setupTextWatchers();
    }

    private void loadIntentData() {
        // A missing intent or a missing extra leaves item null, which fillGoodsInfo treats as the
        // add case and leaves the form blank.
        CommonGoodsItemBean item = (getIntent() != null) ? getIntent().getParcelableExtra("data") : null;
        fillGoodsInfo(item);
    }

    private void fillGoodsInfo(CommonGoodsItemBean item) {
        if (item != null) {
            goodsId = item.getId();
            // A null or empty field becomes empty text, so the validation on confirm will ask for
            // it.
            tvGoodsName.setText(TextUtils.isEmpty(item.getGoodsName()) ? "" : item.getGoodsName());
            etGoodsWeight.setText(TextUtils.isEmpty(item.getGoodsWeight()) ? "" : item.getGoodsWeight());
            etGoodsLength.setText(TextUtils.isEmpty(item.getGoodsLength()) ? "" : item.getGoodsLength());
            etGoodsWidth.setText(TextUtils.isEmpty(item.getGoodsWidth()) ? "" : item.getGoodsWidth());
            etGoodsHeight.setText(TextUtils.isEmpty(item.getGoodsHeight()) ? "" : item.getGoodsHeight());
            goodsUrl = item.getGoodsUrl();
            loadGoodsImage(item.getGoodsUrl());
        }
    }

    @Override
    public void onAddSuccess() {
        Toast.makeText(getApplicationContext(), "添加成功", Toast.LENGTH_SHORT).show();
        // Posts an empty CargoModel to any EventBus subscribers before this screen closes.
        EventBus.getDefault().post(new CargoModel());
        finish();
    }

    @Override
    public void showError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onEditSuccess() {
        Toast.makeText(getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new CargoModel());
        finish();
    }

    @Override
    public void onEditFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(String msg) {
        // The loading dialog shows msg as its text; hideLoading dismisses it.
        showLoading(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @OnClick({R.id.tv_goods_name, R.id.iv_take_photo, R.id.btnConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                String goodsName = tvGoodsName.getText().toString();
                String weight = etGoodsWeight.getText().toString();
                String length = etGoodsLength.getText().toString();
                String width = etGoodsWidth.getText().toString();
                String height = etGoodsHeight.getText().toString();

                // Fields are checked in form order and only the first empty one is reported.
                // Nothing is sent until all five are non-empty, and the values are sent as typed
                // strings with no numeric parsing.
                if (TextUtils.isEmpty(goodsName)) {
                    Toast.makeText(getApplicationContext(), "请输入货物名称", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(weight)) {
                    Toast.makeText(getApplicationContext(), "请输入货物重量", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(length)) {
                    Toast.makeText(getApplicationContext(), "请输入货物长度", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(width)) {
                    Toast.makeText(getApplicationContext(), "请输入货物宽度", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(height)) {
                    Toast.makeText(getApplicationContext(), "请输入货物高度", Toast.LENGTH_SHORT).show();
                } else {
                    // A null or empty goodsId adds a new item; otherwise the seven-argument params
                    // carry the id for an edit.
                    if (TextUtils.isEmpty(goodsId)) {
                        ((AddCommonGoodsPresenter) presenter).addCommonGoods(new AddCommonGoodsRequestParams(goodsName, weight, length, width, height, goodsUrl));
                    } else {
                        ((AddCommonGoodsPresenter) presenter).editCommonGoods(new AddCommonGoodsRequestParams(goodsName, weight, length, width, height, goodsUrl, goodsId));
                    }
                }
                break;
            case R.id.iv_take_photo:
                // The photo screen answers through a PhotoTakenEvent handled by
                // onCommonTakePhotoEvent, not through an activity result.
                startActivity(new Intent(getApplicationContext(), CommonTakePhotoActivity.class));
                break;
            case R.id.tv_goods_name:
                Intent intent = new Intent(getApplicationContext(), ChooseGoodsNameActivity.class);
                // The current name is passed on so the chooser starts from it; an empty name sends
                // no extra.
                if (!TextUtils.isEmpty(tvGoodsName.getText().toString())) {
                    intent.putExtra("goodsName", tvGoodsName.getText().toString());
                }
                startActivity(intent);
                break;
        }
    }

    @Subscribe
    public void onCommonTakePhotoEvent(PhotoTakenEvent event) {
        // The local path is shown at once, while the URL is what gets stored in goodsUrl and sent
        // on confirm.
        String path = event.getPath();
        goodsUrl = event.getUrl();
        loadGoodsImage(path);
    }

    @Subscribe
    public void onChooseGoodsNameEvent(KeywordHolder event) {
        // Replaces the name with the text confirmed in ChooseGoodsNameActivity; a null or empty
        // text shows as empty.
        tvGoodsName.setText(TextUtils.isEmpty(event.getText()) ? "" : event.getText());
    }

    private void loadGoodsImage(String url) {
        // A null or empty url leaves whatever image the view already shows.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getApplicationContext()).load(url).into(ivTakePhoto);
        }
    }

    /**
     * 处理输入数字开头多余的0
     */
    private void setupTextWatchers() {
        etGoodsHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A leading zero is dropped when the next character is not a dot: "05" becomes
                // "5", while "0", "0." and "0.5" stay. Because setText fires this watcher again,
                // "007" becomes "07" and then "7".
                if (editable.toString().startsWith("0") && editable.toString().trim().length() > 1
                        && !editable.toString().substring(1, 2).equals(".")) {
                    etGoodsHeight.setText(editable.subSequence(1, editable.length()));
                    // The cursor goes to the end of the new text.
                    etGoodsHeight.setSelection(etGoodsHeight.getText().length());
                }
            }
        });

        etGoodsLength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same leading-zero rule as the height field.
                if (editable.toString().startsWith("0") && editable.toString().trim().length() > 1
                        && !editable.toString().substring(1, 2).equals(".")) {
                    etGoodsLength.setText(editable.subSequence(1, editable.length()));
                    etGoodsLength.setSelection(etGoodsLength.getText().length());
                }
            }
        });

        etGoodsWidth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same leading-zero rule as the height field.
                if (editable.toString().startsWith("0") && editable.toString().trim().length() > 1
                        && !editable.toString().substring(1, 2).equals(".")) {
                    etGoodsWidth.setText(editable.subSequence(1, editable.length()));
                    etGoodsWidth.setSelection(etGoodsWidth.getText().length());
                }
            }
        });
    }
}
