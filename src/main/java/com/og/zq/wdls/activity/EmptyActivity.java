package com.og.zq.wdls.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.og.zq.wdls.R;

/** The pages behind profile rows 1-3 ("type" "1".."3"), which hold nothing yet. */
public class EmptyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        findViewById(R.id.tv_title_left).setOnClickListener(v -> finish());
        String[] titles = {"我的收藏", "我的关注", "浏览记录"};
        int type = Integer.parseInt(getIntent().getStringExtra("type"));
        ((TextView) findViewById(R.id.tv_title_desc)).setText(titles[type - 1]);
        ((ListView) findViewById(R.id.list_view)).setEmptyView(findViewById(R.id.tv_empty));
    }
}
