/*
 * Drives the profile, profile edits, avatar upload, mobile change and shipper verification screens
 * under Robolectric against the in-process backend. Each test first signs in a number and seeds
 * its account info. Robolectric records a started screen but does not open it, so each test
 * launches the next screen itself from the intent that next() returns and checks its target.
 * Camera and gallery requests are answered through the activity shadow. Backend info is read as a
 * parsed copy and written by reflection. Asynchronous results are awaited with waitUntil on UI or
 * backend state.
 */
package com.alvozo.transport.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvozo.transport.AppTestBase;
import com.alvozo.transport.R;
import com.alvozo.transport.backend.AccountRoutes;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.alvozo.transport.ui.home.fragment.LefMenuFragment;
import com.alvozo.transport.ui.login.activity.LoginPhoneActivity;
import com.alvozo.transport.ui.photo.PhotoViewActivity;
import com.alvozo.transport.ui.user.activity.UpdateUserInfoActivity;
import com.alvozo.transport.ui.user.activity.UserInfoActivity;
import com.alvozo.transport.ui.user.activity.VerifyActivity;
import com.alvozo.transport.ui.user.fragment.CompanyVerifyFragment;
import com.alvozo.transport.ui.user.fragment.FrozenAccountFragment;
import com.alvozo.transport.ui.user.fragment.NoPassVerifyFragment;
import com.alvozo.transport.ui.user.fragment.PassVerifyFragment;
import com.alvozo.transport.ui.user.fragment.WaitingVerifyFragment;
import com.alvozo.transport.util.UserPrefs;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.timmy.tdialog.TDialog;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile, its edits and the shipper verification, reached as a signed-in user reaches them. */
public class ProfileTest extends AppTestBase {

    /**
     * Request key passed to asked(); infoLoads() uses it to count calls to the info endpoint and
     * so detect reloads.
     */
    private static final String INFO = "GET /aflc-uc/aflcShipperApi/info";
    /**
     * Action of the intents the shadow records for runtime permission requests; started() and
     * request() step past them so the tests see the screen's real request.
     */
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    @Test
    public void drawerOpensTheProfileWithTheUsersInfo() {
        signInShipper("13900001001", "AF0010402");
        // Info is seeded before any screen launches, so the first info load already carries it;
        // sex "1" is expected to show as 男.
        setInfo("13900001001", "nickname", "老王");
        setInfo("13900001001", "sex", "1");
        MainActivity main = launch(MainActivity.class, null);
        LefMenuFragment menu = fragment(main, LefMenuFragment.class);
        menu.getView().findViewById(R.id.iv_user_pic).performClick();

        UserInfoActivity profile = launch(UserInfoActivity.class, next(main, UserInfoActivity.class));
        // The profile fills in its fields only after its info request returns, so the first field
        // is awaited and the rest can then be asserted directly.
        waitUntil(() -> "老王".equals(text(profile, R.id.tv_nickname)));
        assertEquals("男", text(profile, R.id.tv_sex));
        assertEquals("13900001001", text(profile, R.id.tv_mobile));
        // With shipperStatus AF0010402 the profile shows the text_wait_verify string; the
        // verification test below ends in this same status and text.
        assertEquals(profile.getString(R.string.text_wait_verify), text(profile, R.id.tv_verify_status));
    }

