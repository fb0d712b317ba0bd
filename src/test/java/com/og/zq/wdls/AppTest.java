/*
 * Drives the app under Robolectric as a user would: build MainActivity, pick a tab, tap views in
 * that tab's fragment, then check the next started activity or the stored preferences. Started
 * activities are only recorded, not launched, so open reads the next intent, checks its class and
 * builds that page from it. Results are fed back by hand with receiveResult.
 */
package com.og.zq.wdls;

import static com.og.zq.wdls.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.view.View;
import android.widget.*;

import com.og.zq.wdls.activity.*;
import com.og.zq.wdls.bean.FootballNewsListBean.DataBean.PostsBean;
import com.og.zq.wdls.utils.RxSPTool;
import com.og.zq.wdls.view.RxPhotoTool;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;

/** The app's jobs, from MainActivity on, tap by tap as a user goes. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;
    private View mTab;

    /** MainActivity on the tab "home" or "personal", where tap looks, as the tabs share ids. */
    private void start(String tab) {
        // setup runs create through resume, so both fragments already exist before the tab click.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(tab.equals("home") ? tv_tab_home : tv_tab_personal));
        mTab = main.get().getFragmentManager().findFragmentByTag(tab).getView();
        // isShown is false while the fragment or any ancestor is hidden, so this proves the click
        // switched tabs.
        assertTrue(mTab.isShown());
    }

    private static void click(View view) {
        view.performClick();
        // Fragment commits and posted work take effect only once the main looper has run its
        // queued tasks.
        ShadowLooper.idleMainLooper();
    }

    private void tap(int id) {
        click(mTab.findViewById(id));
    }

    private static String text(Object page, int id) {
        // Takes a fragment's view or an activity; for an activity it searches the whole window
        // from the decor view.
        View root = page instanceof View ? (View) page : ((Activity) page).getWindow().getDecorView();
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private <T extends Activity> T open(Class<T> page) {
        // Each call takes the oldest intent not yet read, so calls must match the order in which
        // pages were started.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent keeps the extras that the page reads in onCreate.
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    @Test
    public void launcherStartsMainActivityWithTwoTabs() {
        assertEquals(MainActivity.class.getName(), app.getPackageManager()
                .getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        start("personal");
        System.out.println("MainActivity is up: " + text(mTab, tv_login));
        start("home");
        System.out.println("MainActivity is up: " + text(mTab, tv_title_desc));
    }

    @Test
    public void homeTitleShowsAppName() {
        start("home");
        assertEquals("足球资讯", text(mTab, tv_title_desc));
        assertEquals(View.INVISIBLE, mTab.findViewById(tv_title_left).getVisibility());
        assertEquals(Color.TRANSPARENT, main.get().getWindow().getStatusBarColor());
    }

    /**
     * Taps the six tiles in order; each must open page for the league at the same index. For
     * example, tv_B with 积分榜 must be titled 西甲积分榜, and its row 1 must contain rowMark.
     */
    private void leaguePages(Class<? extends Activity> page, String title, String rowMark, int... tiles) {
        start("home");
        String[] leagues = {"英超", "西甲", "德甲", "意甲", "法甲", "中超"};
        for (int i = 0; i < 6; i++) {
            tap(tiles[i]);
            Activity league = open(page);
            assertEquals(leagues[i] + title, text(league, tv_title_desc));
            assertTrue(((ListView) league.findViewById(list_view)).getItemAtPosition(1).toString().contains(rowMark));
        }
    }

    @Test
    public void standingsTilesOpenTheirLeague() {
        leaguePages(FootBallScoreActivity.class, "积分榜", "分", tv_A, tv_B, tv_C, tv_D, tv_E, tv_F);
    }

    @Test
    public void fixturesTilesOpenTheirLeague() {
        leaguePages(FootBallMatchActivity.class, "赛程", " vs ", tv_A2, tv_B2, tv_C2, tv_D2, tv_E2, tv_F2);
    }

    @Test
    public void fixedTilesOpenTheirArticles() {
        start("home");
        int[] tiles = {ll_home_1, ll_home_2, ll_home_3};
        for (int i = 0; i < 3; i++) {
            tap(tiles[i]);
            // Each fixed tile must pass its article id as the string extra "ID", which
            // PokerDetailActivity compares with post ids.
            assertEquals(new String[]{"391153", "366077", "350823"}[i], open(PokerDetailActivity.class).getIntent().getStringExtra("ID"));
        }
    }

    @Test
    public void newsListOpensEachPost() {
        start("home");
        ListView list = mTab.findViewById(list_view);
        assertEquals(3, list.getCount());
        for (int i = 0; i < list.getCount(); i++) {
            // A null view still reaches the list's item-click listener with position i.
            list.performItemClick(null, i, i);
            assertEquals(((PostsBean) list.getItemAtPosition(i)).title, text(open(PokerDetailActivity.class), tv_head));
        }
    }

    /**
     * The login flag is stored before MainActivity is built, so the personal tab reads it while
     * being created.
     */
    private void start(boolean login) {
        RxSPTool.putBoolean(app, "isLogin", login);
        start("personal");
    }

    /** After a page on top closes. */
    private String profile() {
        main.pause().resume();
        // Joins the login button, name and signature with single spaces, for example 立即登录 我的昵称
        // 我的签名 when logged out with nothing stored.
        return text(mTab, tv_login) + " " + text(mTab, tv_name) + " " + text(mTab, tv_tips);
    }

    private static String submit(Activity form, String account, String password) {
        ((TextView) form.findViewById(et_account)).setText(account);
        ((TextView) form.findViewById(et_password)).setText(password);
        click(form.findViewById(bt_submit));
        // isFinishing shows whether the form called finish; otherwise the latest toast holds the
        // refusal.
        return form.isFinishing() ? "closed" : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void profileShowsLoginState() {
        start(false);
        assertEquals("立即登录 我的昵称 我的签名", profile());
        RxSPTool.putBoolean(app, "isLogin", true);
        RxSPTool.putString(app, "name", "球迷");
        assertEquals("退出登录 球迷 我的签名", profile());
        RxSPTool.putString(app, "tips", "加油");
        assertEquals("退出登录 球迷 加油", profile());
    }

    @Test
    public void loggedOutTapsOpenLogin() {
        start(false);
        for (int id : new int[]{tv_name, tv_tips, ll_home_1, ll_home_2, ll_home_3, iv_head}) {
            tap(id);
            open(LoginActivity.class);
        }
        // When logged out this row opens login directly; logoutAsksFirst covers the logged-in
        // confirmation.
        tap(ll_home_6);
        LoginActivity login = open(LoginActivity.class);
        assertEquals("请输入账号和密码", submit(login, "alice", ""));
        // The same form is reused: the first submit is refused so the form stays open, and the
        // second submit finishes it.
        assertEquals("closed", submit(login, "alice", "secret"));
        assertEquals("退出登录 alice 我的签名", profile());
    }

    @Test
    public void loggedInEditsNameAndSignature() {
        start(true);
        tap(tv_name);
        EditTextActivity edit = open(EditTextActivity.class);
        // The edit form hides the password field, so null only clears it; a single space trims to
        // empty and is refused.
        assertEquals("昵称不能为空", submit(edit, " ", null));
        assertEquals("closed", submit(edit, "新名", null));
        tap(tv_tips);
        assertEquals("closed", submit(open(EditTextActivity.class), "加油", null));
        assertEquals("退出登录 新名 加油", profile());
    }

    @Test
    public void loggedInRowsOpenEmptyPages() {
        start(true);
        int[] rows = {ll_home_1, ll_home_2, ll_home_3};
        for (int i = 0; i < 3; i++) {
            tap(rows[i]);
            assertEquals(String.valueOf(i + 1), open(EmptyActivity.class).getIntent().getStringExtra("type"));
        }
    }

    @Test
    public void aboutAndSettingsOpenInBothStates() {
        for (boolean login : new boolean[]{false, true}) {
            start(login);
            tap(ll_home_4);
            // Passes only when the built app's versionName is 1.0.
            assertEquals("版本 1.0", text(open(AboutActivity.class), tv_text));
            tap(ll_home_5);
            open(SettingActivity.class);
        }
    }

    @Test
    public void logoutAsksFirst() {
        start(true);
        tap(ll_home_6);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录？", text(dialog.getWindow().getDecorView(), tv_content));
        click(dialog.findViewById(tv_cancel));
        // Cancel must close the dialog and start nothing.
        assertFalse(dialog.isShowing() || shadowOf(main.get()).getNextStartedActivity() != null);
        tap(ll_home_6);
        click(ShadowDialog.getLatestDialog().findViewById(tv_sure));
        assertFalse(RxSPTool.getBoolean(app, "isLogin"));
        open(LoginActivity.class);
    }

    /** Logged in, camera allowed: head, camera (with photo) or gallery, then the crop. */
    private Intent crop(int button, byte[] photo, Intent answer) {
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        start(true);
        tap(iv_head);
        click(ShadowDialog.getLatestDialog().findViewById(button));
        if (photo != null) {
            // Registered after the click, because imageUriFromCamera is only created when the
            // camera is opened.
            shadowOf(app.getContentResolver()).registerInputStream(RxPhotoTool.imageUriFromCamera, new ByteArrayInputStream(photo));
        }
        ShadowActivity activity = shadowOf(main.get());
        activity.receiveResult(activity.getNextStartedActivity(), Activity.RESULT_OK, answer);
        Intent crop = activity.getNextStartedActivity();
        ShadowActivity cropper = shadowOf(Robolectric.buildActivity(UCrop.CropActivity.class, crop).create().get());
        activity.receiveResult(crop, cropper.getResultCode(), cropper.getResultIntent());
        return cropper.getResultIntent();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraPictureIsCroppedIntoHead() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 2400x1600 picture is wider than tall, so the crop must cut it down to the expected
        // 1000x1000 JPEG.
        Bitmap.createBitmap(2400, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        crop(tv_sure, png.toByteArray(), null);
        String head = RxSPTool.getString(app, "headPath");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        BitmapFactory.decodeFile(head, bounds);
        // The head file must lie directly in the cache directory, the one SettingActivity empties.
        assertEquals(app.getCacheDir() + " image/jpeg 1000x1000",
                new File(head).getParent() + " " + bounds.outMimeType + " " + bounds.outWidth + "x" + bounds.outHeight);
    }

    @Test
    public void unreadableGalleryPictureEndsInCropError() {
        // A gallery URI with no content behind it cannot be read, so the cropper returns an error,
        // headPath stays unset and the toast begins with 裁剪失败：.
        assertNotNull(UCrop.getError(crop(tv_cancel, null, new Intent().setData(Uri.parse("content://media/404")))));
        assertEquals("", RxSPTool.getString(app, "headPath"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("裁剪失败："));
    }

    @Test
    public void deniedCameraShowsTips() {
        start(true);
        tap(iv_head);
        assertEquals(101, shadowOf(main.get()).getLastRequestedPermission().requestCode);
        // -1 is PackageManager.PERMISSION_DENIED; this goes through MainActivity to XPermission,
        // whose denial must show an alert.
        main.get().onRequestPermissionsResult(101, new String[]{"android.permission.CAMERA"}, new int[]{-1});
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
