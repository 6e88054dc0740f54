package com.alvozo.transport.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvozo.transport.AppTestBase;
import com.alvozo.transport.backend.AccountRoutes;
import com.alvozo.transport.util.UserPrefs;
import com.alvozo.transport.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Screens of the login area; each test starts signed out. */
abstract class LoginTestBase extends AppTestBase {

    private final Map<Activity, ActivityController<?>> screens = new LinkedHashMap<>();

    @Before
    public void signedOut() {
        UserPrefs.getInstance().logout();
    }

    void close(Activity screen) {
        screens.remove(screen).destroy();
    }

    /** Hands a new intent to a screen that is already open. */
    void reopen(Activity screen, Intent intent) {
        screens.get(screen).newIntent(intent);
        idle();
    }

    <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.put(screen.get(), screen);
        return screen.get();
    }

    /** The screen the given one started, checked to be of the given type and then launched. */
    <T extends Activity> T next(Activity from, Class<T> type) {
        return launch(type, started(from, type));
    }

    static Intent started(Activity from, Class<?> type) {
        Intent intent = nextStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next screen the given one started, past the permission requests of BaseActivity. */
    static Intent nextStarted(Activity from) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
        idle();
    }

    static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        view.performClick();
        idle();
    }

    /** The code the backend sent to this number, once it has been sent. */
    static String smsCode(String mobile) {
        waitUntil(() -> AccountRoutes.instance.smsCodes.containsKey(mobile));
        return AccountRoutes.instance.smsCodes.get(mobile);
    }

    /** WeChat hands its auth code back to the app through the WeChat entry screen. */
    void weChatGrants(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        launch(WXEntryActivity.class, null).onResp(resp);
        idle();
    }

    static String wrong(String code) {
        return (code.charAt(0) == '0' ? "1" : "0") + code.substring(1);
    }
}
