package com.og.zq.wdls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.og.zq.wdls.activity.FootBallMatchActivity;
import com.og.zq.wdls.activity.FootBallScoreActivity;
import com.og.zq.wdls.activity.MainActivity;
import com.og.zq.wdls.activity.PokerDetailActivity;
import com.og.zq.wdls.bean.FootballNewsListBean.DataBean.PostsBean;

import org.junit.Test;

/** H1-H5: the home tab's title, tiles and news list. */
public class HomeTest extends AppTest {

    @Test
    public void titleShowsAppName() {
        MainActivity activity = start(R.id.tv_tab_home);
        assertEquals("足球资讯", text(activity, R.id.tv_title_desc));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_title_left).getVisibility());
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
    }

    private void leaguePages(Class<? extends Activity> page, String suffix, int... tiles) {
        MainActivity activity = start(R.id.tv_tab_home);
        String[] leagues = {"英超", "西甲", "德甲", "意甲", "法甲", "中超"};
        Object lastRow = null;
        for (int i = 0; i < 6; i++) {
            click(activity, tiles[i]);
            Activity league = open(page);
            assertEquals(leagues[i] + suffix, text(league, R.id.tv_title_desc));
            ListAdapter rows = ((ListView) league.findViewById(R.id.list_view)).getAdapter();
            assertNotEquals(lastRow, lastRow = rows.getItem(rows.getCount() - 1));
        }
    }

    @Test
    public void standingsTilesOpenTheirLeague() {
        leaguePages(FootBallScoreActivity.class, "积分榜",
                R.id.tv_A, R.id.tv_B, R.id.tv_C, R.id.tv_D, R.id.tv_E, R.id.tv_F);
    }

    @Test
    public void fixturesTilesOpenTheirLeague() {
        leaguePages(FootBallMatchActivity.class, "赛程",
                R.id.tv_A2, R.id.tv_B2, R.id.tv_C2, R.id.tv_D2, R.id.tv_E2, R.id.tv_F2);
    }

    @Test
    public void fixedTilesOpenTheirArticles() {
        MainActivity activity = start(R.id.tv_tab_home);
        String[] titles = {"中超收官：冠军悬念留到最后一轮", "国足公布集训名单，多名新人入选", "足协杯决赛将在下周末进行"};
        int[] tiles = {R.id.ll_home_1, R.id.ll_home_2, R.id.ll_home_3};
        for (int i = 0; i < 3; i++) {
            click(activity, tiles[i]);
            assertEquals(titles[i], text(open(PokerDetailActivity.class), R.id.tv_head));
        }
    }

    @Test
    public void newsListOpensEachPost() {
        ListView list = (ListView) start(R.id.tv_tab_home).findViewById(R.id.list_view);
        assertEquals(5, list.getCount());
        for (int i = 0; i < 5; i++) {
            list.performItemClick(null, i, i);
            PostsBean post = (PostsBean) list.getItemAtPosition(i);
            assertEquals(post.title, text(open(PokerDetailActivity.class), R.id.tv_head));
        }
    }
}
