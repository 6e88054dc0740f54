package com.alvozo.transport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.os.SystemClock;
import android.view.View;

import com.alvozo.transport.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README: mvn -q test -Pstart): the backend stand-in runs (the app reaches its API
 * and its H5 pages through the settings shipper.base_url and shipper.h5_url), the launcher activity
 * starts under Robolectric as on a first launch, and each screen it reaches is written to
 * target/screens/NN-name.png: splash, the three guide pages, then the main screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    private int shots;

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shot(splash, "splash");
        Activity guide = launch(nextStarted(splash));
        ViewPager pager = guide.findViewById(R.id.guide_viewPager);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            shot(guide, "page" + (page + 1));
        }
        for (int i = 0; i < pager.getChildCount(); i++) {
            View experience = pager.getChildAt(i).findViewById(R.id.iv_experience);
            if (experience.getVisibility() == View.VISIBLE) {
                experience.performClick();
            }
        }
        Activity main = launch(nextStarted(guide));
        SystemClock.sleep(1000);
        shot(main, "");
    }

    private Activity launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Intent nextStarted(Activity activity) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            // the permission request of BaseActivity.onResume is skipped: it has no component
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            SystemClock.sleep(50);
        }
        throw new AssertionError("no screen started after " + activity.getClass().getSimpleName());
    }

    private void shot(Activity activity, String what) throws Exception {
        String name = String.format("%02d-%s%s", ++shots, activity.getClass().getSimpleName(),
                what.isEmpty() ? "" : "-" + what);
        System.out.println("screen: " + screenshot(activity, name));
    }
}
