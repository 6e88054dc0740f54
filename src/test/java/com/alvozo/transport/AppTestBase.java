package com.alvozo.transport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.alvozo.transport.api.ApiClient;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.backend.AccountRoutes;
import com.alvozo.transport.backend.BackendServer;
import com.alvozo.transport.bean.LoginBean;
import com.alvozo.transport.bean.OauthResponse;
import com.alvozo.transport.ui.login.presenter.LoginPresenter;
import com.alvozo.transport.util.AppHelper;
import com.alvozo.transport.util.UserPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;

/** Shared test plumbing: the backend stand-in, waiting for background work, screenshots. */
@RunWith(AppTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer backend() {
        return BackendServer.start();
    }

    /** Signs this number in as an individual shipper, as the SMS login screens do. */
    protected static void signIn(String mobile) {
        signIn(mobile, false);
    }

    /** Signs this number in as a logistics company user (the login screen's company box ticked). */
    protected static void signInCompany(String mobile) {
        signIn(mobile, true);
    }

    /** Through the backend: an SMS code, the OAuth tokens, the user token; stored in UserPrefs. */
    private static void signIn(String mobile, boolean company) {
        AppHelper.getContext().getSharedPreferences("user_type_name", Context.MODE_PRIVATE).edit()
                .putBoolean("user_type", company).commit();
        ApiClient.getInstance().sendVerifyCode(mobile).blockingFirst();
        OauthResponse oauth = ApiClient.getInstance().getOauthToken(auth.SignUtils.sign("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET"),
                "authorization_code", mobile + (company ? "|aflc-5" : "|aflc-2"),
                AccountRoutes.instance.smsCodes.get(mobile), "440106", "AF0030102").blockingFirst();
        UserPrefs.getInstance().setAccessToken(oauth.getAccess_token());
        UserPrefs.getInstance().setRefreshToken(oauth.getRefresh_token());
        LoginBean login = (company ? AuthApiClient.getInstance().getLoginInfo(mobile)
                : AuthApiClient.getInstance().getPlatformLoginInfo(mobile, "AF0030102")).blockingFirst().getData();
        new LoginPresenter(null).saveLoginInfo(login.getUserToken(), mobile, login.getUserId());
    }

    /** Runs the main looper's due tasks. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper until the condition holds, letting work on RxJava's io threads and the
     * backend finish meanwhile; fails after 10 s.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            SystemClock.sleep(0);
        }
    }

    /** Writes a PNG of the activity's window under target/screens/ (needs native graphics mode). */
    protected static File screenshot(Activity activity, String name) throws IOException {
        idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
