/*
 * Shows one league from the bundled leagues.json as a plain list. The file is parsed into a map
 * keyed by the extra "type"; the entry's "name" plus mTitle becomes the title, and the list under
 * mKey fills the rows.
 */
package com.og.zq.wdls.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.og.zq.wdls.R;
import com.og.zq.wdls.utils.LocalJsonUtils;

import java.util.List;
import java.util.Map;

/** Standings of the league "type" ("1".."6"), from the bundled leagues.json. */
public class FootBallScoreActivity extends Activity {

    /**
     * Field initialisers run before a subclass constructor body, so a subclass can replace these
     * two defaults before onCreate reads them.
     */
    protected String mKey = "score";
    protected String mTitle = "积分榜";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        findViewById(R.id.tv_title_left).setOnClickListener(v -> finish());
        Map<?, ?> league = (Map<?, ?>) LocalJsonUtils.JsonToObject(LocalJsonUtils.getJson(this, "leagues.json"),
                Map.class).get(getIntent().getStringExtra("type"));
        ((TextView) findViewById(R.id.tv_title_desc)).setText(league.get("name") + mTitle);
        ((ListView) findViewById(R.id.list_view)).setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, (List<?>) league.get(mKey)));
    }
}
