/*
 * Form for the consigner (index 0) or consignee (index 1) of a route: address detail, contact
 * name, phone and, for the consignee, an SMS-notify toggle. It is opened either from route editing
 * with a RouteItem extra or from the contacts list with a RouteSelection, whose selected flag
 * turns on edit mode filled from an existing contact. On confirm the form writes into the
 * RouteItem's AddressBean and builds a ContactBean for ContactPresenter. Route-edit entries also
 * post the AddressBean and return to MainActivity, while contacts-list entries wait for presenter
 * callbacks. Name and phone can also be filled from the system contact picker once READ_CONTACTS
 * is granted.
 */
package com.alvozo.transport.ui.routes.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.base.BasePresenter;
import com.alvozo.transport.bean.AddressBean;
import com.alvozo.transport.bean.ContactBean;
import com.alvozo.transport.bean.ShipperLineDtoList;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.alvozo.transport.ui.routes.contract.RouteDeleteContract;
import com.alvozo.transport.ui.routes.model.ContactHolder;
import com.alvozo.transport.ui.routes.model.EmptyRouteHolder;
import com.alvozo.transport.ui.routes.model.RouteItem;
import com.alvozo.transport.ui.routes.model.RouteItemHolder;
import com.alvozo.transport.ui.routes.model.RouteSelection;
import com.alvozo.transport.ui.routes.presenter.ContactPresenter;
import com.alvozo.transport.util.ActivityStackManager;
import com.alvozo.transport.util.UserPrefs;
import com.alvozo.transport.view.ToolBarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 编辑收发货人信息
 */
