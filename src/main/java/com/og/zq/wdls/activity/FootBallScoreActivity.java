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

    protected String mKey = "score";
    protected String mTitle = "积分榜";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        findViewById(R.id.tv_title_left).setOnClickListener(v -> finish());
        JsonObject league = JsonParser.parseString(LocalJsonUtils.getJson(this, "leagues.json"))
                .getAsJsonObject().getAsJsonObject(getIntent().getStringExtra("type"));
        ((TextView) findViewById(R.id.tv_title_desc)).setText(league.get("name").getAsString() + mTitle);
        List<String> rows = new ArrayList<>();
        for (JsonElement row : league.getAsJsonArray(mKey)) {
            rows.add(row.getAsString());
        }
        ((ListView) findViewById(R.id.list_view)).setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
