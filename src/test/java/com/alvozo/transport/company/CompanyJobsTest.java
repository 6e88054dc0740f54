/*
 * Drives the company user's screens under Robolectric and checks both what they show and what
 * CompanyRoutes.instance holds afterwards. Each test signs in its own phone number, and the
 * backend maps used here are keyed by that number, so one test's lines, bands and company records
 * stay apart from another's. A test opens a screen, acts through clicks, typed text and synthetic
 * touch events, and polls with waitUntil wherever the screen's answer arrives from the backend
 * later. The helpers at the end answer the photo screen with a generated JPEG, drag a list by hand
 * and build or check the band maps the cargo-ratio screen saves.
 */
package com.alvozo.transport.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alvozo.transport.R;
import com.alvozo.transport.backend.CompanyRoutes;
import com.alvozo.transport.ui.common.CommonTakePhotoActivity;
import com.alvozo.transport.ui.home.activity.MainActivity;
import com.alvozo.transport.ui.home.fragment.GoodsHallFragment;
import com.alvozo.transport.ui.home.fragment.LefMenuFragment;
import com.alvozo.transport.ui.home.fragment.SubscribeGoodsFragment;
import com.alvozo.transport.ui.logistics.company.activity.CompanyVerifyActivity;
import com.alvozo.transport.ui.logistics.company.activity.ReleaseLineActivity;
import com.alvozo.transport.ui.user.activity.HeavyBubbleSettingActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The company user's jobs: subscribed lines, cargo ratio, goods hall, verification. */
public class CompanyJobsTest extends CompanyTestBase {

    @Test
    public void companyUserSeesCompanyTabsAndDeletesASubscribedLine() {
        signInCompany("13900080001");
        MainActivity main = open(MainActivity.class, null);
        assertNotNull(withText(root(main), "订阅货源"));
        assertNotNull(withText(root(main), "货源大厅"));
        SubscribeGoodsFragment lines = fragment(main, SubscribeGoodsFragment.class);
        RecyclerView list = lines.getView().findViewById(R.id.recycler_view);
        // The lines arrive from the backend after the screen opens, so the test polls until all
        // three held for this number are bound; row 1 is the second of them.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("长沙市", text(row(list, 1), R.id.tv_end_location));

        // a long press opens the row's menu: price, delete, modify
        SwipeMenuLayout item = (SwipeMenuLayout) row(list, 1);
        ((View) item.findViewById(R.id.tv_start_location).getParent()).performLongClick();
        // Idling the main looper for a second lets posted work from the long press run, and
        // computeScroll then moves the swipe menu on, so its entries are in place before one is
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        item.computeScroll();
        // withText finds the label of the delete entry; the click goes to the label's parent,
        // which is the view clicked on, and the confirm button of the dialog that then opens
        // finishes the delete.
        click((View) withText(item, "删除").getParent());
        click(dialogView(main, R.id.btnConfirm));

        waitUntil(() -> "删除成功".equals(toast()));
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The backend now holds two lines for this number, and the row that was third has moved up
        // into position 1.
        assertEquals(2, CompanyRoutes.instance.lines.get("13900080001").size());
        assertEquals("武汉市", text(row(list, 1), R.id.tv_end_location));
    }

    @Test
    public void publishingALineAsksForTheCargoRatioFirst() {
        signInCompany("13900080002");
        MainActivity main = open(MainActivity.class, null);
        SubscribeGoodsFragment lines = fragment(main, SubscribeGoodsFragment.class);
        // With no cargo-ratio bands stored for this number, the publish button leads to
        // HeavyBubbleSettingActivity instead of the line form.
        click(lines.getView().findViewById(R.id.btn_publish_logistics_line));
        follow(main, HeavyBubbleSettingActivity.class);

        // One stored band, 0 to 30, is enough for the same button to open ReleaseLineActivity on
        // the second press.
        CompanyRoutes.instance.bands.put("13900080002", Collections.singletonList(band(0, 30)));
        click(lines.getView().findViewById(R.id.btn_publish_logistics_line));
        follow(main, ReleaseLineActivity.class);
    }

