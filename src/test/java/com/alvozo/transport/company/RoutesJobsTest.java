/*
 * Drives the shipper's saved routes, stop contacts and contact book under Robolectric, checking
 * both the screens and what RouteRoutes.instance holds per phone number. Tests either go through
 * the screens from MainActivity or seed RouteRoutes directly with saveRoute and contact before
 * opening a screen. Place picking is answered by posting an AddressHolder on the default EventBus,
 * which AppTestRunner clears before each test, and the stop contact screen is opened with an
 * intent carrying a RouteItem. Routes kept under the number with "|LD" appended are a separate
 * list, shown only when commonRouteType is 1.
 */
package com.alvozo.transport.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alvozo.transport.R;
import com.alvozo.transport.backend.RouteRoutes;
import com.alvozo.transport.bean.AddressBean;
import com.alvozo.transport.bean.ShipperLineDtoList;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.alvozo.transport.ui.home.activity.SelectAddrActivity;
import com.alvozo.transport.ui.home.fragment.HomeFragment;
import com.alvozo.transport.ui.routes.activity.AddRouteActivity;
import com.alvozo.transport.ui.routes.activity.CommonUsedRoutesActivity;
import com.alvozo.transport.ui.routes.activity.EditConsigneeOrConsignerActivity;
import com.alvozo.transport.ui.routes.activity.MyContactsActivity;
import com.alvozo.transport.ui.routes.model.AddressHolder;
import com.alvozo.transport.ui.routes.model.RouteItem;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.fakes.RoboCursor;

/** Saved routes and contacts as a signed-in shipper uses them. */
public class RoutesJobsTest extends CompanyTestBase {

    @Test
    public void savesATwoStopRouteFindsItAndUsesItOnTheHomeScreen() {
        signIn("13900090001");
        MainActivity main = open(MainActivity.class, null);
        HomeFragment home = fragment(main, HomeFragment.class);
        RecyclerView homeRoute = home.getView().findViewById(R.id.rv_route);
        // The home route list starts with two stops; the common-route link in row 0 opens the
        // saved routes, empty for a new number.
        waitUntil(() -> homeRoute.getAdapter().getItemCount() == 2);
        click(row(homeRoute, 0).findViewById(R.id.lin_common_route));
        CommonUsedRoutesActivity routes = follow(main, CommonUsedRoutesActivity.class);
        waitUntil(() -> loaded(routes));
        assertTrue(adapterData(routes.findViewById(R.id.rv_routes)).isEmpty());

        click(routes.findViewById(R.id.btn_add_route));
        AddRouteActivity add = follow(routes, AddRouteActivity.class);
        type(root(add), R.id.et_route_name, "送货到深圳");
        // Stops 0 and 1 are picked in turn; the save then shows the success toast and closes the
        // add screen.
        pickStop(add, 0, "广州塔", 23.119293, 113.321206);
        pickStop(add, 1, "深圳湾科技园", 22.540503, 113.934528);
        click(add.findViewById(R.id.btn_add_route));
        waitUntil(() -> "添加路线成功！".equals(toast()));
        assertTrue(add.isFinishing());

        Map<String, Object> saved = RouteRoutes.instance.routes.get("13900090001").get(0);
        assertEquals("送货到深圳", saved.get("shipperLineName"));
        // A stop's coordinate is saved as "lat,lng" text: the picked 22.540503 and 113.934528
        // become "22.540503,113.934528".
        assertEquals("22.540503,113.934528", ((Map<?, ?>) ((List<?>) saved.get("aflcShipperLineDtos")).get(1)).get("originCoordinate"));
        RecyclerView list = routes.findViewById(R.id.rv_routes);
        waitUntil(() -> adapterData(list).size() == 1);
        assertEquals("送货到深圳", text(row(list, 0), R.id.tv_title_route));

        // The saved-routes list takes taps through a touch listener, so tap sends raw touch
        // events; picking a route closes the screen and writes its stops into the home list in
        // order.
        tap(list, 0);
        assertTrue(routes.isFinishing());
        List<?> stops = ((BaseQuickAdapter) homeRoute.getAdapter()).getData();
        assertEquals("广州塔", ((ShipperLineDtoList) stops.get(0)).getOriginName());
        assertEquals("深圳湾科技园", ((ShipperLineDtoList) stops.get(1)).getOriginName());
    }

