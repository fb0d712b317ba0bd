package com.og.zq.wdls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.og.zq.wdls.activity.AboutActivity;
import com.og.zq.wdls.activity.EditTextActivity;
import com.og.zq.wdls.activity.EmptyActivity;
import com.og.zq.wdls.activity.LoginActivity;
import com.og.zq.wdls.activity.MainActivity;
import com.og.zq.wdls.activity.SettingActivity;
import com.og.zq.wdls.utils.RxSPTool;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** P1-P6: the profile tab's login state and the pages behind its taps. */
public class PersonalTest extends AppTest {

    private MainActivity start(boolean login) {
        RxSPTool.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", login);
        return start(R.id.tv_tab_personal);
    }

    private String state() {
        main.pause().resume();
        return text(main.get(), R.id.tv_login) + " " + text(main.get(), R.id.tv_name) + " " + text(main.get(), R.id.tv_tips);
    }

    /** A tap on the profile tab, whose row ids the home tab also uses. */
    private void tap(int id) {
        main.get().getFragmentManager().findFragmentByTag("personal").getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the form, submits it, and tells whether the page closed or the toast it showed. */
    private String submit(Activity form, String account, String password) {
        ((TextView) form.findViewById(R.id.et_account)).setText(account);
        ((TextView) form.findViewById(R.id.et_password)).setText(password);
        click(form, R.id.bt_submit);
        return form.isFinishing() ? "closed" : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void loginStateShows() {
        start(false);
        assertEquals("立即登录 我的昵称 我的签名", state());
        RxSPTool.putBoolean(main.get(), "isLogin", true);
        RxSPTool.putString(main.get(), "name", "球迷");
        assertEquals("退出登录 球迷 我的签名", state());
        RxSPTool.putString(main.get(), "tips", "加油");
        assertEquals("退出登录 球迷 加油", state());
    }

    @Test
    public void loggedOutTapsOpenLogin() {
        MainActivity activity = start(false);
        for (int id : new int[]{R.id.tv_name, R.id.tv_tips, R.id.ll_home_1, R.id.ll_home_2,
                R.id.ll_home_3, R.id.iv_head, R.id.ll_home_6}) {
            tap(id);
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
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
        int[] rows = {R.id.ll_home_1, R.id.ll_home_2, R.id.ll_home_3};
        String[] titles = {"我的收藏", "我的关注", "浏览记录"};
        for (int i = 0; i < 3; i++) {
            tap(rows[i]);
            EmptyActivity page = open(EmptyActivity.class);
            assertEquals(titles[i] + " 暂无内容", text(page, R.id.tv_title_desc) + " " + text(page, R.id.tv_empty));
        }
    }

    @Test
    public void aboutAndSettingsOpenInBothStates() throws Exception {
        for (boolean login : new boolean[]{false, true}) {
            start(login);
            tap(R.id.ll_home_4);
            assertEquals("版本 1.0", text(open(AboutActivity.class), R.id.tv_text));
            tap(R.id.ll_home_5);
            SettingActivity settings = open(SettingActivity.class);
            File cached = File.createTempFile("head", ".jpeg", settings.getCacheDir());
            click(settings, R.id.tv_head);
            assertFalse(cached.exists());
        }
    }

    @Test
    public void logoutAsksFirst() {
        MainActivity activity = start(true);
        tap(R.id.ll_home_6);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(RxSPTool.getBoolean(activity, "isLogin"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        tap(R.id.ll_home_6);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertFalse(RxSPTool.getBoolean(activity, "isLogin"));
        open(LoginActivity.class);
    }
}
