package com.alvozo.transport.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvozo.transport.AppTestBase;
import com.alvozo.transport.backend.AccountRoutes;
import com.alvozo.transport.wxapi.WXEntryActivity;

import org.robolectric.android.controller.ActivityController;

/** Screens of the login area. */
abstract class LoginTestBase extends AppTestBase {

    void close(Activity screen) {
        ActivityController<?> controller = controllerOf(screen);
        opened.remove(controller);
        controller.destroy();
    }

    private ActivityController<?> controllerOf(Activity screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                return controller;
            }
        }
        throw new AssertionError("not opened here: " + screen);
    }

    /** The screen the given one started, checked to be of the given type and then launched. */
    <T extends Activity> T next(Activity from, Class<T> type) {
        return launch(type, started(from, type));
    }

    static Intent started(Activity from, Class<?> type) {
        Intent intent = next(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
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

    /** Taps a WeChat sign-in control and grants it as this WeChat user; WeChat answers through WXEntryActivity. */
    void weChatSignIn(Activity screen, int control, String weChatUser) {
        System.setProperty("wechat.user", weChatUser);
        click(screen, control);
        follow(awaitNext(screen), WXEntryActivity.class);
        idle();
    }

    static String wrong(String code) {
        return (code.charAt(0) == '0' ? "1" : "0") + code.substring(1);
    }
}
