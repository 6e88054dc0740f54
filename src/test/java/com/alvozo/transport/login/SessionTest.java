/*
 * Checks how a session ends or changes: an expired access token, a refused refresh, a login on
 * another device reported by the IM server, log out, WeChat binding from the settings, the
 * settings rows and the update flow. Each path that ends the session is checked by relogin: the
 * main screen must receive an intent flagged isRelogin, come back as the same instance, and start
 * the phone login screen, while the screen that was above it is destroyed. dialog waits for an
 * AlertDialog that differs from the one already seen, so the chain of update dialogs can be
 * followed one step at a time.
 */
package com.alvozo.transport.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alvozo.transport.R;
import com.alvozo.transport.backend.AccountRoutes;
import com.alvozo.transport.backend.CommonRoutes;
import com.alvozo.transport.backend.ImRoutes;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.alvozo.transport.ui.home.fragment.LefMenuFragment;
import com.alvozo.transport.ui.information.activity.InformationActivity;
import com.alvozo.transport.ui.login.activity.LoginPhoneActivity;
import com.alvozo.transport.ui.setting.activity.AboutActivity;
import com.alvozo.transport.ui.setting.activity.SettingActivity;
import com.alvozo.transport.util.UserPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Session expiry (refresh, relogin) and the settings screen. */
public class SessionTest extends LoginTestBase {

    /** A 401 for an expired access token is answered by a refresh and the request is retried. */
    @Test
    public void expiredTokenIsRefreshed() {
        signIn("13900000501");
        // The token is kept so the test can check that a different one replaced it.
        String expired = UserPrefs.getInstance().getAccessToken();
        AccountRoutes.instance.expire(expired);
        InformationActivity notices = launch(InformationActivity.class, null);
        RecyclerView list = notices.findViewById(R.id.rv_information);
        // The list loading at least one page shows that the request went through after the
        // refresh.
        waitUntil(() -> list.getAdapter().getItemCount() >= 10);
        assertNotEquals(expired, UserPrefs.getInstance().getAccessToken());
        // The backend maps the new access token to the same phone number, so the session continued
        // instead of restarting.
        assertEquals("13900000501", backend().sessions.get(UserPrefs.getInstance().getAccessToken()));
    }

    /** A refused refresh logs out and leads from the main screen to the login screen. */
    @Test
    public void refusedRefreshLeadsToLogin() throws Exception {
        signIn("13900000502");
        MainActivity main = launch(MainActivity.class, null);
        // The access token is expired and the refresh token is replaced by one the backend does
        // not know, so the refresh that follows is refused.
        AccountRoutes.instance.expire(UserPrefs.getInstance().getAccessToken());
        UserPrefs.getInstance().setRefreshToken("unknown");
        click(main, R.id.iv_info);
        // Opens whatever screen the icon started, without checking its type, so that it is open
        // when the session ends.
        Activity notices = open(next(main));
        waitUntil(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserPrefs.getInstance().isLoggedIn());
        // The notice screen is passed as the screen above main, which relogin requires to be
        // destroyed.
        relogin(main, notices);
    }

