package com.alvozo.transport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import com.alvozo.transport.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README: mvn -q test -Pstart): the backend stand-in runs, the launcher activity
 * starts under Robolectric and each screen it reaches is written to target/screens/NN-name.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    private int shots;

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shot(activity);
        for (int i = 0; i < 8; i++) {
            Intent next = nextStarted(activity);
            if (next == null) {
                break;
            }
            activity = (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()), next)
                    .setup().get();
            shot(activity);
            activity = StartSteps.advance(activity, this::shot);
        }
    }

    private Intent nextStarted(Activity activity) {
        long end = System.currentTimeMillis() + 6_000;
        while (System.currentTimeMillis() < end) {
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            SystemClock.sleep(50);
        }
        return null;
    }

    void shot(Activity activity) {
        try {
            String name = String.format("%02d-%s", ++shots, activity.getClass().getSimpleName());
            System.out.println("screen: " + screenshot(activity, name));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
