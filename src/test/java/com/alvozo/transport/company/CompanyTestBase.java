/*
 * Helpers for the company and route tests: open launches a screen and idles the main looper so its
 * first posted work has run, follow checks that the next screen an activity starts is the expected
 * class and opens it with that intent, and the static helpers lay out lists and find, type into or
 * read views. Tests use these instead of the platform calls so each step leaves the looper idle
 * before the next check.
 */
package com.alvozo.transport.company;

import static org.junit.Assert.assertEquals;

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
import com.timmy.tdialog.TDialog;

/** Screens opened as the user reaches them; small view helpers. */
abstract class CompanyTestBase extends AppTestBase {

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = launch(screen, intent);
        idle();
        return activity;
    }

    /** Waits for the next screen the activity starts and opens it, after checking it is the expected one. */
    <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = awaitNext(from);
        // Comparing class names makes a wrong screen fail here, showing both names, rather than
        // later with a cast error.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    /** A view of the TDialog the screen shows. */
    static View dialogView(FragmentActivity activity, int id) {
        // The first TDialog whose view holds the id wins; a dialog not yet shown has no view and
        // is passed over.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TDialog && f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no dialog");
    }

    static View row(RecyclerView list, int position) {
        // Laying out first binds view holders; for a position not laid out
        // findViewHolderForAdapterPosition gives null and reading itemView throws.
        laidOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void laidOut(RecyclerView list) {
        // The width is fixed at 1080 and the height capped at 6000, so the layout sizes are the
        // same in every test.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** The first view under root showing exactly this text. */
    static View withText(View root, String text) {
        // contentEquals compares the shown CharSequence, styled or not, with the whole text; the
        // search is depth-first, so the first match in child order is returned.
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

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        // Idling after setText lets any work posted in answer to the change run before the next
        // check.
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