    @Test
    public void editsARouteThenDeletesIt() {
        signIn("13900090002");
        saveRoute("13900090002", "老路线");
        CommonUsedRoutesActivity routes = open(CommonUsedRoutesActivity.class, null);
        RecyclerView list = routes.findViewById(R.id.rv_routes);
        waitUntil(() -> adapterData(list).size() == 1);
        // Edit buttons stay hidden until tv_manage switches the list into manage mode.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_edit).getVisibility());
        click(routes.findViewById(R.id.tv_manage));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_edit).getVisibility());

        click(row(list, 0).findViewById(R.id.tv_edit));
        AddRouteActivity edit = follow(routes, AddRouteActivity.class);
        assertEquals("老路线", text(root(edit), R.id.et_route_name));
        type(root(edit), R.id.et_route_name, "新路线");
        click(edit.findViewById(R.id.btn_add_route));
        waitUntil(() -> "修改路线成功！".equals(toast()));
        assertEquals("新路线", RouteRoutes.instance.routes.get("13900090002").get(0).get("shipperLineName"));
        // After the edit, the list reloads and row 0 shows the new name.
        waitUntil(() -> "新路线".equals(text(row(list, 0), R.id.tv_title_route)));

        // Delete needs the dialog's confirm; the test waits for both the backend entry to empty
        // and the list to be empty with its refresh finished.
        click(row(list, 0).findViewById(R.id.tv_delete));
        click(dialogView(routes, R.id.btnConfirm));
        waitUntil(() -> RouteRoutes.instance.routes.get("13900090002").isEmpty());
        waitUntil(() -> adapterData(list).isEmpty() && loaded(routes));
    }

    @Test
    public void tenRoutesAreTheMost() {
        signIn("13900090008");
        for (int i = 0; i < 10; i++) {
            saveRoute("13900090008", "路线" + i);
        }
        CommonUsedRoutesActivity routes = open(CommonUsedRoutesActivity.class, null);
        // With ten routes already saved, pressing add gives the limit toast at once, read without
        // waiting.
        waitUntil(() -> adapterData(routes.findViewById(R.id.rv_routes)).size() == 10);
        click(routes.findViewById(R.id.btn_add_route));
        assertEquals("常用路线最多添加10条", toast());
    }

    @Test
    public void ltlRoutesAreKeptApartFromCityRoutes() {
        signIn("13900090003");
        saveRoute("13900090003|LD", "零担线路");
        // commonRouteType 1 lists the routes stored under the number with "|LD"; the default list
        // for the same user stays empty.
        Intent ltl = new Intent().putExtra("commonRouteType", 1);
        CommonUsedRoutesActivity ltlRoutes = open(CommonUsedRoutesActivity.class, ltl);
        RecyclerView list = ltlRoutes.findViewById(R.id.rv_routes);
        waitUntil(() -> adapterData(list).size() == 1);
        assertEquals("零担线路", text(row(list, 0), R.id.tv_title_route));

        CommonUsedRoutesActivity cityRoutes = open(CommonUsedRoutesActivity.class, null);
        waitUntil(() -> loaded(cityRoutes));
        assertTrue(adapterData(cityRoutes.findViewById(R.id.rv_routes)).isEmpty());
    }

    @Test
    public void aRouteNeedsEveryStopAndAName() {
        signIn("13900090004");
        AddRouteActivity add = open(AddRouteActivity.class, null);
        pickStop(add, 0, "广州塔", 23.119293, 113.321206);
        click(add.findViewById(R.id.btn_add_route));
        // A missing stop is reported before a missing name, and neither save reaches the backend,
        // so no entry exists for the number.
        assertEquals("请输入完整的地址", toast());
        pickStop(add, 1, "北京路步行街", 23.129163, 113.264435);
        click(add.findViewById(R.id.btn_add_route));
        assertEquals("请输入线路名称", toast());
        assertNull(RouteRoutes.instance.routes.get("13900090004"));
    }

    @Test
    public void stopContactWritesTheStopAndSavesTheContact() {
        signIn("13900090005");
        MainActivity main = open(MainActivity.class, null);
        HomeFragment home = fragment(main, HomeFragment.class);
        RecyclerView homeRoute = home.getView().findViewById(R.id.rv_route);
        // The home list is waited for so the stop screen's result has a home route to write into;
        // stopIntent(1) is the end stop.
        waitUntil(() -> homeRoute.getAdapter().getItemCount() == 2);
        EditConsigneeOrConsignerActivity edit = open(EditConsigneeOrConsignerActivity.class, stopIntent(1));
        assertEquals("深圳湾科技园", text(root(edit), R.id.tv_addr_title));
        type(root(edit), R.id.et_contact_name, "李四");
        // A seven-digit number is refused and the screen stays open; the full eleven-digit number
        // lets it finish.
        type(root(edit), R.id.et_contact_number, "1390009");
        type(root(edit), R.id.et_address_detail, "A座5楼");
        click(edit.findViewById(R.id.btn_sure));
        assertFalse(edit.isFinishing());

        type(root(edit), R.id.et_contact_number, "13900090999");
        // lin_message_verify switches text messages on, saved on the stop as isSms "1".
        click(edit.findViewById(R.id.lin_message_verify));
        click(edit.findViewById(R.id.btn_sure));
        assertTrue(edit.isFinishing());
        ShipperLineDtoList stop = (ShipperLineDtoList) ((BaseQuickAdapter) homeRoute.getAdapter()).getData().get(1);
        assertEquals("李四", stop.getConsignee());
        assertEquals("13900090999", stop.getConsigneeMobile());
        assertEquals("1", stop.getIsSms());

        // The contact is saved to the backend after the screen closes, so the test waits for it;
        // its address is the place's address followed by the floor detail, "科苑南路" plus "A座5楼", and
        // its coordinate is "lat,lng".
        waitUntil(() -> RouteRoutes.instance.contacts.containsKey("13900090005")
                && !RouteRoutes.instance.contacts.get("13900090005").isEmpty());
        Map<String, Object> contact = RouteRoutes.instance.contacts.get("13900090005").get(0);
        assertEquals("1", contact.get("type"));
        assertEquals("A座5楼", contact.get("floorHousenum"));
        assertEquals("科苑南路A座5楼", contact.get("address"));
        assertEquals("22.540503,113.934528", contact.get("coordinate"));
    }

    @Test
    public void contactPickedFromThePhoneBookFillsNameAndPhone() {
        signIn("13900090006");
        EditConsigneeOrConsignerActivity edit = open(EditConsigneeOrConsignerActivity.class, stopIntent(0));
        // Granting READ_CONTACTS lets the contact-book tap start an ACTION_PICK request rather
        // than a permission request.
        shadowOf(edit.getApplication()).grantPermissions("android.permission.READ_CONTACTS");
        click(edit.findViewById(R.id.rl_contact_book));
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A RoboCursor bound to the picked Uri answers the screen's query with one name and
        // number; "139-0009 0777" is shown as "13900090777", with dashes and spaces removed.
        Uri picked = Uri.parse("content://com.android.contacts/data/phones/7");
        RoboCursor row = new RoboCursor();
        row.setColumnNames(Arrays.asList(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER));
        row.setResults(new Object[][]{{"王小明", "139-0009 0777"}});
        shadowOf(edit.getContentResolver()).setCursor(picked, row);
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("王小明", text(root(edit), R.id.et_contact_name));
        assertEquals("13900090777", text(root(edit), R.id.et_contact_number));
    }

    @Test
    public void myContactsArePagedAddedEditedDeletedAndUsedAsAStop() {
        String me = "13900090007";
        signIn(me);
        // Twelve contacts, ids C90 to C911 and all type "1", are seeded in a CopyOnWriteArrayList
        // under this number.
        for (int i = 0; i < 12; i++) {
            RouteRoutes.instance.contacts.computeIfAbsent(me, k -> new java.util.concurrent.CopyOnWriteArrayList<>())
                    .add(contact("C9" + i, "收货人" + i, "1"));
        }
        MainActivity main = open(MainActivity.class, null);
        EditConsigneeOrConsignerActivity stop = open(EditConsigneeOrConsignerActivity.class, stopIntent(1));
        click(stop.findViewById(R.id.tv_deliver_man_list));
        MyContactsActivity contacts = follow(stop, MyContactsActivity.class);
        RecyclerView list = contacts.findViewById(R.id.rv_contact);
        // The first page holds 10; asking row for position 10 lays out and binds the eleventh row,
        // after which the second page of 2 arrives.
        waitUntil(() -> adapterData(list).size() == 10);
        row(list, 10);
        waitUntil(() -> adapterData(list).size() == 12);

        click(contacts.findViewById(R.id.btn_add_info));
        EditConsigneeOrConsignerActivity add = follow(contacts, EditConsigneeOrConsignerActivity.class);
        type(root(add), R.id.et_contact_name, "新收货人");
        type(root(add), R.id.et_contact_number, "13900090888");
        click(add.findViewById(R.id.btn_sure));
        // Adding a contact raises the backend list to 13 before the add screen finishes.
        waitUntil(() -> RouteRoutes.instance.contacts.get(me).size() == 13);
        waitUntil(add::isFinishing);

        // Editing row 0 opens the screen filled with that contact; the renamed contact shows as
        // "name (phone)" once the list reloads.
        click(row(list, 0).findViewById(R.id.view_edit));
        EditConsigneeOrConsignerActivity change = follow(contacts, EditConsigneeOrConsignerActivity.class);
        assertEquals("收货人0", text(root(change), R.id.et_contact_name));
        type(root(change), R.id.et_contact_name, "改名了");
        click(change.findViewById(R.id.btn_sure));
        waitUntil(() -> "改名了".equals(RouteRoutes.instance.contacts.get(me).get(0).get("contacts")));

        waitUntil(() -> "改名了 (13900090000)".equals(text(row(list, 0), R.id.tv_name_phone)));
        // Deleting row 1 leaves 12 in the backend, and the next seeded contact moves up into row
        // 1.
        click(row(list, 1).findViewById(R.id.view_delete));
        waitUntil(() -> "删除成功！".equals(toast()));
        assertEquals(12, RouteRoutes.instance.contacts.get(me).size());
        assertEquals("收货人2 (13900090000)", text(row(list, 1), R.id.tv_name_phone));

        // Tapping a row closes the contact book and writes that contact as the consignee of the
        // home route's stop 1.
        click(row(list, 1));
        assertTrue(contacts.isFinishing());
        ShipperLineDtoList used = (ShipperLineDtoList) ((BaseQuickAdapter) ((RecyclerView) fragment(main, HomeFragment.class)
                .getView().findViewById(R.id.rv_route)).getAdapter()).getData().get(1);
        assertEquals("收货人2", used.getConsignee());
    }

    // ---- helpers ----

    /** The map picker the row opens, answered as it answers: the picked place on the bus. */
    private static void pickStop(AddRouteActivity add, int position, String name, double lat, double lng) {
        // Tapping a stop row starts SelectAddrActivity with the row's position in the POSITION
        // extra.
        click(row(add.findViewById(R.id.rv_route), position));
        Intent picker = shadowOf(add).getNextStartedActivity();
        assertEquals(SelectAddrActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(position, picker.getIntExtra("POSITION", -1));
        // The answer carries the row's position inside the AddressBean, and its detail address is
        // the name followed by "路1号".
        AddressBean place = new AddressBean(lat, lng, name, name + "路1号", "440100", "广东省,广州市,天河区", position);
        EventBus.getDefault().post(new AddressHolder(place));
        idle();
    }

    /** What the map picker sends to the stop contact screen for the start (0) or the end (1). */
    private static Intent stopIntent(int index) {
        // The place is the same for both ends; only the index given to RouteItem chooses the start
        // or the end stop.
        AddressBean place = new AddressBean(22.540503, 113.934528, "深圳湾科技园", "科苑南路", "440300", "广东省,深圳市,南山区", 1);
        return new Intent().putExtra("EditConsigneeOrConsignerEvent", new RouteItem(index, true, place));
    }

    /**
     * Seeds a route directly in the backend: its name, a shipperNo of "S-" plus the key, and two
     * stops named "Stop 0" and "Stop 1" whose shipperSort is the list size when each is added, 0
     * and 1.
     */
    private static void saveRoute(String key, String name) {
        Map<String, Object> route = new HashMap<>();
        route.put("shipperLineName", name);
        route.put("shipperNo", "S-" + key);
        List<Map<String, Object>> stops = new ArrayList<>();
        for (String point : new String[]{"23.119293,113.321206", "23.129163,113.264435"}) {
            Map<String, Object> stop = new HashMap<>();
            stop.put("originName", "Stop " + stops.size());
            stop.put("originCoordinate", point);
            stop.put("shipperSort", stops.size());
            stops.add(stop);
        }
        route.put("aflcShipperLineDtos", stops);
        RouteRoutes.instance.routes.computeIfAbsent(key, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(route);
    }

    /**
     * All seeded contacts share one phone number and place, which is why each row reads
     * "(13900090000)".
     */
    private static Map<String, Object> contact(String id, String name, String type) {
        Map<String, Object> c = new HashMap<>();
        c.put("id", id);
        c.put("type", type);
        c.put("contacts", name);
        c.put("contactsPhone", "13900090000");
        c.put("summary", "深圳湾科技园");
        c.put("address", "科苑南路");
        c.put("coordinate", "22.540503,113.934528");
        return c;
    }

    /**
     * getData counts only the data items, so an empty result means no rows whatever other views
     * the adapter adds.
     */
    private static List<?> adapterData(View list) {
        return ((BaseQuickAdapter) ((RecyclerView) list).getAdapter()).getData();
    }

    /** The routes list has its answer. */
    private static boolean loaded(Activity routes) {
        // The list has its answer once the SwipeRefreshLayout is no longer refreshing.
        return !((SwipeRefreshLayout) routes.findViewById(R.id.swipeRefreshLayout)).isRefreshing();
    }

    /** A tap on a list row that takes taps through a touch listener. */
    private static void tap(RecyclerView list, int position) {
        // Down and up at one point, 10 pixels below the row's top and 50 ms apart, so the listener
        // sees a single tap on that row.
        View item = row(list, position);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, item.getTop() + 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, item.getTop() + 10, 0));
        idle();
    }
}
