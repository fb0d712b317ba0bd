/*
 * Shows a placeholder page whose title is chosen by the extra "type" and whose body says there is
 * no content.
 */
package com.og.zq.wdls.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.og.zq.wdls.R;

/** Profile rows 1-3 ("type" "1".."3"): nothing there yet. */
public class EmptyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        findViewById(R.id.tv_title_left).setOnClickListener(v -> finish());
        // The extra is 1-based, so "2" gives index 1, 我的关注; a value that is not a number fails to
        // parse.
        String[] titles = {"我的收藏", "我的关注", "浏览记录"};
        ((TextView) findViewById(R.id.tv_title_desc)).setText(titles[Integer.parseInt(getIntent().getStringExtra("type")) - 1]);
        ((TextView) findViewById(R.id.tv_text)).setText("暂无内容");
    }
}