    @Test
    public void oneRatioValueGivesTwoBands() {
        signInCompany("13900080003");
        HeavyBubbleSettingActivity ratio = open(HeavyBubbleSettingActivity.class, null);
        // cl_heavy becomes visible once the screen has its answer; until a value is typed the
        // submit button stays disabled.
        waitUntil(() -> ratio.findViewById(R.id.cl_heavy).getVisibility() == View.VISIBLE);
        assertFalse(ratio.findViewById(R.id.tv_submit_heavy).isEnabled());
        type(root(ratio), R.id.et_heavy_demarcation, "30");
        click(ratio.findViewById(R.id.tv_submit_heavy));

        waitUntil(() -> "设置成功".equals(toast()));
        assertTrue(ratio.isFinishing());
        // One dividing value of 30 is saved as two adjoining bands: 0 to 30 with type AF0520101
        // and 30 to 99999999 with type AF0520104.
        List<Map<String, Object>> saved = CompanyRoutes.instance.bands.get("13900080003");
        assertEquals(2, saved.size());
        assertBand(saved.get(0), 0, 30, "AF0520101");
        assertBand(saved.get(1), 30, 99999999, "AF0520104");

        // With three bands stored, a reopened screen fills the single-value field with the first
        // band's end, 10.
        CompanyRoutes.instance.bands.put("13900080003", Arrays.asList(band(0, 10), band(10, 20), band(20, 99999999)));
        HeavyBubbleSettingActivity three = open(HeavyBubbleSettingActivity.class, null);
        waitUntil(() -> "10".equals(text(root(three), R.id.et_heavy_demarcation)));
    }

    @Test
    public void moreRatioValuesGiveFourAdjoiningBandsShownAgainNextTime() {
        signInCompany("13900080004");
        HeavyBubbleSettingActivity ratio = open(HeavyBubbleSettingActivity.class, null);
        waitUntil(() -> ratio.findViewById(R.id.cl_heavy).getVisibility() == View.VISIBLE);
        // tv_heavy_more switches the screen to several values; with two of the three upper bounds
        // typed, submit is still disabled.
        click(ratio.findViewById(R.id.tv_heavy_more));
        type(root(ratio), R.id.et_heavy_upper1, "10");
        type(root(ratio), R.id.et_heavy_upper2, "20");
        assertFalse(ratio.findViewById(R.id.tv_submit_heavy).isEnabled());
        type(root(ratio), R.id.et_heavy_upper3, "30");
        // Typing the third upper bound leaves the third band's lower bound equal to the second
        // upper bound, 20, so the bands adjoin.
        assertEquals("20", text(root(ratio), R.id.et_heavy_lower3));
        click(ratio.findViewById(R.id.tv_submit_heavy));

        waitUntil(() -> "设置成功".equals(toast()));
        // The values 10, 20 and 30 give four bands: 0 to 10 (not checked here), 10 to 20, 20 to 30
        // and 30 to 99999999, each with its own type code.
        List<Map<String, Object>> saved = CompanyRoutes.instance.bands.get("13900080004");
        assertEquals(4, saved.size());
        assertBand(saved.get(1), 10, 20, "AF0520102");
        assertBand(saved.get(2), 20, 30, "AF0520103");
        assertBand(saved.get(3), 30, 99999999, "AF0520104");

        // Reopened, the screen shows the several-values layout again, with the first upper bound
        // 10 and the fourth band's lower bound 30 taken from the saved bands.
        HeavyBubbleSettingActivity again = open(HeavyBubbleSettingActivity.class, null);
        waitUntil(() -> again.findViewById(R.id.ll_heavy_more).getVisibility() == View.VISIBLE);
        assertEquals("10", text(root(again), R.id.et_heavy_upper1));
        assertEquals("30", text(root(again), R.id.et_heavy_lower4));
    }

