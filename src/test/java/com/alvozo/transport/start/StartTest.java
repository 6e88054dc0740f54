/*
 * Checks app start: the splash screen opens the guide or the main screen depending on the "guide"
 * preference. The guide's last page leads to the main screen, and the bundled dictionary is in
 * Realm without any screen being launched.
 */
package com.alvozo.transport.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alvozo.transport.AppTestBase;
import com.alvozo.transport.R;
import com.alvozo.transport.bean.DataDictionaryBean;
import com.alvozo.transport.ui.guide.GuideActivity;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.alvozo.transport.ui.splash.SplashActivity;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {

    private Intent startedAfterSplash() {
        // setup() runs the splash through create, start and resume. The poll then waits until it
        // has started its next screen, and the one-element array carries that intent out of the
        // lambda.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void firstLaunchShowsGuideThenMain() {
        Intent guideIntent = startedAfterSplash();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_viewPager);
        // The guide has three pages, and the skip button shows on the first one.
        assertEquals(3, pager.getAdapter().getCount());
        // skip on the first pages, the experience button on the last
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tv_skip).getVisibility());
        // Jumps to the last page without animation, then idles so its page is laid out.
        pager.setCurrentItem(2, false);
        idle();
        View experience = null;
        // ViewPager keeps neighbouring pages as children, so the visible button is searched for
        // among them rather than taken at a fixed index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View candidate = pager.getChildAt(i).findViewById(R.id.iv_experience);
            if (candidate.getVisibility() == View.VISIBLE) {
                experience = candidate;
            }
        }
        assertNotNull("the last page shows the experience button", experience);
        experience.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterLaunchOpensMainDirectly() {
        // With isFirstIncome false the splash goes straight to main. commit() writes
        // synchronously, so the value is stored before the splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("guide", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstIncome", false).commit();
        assertEquals(MainActivity.class.getName(), startedAfterSplash().getComponent().getClassName());
    }

    @Test
    public void startLoadsTheBundledDictionary() {
        Realm realm = Realm.getDefaultInstance();
        // Looks up the entry with code AF00402 and expects a non-empty list.
        DataDictionaryBean goodsNames = realm.where(DataDictionaryBean.class).equalTo("code", "AF00402").findFirst();
        assertNotNull(goodsNames);
        assertTrue(goodsNames.getList().size() > 0);
    }
}
