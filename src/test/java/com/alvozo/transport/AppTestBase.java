package com.alvozo.transport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.alvozo.transport.api.ApiClient;
import com.alvozo.transport.api.AuthApiClient;
import com.alvozo.transport.backend.AccountRoutes;
import com.alvozo.transport.backend.BackendServer;
import com.alvozo.transport.backend.CommonRoutes;
import com.alvozo.transport.bean.LoginBean;
import com.alvozo.transport.bean.OauthResponse;
import com.alvozo.transport.ui.login.presenter.LoginPresenter;
import com.alvozo.transport.util.AppHelper;
import com.alvozo.transport.util.UserPrefs;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared test plumbing: the backend stand-in, waiting for background work, screenshots. */
@RunWith(AppTestRunner.class)
public abstract class AppTestBase {

    /** Screens the test opened; closed after it, so that no timer or subscriber outlives it. */
    protected final List<ActivityController<?>> opened = new ArrayList<>();

    /** UserPrefs keeps the first test's preferences, so each test starts signed out. */
    /**
     * Public pictures lie under the external storage folder, as on a device (not so in Robolectric);
     * FileProvider keeps its roots across tests, while each test has its own storage folder.
     */
    @Before
    public void deviceStorage() throws ReflectiveOperationException {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Before
    public void signedOutAtStart() {
        UserPrefs.getInstance().logout();
        AppHelper.getContext().getSharedPreferences("user_type_name", Context.MODE_PRIVATE).edit()
                .putBoolean("user_type", false).commit();
    }

    /** Closes the screens and puts back what a test may set in the stand-ins. */
    @After
    public void closeScreensAndStandIns() {
        idle();
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        EventBus.getDefault().removeAllStickyEvents();
        System.clearProperty("wechat.installed");
        System.clearProperty("wechat.user");
        WXAPIFactory.setPayErrCode(BaseResp.ErrCode.ERR_USER_CANCEL);
        System.clearProperty("amap.location");
        PayTask.setResultStatus("6001");
        CommonRoutes.withdrawOffer();
    }

    /** Opens the screen with the intent (or none); it is closed after the test. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /**
     * Opens the screen that a started intent names, as the system would: where the manifest's
     * launch mode or the intent's flags keep one instance, an open one of that type gets the intent
     * through onNewIntent and the screens above it close; otherwise a new one opens.
     */
    protected Activity open(Intent intent) throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        boolean clearTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        boolean singleTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> screen = opened.get(i);
            if (screen.get().getClass().getName().equals(info.name) && (clearTop || singleTop && i == opened.size() - 1)) {
                while (opened.size() > i + 1) {
                    opened.remove(opened.size() - 1).pause().stop().destroy();
                }
                screen.newIntent(intent);
                idle();
                return screen.get();
            }
        }
        return launch(Class.forName(info.name).asSubclass(Activity.class), intent);
    }

    /** Launches the screen the intent names, after checking it is the expected one. */
    protected <T extends Activity> T follow(Intent intent, Class<T> type) {
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return launch(type, intent);
    }

    /** The next screen the activity started, past the permission requests of BaseActivity; null if none. */
    protected static Intent next(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }

    /** Waits until the activity starts a screen (an answer from the backend may start it). */
    protected static Intent awaitNext(Activity activity) {
        Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = next(activity)) != null);
        return intent[0];
    }

    /** Turns a picker's wheel to the value, as a user's swipe does: the wheel tells its listener. */
    protected static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    /** The first wheel under the view (a picker's leftmost); null if none. */
    protected static NumberPicker firstWheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker wheel = firstWheel(((ViewGroup) view).getChildAt(i));
            if (wheel != null) {
                return wheel;
            }
        }
        return null;
    }

    /** A tap, then the main looper's due work (ButterKnife re-enables clicks from there). */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static BackendServer backend() {
        return BackendServer.start();
    }

    /** How many requests the backend has had whose "METHOD /path" ends with this. */
    protected static int asked(String request) {
        int n = 0;
        for (String r : backend().requests.toArray(new String[0])) {
            n += r.endsWith(request) ? 1 : 0;
        }
        return n;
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
        OauthResponse oauth = ApiClient.getInstance().getOauthToken(okhttp3.Credentials.basic("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET"),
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
     * backend finish meanwhile; fails after 30 s (a slow machine may need more than a few).
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 30 s");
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
