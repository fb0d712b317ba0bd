package com.og.zq.wdls;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import com.og.zq.wdls.activity.*;
import com.og.zq.wdls.bean.FootballNewsListBean.DataBean.PostsBean;

import org.junit.Test;

/** The start, and H1-H5: the home tab's title, tiles and news list. */
public class HomeTest extends AppTest {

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
}
