package com.og.zq.wdls;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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

/** The app's jobs, started at MainActivity and followed tap by tap, as a user would. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    protected final Application app = RuntimeEnvironment.getApplication();
    protected ActivityController<MainActivity> main;
    private View mTab;

    /** MainActivity on the tab "home" or "personal"; tap and text look in that tab, as ids repeat. */
    protected void start(String tab) {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(tab.equals("home") ? R.id.tv_tab_home : R.id.tv_tab_personal));
        mTab = main.get().getFragmentManager().findFragmentByTag(tab).getView();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void tap(int id) {
        click(mTab.findViewById(id));
    }

    protected String text(int id) {
        return ((TextView) mTab.findViewById(id)).getText().toString();
    }

    protected static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Opens the page that the last tap started, after checking its class. */
    protected <T extends Activity> T open(Class<T> page) {
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    // The start, and H1-H5: the home tab.

    @Test
    public void launcherStartsMainActivityWithTwoTabs() {
        assertEquals(MainActivity.class.getName(), app.getPackageManager()
                .getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        start("personal");
        assertTrue(main.get().getFragmentManager().findFragmentByTag("home").isHidden());
        System.out.println("MainActivity is up, profile tab: " + text(R.id.tv_login));
        start("home");
        assertTrue(main.get().getFragmentManager().findFragmentByTag("personal").isHidden());
        System.out.println("MainActivity is up, home tab: " + text(R.id.tv_title_desc));
    }

    @Test
    public void titleShowsAppName() {
        start("home");
        assertEquals("足球资讯", text(R.id.tv_title_desc));
        assertEquals(View.INVISIBLE, main.get().findViewById(R.id.tv_title_left).getVisibility());
        assertEquals(Color.TRANSPARENT, main.get().getWindow().getStatusBarColor());
    }

    /** Each tile opens its own league's page, whose last row differs from the one before. */
    private void leaguePages(Class<? extends Activity> page, String suffix, int... tiles) {
        start("home");
        String[] leagues = {"英超", "西甲", "德甲", "意甲", "法甲", "中超"};
        Object lastRow = null;
        for (int i = 0; i < 6; i++) {
            tap(tiles[i]);
            Activity league = open(page);
            assertEquals(leagues[i] + suffix, text(league, R.id.tv_title_desc));
            ListView rows = (ListView) league.findViewById(R.id.list_view);
            assertNotEquals(lastRow, lastRow = rows.getItemAtPosition(rows.getCount() - 1));
        }
    }

    @Test
    public void standingsTilesOpenTheirLeague() {
        leaguePages(FootBallScoreActivity.class, "积分榜", R.id.tv_A, R.id.tv_B, R.id.tv_C, R.id.tv_D, R.id.tv_E, R.id.tv_F);
    }

    @Test
    public void fixturesTilesOpenTheirLeague() {
        leaguePages(FootBallMatchActivity.class, "赛程", R.id.tv_A2, R.id.tv_B2, R.id.tv_C2, R.id.tv_D2, R.id.tv_E2, R.id.tv_F2);
    }

    private String article() {
        return text(open(PokerDetailActivity.class), R.id.tv_head);
    }

    @Test
    public void fixedTilesOpenTheirArticles() {
        start("home");
        tap(R.id.ll_home_1);
        assertEquals("中超收官：冠军悬念留到最后一轮", article());
        tap(R.id.ll_home_2);
        assertEquals("国足公布集训名单，多名新人入选", article());
        tap(R.id.ll_home_3);
        assertEquals("足协杯决赛将在下周末进行", article());
    }

    @Test
    public void newsListOpensEachPost() {
        start("home");
        ListView list = (ListView) main.get().findViewById(R.id.list_view);
        assertEquals(5, list.getCount());
        for (int i = 0; i < 5; i++) {
            list.performItemClick(null, i, i);
            assertEquals(((PostsBean) list.getItemAtPosition(i)).title, article());
        }
    }

    // P1-P7: the profile tab.

    private void start(boolean login) {
        RxSPTool.putBoolean(app, "isLogin", login);
        start("personal");
    }

    /** The tab once a page on top of it closes. */
    private String state() {
        main.pause().resume();
        return text(R.id.tv_login) + " " + text(R.id.tv_name) + " " + text(R.id.tv_tips);
    }

    /** Submits the form: "closed", or the toast that refused it. */
    private static String submit(Activity form, String account, String password) {
        ((TextView) form.findViewById(R.id.et_account)).setText(account);
        ((TextView) form.findViewById(R.id.et_password)).setText(password);
        click(form.findViewById(R.id.bt_submit));
        return form.isFinishing() ? "closed" : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void tabShowsLoginState() {
        start(false);
        assertEquals("立即登录 我的昵称 我的签名", state());
        RxSPTool.putBoolean(app, "isLogin", true);
        RxSPTool.putString(app, "name", "球迷");
        assertEquals("退出登录 球迷 我的签名", state());
        RxSPTool.putString(app, "tips", "加油");
        assertEquals("退出登录 球迷 加油", state());
    }

    @Test
    public void loggedOutTapsOpenLogin() {
        start(false);
        for (int id : new int[]{R.id.tv_name, R.id.tv_tips, R.id.ll_home_1, R.id.ll_home_2, R.id.ll_home_3, R.id.iv_head}) {
            tap(id);
            open(LoginActivity.class);
        }
        tap(R.id.ll_home_6);
        LoginActivity login = open(LoginActivity.class);
        assertEquals("请输入账号和密码", submit(login, "alice", ""));
        assertEquals("closed", submit(login, "alice", "secret"));
        assertEquals("退出登录 alice 我的签名", state());
    }

    @Test
    public void loggedInEditsNameAndSignature() {
        start(true);
        tap(R.id.tv_name);
        EditTextActivity edit = open(EditTextActivity.class);
        assertEquals("昵称不能为空", submit(edit, " ", null));
        assertEquals("closed", submit(edit, "新名", null));
        tap(R.id.tv_tips);
        assertEquals("closed", submit(open(EditTextActivity.class), "加油", null));
        assertEquals("退出登录 新名 加油", state());
    }

    @Test
    public void loggedInRowsOpenEmptyPages() {
        start(true);
        tap(R.id.ll_home_1);
        assertEquals("我的收藏", text(open(EmptyActivity.class), R.id.tv_title_desc));
        tap(R.id.ll_home_2);
        assertEquals("我的关注", text(open(EmptyActivity.class), R.id.tv_title_desc));
        tap(R.id.ll_home_3);
        assertEquals("浏览记录", text(open(EmptyActivity.class), R.id.tv_title_desc));
    }

    @Test
    public void aboutAndSettingsOpenInBothStates() throws IOException {
        for (boolean login : new boolean[]{false, true}) {
            start(login);
            tap(R.id.ll_home_4);
            assertEquals("版本 1.0", text(open(AboutActivity.class), R.id.tv_text));
            tap(R.id.ll_home_5);
            SettingActivity settings = open(SettingActivity.class);
            File cached = File.createTempFile("head", ".jpeg", app.getCacheDir());
            click(settings.findViewById(R.id.tv_head));
            assertFalse(cached.exists());
        }
    }

    @Test
    public void logoutAsksFirst() {
        start(true);
        tap(R.id.ll_home_6);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录？", ((TextView) dialog.findViewById(R.id.tv_content)).getText());
        click(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing() || shadowOf(main.get()).getNextStartedActivity() != null);
        tap(R.id.ll_home_6);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertFalse(RxSPTool.getBoolean(app, "isLogin"));
        open(LoginActivity.class);
    }

    /**
     * Logged in with the camera allowed: the head, then camera (its photo in place) or gallery,
     * answered with the given data; then runs the crop, hands its result back and returns it.
     */
    private Intent crop(int button, byte[] photo, Intent answer) {
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        start(true);
        tap(R.id.iv_head);
        click(ShadowDialog.getLatestDialog().findViewById(button));
        if (photo != null) {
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
        Bitmap.createBitmap(2400, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        crop(R.id.tv_sure, png.toByteArray(), null);
        String head = RxSPTool.getString(app, "headPath");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        BitmapFactory.decodeFile(head, bounds);
        assertEquals(app.getCacheDir() + " image/jpeg 1000x1000",
                new File(head).getParent() + " " + bounds.outMimeType + " " + bounds.outWidth + "x" + bounds.outHeight);
    }

    @Test
    public void unreadableGalleryPictureEndsInCropError() {
        Intent result = crop(R.id.tv_cancel, null, new Intent().setData(Uri.parse("content://media/external/images/media/404")));
        assertNotNull(UCrop.getError(result));
        assertEquals("", RxSPTool.getString(app, "headPath"));
    }

    @Test
    public void deniedCameraShowsTips() {
        start(true);
        tap(R.id.iv_head);
        assertEquals(101, shadowOf(main.get()).getLastRequestedPermission().requestCode);
        main.get().onRequestPermissionsResult(101, new String[]{"android.permission.CAMERA"}, new int[]{-1});
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
