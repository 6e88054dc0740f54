package com.alvozo.transport.company;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvozo.transport.AppTestBase;
import com.alvozo.transport.util.AppHelper;
import com.alvozo.transport.util.UserPrefs;
import com.timmy.tdialog.TDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Screens opened as the user reaches them, closed after each test; small view helpers. */
abstract class CompanyTestBase extends AppTestBase {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signedOut() {
        UserPrefs.getInstance().logout();
        AppHelper.getContext().getSharedPreferences("user_type_name", 0).edit().putBoolean("user_type", false).commit();
    }

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        EventBus.getDefault().removeAllStickyEvents();
    }

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    /** Waits for the next screen the activity starts and opens it, after checking it is the expected one. */
    <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            do {
                next[0] = shadowOf(from).getNextStartedActivity();
            } while (next[0] != null && next[0].getComponent() == null);
            return next[0] != null;
        });
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return open(screen, next[0]);
    }

    /** How many requests for this path the backend has had. */
    static int asked(String path) {
        int n = 0;
        for (String r : backend().requests.toArray(new String[0])) {
            n += r.endsWith(path) ? 1 : 0;
        }
        return n;
    }

    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A view of the TDialog the screen shows. */
    static View dialogView(FragmentActivity activity, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TDialog && f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no dialog");
    }

    static View row(RecyclerView list, int position) {
        laidOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** The first view under root showing exactly this text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