    @Test
    public void nicknameAndSexEditsAreSavedAndShown() {
        signInShipper("13900001002", "AF0010401");
        UserInfoActivity profile = launch(UserInfoActivity.class, null);
        // Waiting for the mobile makes sure the first info load is done before any row is tapped.
        waitUntil(() -> "13900001002".equals(text(profile, R.id.tv_mobile)));

        profile.findViewById(R.id.cl_nickname).performClick();
        UpdateUserInfoActivity nickname = launch(UpdateUserInfoActivity.class, next(profile, UpdateUserInfoActivity.class));
        nickname.findViewById(R.id.tv_complete).performClick();
        // An empty nickname shows this prompt at once and the screen stays open.
        assertEquals("请输入昵称!", ShadowToast.getTextOfLatestToast());
        idle();
        ((EditText) nickname.findViewById(R.id.et_nickname)).setText(" 小李 ");
        idle();
        nickname.findViewById(R.id.tv_complete).performClick();
        // The edit screen finishes after a successful save, so by then the toast is shown and the
        // backend has been written.
        waitUntil(nickname::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("小李", info("13900001002", "nickname"));
        // The profile updates asynchronously after the edit, so its text is awaited rather than
        // asserted.
        waitUntil(() -> "小李".equals(text(profile, R.id.tv_nickname)));

        profile.findViewById(R.id.cl_sex).performClick();
        UpdateUserInfoActivity sex = launch(UpdateUserInfoActivity.class, next(profile, UpdateUserInfoActivity.class));
        sex.findViewById(R.id.tv_complete).performClick();
        assertEquals("请选择性别!", ShadowToast.getTextOfLatestToast());
        idle();
        sex.findViewById(R.id.cl_women).performClick();
        idle();
        // Choosing women shows its check mark; the save then stores "0", which the profile shows
        // as 女.
        assertEquals(View.VISIBLE, sex.findViewById(R.id.iv_women).getVisibility());
        sex.findViewById(R.id.tv_complete).performClick();
        waitUntil(sex::isFinishing);
        assertEquals("0", info("13900001002", "sex"));
        waitUntil(() -> "女".equals(text(profile, R.id.tv_sex)));
    }

    @Test
    public void avatarTakenOrPickedIsUploadedAndTheDrawerReloads() throws Exception {
        signInShipper("13900001003", "AF0010401");
        // The main screen is launched as well, so its drawer exists and also reloads info after
        // the upload.
        launch(MainActivity.class, null);
        UserInfoActivity profile = launch(UserInfoActivity.class, null);
        waitUntil(() -> "13900001003".equals(text(profile, R.id.tv_mobile)));
        // Baseline taken after the profile's first load, so any later growth counts only loads
        // caused by the upload.
        int loads = infoLoads();

        profile.findViewById(R.id.cl_user_pic).performClick();
        tapDialog(profile, R.id.btnTakePhoto);
        // The camera answer carries a thumbnail bitmap in the "data" extra.
        Intent camera = new Intent().putExtra("data", photo(Color.RED));
        answer(profile, MediaStore.ACTION_IMAGE_CAPTURE, camera);
        // The field appears only once the upload and the info update have both finished.
        waitUntil(() -> info("13900001003", "personalImageFile") != null);
        String taken = info("13900001003", "personalImageFile");
        File avatar = new File(Uri.parse(taken).getPath());
        // The path is the failure message, so a failed assert names the empty file.
        assertTrue(avatar.getPath(), avatar.length() > 0);
        // the profile and the drawer both load the new info
        waitUntil(() -> infoLoads() >= loads + 2);

        // The gallery answer is a file URI to a JPEG written into the cache; the wait below for a
        // changed value shows that the second upload replaced the first.
        File picked = new File(profile.getCacheDir(), "picked.jpg");
        com.alvozo.transport.util.FileUtils.saveBitmap(photo(Color.BLUE), picked);
        // The avatar image opens the same photo dialog as the avatar row.
        profile.findViewById(R.id.iv_user_pic).performClick();
        tapDialog(profile, R.id.btnPictureGallery);
        answer(profile, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(picked)));
        waitUntil(() -> !info("13900001003", "personalImageFile").equals(taken));
    }