    /** The IM server ends the login when the user logs in on another device. */
    @Test
    public void imLoginElsewhereLeadsToLogin() throws Exception {
        signIn("13900000507");
        MainActivity main = launch(MainActivity.class, null);
        // The IM route reports a login elsewhere for this user id; the app shows a toast and logs
        // out with no further action from the test.
        ImRoutes.instance.loggedInElsewhere(UserPrefs.getInstance().getUserId());
        waitUntil(() -> "您已在其它设备登录，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserPrefs.getInstance().isLoggedIn());
        // No screen sits above main here, so main is passed as both arguments.
        relogin(main, main);
    }

    /** Log out from the drawer's settings ends the session on the server and in the app. */
    @Test
    public void logout() throws Exception {
        signIn("13900000503");
        String userToken = UserPrefs.getInstance().getUserToken();
        MainActivity main = launch(MainActivity.class, null);
        // Clicks the drawer's settings entry directly on the fragment's view; the opened screen is
        // cast to SettingActivity.
        fragment(main, LefMenuFragment.class).getView().findViewById(R.id.tvSetting).performClick();
        SettingActivity setting = (SettingActivity) open(next(main));
        click(setting, R.id.btn_log_out);
        waitUntil(() -> !UserPrefs.getInstance().isLoggedIn());
        // The server session keyed by the old user token is gone after log out.
        assertNull(backend().sessions.get(userToken));
        relogin(main, setting);
    }

    /** Bind WeChat from the settings; a WeChat account bound elsewhere is refused. */
    @Test
    public void bindWeChat() {
        signIn("13900000504");
        System.setProperty("wechat.installed", "true");
        SettingActivity setting = launch(SettingActivity.class, null);
        TextView bound = setting.findViewById(R.id.tv_bind_wechat);
        // A freshly signed-in account starts with WeChat shown as not bound.
        assertEquals("未绑定", bound.getText().toString());
        weChatSignIn(setting, R.id.cl_bind_wechat, "bob-0504");
        waitUntil(() -> "已绑定".equals(bound.getText().toString()));
        // The backend records this number under the WeChat user's wx- key.
        assertEquals("13900000504", AccountRoutes.instance.weChatBindings.get("wx-bob-0504"));
        // The first settings screen is destroyed and the user logged out before the second account
        // signs in, so the second screen starts with that account's state.
        close(setting);
        UserPrefs.getInstance().logout();
        signIn("13900000505");
        SettingActivity other = launch(SettingActivity.class, null);
        weChatSignIn(other, R.id.cl_bind_wechat, "bob-0504");
        // The same WeChat user is refused for a second number with a toast, and that account's row
        // stays unbound.
        waitUntil(() -> "该微信已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未绑定", ((TextView) other.findViewById(R.id.tv_bind_wechat)).getText().toString());
    }

    /** Signed out, binding WeChat asks for a login; about and update check; server switch. */
    @Test
    public void settingRows() {
        SettingActivity setting = launch(SettingActivity.class, null);
        // The test starts signed out, so the bind row starts the phone login screen instead of
        // WeChat.
        click(setting, R.id.cl_bind_wechat);
        started(setting, LoginPhoneActivity.class);
        click(setting, R.id.cl_about);
        started(setting, AboutActivity.class);
        click(setting, R.id.cl_version);
        // With no newer version offered, the check ends in an up-to-date toast;
        // newerVersionAsksToUpdate covers the other case.
        waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Signing in before the switch lets the test show that switching servers logs the user
        // out.
        signIn("13900000506");
        click(setting, R.id.btn_network2);
        // The server choice is kept as NETWORK_TYPE in the network preferences; 1 is only the
        // default read when the key is missing.
        assertEquals(2, setting.getSharedPreferences("network", Context.MODE_PRIVATE).getInt("NETWORK_TYPE", 1));
        assertFalse(UserPrefs.getInstance().isLoggedIn());
    }

    /** A newer version on the server: the update dialog at start and from the settings; update downloads it, then installs. */
    @Test
    public void newerVersionAsksToUpdate() {
        // Called before the main screen starts, so the start-up check already finds version 1.1.
        CommonRoutes.offer(2, "1.1");
        MainActivity main = launch(MainActivity.class, null);
        AlertDialog atStart = dialog(null);
        // The dialog's base context being main shows that the start-up check on the main screen
        // raised it.
        assertSame(main, ((ContextWrapper) atStart.getContext()).getBaseContext());
        assertEquals("你有新版本需要更新", shadowOf(atStart).getTitle().toString());
        // Dismissing the first dialog lets the check be run again from the settings.
        click(atStart.getButton(AlertDialog.BUTTON_NEGATIVE));

        click(fragment(main, LefMenuFragment.class).getView().findViewById(R.id.clSetting));
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.cl_version);
        // Passing the start-up dialog makes the wait skip it and return only the dialog the
        // settings check shows.
        AlertDialog update = dialog(atStart);
        assertSame(setting, ((ContextWrapper) update.getContext()).getBaseContext());
        assertEquals("发现新版本 1.1", ShadowToast.getTextOfLatestToast());
        // Accepting the update downloads it; the next dialog appears once the download has ended.
        click(update.getButton(AlertDialog.BUTTON_POSITIVE));
        AlertDialog install = dialog(update);
        assertEquals("新版本已下载", shadowOf(install).getTitle().toString());
        // Accepting the install dialog posts a notification whose content intent carries a content
        // URI for the downloaded file.
        click(install.getButton(AlertDialog.BUTTON_POSITIVE));
        NotificationManager notifications = (NotificationManager) setting.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification installer = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("新版本 1.1 已下载", installer.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("content", shadowOf(installer.contentIntent).getSavedIntent().getData().getScheme());
    }

    /** The dialog shown after the given one, once the update check or download has ended. */
    private static AlertDialog dialog(AlertDialog after) {
        // A null argument accepts any dialog; otherwise the latest dialog must be a different
        // instance from the one passed.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != after);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The relogin reaches the one main screen, closing the screen above it, and it opens the login screen. */
    private void relogin(MainActivity main, Activity above) throws Exception {
        // Waits for the next intent started from main, which must carry the isRelogin flag.
        Intent relogin = awaitNext(main);
        assertTrue(relogin.getBooleanExtra("isRelogin", false));
        // Opening that intent must return the existing main instance instead of creating a new
        // one.
        assertSame(main, open(relogin));
        // The screen above main, if any, must have been destroyed by the relogin.
        assertTrue(above == main || above.isDestroyed());
        started(main, LoginPhoneActivity.class);
    }
}
