/*
 * Shows one article from the bundled file 足球国内.json. The file is parsed with Gson and data.posts
 * is walked; the matching post fills the heading with its title and the body with its date, a
 * blank line and its content.
 */
package com.og.zq.wdls.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.og.zq.wdls.R;
import com.og.zq.wdls.bean.FootballNewsListBean;
import com.og.zq.wdls.bean.FootballNewsListBean.DataBean.PostsBean;
import com.og.zq.wdls.utils.LocalJsonUtils;

/** The article whose id is the extra "ID", from the bundled news file. */
public class PokerDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        findViewById(R.id.tv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_desc)).setText("资讯详情");
        for (PostsBean post : LocalJsonUtils.JsonToObject(LocalJsonUtils.getJson(this, "足球国内.json"),
                FootballNewsListBean.class).data.posts) {
            // The int id is turned into a string to compare with the extra. With no match the
            // layout's own text stays, and with duplicate ids the last match wins.
            if (String.valueOf(post.id).equals(getIntent().getStringExtra("ID"))) {
                ((TextView) findViewById(R.id.tv_head)).setText(post.title);
                ((TextView) findViewById(R.id.tv_text)).setText(post.date + "\n\n" + post.content);
            }
        }
    }
}