    @Test
    public void goodsHallPagesOnScrollAndStartsOverOnRefresh() throws Exception {
        signInCompany("13900080005");
        MainActivity main = open(MainActivity.class, null);
        GoodsHallFragment hall = fragment(main, GoodsHallFragment.class);
        click(withText(root(main), "货源大厅"));
        RecyclerView list = hall.getView().findViewById(R.id.recycler_goodshall);
        // The first page holds 10 rows; the info line joins goods name, volume and weight with two
        // tab characters between them.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("广州市天河区", text(row(list, 0), R.id.tv_goodshall_startcity_item));
        assertEquals("服装\t\t1.0方\t\t200公斤", text(row(list, 0), R.id.tv_goodshall_info_item));

        // Each drag to the end asks for one more page: 10 rows, then 20, then 22, so the third
        // page held only 2.
        dragToEnd(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        dragToEnd(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 22);
        // The count asked gives for the list route is taken before one more drag; the same count
        // after it shows no page was asked for past the last one.
        int pages = asked("listLDAflcOrder");
        dragToEnd(list);
        idle();
        assertEquals("no page after the last", pages, asked("listLDAflcOrder"));

        SwipeRefreshLayout swipe = hall.getView().findViewById(R.id.swipe_goodshall);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, as a pull-to-refresh gesture would end; the list then drops back to the
        // first 10 rows.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void unverifiedCompanySubmitsNamesAndUploadedPhotosForReview() throws IOException {
        signInCompany("13900080006");
        MainActivity main = open(MainActivity.class, null);
        // Tapping the status in the left menu opens CompanyVerifyActivity, which shows the
        // unverified status for a company with no record yet.
        click(fragment(main, LefMenuFragment.class).getView().findViewById(R.id.tv_status));
        CompanyVerifyActivity verify = follow(main, CompanyVerifyActivity.class);
        waitUntil(() -> "未认证".equals(text(root(verify), R.id.tv_verify_status)));

        type(root(verify), R.id.et_verify_companyname, "顺达物流有限公司");
        type(root(verify), R.id.et_verify_creditcode, "91440101MA5ABCDE1X");
        // The company file tap starts the photo screen with type -1, and the three photo views
        // start it with types 1, 2 and 3 in order; takePhoto checks each type.
        click(verify.findViewById(R.id.tv_verify_companyfile));
        takePhoto(verify, -1, "logo");
        int[] photos = {R.id.iv_verify_businesslicence, R.id.iv_verify_companyfacade, R.id.iv_verify_takeidcard};
        for (int i = 0; i < photos.length; i++) {
            click(verify.findViewById(photos[i]));
            takePhoto(verify, i + 1, "photo" + i);
        }
        // Once the file is uploaded its row reads as uploaded, and submitting with names and all
        // photos closes the screen.
        assertEquals("已上传", text(root(verify), R.id.tv_verify_companyfile));
        click(verify.findViewById(R.id.tv_verify_submit));

        waitUntil(verify::isFinishing);
        Map<String, Object> info = CompanyRoutes.instance.companies.get("13900080006");
        assertEquals(CompanyRoutes.IN_REVIEW, info.get("accountStatus"));
        assertEquals("顺达物流有限公司", info.get("companyName"));
        // Each uploaded address is the storage folder, eight digits and the picked file's name, so
        // the facade (the second photo, named photo1) and the company file (logo) can be told
        // apart.
        String uploaded = "https://aflc\\.oss-cn-shenzhen\\.aliyuncs\\.com/aflc/\\d{8}/";
        assertTrue(info.get("companyFacadeFile").toString().matches(uploaded + "photo1\\.jpg"));
        assertTrue(info.get("companyFile").toString().matches(uploaded + "logo\\.jpg"));
    }

    @Test
    public void submissionWithoutAllPhotosStaysUnverified() throws IOException {
        signInCompany("13900080007");
        CompanyVerifyActivity verify = open(CompanyVerifyActivity.class, null);
        waitUntil(() -> "未认证".equals(text(root(verify), R.id.tv_verify_status)));
        type(root(verify), R.id.et_verify_companyname, "捷运零担");
        type(root(verify), R.id.et_verify_creditcode, "91440101MA5ABCDE2Y");
        click(verify.findViewById(R.id.iv_verify_businesslicence));
        takePhoto(verify, 1, "licence");
        // The request count before submit lets the test wait for the submit request itself, since
        // a screen that stays open gives nothing else to wait for.
        int before = asked("companySubmitAuth");
        click(verify.findViewById(R.id.tv_verify_submit));

        waitUntil(() -> asked("companySubmitAuth") > before);
        // After the request is answered and the looper idles, the screen is still open and the
        // record is still unverified.
        idle();
        assertFalse(verify.isFinishing());
        assertEquals(CompanyRoutes.UNVERIFIED, CompanyRoutes.instance.companies.get("13900080007").get("accountStatus"));
    }

    @Test
    public void verifiedCompanySavesContactAddressAndDescription() {
        signInCompany("13900080008");
        // The record is put into the backend map by hand; the checks at the end read this same map
        // object, so they pass only if the save writes into it.
        Map<String, Object> info = new HashMap<>();
        info.put("accountStatus", CompanyRoutes.VERIFIED);
        info.put("companyName", "顺达物流有限公司");
        info.put("contactsName", "王五");
        CompanyRoutes.instance.companies.put("13900080008", info);

        CompanyVerifyActivity verify = open(CompanyVerifyActivity.class, null);
        waitUntil(() -> "已认证".equals(text(root(verify), R.id.tv_verify_status)));
        assertEquals("顺达物流有限公司", text(root(verify), R.id.et_verify_companyname));
        // A verified company's name field is disabled, and the mobile field shows the signed-in
        // number.
        assertFalse(verify.findViewById(R.id.et_verify_companyname).isEnabled());
        assertEquals("王五", text(root(verify), R.id.et_verify_name));
        assertEquals("13900080008", text(root(verify), R.id.tv_verify_mobile));
        type(root(verify), R.id.et_verify_name, "赵六");
        type(root(verify), R.id.et_verify_address, "广州市天河区天河路1号");
        type(root(verify), R.id.et_verify_companydes, "广州至全国零担专线");
        click(verify.findViewById(R.id.tv_verify_submit));

        waitUntil(() -> "保存成功".equals(toast()));
        assertEquals("赵六", info.get("contactsName"));
        assertEquals("广州市天河区天河路1号", info.get("address"));
        assertEquals("广州至全国零担专线", info.get("companyDes"));
    }

    // ---- helpers ----

    /** The photo screen the tap opened: a picture picked from the gallery and uploaded, then the screen closes. */
    private void takePhoto(CompanyVerifyActivity verify, int type, String name) throws IOException {
        // The verify screen's next started intent is the photo request, and its type extra must
        // match the view that was tapped.
        Intent camera = shadowOf(verify).getNextStartedActivity();
        assertEquals(type, camera.getIntExtra("type", -1));
        CommonTakePhotoActivity photos = follow(camera, CommonTakePhotoActivity.class);
        click(photos.findViewById(R.id.btnPictureGallery));
        // A real 4 by 3 JPEG is written to the cache dir so the screen has a readable picture; its
        // file name is the name the uploaded address ends with.
        File picked = new File(photos.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The gallery request the photo screen started, given by next, is answered with RESULT_OK
        // and the file's Uri, as if the user had picked it; the screen then uploads and finishes.
        shadowOf(photos).receiveResult(next(photos), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitUntil(photos::isFinishing);
    }

    /** A finger drags the list up by a screen and lifts. */
    private static void dragToEnd(RecyclerView list) {
        // The list is laid out first so it has a size and bound rows to scroll.
        laidOut(list);
        long now = SystemClock.uptimeMillis();
        // Down at y 3000, moves in steps of 300 up to y 0, then up at 0: a drag of 3000 pixels,
        // more than the list's laid-out height can be at 1080 wide.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 3000, 0));
        for (int y = 2700; y >= 0; y -= 300) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 5000, MotionEvent.ACTION_UP, 100, 0, 0));
        idle();
    }

    /**
     * Builds a band as the backend stores it, with start and end only; the type is not needed to
     * seed.
     */
    private static Map<String, Object> band(int start, int end) {
        Map<String, Object> band = new HashMap<>();
        band.put("startVolume", start);
        band.put("endVolume", end);
        return band;
    }

    /**
     * Values are read as Number, so an Integer or a Double with the same value both pass.
     */
    private static void assertBand(Map<String, Object> band, int start, int end, String type) {
        assertEquals(start, ((Number) band.get("startVolume")).intValue());
        assertEquals(end, ((Number) band.get("endVolume")).intValue());
        assertEquals(type, band.get("volumeWeightType"));
    }
}
