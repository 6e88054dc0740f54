/*
 * Walks through choosing the route's end stop from the home tab: tapping the end row, running
 * SelectAddrActivity, searching for a place, picking a tip and confirming. The picker is run by
 * hand through an ActivityController built from the intent the home tab started, so it receives
 * POSITION 1 just as in the app. Between steps, settle idles the main looper for a second so that
 * map loading and camera moves can finish. The test ends once the home route row shows the
 * confirmed place.
 */
package com.alvozo.transport.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.alvozo.transport.R;
import com.alvozo.transport.ui.home.activity.SelectAddrActivity;
import com.alvozo.transport.ui.home.fragment.HomeFragment;
import com.alvozo.transport.util.UserPrefs;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Picking a stop on the map screen: search tips, the place looked up, the centre pin, confirm. */
public class SelectAddressTest extends HomeTestBase {

    @Test
    public void searchedPlaceBecomesTheRoutesEnd() {
        HomeFragment home = home(startMain());
        RecyclerView route = (RecyclerView) view(home, R.id.rv_route);
        waitUntil(() -> route.getAdapter().getItemCount() == 2);
        click(layout(route).findViewByPosition(1));
        Intent picker = next(home.getActivity());
        assertEquals(1, picker.getIntExtra("POSITION", -1));
        // Building the activity from the captured intent keeps its extras; the controller is added
        // to opened alongside the other screens the base class holds.
        ActivityController<SelectAddrActivity> controller = Robolectric.buildActivity(SelectAddrActivity.class, picker).create();
        opened.add(controller);
        // Runs the full lifecycle up to visible, so the map and its callbacks start.
        SelectAddrActivity map = controller.start().postCreate(null).resume().visible().get();
        settle();
        // the map opens on the user's location, and the pin reads the place under it
        assertEquals("北京路步行街", text(map.getWindow().getDecorView(), R.id.tv_addr_title));

        AutoCompleteTextView search = map.findViewById(R.id.atv_search);
        search.setText("广州塔");
        // Lets the search tips for the typed text arrive.
        idle();
        RecyclerView tips = map.findViewById(R.id.rv_search_result);
        assertEquals(View.VISIBLE, map.findViewById(R.id.cl_history_address).getVisibility());
        layout(tips).findViewByPosition(0).performClick();
        settle();
        // Picking a tip stores it first in the address history.
        assertEquals("广州塔", UserPrefs.getInstance().getHistoryAddresses().get(0).getAddressTitle());
        assertEquals("广州塔", text(map.getWindow().getDecorView(), R.id.tv_addr_title));

        // Confirming sends the place back to the home tab, which fills row 1, the end of the
        // route.
        click(map.findViewById(R.id.tv_sure_end_point));
        waitUntil(() -> "广州塔".equals(text(layout(route).findViewByPosition(1), R.id.tv_address)));
    }

    /** Lets the map load and the camera settle. */
    private static void settle() {
        // One second of main-looper time is taken as long enough for map loading and camera moves
        // to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