    @Test
    public void avatarUploadFailsWithoutCredentials() {
        signInShipper("13900001004", "AF0010401");
        UserInfoActivity profile = launch(UserInfoActivity.class, null);
        waitUntil(() -> "13900001004".equals(text(profile, R.id.tv_mobile)));
        // Dropping the session under the current access token makes the backend refuse the upload,
        // so the failure toast shows and the field stays null.
        backend().sessions.remove(UserPrefs.getInstance().getAccessToken());

        profile.findViewById(R.id.cl_user_pic).performClick();
        tapDialog(profile, R.id.btnTakePhoto);
        answer(profile, MediaStore.ACTION_IMAGE_CAPTURE, new Intent().putExtra("data", photo(Color.RED)));
        waitUntil(() -> "图片上传失败，请重新上传".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(info("13900001004", "personalImageFile"));
    }

    @Test
    public void mobileChangeChecksBothCodesAndSignsTheUserOut() throws Exception {
        signInShipper("13900001005", "AF0010401");
        MainActivity main = launch(MainActivity.class, null);
        fragment(main, LefMenuFragment.class).getView().findViewById(R.id.iv_user_pic).performClick();
        UserInfoActivity profile = launch(UserInfoActivity.class, next(main, UserInfoActivity.class));
        profile.findViewById(R.id.cl_mobile).performClick();
        UpdateUserInfoActivity change = launch(UpdateUserInfoActivity.class, next(profile, UpdateUserInfoActivity.class));
        // The current number is shown with its middle four digits masked.
        assertEquals("139****1005", text(change, R.id.tv_mobile));

        change.findViewById(R.id.btn_update_mobile).performClick();
        idle();
        change.findViewById(R.id.btn_send_captcha).performClick();
        // The backend keeps the last code sent to each number in smsCodes, so the test can type
        // the real code.
        waitUntil(() -> sms().containsKey("13900001005"));
        waitUntil(() -> "验证码已发送，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code. The validation count is taken before the tap, so the wait below needs a
        // new call and not an earlier one.
        type(change, R.id.et_capcha, "0000");
        int checks = asked("POST /aflc-common/aflcShipperAccountApi/validSmsCode");
        change.findViewById(R.id.btn_update_mobile).performClick();
        // the refusal has been handled once the loading dialog is gone
        waitUntil(() -> asked("POST /aflc-common/aflcShipperAccountApi/validSmsCode") > checks
                && !ShadowDialog.getLatestDialog().isShowing());
        // After the refusal, the new-number field stays hidden.
        assertEquals(View.GONE, change.findViewById(R.id.et_new_mobile).getVisibility());

        // The right code shows the fields for the new number and its own code.
        type(change, R.id.et_capcha, sms().get("13900001005"));
        change.findViewById(R.id.btn_update_mobile).performClick();
        waitUntil(() -> change.findViewById(R.id.et_new_mobile).getVisibility() == View.VISIBLE);
        type(change, R.id.et_new_mobile, "13900001015");
        change.findViewById(R.id.btn_send_new_captcha).performClick();
        waitUntil(() -> sms().containsKey("13900001015"));
        type(change, R.id.et_new_capcha, sms().get("13900001015"));
        change.findViewById(R.id.btn_update_mobile).performClick();

        waitUntil(() -> "修改成功,请重新登录！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserPrefs.getInstance().isLoggedIn());
        // the one main screen takes the relogin, the screens above it close, and it opens the login
        assertSame(main, open(next(change, MainActivity.class)));
        assertTrue(change.isDestroyed() && profile.isDestroyed());
        next(main, LoginPhoneActivity.class);
        // The account moves to the new key: the old number has no account, the new one holds the
        // mobile, and no session still maps to the old number.
        assertNull(accounts().get("13900001005"));
        assertEquals("13900001015", info("13900001015", "mobile"));
        assertFalse(backend().sessions.containsValue("13900001005"));
    }

    @Test
    public void verificationSubmitShowsTheWaitingState() throws Exception {
        signInShipper("13900001006", "AF0010401");
        UserInfoActivity profile = launch(UserInfoActivity.class, null);
        // A new account with status AF0010401 shows the text_unverified string on the profile.
        waitUntil(() -> profile.getString(R.string.text_unverified).equals(text(profile, R.id.tv_verify_status)));
        profile.findViewById(R.id.cl_verify).performClick();
        VerifyActivity verify = launch(VerifyActivity.class, next(profile, VerifyActivity.class));
        // The verification screen picks its fragment from the account state, and the fragment
        // arrives only after the info loads.
        waitUntil(() -> shown(verify) instanceof CompanyVerifyFragment);
        View form = shown(verify).getView();
        assertEquals("未认证", text(form, R.id.tvVerifyStatus));

        type(form, R.id.etLinkman, "王五");
        type(form, R.id.etCompanyName, "广州货运有限公司");
        type(form, R.id.etCreditCode, "91440101MA5XXXXX1");
        // With only the text fields filled and no photos, confirm stays disabled.
        assertFalse(form.findViewById(R.id.btnConfirm).isEnabled());
        File picked = new File(verify.getCacheDir(), "facade.jpg");
        com.alvozo.transport.util.FileUtils.saveBitmap(photo(Color.BLUE), picked);
        // Each of the three photo rows takes a different source: a camera thumbnail, a gallery
        // file, and a camera that writes to EXTRA_OUTPUT.
        for (int row : new int[]{R.id.clCompanyLicense, R.id.clFacadePicture, R.id.clShipperCard}) {
            form.findViewById(row).performClick();
            if (row == R.id.clCompanyLicense) {
                tapDialog(verify, R.id.btnTakePhoto);
                answer(verify, MediaStore.ACTION_IMAGE_CAPTURE, new Intent().putExtra("data", photo(Color.GREEN)));
            } else if (row == R.id.clFacadePicture) {
                tapDialog(verify, R.id.btnPictureGallery);
                answer(verify, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(picked)));
            } else {
                // the camera writes the photo where it was asked to and answers with no thumbnail
                tapDialog(verify, R.id.btnTakePhoto);
                Intent camera = request(verify, MediaStore.ACTION_IMAGE_CAPTURE).intent;
                Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                // The output URI's path starts with /external. Stripping that prefix puts the file
                // under the shadow's external storage directory, where the screen is expected to
                // read it.
                File shot = new File(Environment.getExternalStorageDirectory(), output.getPath().replaceFirst("^/external", ""));
                com.alvozo.transport.util.FileUtils.saveBitmap(photo(Color.GREEN), shot);
                // The empty result intent means the screen has to use the file at the output URI.
                shadowOf(verify).receiveResult(camera, Activity.RESULT_OK, new Intent());
            }
            // Picks the status label of the row just filled, so each upload is awaited before the
            // next row is tapped.
            int status = row == R.id.clCompanyLicense ? R.id.tvLicenseStatus
                    : row == R.id.clFacadePicture ? R.id.tvFacadePicture : R.id.tvShipperCard;
            waitUntil(() -> "已上传".equals(text(form, status)));
        }
        assertTrue(form.findViewById(R.id.btnConfirm).isEnabled());
        form.findViewById(R.id.btnConfirm).performClick();

        // The submit moves shipperStatus to AF0010402, the status shown as waiting on the profile.
        waitUntil(() -> "AF0010402".equals(info("13900001006", "shipperStatus")));
        assertEquals("广州货运有限公司", info("13900001006", "companyName"));
        assertTrue(new File(Uri.parse(info("13900001006", "shipperCardFile")).getPath()).length() > 0);
        // A confirmation dialog follows the submit; tapping its confirm brings up the waiting
        // fragment.
        tapDialog(verify, R.id.btnConfirm);
        waitUntil(() -> shown(verify) instanceof WaitingVerifyFragment);
        View waiting = shown(verify).getView();
        waitUntil(() -> verify.getString(R.string.text_waiting_verify).equals(text(waiting, R.id.tvVerifyStatus)));
        assertEquals("王五", text(waiting, R.id.etLinkman));
        // The waiting form shows the submitted values as read-only fields.
        assertFalse(waiting.findViewById(R.id.etLinkman).isEnabled());
        // The profile screen below updates its status too.
        waitUntil(() -> verify.getString(R.string.text_wait_verify).equals(text(profile, R.id.tv_verify_status)));
    }

    @Test
    public void rejectedVerificationShowsItsReasonsAndTakesNewPhotos() {
        // Status AF0010404 brings up the NoPass fragment.
        signInShipper("13900001007", "AF0010404");
        setInfo("13900001007", "contacts", "赵六");
        setInfo("13900001007", "businessLicenceFile", "http://files.example/licence.jpg");
        // Only the licence has a rejection reason. So only its row shows the upload prompt and a
        // tips icon, and only it can be tapped for a new photo.
        setInfo("13900001007", "businessLicenceFileNoPass", "营业执照不清晰");
        setInfo("13900001007", "companyFacadeFile", "http://files.example/facade.jpg");
        setInfo("13900001007", "shipperCardFile", "http://files.example/card.jpg");
        VerifyActivity verify = launch(VerifyActivity.class, null);
        waitUntil(() -> shown(verify) instanceof NoPassVerifyFragment);
        View form = shown(verify).getView();
        waitUntil(() -> "赵六".equals(text(form, R.id.etLinkman)));

        assertEquals(verify.getString(R.string.text_upload_picture), text(form, R.id.tvLicenseStatus));
        assertEquals(View.GONE, form.findViewById(R.id.ivFacadeTips).getVisibility());
        form.findViewById(R.id.ivLicenseTips).performClick();
        // Tapping the tips icon shows a TDialog whose title is the rejection reason.
        assertEquals("营业执照不清晰", text(dialogView(verify, R.id.tvTitle), R.id.tvTitle));
        assertTrue(form.findViewById(R.id.clCompanyLicense).isClickable());
        assertFalse(form.findViewById(R.id.clFacadePicture).isClickable());
    }

    @Test
    public void passedVerificationShowsItsPhotosAndIsResubmittedWithThem() {
        signInShipper("13900001008", "AF0010403");
        setInfo("13900001008", "companyName", "深圳物流");
        setInfo("13900001008", "contacts", "钱七");
        // urls the backend issued for uploaded photos
        String[] files = {"businessLicenceFile", "companyFacadeFile", "shipperCardFile"};
        // Each photo field is seeded with a file URI under the temp directory, in the form the
        // backend issues for uploads.
        for (String file : files) {
            setInfo("13900001008", file, new File(System.getProperty("java.io.tmpdir"), "oss-standin/aflc/aflc/20240501/" + file + ".jpg").toURI().toString());
        }
        String licence = info("13900001008", "businessLicenceFile");
        VerifyActivity verify = launch(VerifyActivity.class, null);
        waitUntil(() -> shown(verify) instanceof PassVerifyFragment);
        View form = shown(verify).getView();
        waitUntil(() -> "深圳物流".equals(text(form, R.id.etCompanyName)));

        form.findViewById(R.id.tvLicenseStatus).performClick();
        Intent photos = next(verify, PhotoViewActivity.class);
        // Tapping the licence status opens the photo viewer with just that URL.
        assertEquals(Arrays.asList(licence), photos.getStringArrayListExtra("data_name"));

        // Resubmit returns to the company form, filled in and with the photos marked as uploaded,
        // so confirm is enabled without new photos.
        verify.findViewById(R.id.tv_resubmit).performClick();
        waitUntil(() -> shown(verify) instanceof CompanyVerifyFragment);
        View again = shown(verify).getView();
        waitUntil(() -> "深圳物流".equals(text(again, R.id.etCompanyName)));
        assertEquals(verify.getString(R.string.text_pass_verify), text(again, R.id.tvVerifyStatus));
        assertEquals(verify.getString(R.string.text_already_upload), text(again, R.id.tvLicenseStatus));
        assertTrue(again.findViewById(R.id.btnConfirm).isEnabled());
        again.findViewById(R.id.btnConfirm).performClick();
        tapDialog(verify, R.id.btnConfirm);
        waitUntil(() -> "AF0010402".equals(info("13900001008", "shipperStatus")));
        // The resubmit sends the existing URLs back unchanged.
        assertEquals(licence, info("13900001008", "businessLicenceFile"));
        assertTrue(info("13900001008", "shipperCardFile").endsWith("/20240501/shipperCardFile.jpg"));
    }

    @Test
    public void frozenAccountCallsTheServicePhone() {
        signInShipper("13900001009", "AF0010401");
        // An accountStatus other than the AF0010501 set at sign-in brings up the frozen fragment.
        setInfo("13900001009", "accountStatus", "AF0010502");
        VerifyActivity verify = launch(VerifyActivity.class, null);
        waitUntil(() -> shown(verify) instanceof FrozenAccountFragment);
        View frozen = shown(verify).getView();
        waitUntil(() -> "4000000000".equals(text(frozen, R.id.tv_server_number)));

        frozen.findViewById(R.id.tv_server_number).performClick();
        // Any permission request intents recorded before the call intent are skipped.
        Intent call = started(verify);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    // ---- helpers ----

    /** Signs the number in as a normal account (AF0010501) in that verification state. */
    private static void signInShipper(String mobile, String shipperStatus) {
        // signIn must come first, because setInfo reads the account from the backend's map and
        // needs it to exist.
        signIn(mobile);
        setInfo(mobile, "accountStatus", "AF0010501");
        setInfo(mobile, "shipperStatus", shipperStatus);
    }

    private static Map<String, AccountRoutes.Account> accounts() {
        // Live map of the backend's accounts keyed by mobile, which requests change as they run.
        return AccountRoutes.instance.accounts;
    }

    /**
     * The account's info as the backend holds it now. Its Gson object belongs to the backend's
     * class loader, not to Robolectric's, so it is read as JSON text and written by reflection. It
     * is read under its lock, which the backend holds while the app changes it.
     */
    private static JsonObject info(String mobile) {
        // Returns a parsed copy, so later backend changes do not show in it; callers read it again
        // each time, as the waitUntil lambdas do.
        Object info = infoObject(mobile);
        synchronized (info) {
            return new JsonParser().parse(info.toString()).getAsJsonObject();
        }
    }

    private static void setInfo(String mobile, String key, String value) {
        try {
            Object info = infoObject(mobile);
            // addProperty is looked up on the object's own class, so the Gson method of the
            // backend's loader is called. A reflection failure becomes an AssertionError and fails
            // the test.
            info.getClass().getMethod("addProperty", String.class, String.class).invoke(info, key, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object infoObject(String mobile) {
        try {
            // Reads the account's public info field by reflection, since its type cannot be used
            // directly here.
            return AccountRoutes.Account.class.getField("info").get(accounts().get(mobile));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String info(String mobile, String key) {
        JsonElement value = info(mobile).get(key);
        // Null when the key is absent, which lets tests wait for a field to appear or check that
        // it never did.
        return value == null ? null : value.getAsString();
    }

    private static Map<String, String> sms() {
        // Live map from each number to the last code sent to it.
        return AccountRoutes.instance.smsCodes;
    }

    private static int infoLoads() {
        return asked(INFO);
    }

    /** The next activity the screen started, past the base screen's permission requests. */
    private static Intent started(Activity activity) {
        // Idling first runs any pending start on the main looper. Each call to
        // getNextStartedActivity takes the intent off the queue, and null means nothing was
        // started.
        idle();
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && PERMISSIONS.equals(intent.getAction()));
        return intent;
    }

    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = started(activity);
        // Also checks that the screen started is the one the test expects.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Answers the screen's last request for a result of that action, as the camera or gallery app would. */
    private static void answer(Activity activity, String action, Intent result) {
        // Answers the recorded request intent, so the shadow routes the result with RESULT_OK to
        // that screen's onActivityResult.
        shadowOf(activity).receiveResult(request(activity, action).intent, Activity.RESULT_OK, result);
    }

    /** The screen's last request for a result, past the permission requests; it must be of that action. */
    private static ShadowActivity.IntentForResult request(Activity activity, String action) {
        idle();
        ShadowActivity.IntentForResult request;
        do {
            // Takes requests off the queue until the first one that is not a permission request,
            // which must then match the action.
            request = shadowOf(activity).getNextStartedActivityForResult();
        } while (PERMISSIONS.equals(request.intent.getAction()));
        assertEquals(action, request.intent.getAction());
        return request;
    }

    private static Bitmap photo(int color) {
        // A small bitmap of one solid colour, enough to be compressed and uploaded.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** The status fragment the verification screen shows. */
    private static Fragment shown(FragmentActivity activity) {
        // The flIdentify container holds the status fragment; it is null until the screen adds
        // one, which the waitUntil checks treat as not yet.
        return activity.getSupportFragmentManager().findFragmentById(R.id.flIdentify);
    }

    /** The view of the shown TDialog that holds the id. */
    private static View dialogView(FragmentActivity activity, int id) {
        // The one-element array carries the result out of the lambda; when several TDialogs hold
        // the id, the last one found is used.
        View[] found = new View[1];
        // the dialog may follow a backend answer that is still on its way
        waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof TDialog && f.getView() != null && f.getView().findViewById(id) != null) {
                    found[0] = f.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void tapDialog(FragmentActivity activity, int id) {
        dialogView(activity, id).findViewById(id).performClick();
        // Idling runs the click's handling, such as a following start or request, before the
        // caller continues.
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        // Searches the whole window, dialogs excluded.
        type(activity.getWindow().getDecorView(), id, text);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        // Idling lets any work posted in response to the change run before the next step, such as
        // a button check.
        idle();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // EditText extends TextView, so this reads typed fields too.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