public class EditConsigneeOrConsignerActivity extends BaseMvpActivity implements RouteDeleteContract.View {
    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.tv_addr_title)
    TextView tvAddrTitle;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    @BindView(R.id.et_contact_number)
    EditText etContactNumber;
    @BindView(R.id.iv_message_verify)
    ImageView ivMessageVerify;
    @BindView(R.id.tv_message_verify)
    TextView tvMessageVerify;
    @BindView(R.id.lin_message_verify)
    LinearLayout linMessageVerify;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_deliver_man_list)
    TextView tvDeliverManList;
    @BindView(R.id.iv_contact_book)
    ImageView ivContact_book;
    @BindView(R.id.tv_contact_book)
    TextView tvContact_book;
    @BindView(R.id.rl_contact_book)
    RelativeLayout rlContact_book;

    /**
     * Toggled by the message-verify views. When set, confirm marks the address with isSms 1,
     * otherwise 0.
     */
    private boolean smsVerify = false;
    /**
     * True when opened from the contacts list. It decides whether confirm only saves to the server
     * or also returns the address to MainActivity, and it gates the loading and delete callbacks.
     */
    private boolean fromContacts = false;
    /**
     * Set only from a RouteSelection. When true the form shows the existing contact and confirm
     * updates it by addressId instead of adding.
     */
    private boolean editMode = false;
    private AddressBean addressBean;
    /**
     * The route item being filled in. Confirm and the contacts-list link do nothing while it is
     * null.
     */
    private RouteItem event = null;
    private String addressId;
    /**
     * Optional prefill for the consignee's name, mobile and address detail. It is used only
     * outside edit mode.
     */
    private ShipperLineDtoList shipperLine;

    @Override
    public BasePresenter createPresenter() {
        return createContactPresenter();
    }

    public ContactPresenter createContactPresenter() {
        return new ContactPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_consignee_consigner;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (toolBar != null) {
            toolBar.setOnBackClickListener(this);
        }

        // shipperLine and editMode are set before fillForm because fillForm reads both. If both
        // extras are present, the RouteSelection runs second and its values win.
        if (getIntent() != null) {
            RouteItem eventData = (RouteItem) getIntent().getSerializableExtra("EditConsigneeOrConsignerEvent");
            RouteSelection sourceData = (RouteSelection) getIntent().getSerializableExtra("FromMyContactsEvent");
            shipperLine = getIntent().getParcelableExtra("address_item");
            if (eventData != null) {
                fromContacts = false;
                fillForm(eventData, false);
            }
            if (sourceData != null) {
                fromContacts = true;
                editMode = sourceData.getSelected();
                fillForm(sourceData.getRouteItem(), true);
            }
        }
    }

    private void fillForm(RouteItem event, boolean fromContacts) {
        if (event != null) {
            // 从联系人列表进入时隐藏联系人列表入口
            tvDeliverManList.setVisibility(fromContacts ? View.GONE : View.VISIBLE);
            this.event = event;
            // Both indexes prefill the phone with the logged-in user's phone, and only index 1
            // shows the SMS option. Any other index leaves the hints, title and visibility
            // unchanged.
            switch (event.getIndex()) {
                case 0:
                    etContactName.setHint("请输入发货人姓名（可不填）");
                    String sendPhone = UserPrefs.getInstance().getUserPhone();
                    etContactNumber.setText(TextUtils.isEmpty(sendPhone) ? "" : sendPhone);
                    toolBar.setTitle("");
                    tvDeliverManList.setText("");
                    linMessageVerify.setVisibility(View.GONE);
                    break;
                case 1:
                    etContactName.setHint("请输入收货人姓名（可不填）");
                    String receivePhone = UserPrefs.getInstance().getUserPhone();
                    etContactNumber.setText(TextUtils.isEmpty(receivePhone) ? "" : receivePhone);
                    toolBar.setTitle("");
                    tvDeliverManList.setText("");
                    linMessageVerify.setVisibility(View.VISIBLE);
                    break;
            }
            addressBean = event.getAddress();
            // In edit mode the contact's values replace the prefilled phone. The addressId kept
            // here is the id sent with updateContact.
            if (editMode) {
                ContactBean contact = event.getContact();
                if (contact != null) {
                    tvAddrTitle.setText(contact.getSummary() + "");
                    etAddressDetail.setText(contact.getFloorHousenum() + "");
                    etContactName.setText(contact.getContacts() + "");
                    etContactNumber.setText(contact.getContactsPhone() + "");
                    addressId = contact.getId();
                }
                linMessageVerify.setVisibility(View.GONE);
            } else {
                if (addressBean != null) {
                    tvAddrTitle.setText(TextUtils.isEmpty(addressBean.getAddressTitle())
                            ? "" : addressBean.getAddressTitle());
                    // The mobile from shipperLine replaces the user's phone only when it is
                    // non-empty.
                    if (shipperLine != null) {
                        etContactName.setText(TextUtils.isEmpty(shipperLine.getConsignee())
                                ? "" : shipperLine.getConsignee());
                        if (!TextUtils.isEmpty(shipperLine.getConsigneeMobile())) {
                            etContactNumber.setText(shipperLine.getConsigneeMobile());
                        }

                        etAddressDetail.setText(TextUtils.isEmpty(shipperLine.getAddressDetail())
                                ? "" : shipperLine.getAddressDetail());
                    }
                }
            }
        }
    }

    /**
     * Request code 0 comes from the READ_CONTACTS request in clickContactBook. When it is granted
     * the picker opens straight away.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startContactPicker();
            } else {
                Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Picks a phone entry, so the returned URI points at phone rows. Request code 48 is the one
     * onActivityResult matches.
     */
    private void startContactPicker() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, 48);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null result Intent are checked, not the result code.
        if (requestCode == 48 && data != null) {
            String mobile = null;
            String name = null;
            Uri uri = data.getData();
            ContentResolver contentResolver = getContentResolver();
            Cursor cursor = null;
            if (uri != null) {
                cursor = contentResolver.query(uri,
                        new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                                ContactsContract.CommonDataKinds.Phone.NUMBER},
                        null, null, null);
            }
            // If the cursor holds several rows, the last row's name and number win.
            while (cursor.moveToNext()) {
                name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                mobile = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            cursor.close();
            if (mobile != null) {
                // Dashes and spaces are stripped, for example "12-34 56" becomes "123456".
                mobile = mobile.replaceAll("-", " ").replaceAll(" ", "");
            }
            etContactName.setText(name);
            etContactNumber.setText(mobile);
        }
    }

    /**
     * Runs on the main thread when a ContactHolder is posted. It copies the contact into a new
     * AddressBean, splits the "lat,lng" coordinate (for example "30.5,114.3" gives latitude 30.5
     * and longitude 114.3), and returns it with result code 4 before finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditContactEvent(ContactHolder contactHolder) {
        ContactBean bean = contactHolder.getContact();
        AddressBean addressBean = new AddressBean();
        addressBean.setAddress(bean.getAddress());
        addressBean.setPhone(bean.getContactsPhone());
        addressBean.setContactName(bean.getContacts());
        addressBean.setAddressTitle(bean.getSummary());
        String coordinate = bean.getCoordinate();
        String[] coordinates = coordinate.split(",");
        addressBean.setLatitude(Double.parseDouble(coordinates[0]));
        addressBean.setLongtitude(Double.parseDouble(coordinates[1]));
        Intent intent1 = new Intent();
        intent1.putExtra(getString(R.string.man_info_addressbean), addressBean);
        setResult(4, intent1);
        finish();
    }

    /**
     * Below API 23 permissions are granted at install, so the picker opens directly. From API 23
     * on, a check result other than 0 (PERMISSION_GRANTED) triggers a request with code 0.
     */
    @OnClick(R.id.rl_contact_book)
    public void clickContactBook() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") != 0) {
                android.support.v4.app.ActivityCompat.requestPermissions(this,
                        new String[]{"android.permission.READ_CONTACTS"}, 0);
            } else {
                startContactPicker();
            }
        } else {
            startContactPicker();
        }
    }

    @OnClick({R.id.btn_sure, R.id.iv_message_verify, R.id.lin_message_verify,
            R.id.tv_message_verify, R.id.tv_deliver_man_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The phone is required and must be at least 11 characters long. Name and detail are
            // optional.
            case R.id.btn_sure:
                if (event != null) {
                    String detail = etAddressDetail.getText().toString();
                    String name = etContactName.getText().toString();
                    String phone = etContactNumber.getText().toString();
                    // 校验联系人电话
                    if (TextUtils.isEmpty(phone)) {
                        Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!TextUtils.isEmpty(phone) && phone.length() < 11) {
                        Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    addressBean = event.getAddress();
                    if (!TextUtils.isEmpty(name)) {
                        addressBean.setContactName(name);
                    }
                    // This changes the RouteItem's own AddressBean. The detail is appended
                    // directly to the existing address, so "Main St" plus "Room 5" gives "Main
                    // StRoom 5", and it is also stored on its own.
                    if (!TextUtils.isEmpty(detail)) {
                        addressBean.setAddress(addressBean.getAddress() + detail);
                        addressBean.setAddressDetail(detail);
                    }
                    if (!TextUtils.isEmpty(phone)) {
                        addressBean.setPhone(phone);
                    }

                    // 设置短信通知
                    if (smsVerify) {
                        addressBean.setIsSms(1);
                        addressBean.setPhone(phone);
                    } else {
                        addressBean.setIsSms(0);
                    }

                    // The ContactBean mirrors the address for the contacts list. Its coordinate
                    // uses the same "lat,lng" format that onEditContactEvent splits, and its type
                    // is the route index as text.
                    ContactBean bean = new ContactBean();
                    bean.setFloorHousenum(detail);
                    bean.setContacts(addressBean.getContactName());
                    bean.setCoordinate(addressBean.getLatitude() + "," + addressBean.getLongtitude());
                    bean.setSummary(addressBean.getAddressTitle());
                    bean.setAddress(addressBean.getAddress());
                    bean.setCityCode(addressBean.getCurrentAdCode());
                    bean.setContactsPhone(addressBean.getPhone());
                    bean.setType(event.getIndex() + "");
                    bean.setProvinceCityArea(addressBean.getProvinceCityArea());

                    // Contacts-list entries only save to the server, updating by addressId in edit
                    // mode and adding otherwise, then wait for callbacks. Route-edit entries add
                    // the contact when a phone is present, post the updated AddressBean and return
                    // to MainActivity at once.
                    if (fromContacts) {
                        if (editMode) {
                            bean.setId(addressId);
                            ((ContactPresenter) presenter).updateContact(bean);
                        } else {
                            ((ContactPresenter) presenter).addContact(bean);
                        }
                    } else {
                        // 添加常用联系人 电话为空不添加
                        if (!TextUtils.isEmpty(phone)) {
                            ((ContactPresenter) presenter).addContact(bean);
                        }
                        // 更改主界面显示
                        EventBus.getDefault().post(addressBean);
                        // 返回主界面
                        ActivityStackManager.getInstance().finishAbove(MainActivity.class);
                    }
                }
                break;
            case R.id.iv_message_verify:
            case R.id.lin_message_verify:
            case R.id.tv_message_verify:
                // Flips the SMS toggle. The icon and the phone hint are set to match the new
                // state.
                if (!smsVerify) {
                    ivMessageVerify.setImageResource(R.drawable.ddqr_rn_s);
                    etContactNumber.setHint("");
                } else {
                    ivMessageVerify.setImageResource(R.drawable.ddqr_rb_n);
                    etContactNumber.setHint("请输入联系人电话（可不填）");
                }
                smsVerify = !smsVerify;
                break;
            case R.id.tv_deliver_man_list:
                // Posted as sticky so MyContactsActivity can still receive the route item after it
                // starts.
                RouteItem routeItem = event;
                if (routeItem != null) {
                    RouteItemHolder holder = new RouteItemHolder();
                    holder.setRouteItem(routeItem);
                    EventBus.getDefault().postSticky(holder);
                    MyContactsActivity.start(this);
                }
                break;
        }
    }

    /**
     * The loading UI is shown only for contacts-list entries. Route-edit entries leave the screen
     * without waiting for the presenter.
     */
    @Override
    public void showMessage(String msg) {
        if (fromContacts) {
            showLoading(msg);
        }
    }

    @Override
    public void hideLoading() {
        if (fromContacts) {
            dismissLoading();
        }
    }

    /**
     * Posts EmptyRouteHolder and closes only when the screen was opened from the contacts list.
     */
    @Override
    public void showDeleteSuccess() {
        if (fromContacts) {
            EventBus.getDefault().post(new EmptyRouteHolder());
            finish();
        }
    }
}
