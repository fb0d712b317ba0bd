package com.og.zq.wdls.activity;

/** Fixtures of the league "type" ("1".."6"), from the bundled leagues.json. */
public class FootBallMatchActivity extends FootBallScoreActivity {

    /**
     * This runs before onCreate, which then reads the "match" list and this title.
     */
    public FootBallMatchActivity() {
        mKey = "match";
        mTitle = "赛程";
    }
}
