package com.og.zq.wdls.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.og.zq.wdls.R;
import com.og.zq.wdls.utils.LocalJsonUtils;

import java.util.ArrayList;
import java.util.List;

/** Standings of the league "type" ("1".."6"), from the bundled leagues.json. */
public class FootBallScoreActivity extends Activity {

    private final String mKey;
    private final String mTitle;

    public FootBallScoreActivity() {
        this("score", "积分榜");
    }

    protected FootBallScoreActivity(String key, String title) {
        mKey = key;
        mTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        findViewById(R.id.tv_title_left).setOnClickListener(v -> finish());
        JsonObject league = JsonParser.parseString(LocalJsonUtils.getJson(this, "leagues.json"))
                .getAsJsonObject().getAsJsonObject(getIntent().getStringExtra("type"));
        List<String> rows = new ArrayList<>();
        for (JsonElement row : league.getAsJsonArray(mKey)) {
            rows.add(row.getAsString());
        }
        ((TextView) findViewById(R.id.tv_title_desc)).setText(league.get("name").getAsString() + mTitle);
        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setEmptyView(findViewById(R.id.tv_empty));
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
