/*
 * Shows a paged, pull-to-refresh list of saved contacts of one kind and lets the user pick, edit,
 * add or delete one. A sticky RouteItemHolder event supplies routeItem and contactType and starts
 * the first refresh. Pages are then requested from ContactListPresenter, whose callbacks update
 * the adapter and the swipe indicator. Picking a row posts an AddressBean on EventBus. Edit and
 * add open EditConsigneeOrConsignerActivity with a RouteSelection, and an EmptyRouteHolder event
 * reloads the list from page 1.
 */
package com.alvozo.transport.ui.routes.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvozo.transport.R;
import com.alvozo.transport.base.BaseMvpActivity;
import com.alvozo.transport.bean.AddressBean;
import com.alvozo.transport.bean.ContactBean;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.alvozo.transport.ui.routes.adapter.MyContactsAdapter;
import com.alvozo.transport.ui.routes.contract.ContactSelectContract;
import com.alvozo.transport.ui.routes.model.EmptyRouteHolder;
import com.alvozo.transport.ui.routes.model.RouteItem;
import com.alvozo.transport.ui.routes.model.RouteItemHolder;
import com.alvozo.transport.ui.routes.model.RouteSelection;
import com.alvozo.transport.ui.routes.presenter.ContactListPresenter;
import com.alvozo.transport.util.ActivityStackManager;
import com.alvozo.transport.view.ToolBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyContactsActivity
        extends BaseMvpActivity<ContactListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, ContactSelectContract.View, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.toolBar)
    ToolBarView toolBar;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btn_add_info)
    Button btnAddInfo;

    /**
     * 0 selects the first title and button text in updateTitle and any other value the second; it
     * is also the list type sent with every page request.
     */
    int contactType = 0;
    private MyContactsAdapter adapter;
    /**
     * Next page to request. refreshContacts resets it to 1, and showContacts advances it after
     * every response it applies.
     */
    private int pageIndex = 1;
    /**
     * True from refreshContacts until its page arrives, so a load-more response still in flight is
     * not applied on top of the refreshed list.
     */
    private boolean refreshPending = false;
    /**
     * Page length; in showContacts a response shorter than this marks the end of the data.
     */
    private final int pageSize = 10;
    /**
     * Set only by the sticky event; add, edit and item click all read it, so they depend on that
     * event having arrived.
     */
    private RouteItem routeItem = null;

    /**
     * Extra key under which the RouteSelection is handed to EditConsigneeOrConsignerActivity.
     */
    private final static String KEY = "FromMyContactsEvent";

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_contacts;
    }

    public static void start(AppCompatActivity activity) {
        activity.startActivity(new Intent(activity, MyContactsActivity.class));
    }

    /**
     * Being sticky, an event posted before this activity subscribed is still delivered when it
     * subscribes; the main thread is needed for the view updates below.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFromEditConsigneeOrConsignerEvent(RouteItemHolder event) {
        if (event != null) {
            routeItem = event.getRouteItem();
            // The route item's index becomes the contact type, choosing both the title and which
            // list is fetched.
            contactType = routeItem.getIndex();
            updateTitle();
            refreshContacts();
        }
    }

    @Override
    public ContactListPresenter createPresenter() {
        return new ContactListPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (toolBar != null) {
            toolBar.setOnBackClickListener(this);
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        initRecyclerView();
        // refreshContacts uses the adapter, so it has to exist before the first refresh runs.
        initAdapter();
    }

    private void updateTitle() {
        if (contactType == 0) {
            toolBar.setTitle("\u53d1\u8d27\u4eba\u4fe1\u606f");
            btnAddInfo.setText("\u6dfb\u52a0\u53d1\u8d27\u4fe1\u606f");
        } else {
            toolBar.setTitle("\u6536\u8d27\u4eba\u4fe1\u606f");
            btnAddInfo.setText("\u6dfb\u52a0\u6536\u8d27\u4fe1\u606f");
        }
    }

    private void initRecyclerView() {
        DividerItemDecoration divider = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.custom_divider);
        divider.setDrawable(drawable);
        rvContact.addItemDecoration(divider);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rvContact.setLayoutManager(layoutManager);
        rvContact.setItemAnimator(new DefaultItemAnimator());
    }

    private void initAdapter() {
        // Starts with no data; the first refresh fills it through setNewData.
        adapter = new MyContactsAdapter(null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The first three rows appear without the alpha-in animation.
        adapter.setNotDoAnimationCount(3);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);

        // Passing rvContact lets the adapter fire this listener when the list is scrolled to its
        // end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreContacts();
            }
        }, rvContact);
        rvContact.setAdapter(adapter);
    }

    private void loadMoreContacts() {
        refreshPending = false;
        // Stays disabled until showContacts or hideLoading turns it back on, so no second page
        // request goes out while one is in flight.
        adapter.setEnableLoadMore(false);
        presenter.fetchContactList(contactType, pageIndex, pageSize, false);
    }

    private void refreshContacts() {
        // Paging restarts at 1, and showContacts advances pageIndex to 2 once the first page is
        // applied.
        pageIndex = 1;
        refreshPending = true;
        swipeRefreshLayout.setRefreshing(true);
        // Stops the adapter from asking for page 2 while page 1 is loading.
        adapter.setEnableLoadMore(false);
        presenter.fetchContactList(contactType, pageIndex, pageSize, true);
    }

    @OnClick(R.id.btn_add_info)
    public void addContactInfo() {
        RouteSelection selection = new RouteSelection();
        // false sets this apart from the edit path, which passes true after attaching the chosen
        // contact to routeItem.
        selection.setSelected(false);
        selection.setRouteItem(routeItem);
        Intent intent = new Intent(this, EditConsigneeOrConsignerActivity.class);
        intent.putExtra(KEY, selection);
        startActivity(intent);
    }

    @Override
    public void showMessage(String msg) {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // Turns load-more back on as well as stopping the indicator, undoing what refreshContacts
        // and loadMoreContacts disabled.
        swipeRefreshLayout.setRefreshing(false);
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void showContacts(List<ContactBean> contactList, boolean isRefresh) {
        // A load-more page that arrives while a refresh is pending is dropped without changing
        // pageIndex, the indicator or load-more.
        if (!isRefresh && refreshPending) {
            return;
        }
        if (isRefresh) {
            refreshPending = false;
        }
        adapter.setEnableLoadMore(true);
        swipeRefreshLayout.setRefreshing(false);
        // Advanced after every applied response, even a short or empty one.
        pageIndex++;

        // A null list counts as size 0, which ends paging below.
        int listSize = (contactList == null) ? 0 : contactList.size();
        if (isRefresh) {
            // A refresh replaces the list even with an empty or null page; load-more appends only
            // non-empty pages.
            adapter.setNewData(contactList);
        } else {
            if (listSize > 0) {
                adapter.addData(contactList);
            }
        }

        // With pageSize 10, a page of 7 rows calls loadMoreEnd and no further page is requested,
        // while a full page of 10 calls loadMoreComplete and allows the next load; passing
        // isRefresh hides the end footer when the first page is already short.
        if (listSize < pageSize) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showContactChecked(String msg, boolean isSuccess) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSelectedIndex(int index) {
        Toast.makeText(getApplicationContext(), "\u5220\u9664\u6210\u529f\uff01", Toast.LENGTH_SHORT).show();
        // Only the row at index is removed; the list is not fetched again.
        adapter.remove(index);
    }

    @Override
    public void showContactError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefresh() {
        refreshContacts();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes every item is a ContactBean; this reads from the callback's adapter,
        // while the edit branch uses this.adapter.getContact.
        ContactBean containerItem = (ContactBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.view_edit:
                RouteSelection selection = new RouteSelection();
                selection.setSelected(true);
                // The shared routeItem itself is changed to carry the chosen contact, then wrapped
                // and sent to the edit screen.
                routeItem.setContact(this.adapter.getContact(position));
                selection.setRouteItem(routeItem);
                Intent intent = new Intent(this, EditConsigneeOrConsignerActivity.class);
                intent.putExtra(KEY, selection);
                startActivity(intent);
                break;
            case R.id.view_delete:
                // The delete request is sent only when the contact has a non-empty id; the
                // position goes along with it.
                if (!TextUtils.isEmpty(containerItem.getId())) {
                    presenter.deleteContacts(new String[]{containerItem.getId()}, position);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EditConsigneeOrConsignerSuccessEvent(EmptyRouteHolder event) {
        refreshContacts();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyContactsAdapter fooAdapter = this.adapter;
        if (fooAdapter != null) {
            ContactBean contactBean = (ContactBean) adapter.getItem(position);

            AddressBean addressBean = new AddressBean();
            addressBean.setAddress(contactBean.getAddress());
            addressBean.setIsSms(0);
            addressBean.setPhone(contactBean.getContactsPhone());
            addressBean.setContactName(contactBean.getContacts());
            addressBean.setAddressTitle(contactBean.getSummary());
            // coordinate is stored as "latitude,longitude"
            String[] coordinate = contactBean.getCoordinate().split(",");
            addressBean.setLatitude(Double.parseDouble(coordinate[0]));
            addressBean.setLongtitude(Double.parseDouble(coordinate[1]));
            addressBean.setProvinceCityArea(contactBean.getProvinceCityArea());

            AddressBean item = routeItem.getAddress();
            if (item != null) {
                // The new address takes the route address's position, and only position 0 also
                // copies the contact's city code as the current ad code.
                addressBean.setPosition(item.getPosition());
                if (item.getPosition() == 0) {
                    addressBean.setCurrentAdCode(contactBean.getCityCode());
                }
            }

            EventBus.getDefault().post(addressBean);

            ActivityStackManager.getInstance().finishAbove(MainActivity.class);
        }
    }
}
